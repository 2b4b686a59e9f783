/*
 * Places an adaptive AdMob banner into a container layout, trying a primary and a secondary ad
 * unit and reusing banners that have already loaded. loadBannerAd checks the network first, then
 * shows a loaded AdView from the shared bannerAdsData map, preferring adUnitId0 over adUnitId1.
 * Only when neither is cached does it start loadAd. loadAd builds a fresh AdView for each attempt
 * and stores it in the map on success. On failure it falls back to a cached banner, or retries
 * with adUnitId1 until RETRY_LIMIT is reached, then calls onFailListener. The container must hold
 * child FrameLayouts with ids frameShimmer and flbanner; the shimmer is visible while a load is
 * pending.
 */
package com.bramerel.gallery.photo.albums.ads.newAds

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.mylibrary.calling.Common.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.bramerel.gallery.photo.albums.R
import kotlin.jvm.JvmStatic

class BannerAdManager private constructor() {

    companion object {
        /**
         * Cache of loaded banners keyed by ad unit id and shared by every caller of the manager;
         * within this class an entry is written only in onAdLoaded.
         */
        var bannerAdsData = HashMap<String?, AdView?>()

        private const val TAG = "BannerAdManager"
        /**
         * Caps the attempt counter: ID0 is tried at count 0 and ID1 at counts 1 and 2, so a full
         * failure costs three requests in total.
         */
        private const val RETRY_LIMIT = 2

        private var instance: BannerAdManager? = null

        @JvmStatic
        fun getInstance(): BannerAdManager {
            if (instance == null) {
                instance = BannerAdManager()
            }
            return instance!!
        }
    }

    /**
     * Returns the window width in dp, which the adaptive banner size needs; for example, 1080 px
     * at density 2.75 gives 392.7, which is truncated to 392.
     */
    fun getAdWidth(context: Activity): Int {
        val displayMetrics = context.resources.displayMetrics

        var adWidthPixels: Int;

        // From API 30 the current window bounds are used, so in multi-window mode the banner fits
        // the window rather than the whole display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.windowManager.currentWindowMetrics
            adWidthPixels = windowMetrics.bounds.width()
        } else {
            adWidthPixels = displayMetrics.widthPixels
        }

        return (adWidthPixels / displayMetrics.density).toInt()
    }


    fun loadBannerAd(
        context: Activity,
        adContainerMain: FrameLayout,
        adUnitId0: String,
        adUnitId1: String,
        onFailListener: (() -> Unit)?
    ) {
        // Without a network no request is made and the shimmer is left as it was; the caller is
        // told at once through onFailListener.
        if (!Utils.isNetworkAvailable(context)) {
            onFailListener?.invoke()
            return
        }
        Log.e(TAG, "LoadStarts AD")

        val frameShimmer = adContainerMain.findViewById<FrameLayout>(R.id.frameShimmer)
        val flbanner = adContainerMain.findViewById<FrameLayout>(R.id.flbanner)

        frameShimmer.visibility = View.VISIBLE

        // A cached banner for the primary unit wins over one for the secondary unit, and neither
        // path makes a new request.
        if (bannerAdsData.containsKey(adUnitId0) && bannerAdsData[adUnitId0] != null) {
            frameShimmer.visibility = View.GONE
            flbanner.removeAllViews()
            val adView = bannerAdsData[adUnitId0]
            // An Android View can have only one parent, so the cached AdView is detached from
            // wherever it was last shown before it is added here.
            if (adView?.parent != null) {
                (adView.parent as ViewGroup).removeView(bannerAdsData[adUnitId0])
            }
            flbanner.addView(adView)
            return
        }

        if (bannerAdsData.containsKey(adUnitId1) && bannerAdsData[adUnitId1] != null) {
            frameShimmer.visibility = View.GONE
            flbanner.removeAllViews()
            val adView1 = bannerAdsData[adUnitId1]
            if (adView1?.parent != null) {
                (adView1.parent as ViewGroup).removeView(bannerAdsData[adUnitId1])
            }
            flbanner.addView(adView1)
            return
        }

        Log.e(TAG, "LoadStarts AD1111")
        // Both ids are passed on so the failure handler can check the cache again and switch to
        // adUnitId1; the first attempt uses adUnitId0 with a count of 0.
        loadAd(
            context,
            flbanner,
            this,
            frameShimmer,
            adUnitId0,
            adUnitId1,
            onFailListener,
            adUnitId0,
            0,
            false
        )
    }

    /**
     * Makes one load attempt for adUnitId, and recursion from onAdFailedToLoad drives any further
     * attempts. An exception during setup is only logged, and onFailListener is not called for it.
     */
    private fun loadAd(
        activity: Activity,
        adContainer: FrameLayout,
        manager: BannerAdManager,
        shimmerView: FrameLayout,
        adUnitId0: String,
        adUnitId1: String,
        onFailListener: (() -> Unit)?,
        adUnitId: String,
        currentRetryCount: Int,
        retry: Boolean
    ) {
        Log.e(TAG, "LoadStarts AD333")
        try {
            // A new AdView is made for every attempt. The listener captures this attempt's
            // adUnitId, so the cache key is the unit that actually loaded. It is made on the
            // application context, as the cache keeps it after this activity is gone.
            val adView = AdView(activity.applicationContext)
            adView.adUnitId = adUnitId
            adContainer.removeAllViews()
            adContainer.addView(adView)

            val adWidth = manager.getAdWidth(activity)
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            adView.setAdSize(adSize)

            val adRequest = AdRequest.Builder().build()
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    shimmerView.visibility = View.GONE
                    Log.e(TAG, "Ad loaded successfully with ID:::${adUnitId}:::")

                    // The container is cleared before the view is re-added, so the loaded banner
                    // ends up as its only child.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)

                    // Caching under this attempt's unit id lets later loadBannerAd calls that name
                    // this unit reuse the banner without a new request.
                    bannerAdsData[adUnitId] = adView
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // The failed view is destroyed; the cache checks below can still put a banner
                    // from an earlier successful load in its place, including one loaded for
                    // another caller.
                    adView.destroy()
                    if (bannerAdsData.containsKey(adUnitId0) && bannerAdsData[adUnitId0] != null) {
                        shimmerView.visibility = View.GONE
                        adContainer.removeAllViews()
                        val existingAdView0 = bannerAdsData[adUnitId0]
                        if (existingAdView0?.parent != null) {
                            (existingAdView0.parent as ViewGroup).removeView(existingAdView0)
                        }
                        Log.e(
                            TAG,
                            "Re-adding existing AdView for ID0:::${existingAdView0?.childCount}::"
                        )
                        adContainer.addView(existingAdView0)
                        return
                    }

                    if (bannerAdsData.containsKey(adUnitId1) && bannerAdsData[adUnitId1] != null) {
                        shimmerView.visibility = View.GONE
                        adContainer.removeAllViews()
                        val existingAdView1 = bannerAdsData[adUnitId1]
                        if (existingAdView1?.parent != null) {
                            (existingAdView1.parent as ViewGroup).removeView(existingAdView1)
                        }
                        Log.e(
                            TAG,
                            "Re-adding existing AdView for ID1:::${existingAdView1?.childCount}::"
                        )
                        adContainer.addView(existingAdView1)
                        return
                    }

                    Log.e(
                        TAG,
                        "Ad READDED AFTER FAIL1112112:::${currentRetryCount}:::11111"
                    )
                    // Trace: ID0 fails at count 0, so ID1 is tried with count 1; if that fails, 1
                    // < 2 allows one more ID1 try at count 2; a failure at count 2 reaches the
                    // else branch.
                    if (currentRetryCount == 0) {
                        loadAd(
                            activity,
                            adContainer,
                            manager,
                            shimmerView,
                            adUnitId0,
                            adUnitId1,
                            onFailListener,
                            adUnitId1,   // retry with ID1
                            currentRetryCount + 1,
                            retry = true
                        )
                    } else if (currentRetryCount < RETRY_LIMIT) {
                        Log.e(TAG, "Retrying with ID1 (attempt ${currentRetryCount + 1})")
                        loadAd(
                            activity,
                            adContainer,
                            manager,
                            shimmerView,
                            adUnitId0,
                            adUnitId1,
                            onFailListener,
                            adUnitId1,
                            currentRetryCount + 1,
                            retry = true
                        )
                    } else {
                        Log.e(TAG, "ID1 failed after retries, calling onFailListener")
                        // After the last failed attempt the shimmer is hidden before the caller is
                        // notified.
                        shimmerView.visibility = View.GONE
                        onFailListener?.invoke()
                    }

                    Log.e("TAG", "onAdFailedAdaptiveBanner: $loadAdError")
                }
            }
            Log.e(TAG, "LoadStarts AD22222")

            // The listener is attached before the request starts, so no load callback can be
            // missed.
            adView.loadAd(adRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(TAG, "LoadAdaptiveBanner: $ex")
        }

    }
}
