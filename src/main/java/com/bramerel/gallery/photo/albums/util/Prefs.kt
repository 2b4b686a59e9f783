/*
 * Typed access to a single privacy-location flag kept in its own private shared preferences file.
 */
package com.bramerel.gallery.photo.albums.util

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    private val PREFS_FILENAME = "com.example.Flashlight"
    private var APP_PREF_INT_EXAMPLE: String = "com.example.Flashlight"
    private val PRIVACY_SETTING_LOCATION = "isPrivacySettingLocation"

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    /**
     * Reads false until first set. The setter saves asynchronously through apply, but later reads
     * in the same process see the new value at once.
     */
    var isPrivacySettingLocation: Boolean
        get() = preferences.getBoolean(PRIVACY_SETTING_LOCATION, false)
        set(value) = preferences.edit().putBoolean(PRIVACY_SETTING_LOCATION, value).apply()
}
