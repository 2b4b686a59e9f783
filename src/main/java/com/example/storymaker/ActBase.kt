/*
 * Base activity that, during onCreate, hides the navigation bar and sets the status bar icon
 * contrast from night mode. It then sets the view binding from getViewBinding as the content view
 * and calls the four subclass hooks. Subclasses supply the binding and implement bindObjects,
 * bindListeners, bindViews and bindMethods. These run in that order after binding is assigned, so
 * each of them can use binding.
 */
package com.example.storymaker

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

abstract class ActBase<actBinding : ViewBinding> : AppCompatActivity() {
    val TAG = "ActBase"
    /**
     * Assigned in onCreate before any hook runs, so reading it earlier throws an uninitialized
     * property exception.
     */
    lateinit var binding: actBinding

    abstract fun bindObjects()
    abstract fun bindViews()
    abstract fun bindListeners()
    abstract fun getViewBinding(): actBinding
    abstract fun bindMethods()

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // System bar setup runs before the layout is attached.
        setSystemUIVisibility(this)


        binding = getViewBinding()
        setContentView(binding.root)

        // The hooks run in this fixed order, so bindListeners runs before bindViews, and
        // bindMethods runs last.
        bindObjects()
        bindListeners()
        bindViews()
        bindMethods()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setSystemUIVisibility(activity: Activity) {
        val decorView = activity.window.decorView
        // Android R and later use the insets controller, while older versions fall back to the
        // systemUiVisibility flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            // The hidden navigation bar reappears only briefly after a swipe.
            decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            val wic = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

            // Dark status bar icons when the app is not in night mode
            wic.isAppearanceLightStatusBars =
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO

        } else {

            val nightModeFlags =
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // All three flags are set first, and the night-mode branch below then keeps or clears
            // the light status bar flag.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                // In night mode the light status bar flag is cleared, so the status bar icons are
                // drawn light, while the navigation bar stays hidden and sticky.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                // The infix operators group left to right, so only the light status bar bit is
                // kept from the current value, and the two hiding flags are added back.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }
}
