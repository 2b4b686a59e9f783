/*
 * Holds one cached native ad per slot, exit and language, in one process-wide instance. Both load
 * methods fill their slot through a shared helper. A screen later reads a slot and passes the ad
 * to populateUnifiedNativeAdView1 with a layout whose root is a NativeAdView. Only the language
 * slot has a destroy method.
 */
package com.bramerel.gallery.photo.albums.ads.newAds

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AdEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads and keeps the two native ads of the app, the exit sheet's and the language screen's, so
 * a screen can show one loaded earlier.
 */
class NativeAdManager private constructor() {
    /**
     * Null until a load succeeds. A later successful load replaces the reference without
     * destroying the earlier ad.
     */
    var mNativeExitAdmob: NativeAd? = null
    var mNativeLanguageAdmob: NativeAd? = null

    companion object {
        private var instance: NativeAdManager? = null

        /**
         * The context is not used.
         */
        fun getInstance(context: Context): NativeAdManager? {
            if (instance == null) instance = NativeAdManager()
            return instance
        }
    }

    fun loadNativeExitAdmob(activity: Activity, adUnitId: String, listener: AdEventListener?) =
        load(activity, adUnitId, listener) { mNativeExitAdmob = it }

    fun loadNativeLanguageAdmob(activity: Activity, adUnitId: String, listener: AdEventListener?) =
        load(activity, adUnitId, listener) { mNativeLanguageAdmob = it }

    private fun load(activity: Activity, adUnitId: String, listener: AdEventListener?, keep: (NativeAd) -> Unit) {
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                keep(ad)
                // keep runs first, so the slot is already filled when the listener hears
                // onAdLoaded.
                listener?.onAdLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failure leaves the slot as it was, so any earlier ad stays cached.
                    listener?.onLoadError(loadAdError.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows the native ad in the container with the given layout; showMedia keeps its media view. */
    fun populateUnifiedNativeAdView1(activity: Activity, container: ViewGroup, nativeAd: NativeAd, showMedia: Boolean, @LayoutRes layout: Int) {
        val root = activity.layoutInflater.inflate(layout, container, false)
        // If the layout root is not a NativeAdView, the inflated view is still shown but no ad is
        // bound to it.
        if (root is NativeAdView) {
            // A missing id yields null, which skips the text and registers no view for that asset.
            root.headlineView = root.findViewById<TextView>(R.id.adTitle)?.apply { text = nativeAd.headline }
            root.bodyView = root.findViewById<TextView>(R.id.adDescription)?.apply { text = nativeAd.body }
            root.callToActionView = root.findViewById<TextView>(R.id.callToAction)?.apply { text = nativeAd.callToAction }
            // Visibility is applied to whatever view has the id. The cast yields null when that
            // view is not a MediaView, and then no media view is registered.
            root.mediaView = root.findViewById<View>(R.id.mediaView)?.apply { visibility = if (showMedia) View.VISIBLE else View.GONE } as? MediaView
            root.setNativeAd(nativeAd)
        }
        // Replaces the container's contents, so repeated calls do not stack ads.
        container.removeAllViews()
        container.addView(root)
    }

    fun destroyLanguageNativeAd() {
        // Destroys the ad, then clears the slot, so later reads see it empty until the next load
        // fills it.
        mNativeLanguageAdmob?.destroy()
        mNativeLanguageAdmob = null
    }
}
