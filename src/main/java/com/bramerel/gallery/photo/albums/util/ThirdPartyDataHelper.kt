package com.bramerel.gallery.photo.albums.util

import android.content.Context
import android.util.Log
import io.monedata.Monedata

/**
 * The third-party location-data partners: their key and the user's consent to share with them.
 */
object ThirdPartyDataHelper {
    private const val TAG = "ThirdPartyData"

    fun getMoneDataKey(): String = "YOUR_MONEDATA_ASSET_KEY"

    /** Gives or withdraws consent; with consent, collection starts. */
    fun onOffThirdPartyConsent(isEnable: Boolean, context: Context) {
        Monedata.Consent.set(context, isEnable)
        if (isEnable) Monedata.start(context)
    }

    fun initTerragance(context: Context) {
        Log.i(TAG, "location partner set up")
    }
}
