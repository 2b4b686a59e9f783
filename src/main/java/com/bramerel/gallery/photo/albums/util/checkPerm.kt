package com.bramerel.gallery.photo.albums.util

import android.content.Context

/** Whether the app may read the photos and videos (PrefUtils.isPermissionsGranted). */
object checkPerm {
    fun isPermissionGranted(context: Context): Boolean = PrefUtils.isPermissionsGranted(context)
}
