package com.bramerel.gallery.photo.albums.activity

import android.os.Handler
import android.util.Log

import com.bramerel.gallery.photo.albums.util.ScreenShotContentObserver

import java.io.File

private class ScreenShotObserver(
    handler: Handler,
    private val activity: HomePageActivity
) : ScreenShotContentObserver(handler, activity) {

    override fun onScreenShot(path: String, fileName: String) {
        // The callback's thread depends on the handler passed in, so hop to the UI thread before
        // updating the view model.
        activity.runOnUiThread {
            Log.e(
                "ONNEWSCRENNSHOTSS", "onScreenShot: $path:::$fileName"
            )
            val file = File(path)
            activity.viewModel.addNewScreenShot(file)
        }
    }
}
