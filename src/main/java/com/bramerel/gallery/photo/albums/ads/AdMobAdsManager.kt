/*
 * Holds one shared AdMobAdsManager and the most recent Context in companion fields, and wraps
 * Mobile Ads SDK start-up. Callers get the instance through getInstance and then call init, which
 * sets up WebView storage for secondary processes, starts MobileAds and registers test device ids.
 */
package com.bramerel.gallery.photo.albums.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdMobAdsManager {
    val TAG = "APEROCSHCVGHSVGHVGX"


    companion object {
        @SuppressLint("StaticFieldLeak")
        var adMobAdsManager: AdMobAdsManager? = null

        @SuppressLint("StaticFieldLeak")
        var mContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        var interstitialAd1: InterstitialAd? = null


        /**
         * Creates the instance on the first call and returns the same one afterwards. Every call
         * overwrites mContext with the context passed in.
         */
        fun getInstance(context1: Context): AdMobAdsManager {
            if (adMobAdsManager == null)
                adMobAdsManager = AdMobAdsManager()
            mContext = context1
            return adMobAdsManager!!
        }
    }

    fun init(context: Context, list: List<String>?) {
        // From API 28, a process whose name differs from the package name gets its own WebView
        // data directory suffix. Android does not let several processes share one WebView data
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val initialisationListener = OnInitializationCompleteListener {
        }
        MobileAds.initialize(context, initialisationListener)
        // Requests made after this are served as test ads on the listed device ids.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(list)
            .build()
        MobileAds.setRequestConfiguration(configuration)
        mContext = context
    }

    fun loadInterstitialAd(context: Context, str: String, adCallback: AdCallback) {
    }

}
