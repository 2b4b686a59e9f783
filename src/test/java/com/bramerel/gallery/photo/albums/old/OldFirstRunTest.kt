/*
 * The first-run screens are driven by hand. The privacy screen's Get Started button stays disabled
 * until the checkbox is ticked, and then it starts PermissionActivity. Allow asks for write and
 * read storage, and once they are granted ToolsActivity is started. A denied request leaves the
 * permission screen open. The last test walks the hub tiles: five swap a fragment into the
 * container and back returns to the hub, while tile 4 starts another activity.
 */
package com.bramerel.gallery.photo.albums.old

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FirstPrivacyPolicyActivity
import com.bramerel.gallery.photo.albums.activity.PermissionActivity
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.fragment.FavouriteFragment
import com.bramerel.gallery.photo.albums.fragment.ImageCollageFragment
import com.bramerel.gallery.photo.albums.fragment.LocationFragment
import com.bramerel.gallery.photo.albums.fragment.SecureVaultFragment
import com.bramerel.gallery.photo.albums.fragment.ToolsFragment
import com.bramerel.gallery.photo.albums.fragment.VideoFragment
import com.bramerel.gallery.photo.albums.services.LoadDataService
import com.example.storymaker.view.activity.ActMain1
import com.smarteist.autoimageslider.SliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The first-run chain (privacy slides, checkbox gate, permission screen) and the tools hub. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldFirstRunTest {

    @Test
    fun privacySlidesAndTickedBoxLeadThroughThePermissionToTheTools() {
        val run = AppRun().device()
        ShadowEnvironment.addExternalDir(run.storage.path) // the volume of the tools' all-files access check
        run.photo("DCIM/Camera/IMG_1.jpg")
        val first = Robolectric.buildActivity(FirstPrivacyPolicyActivity::class.java).setup().get()
        // The slider's first child is its ViewPager, whose adapter holds the three slides.
        assertEquals(3, (first.findViewById<SliderView>(R.id.imageSlider).getChildAt(0) as ViewPager).adapter!!.count)
        val getStarted = first.findViewById<View>(R.id.btnGetStarted)
        assertFalse(getStarted.isEnabled)
        // Clicking the disabled button still runs its handler, which only shows a toast and starts
        // nothing.
        getStarted.performClick()
        // The trailing space is part of the asserted message.
        assertEquals("Please Accept Privacy Policy ", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(first).nextStartedActivity)

        first.findViewById<View>(R.id.chkByClick).performClick()
        assertTrue(getStarted.isEnabled)
        getStarted.performClick()
        // Once the box is ticked, the button starts the next screen and finishes the privacy
        // screen.
        val permission = run.open(shadowOf(first).nextStartedActivity)
        assertTrue(first.isFinishing)
        assertTrue(permission is PermissionActivity)

        permission.findViewById<View>(R.id.btnAllow).performClick()
        val asked = shadowOf(permission).lastRequestedPermission.requestedPermissions.toList()
        // The order matters: write storage comes first, then read.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), asked)
        // After the grant, ToolsActivity is started within 3000 ms and the permission screen
        // finishes.
        val tools = run.use(permission, 3000)!!
        assertEquals(ToolsActivity::class.java.name, tools.component!!.className)
        assertTrue(permission.isFinishing)
        run.use(run.open(tools), 1000)
        // Starting the tools fills LoadDataService.images; the title is the file name without its
        // extension.
        assertEquals(listOf("IMG_1"), LoadDataService.images.map { it.title })
    }

    @Test
    fun deniedPermissionKeepsThePermissionScreen() {
        // With grantAll off, every permission request is denied.
        val run = AppRun().device().apply { grantAll = false }
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        permission.findViewById<View>(R.id.btnAllow).performClick()
        // A denial starts no activity within 500 ms.
        assertNull(run.use(permission, 500))
        assertFalse(permission.isFinishing)
    }

    @Test
    fun hubTilesOpenTheirToolsAndBackReturnsToTheHub() {
        val run = AppRun().device()
        val tools = run.startOld() as ToolsActivity
        val hub = tools.findViewById<RecyclerView>(R.id.rv_tools)
        fun tap(position: Int) = hub.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The shown fragment is looked up again on each call, since every tap and back replaces
        // it.
        val shown = { tools.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // Each entry pairs a hub position with the fragment class and toolbar title it must bring;
        // position 4 is left out because it starts an activity.
        val opened = listOf(Triple(0, VideoFragment::class.java, "Video"), Triple(1, ImageCollageFragment::class.java, "Collage"),
            Triple(2, FavouriteFragment::class.java, "Favourite"), Triple(3, LocationFragment::class.java, "Location"),
            Triple(5, SecureVaultFragment::class.java, "Secure vault"))
        for ((position, tool, title) in opened) {
            tap(position)
            run.use(tools, 300)
            assertEquals(tool, shown()!!.javaClass)
            assertEquals(title, tools.toolbar_title.text)
            tools.onBackPressed()
            // The main looper is idled so that the back stack pop runs before the hub fragment is
            // checked.
            shadowOf(tools.mainLooper).idle()
            assertTrue(shown() is ToolsFragment)
        }
        tap(4)
        assertEquals(ActMain1::class.java.name, shadowOf(tools).nextStartedActivity.component!!.className)
        // With no tool open, back finishes ToolsActivity.
        tools.onBackPressed()
        assertTrue(tools.isFinishing)
    }
}
