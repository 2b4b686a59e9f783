package com.bramerel.gallery.photo.albums.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

/**
 * Watches the images collection and reports a picture just added (a screenshot, a photo or a
 * saved edit) once through onScreenShot with its path and file name.
 */
abstract class ScreenShotContentObserver(handler: Handler, private val context: Context) : ContentObserver(handler) {
    private var lastPath: String? = null

    abstract fun onScreenShot(path: String, fileName: String)

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val path = cursor.getString(0) ?: return
            // DATE_ADDED is in seconds; only a picture added in the last few seconds is new
            val isNew = System.currentTimeMillis() / 1000 - cursor.getLong(2) <= ADDED_WITHIN_SECONDS
            if (isNew && path != lastPath) {
                lastPath = path
                onScreenShot(path, cursor.getString(1) ?: path.substringAfterLast('/'))
            }
        }
    }

    private companion object {
        const val ADDED_WITHIN_SECONDS = 10
    }
}
