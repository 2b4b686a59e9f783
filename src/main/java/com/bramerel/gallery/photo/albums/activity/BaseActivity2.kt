/*
 * Same role as BaseActivity1 for other Compose screens, but the night-mode bit is written before
 * super.onCreate, so the activity is created with the adjusted configuration. Portrait lock,
 * language and status bar styling follow after super.onCreate. It offers no navigation bar helper
 * and no custom status bar helper.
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
import androidx.core.view.WindowInsetsControllerCompat

import com.bramerel.gallery.photo.albums.theme.Black
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences

abstract class BaseActivity2 : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Utills.setSystemUIVisibility(this@BaseActivity2)
        applyDarkMode()
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT !in listOf(Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Utills().changeLanguage(this@BaseActivity2)
       changeStatusBarColor()
    }
    private fun applyDarkMode() {
        // Setting 0 selects UI_MODE_NIGHT_NO and anything else selects UI_MODE_NIGHT_YES; the log
        // tag only marks which branch ran.
        val nightModeFlags =
            if (preferences.getDarkTheme(this@BaseActivity2) == 0) {
                Log.e("ATGSFCSFhgcvhg", "changeTheme: NIGHT NOOO")
                Configuration.UI_MODE_NIGHT_NO
            } else {
                Log.e("ATGSFCSFhgcvhg", "changeTheme: NIGHT YESSS")
                Configuration.UI_MODE_NIGHT_YES
            }
        resources.configuration.apply {
            // Clearing with the inverted mask keeps the non-night bits: uiMode 0x11 with a nonzero
            // setting becomes 0x01, and adding 0x20 gives 0x21.
            uiMode = nightModeFlags or (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            resources.updateConfiguration(this, resources.displayMetrics)
        }
    }
    protected fun changeStatusBarColor() {
        // Reads the same setting as applyDarkMode, so bar and theme agree: white with dark icons
        // for 0, Black with light icons otherwise.
        if (preferences.getDarkTheme(this@BaseActivity2) == 0) {
            window.statusBarColor = Color.White.toArgb()
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
        } else {
            window.statusBarColor = Black.toArgb()
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
