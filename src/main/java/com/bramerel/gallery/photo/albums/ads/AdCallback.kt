package com.bramerel.gallery.photo.albums.ads

import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Every method has an empty default body, so implementers override only the events they need.
 */
interface AdCallback {
    fun onInterAdShow() {}
    fun onNextAction() {}
    fun onAdSplashReady() {}
    /**
     * @param loadAdError contains information about the error that occurred
     * during the ad loading process e.g, ErrorCode and ErrorMessage.
     */
    fun onAdFailedToLoad(loadAdError: LoadAdError?) {}
    /**
     * Counterpart to onAdFailedToLoad for an ad that loaded but could not be presented; adError
     * may be null.
     */
    fun onAdFailedToShow(adError: AdError?) {}

    /**
     * Called when an interstitial ad has been loaded.
     */
    fun onInterstitialLoad(interstitialAd: InterstitialAd?) {}

    /**
     * Subclasses should override this method to get interstitial close event
     */
    fun onInterstitialClose() {}
    fun onAdClosed() {}

    /**
     * Subclasses should override this method to get native ad callback.
     *
     * @param nativeAd [NativeAd]
     */
    fun onUnifiedNativeAdLoaded(nativeAd: NativeAd?) {}

    /**
     * Subclasses can override this method to get Banner Ad
     *
     * @param adContainer is a [ViewGroup]
     * that should be added to Activity / Fragment
     */
    fun onBannerLoaded(adContainer: ViewGroup?) {}

    /**
     * Subclasses should override this method to get ad click event
     */
    fun onAdClicked() {}
    fun onAdLeftApplication() {}
    fun onAdLoaded() {}
    fun onAdImpression() {}
}
