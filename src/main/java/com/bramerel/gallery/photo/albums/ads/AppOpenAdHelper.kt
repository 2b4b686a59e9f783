/*
 * Shows an AdMob app-open ad when the app comes back to the foreground. The class registers for
 * three kinds of events: activity callbacks record the last started activity, the process ON_START
 * triggers a show attempt, and a screen-lock receiver toggles the shared isShowingAd flag. loadAd
 * caches at most one ad. showAdIfAvailable either starts a load or shows the cached ad after a
 * consent check. Dismissal or a failed show clears the ad and loads the next one.
 */
package com.bramerel.gallery.photo.albums.ads

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.mylibrary.calling.Activity.MainCallActivity
import com.example.mylibrary.calling.Common.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.bramerel.gallery.photo.albums.Constant
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FirstPrivacyPolicyActivity
import com.bramerel.gallery.photo.albums.activity.SplashActivity2
import com.bramerel.gallery.photo.albums.util.GoogleMobileAdsConsentManager
import com.bramerel.gallery.photo.albums.util.MyApplication

class AppOpenAdHelper(var myApplication: MyApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before the async request and cleared in both load callbacks, so only one request runs at
     * a time.
     */
    private var isLoadingAd = false

    companion object {
        const val TAG = "AppOpenAdHelper"
        /**
         * Shared by every instance and by the receiver. While true, it blocks showing and also
         * stops updates to currentActivity.
         */
        var isShowingAd = false

        // Check On privacy screen and on language screen start -->
        var isFirstLanguageScreen = false

        /**
         * Passing false sets isShowingAd to true, so showAdIfAvailable returns early until an
         * enable call, an ad dismissal or a phone unlock clears it.
         */
        fun enableAppResumeAds(isEnable: Boolean) {
            Log.e(TAG, "ENABLE_APP_RESUME_ADS >IS_ENABLE >>>$isEnable")
            if (isEnable)
                isShowingAd = false
            else
                isShowingAd = true
        }

        // Check On privacy screen and on language screen End <--
    }

    private var currentActivity: Activity? = null

    /**
     * Each construction registers the callbacks and the receiver again.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        Log.d(TAG, "onMoveToForeground: ON_START")
        myApplication.registerReceiver(PhoneUnlockedReceiver(), filter)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated: $activity")
    }

    /**
     * Activities started while isShowingAd is true are ignored, so currentActivity keeps the
     * screen seen before the ad or the lock.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) {
            currentActivity = activity
            Log.e(TAG, "onActivityStarted: $activity")
        }
    }


    //Load ad method
    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable() || Constants.isActivityShow) {
            return
        }
        // The flag is raised before the call because the load is asynchronous; a second call
        // during the request then returns early.
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context,
            myApplication.resources.getString(R.string.app_open_id), // Set here your ad unit from AdMob Account.
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an ad has finished loading
                    Log.d(TAG, "Ad was loaded.")
                    // Caching the ad makes isAdAvailable true, so later loadAd calls return early
                    // until a show clears it.
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an ad request failed to load
                    Log.e(TAG,loadAdError.message)
                    // Nothing retries here; the next attempt comes from a later showAdIfAvailable
                    // call that finds no ad.
                    isLoadingAd = false
                }
            })
    }

    /**
     * An ad counts as available as soon as it is cached, whatever its age.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, not on
     * switches between activities. If no activity has been recorded yet, nothing happens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        currentActivity?.let { showAdIfAvailable(it) }
    }

    /**
     * For example, screen off sets the flag to true, so an ON_START on wake is blocked; 500 ms
     * after unlock the flag returns to false.
     */
    class PhoneUnlockedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Intent.ACTION_USER_PRESENT) {
                // The reset is delayed, so a show attempt within 500 ms of unlock still returns
                // early.
                Handler(Looper.getMainLooper()).postDelayed({
                    isShowingAd = false
                }, 500)
                Log.d("APPPOPEN MANAGER", "Phone unlocked")
            } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
                isShowingAd = true
                Log.d("APPPOPEN MANAGER", "Phone locked")
            }
        }
    }


    // Shows the ad if one isn't already showing.
    fun showAdIfAvailable(activity: Activity) {
        Log.d(TAG, "showAdIfAvailable: call parent - $activity")
        // The default listener only logs.
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Log.d(TAG, "onShowAdComplete: ")
                }

                override fun onShowAdFailed() {
                    Log.d(TAG, "onShowAdFailed: ")
                }
            })
    }

    // Shows the ad if one isn't already showing.
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        Log.d(TAG, "showAdIfAvailable: call")
        // Constants.isActivityShow blocks loading as well as showing.
        if (isShowingAd || Constants.isActivityShow) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the next ad.
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            // The listener reports completion even though nothing was shown, so callers can
            // continue at once.
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        // The callback is attached before the show. Both dismissal and a failed show clear the ad
        // and the flag and then reload, which keeps at most one ad cached.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.")
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                Log.e(TAG, adError.message)
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdFailed()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }

        currentActivity?.let {
            // The screen checks read currentActivity, while the show call uses the activity
            // parameter. Splash, privacy and call screens never show the ad, and neither does any
            // screen while isFirstLanguageScreen is set.
            if (currentActivity !is SplashActivity2 && currentActivity !is FirstPrivacyPolicyActivity && !isShowingAd && !isFirstLanguageScreen && currentActivity !is MainCallActivity) {
                // Without a consent manager nothing is shown, and the ad stays cached.
                if (Constant.googleMobileAdsConsentManager != null) {
                    try {
                        currentActivity?.let { activity1 ->
                            Constant.googleMobileAdsConsentManager?.CheckRequestConsentInfoUpdate(
                                activity1,
                                object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                    override fun onSuccess() {
                                        // The flag is set before showing so another ON_START
                                        // returns early; the dismissal or failure callback clears
                                        // it.
                                        isShowingAd = true
                                        appOpenAd?.show(activity)
                                    }

                                    // The ad stays cached and is offered again on the next
                                    // foreground.
                                    override fun onFailed() {
                                        // Do Nothing
                                    }

                                })
                        }
                    } catch (e: Exception) {
                        // If the consent check throws, the error is only printed and the ad stays
                        // cached.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Required by ActivityLifecycleCallbacks; they do nothing here.
     */
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        /**
         * Also called when no ad was ready to show.
         */
        fun onShowAdComplete()
        fun onShowAdFailed()
    }
}
