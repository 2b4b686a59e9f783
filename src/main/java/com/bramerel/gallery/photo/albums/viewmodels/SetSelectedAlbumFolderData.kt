/*
 * Looks up the selected album by title in allAlbumsList and sends its items, or an empty ArrayList
 * if absent, to the folder list.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

fun setSelectedAlbumFolderData(viewModel: NewHomePageViewModel) {
    Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::MMMMMM")

    val list =
        viewModel.allAlbumsList.value?.get(viewModel.selectedAlbumTitle.value)
            ?: ArrayList()

    viewModel.sharedDataRepository.setFolderDataList(list)
}
