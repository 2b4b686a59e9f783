/*
 * Shared base for AppCompat screens: it applies the saved language and system UI visibility
 * through Utills before super.onCreate, so the activity is created with both already set. It also
 * gives subclasses status bar styling and a connectivity check.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        changeAppLanguages()
        Utills.setSystemUIVisibility(this)
        super.onCreate(savedInstanceState)
    }

    protected fun changeStatusBarColor() {
        // A dark-theme setting of 0 asks for dark status bar icons, suited to a light bar; any
        // other value gives light icons.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = preferences.getDarkTheme(this) == 0
    }

    protected fun setLightStatusBar(isLight: Boolean) {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = isLight

    }

    fun changeAppLanguages() {
        Utills().changeLanguage(this)
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which makes the result
        // false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }

}
