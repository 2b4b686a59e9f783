/*
 * Deletes each item's history entry by image path, then shows loading on the main thread. It
 * reloads all history and passes that list to the favourite update, also on the main thread.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePhotosViewModel.performDeleteSelectedItems(imagesData: List<ImageVideoModel>) {
    for (imageModel in imagesData) {
        Log.e("DELETEEEDATAAAA", "FOLDERDATA::::::::UPPPPP:::33333::" + imageModel.imagePath)
        repo.deleteHistory(imageModel.imagePath)
    }
    withContext(Dispatchers.Main) {
        deleteSelectedItemsListSecondShowLoading()
    }
    // Runs on the caller's dispatcher after every deletion has finished, so the reloaded list
    // already reflects them.
    val historyList = repo.getAllHistory()
    withContext(Dispatchers.Main) {
        deleteSelectedItemsListSecondFavUpdate(historyList)
    }
}
