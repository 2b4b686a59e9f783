/*
 * Runs the real application and SplashActivity2 under Robolectric, moving the main looper's clock
 * with runFor so the splash's delayed steps happen at known times. Each test checks what was
 * started, through the shadow application and the splash's shadow. A service starts only when the
 * media permissions are granted, and the home screen follows in both tests.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.MyApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Hilt application starts, the splash shows, then opens the home screen as a first start. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A device has an ANDROID_ID (the consent request hashes it); Robolectric's has none. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3e9a1c2b7d4e60")
    }

    @Test
    fun splashStartsTheMediaServiceWhenPermittedThenOpensHome() {
        assertTrue(app is MyApplication)
        // Only READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are granted here; the second test grants
        // none.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        assertNotNull(splash.findViewById(R.id.loutMain))

        // At 1000 ms the service has started but home has not, and the splash is still open.
        runFor(1000)
        assertEquals(LocationCameraDataService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // A further 1200 ms, 2200 in all, starts home with isFirstInstall true and finishes the
        // splash.
        runFor(1200)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("isFirstInstall", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutMediaPermissionTheSplashStartsNoService() {
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        // Without granted permissions, the same 2200 ms still bring home but start no service.
        runFor(2200)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(HomePageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
