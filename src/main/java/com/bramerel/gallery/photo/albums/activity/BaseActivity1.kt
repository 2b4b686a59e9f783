/*
 * Base for Compose screens built on ComponentActivity. onCreate applies system UI visibility
 * before super.onCreate. It then locks portrait, forces the night-mode bit from the saved
 * dark-theme setting, applies the language, and colors the status bar to match. Subclasses may
 * later call changeNavigationColor or the two-argument changeStatusBarColor to restyle the bars.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.Black
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences

abstract class BaseActivity1 : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Utills.setSystemUIVisibility(this)
        super.onCreate(savedInstanceState)
        // Portrait is requested on every version except Android 8.0 and 8.1 (API 26 and 27), where
        // the orientation is left as declared.
        if (Build.VERSION.SDK_INT !in listOf(Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        applyDarkMode()
        Utills().changeLanguage(this@BaseActivity1)
        changeStatusBarColor()
    }
    private fun applyDarkMode() {
        Log.e("TAG", "changeTheme: ${preferences.getDarkTheme(this@BaseActivity1)}")
        // A setting of 0 means light. The inverted mask clears only the night bits and keeps the
        // rest of uiMode: 0x21 (normal type, night yes) with setting 0 drops to 0x01, and adding
        // 0x10 gives 0x11.
        val nightModeFlags =
            if (preferences.getDarkTheme(this@BaseActivity1) == 0) Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
        resources.configuration.apply {
            uiMode = nightModeFlags or (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            resources.updateConfiguration(this, resources.displayMetrics)
        }
    }
    fun changeStatusBarColor() {
        // Setting 0 gives a white bar with dark icons; any other value gives the theme's Black
        // with light icons.
        if (preferences.getDarkTheme(this@BaseActivity1) == 0) {
            window.statusBarColor = Color.White.toArgb()
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
        } else {
            window.statusBarColor = Black.toArgb()
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
        }
    }

    protected fun changeNavigationColor() {
        window.navigationBarColor =
            ContextCompat.getColor(this@BaseActivity1, R.color.exit_dialog_tap_bg)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
            true
    }

    /**
     * Uses the caller's color and icon style as given; both branches set the same values, so the
     * theme setting does not change the result.
     */
    protected fun changeStatusBarColor(color: Int, isLight: Boolean) {
        if (preferences.getDarkTheme(this@BaseActivity1) == 0) {
            window.statusBarColor = color
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars =
                isLight
        } else {
            window.statusBarColor = color
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars =
                isLight
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
