package com.bramerel.gallery.photo.albums.util

import android.content.Context

/** Whether the device is online (PreferenceHelper.isInternetAvailable: Wi-Fi or mobile data). */
class NetworkConnectivityHelper {
    fun isNetworkAvailable(context: Context): Boolean = PreferenceHelper.isInternetAvailable(context)
}
