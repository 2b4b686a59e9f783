/*
 * Publishes the items of the album keyed by selectedAlbumTitle as the folder list, falling back to
 * an empty list when the map or key is missing.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

fun setPrivateAlbumFolderData(viewModel: NewHomePageViewModel) {
    Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::PPPPP")

    val list =
        viewModel.allAlbumsList.value?.get(viewModel.selectedAlbumTitle.value)
            ?: ArrayList()

    viewModel.sharedDataRepository.setFolderDataList(list)

}
