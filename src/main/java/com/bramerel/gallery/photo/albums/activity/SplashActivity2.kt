package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.Constant
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.GoogleMobileAdsConsentManager
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.ThirdPartyDataHelper
import com.bramerel.gallery.photo.albums.util.checkPerm
import dagger.hilt.android.AndroidEntryPoint

/**
 * Splash screen that starts the location/camera service, sets up consent and ads, then opens
 * HomePageActivity about 2.1 s after onCreate.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity2 : Hilt_SplashActivity2() {
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    companion object {
        /**
         * Static flag, set true by startSplashProcess. Nothing here clears it.
         */
        @JvmField
        var isSplashScreen = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("APEROCSHCVGHSVGHVGX", "vkh bhvbhjbvkhjbjh:::::SplashSC")
        setContentView(R.layout.activity_splash_1)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The service is started only if checkPerm grants, and then 1 s after onCreate.
        if (checkPerm.isPermissionGranted(this)) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startService(Intent(this, LocationCameraDataService::class.java))
                } else {
                    startService(Intent(this, LocationCameraDataService::class.java))
                }
            }, 1000)
        }

         // This runs before startSplashProcess writes the int, so it sees the value stored on the
         // previous launch.
         if (PrefUtils.getPrivacyPolicyInt(this) == 1) {
             loadInter()
         }
        // 100 ms here plus the 2000 ms in startSplashProcess is the splash length.
        Handler(Looper.getMainLooper()).postDelayed({ startSplashProcess() }, 100)

    }

    private fun startSplashProcess() {
        isSplashScreen = true
        Constant.googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)
        if (Constant.googleMobileAdsConsentManager != null) {
            Constant.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                this,
                object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                    override fun onFailed() {
                    }

                    override fun onSuccess() {
                    }
                })
        }

        MobileAds.initialize(this) { }

        // Mirrors the boolean into the int that the next launch reads in onCreate.
        if (PrefUtils.getPrivacyPolicy(this)) {
            PrefUtils.putPrivacyPolicyInt(1, this)
        } else {
            PrefUtils.putPrivacyPolicyInt(0, this)
        }

        Handler(Looper.getMainLooper()).postDelayed({ nextActivity() }, 2000)
    }


    fun nextActivity() {
        // The delayed call can fire after the activity has begun finishing. This check stops a
        // second HomePageActivity from opening.
        if (!isFinishing) {
            checkLocationPermission()
            Log.e("SPLASHHHHHHHH", "nextActivity: STARTTTTTTT:",)

            val intent = Intent(this, HomePageActivity::class.java).apply {
                putExtra("isFirstInstall", true)
            }
            startActivity(intent)
            finish()
        }
    }

    fun loadInter() {
    }
    /**
     * Logs exactly one analytics event, allow or do-not-allow. The same permission flag is passed
     * on to ThirdPartyDataHelper.
     */
    private fun checkLocationPermission() {
        val isPermission =
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        if (isPermission) {
            val bundle = Bundle()
            bundle.putString(
                "Location_allow",
                "Location_allow"
            )
            mFirebaseAnalytics.logEvent("Location_allow", bundle)
            ThirdPartyDataHelper.onOffThirdPartyConsent(isPermission, this)
        } else {
            val bundle = Bundle()
            bundle.putString(
                "Location_do_not_allow",
                "Location_do_not_allow"
            )
            mFirebaseAnalytics.logEvent("Location_do_not_allow", bundle)
            ThirdPartyDataHelper.onOffThirdPartyConsent(isPermission, this)
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }


}
