package com.bramerel.gallery.photo.albums.activity

import android.net.Uri

internal class HomePageUriPermissionCopy(
    private val activity: HomePageActivity,
    private val treeUri: Uri
) {
    /**
     * `treeUri` is used only when `copyOnSdCard` is set. Otherwise the device-storage copy runs
     * and ignores it.
     */
    suspend fun copy() {
        if (activity.copyOnSdCard) {
            activity.viewModel.copyFolder(treeUri, activity)
        } else {
            activity.viewModel.copyFolder(activity)
        }
    }
}
