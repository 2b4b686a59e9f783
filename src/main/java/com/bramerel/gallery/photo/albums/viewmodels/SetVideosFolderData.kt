/*
 * Passes the given item list unchanged to the shared repository as the folder data, logging its
 * size first.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun setVideosFolderData(
    imageData: List<ImageVideoModel>,
    viewModel: NewHomePageViewModel
) {
    Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::${imageData.size}::::hhhhh")
    viewModel.sharedDataRepository.setFolderDataList(imageData)
}
