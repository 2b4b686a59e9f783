/*
 * logFolderData writes the list size at error log level and then stores the same list as the
 * shared repository's folder data.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun logFolderData(model: HomePhotosViewModel, imageData: List<ImageVideoModel>) {
    Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::" + imageData.size + "::::hhhhh")
    model.sharedDataRepository.setFolderDataList(imageData)
}
