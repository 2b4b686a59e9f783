/*
 * Checks the two ad managers when no ad is served. A bare Application and a plain Activity host
 * them, so no other app setup runs. The banner manager gets a container holding the shimmer and
 * banner frames, which it finds by their ids, plus two ad ids. The native manager gets a listener.
 * Each test idles the main looper so load callbacks run before the assertions.
 */
package com.bramerel.gallery.photo.albums.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.newAds.BannerAdManager
import com.bramerel.gallery.photo.albums.ads.newAds.NativeAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsNoFillTest {
    /**
     * A plain platform Activity, created and set up through Robolectric, hosts both managers.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aBannerWithNoFillTriesBothIdsThenGivesUpOnce() {
        val shimmer = FrameLayout(activity).apply { id = R.id.frameShimmer }
        val banner = FrameLayout(activity).apply { id = R.id.flbanner }
        val container = FrameLayout(activity).apply { addView(shimmer); addView(banner) }
        var failures = 0
        // Both ids fail to fill, yet the failure callback should run once, not once per id, and
        // the shimmer frame ends hidden.
        BannerAdManager.getInstance().loadBannerAd(activity, container, "id0", "id1") { failures++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failures)
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    fun aNativeAdWithNoFillIsReportedAndNotKept() {
        var error: String? = null
        NativeAdManager.getInstance(activity)!!.loadNativeExitAdmob(activity, "exit", object : AdEventListener {
            override fun onAdLoaded(ad: Any?) {}
            override fun onAdClosed() {}
            override fun onLoadError(errorMessage: String?) {
                error = errorMessage
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The listener receives the error message text, and afterwards the manager's exit ad field
        // is still null.
        assertEquals("No fill.", error)
        assertNull(NativeAdManager.getInstance(activity)!!.mNativeExitAdmob)
    }
}
