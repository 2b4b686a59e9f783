/*
 * Wraps the User Messaging Platform consent state behind one process-wide instance, which
 * getInstance creates lazily. Both gatherConsent and CheckRequestConsentInfoUpdate first refresh
 * consent info using parameters from getConsentParam, then report back through one of the two
 * nested callback interfaces. gatherConsent may also show the consent form and passes on any
 * error. CheckRequestConsentInfoUpdate instead turns canRequestAds into a success or failure
 * callback. canRequestAds and isPrivacyOptionsRequired read the SDK's stored state, so they
 * reflect the latest completed update.
 */
package com.bramerel.gallery.photo.albums.util

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * Obtained once, at construction, from the context passed to the first getInstance call.
     */
    val consentInformation =
        UserMessagingPlatform.getConsentInformation(context) // Get an instance of the ConsentInformation.

    /**
     * Delegates to the SDK and is true only when the current consent state allows ad requests.
     */
    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    fun isPrivacyOptionsRequired(): Boolean {
        //  This is used to inform the user whether they need to be provided a privacy options entry point.
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Builds the request parameters that both update calls share, attaching debug settings that
     * the builder creates from the activity with no options set.
     */
    fun getConsentParam(activity: Activity): ConsentRequestParameters {
        val androidId = md5(
            Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        ).uppercase(Locale.getDefault())
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings).build()
        return params
    }

    /**
     * Runs the full consent flow. After a successful info update, the form is loaded and shown
     * only if the SDK says it is required. The listener then receives that step's error, which is
     * null when there is none. If the refresh itself fails, the listener receives the update error
     * instead.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        consentInformation.requestConsentInfoUpdate(activity, getConsentParam(activity), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity
            ) { formError: FormError? ->
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    formError
                )
            }
        }, { requestConsentError: FormError? ->
            onConsentGatheringCompleteListener.consentGatheringComplete(
                requestConsentError
            )
        }
        )
    }

    /**
     * Refreshes consent info without showing any form and reduces the result to a yes or no:
     * onSuccess runs only when the update succeeds and ads may be requested.
     */
    fun CheckRequestConsentInfoUpdate(
        activity: Activity,
        concentMangaerRequestAd: ConcentMangaerRequestAd
    ) {
        // If the update fails, a log is written and onFailed runs.
        consentInformation.requestConsentInfoUpdate(activity, getConsentParam(activity), {
            Log.e("AdsConsent", "=====onConsentInfoUpdateSuccess======> ${canRequestAds()}")
            // A successful update can still leave ads disallowed, for example while consent is
            // required but not yet given, so this check decides between the two callbacks.
            if (canRequestAds()) {
                concentMangaerRequestAd.onSuccess()
            } else {
                concentMangaerRequestAd.onFailed()
            }
        }, {
            Log.e("AdsConsent", "=====onConsentInfoUpdateFailure======> ${it.message}")
            concentMangaerRequestAd.onFailed()
        })
    }

    /**
     * Passes straight through to the SDK, and the listener receives the form's dismissal result.
     */
    fun showPrivacyOptionsForm(
        activity: Activity?,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener?
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, which is 32 characters for the
     * 16-byte digest. If MD5 is unavailable, it returns an empty string.
     */
    fun md5(s: String): String {
        try {

            // Create MD5 Hash
            val digest: MessageDigest = MessageDigest
                .getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest: ByteArray = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (i in messageDigest.indices) {
                // Masking with 0xFF maps signed bytes to 0 to 255, so byte -1 becomes 255 and
                // gives ff rather than a sign-extended value. A byte of 10 gives the single digit
                // a, which the loop below pads to 0a.
                var h: String = Integer.toHexString(0xFF and messageDigest[i].toInt())
                while (h.length < 2) // keep adding
                    h = "0" + h
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Callback for gatherConsent, where error is null when the flow finished without a reported
     * error.
     */
    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Callback for CheckRequestConsentInfoUpdate that splits outcomes into ads allowed or not
     * allowed.
     */
    interface ConcentMangaerRequestAd {
        fun onSuccess()
        fun onFailed()
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Creates the instance on the first call; later calls return that same instance and ignore
         * their context argument.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            if (instance == null) {
                instance = GoogleMobileAdsConsentManager(context)
            }
            return instance!!
        }
    }
}
