/*
 * Finishes a folder copy or move. It clears the global copy and move flags, publishes and re-sorts
 * the album and item data, and turns data loading off. After that a copy closes the selection,
 * while a move calls deleteAllSelectedImages.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.Utills

class CopyFolderFinishCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val allAlbumsData: LinkedHashMap<String, ArrayList<ImageVideoModel>>,
    private val allListData: List<ImageVideoModel>,
    private val context: Context
) {
    fun run() {
        // The copy or move that the destination screen was opened for is over.
        Utills.ISCopy = false
        Utills.ISMove = false
        viewModel.sharedDataRepository.setAlbumsData(allAlbumsData)
        viewModel.sharedDataRepository.setAllItemsList(allListData)
        viewModel.sortData()
        viewModel.sortAlbumData()
        viewModel.sharedDataRepository.setDataLoading(false)
        if (viewModel.isCopyAction) {
            viewModel.setCloseClick()
        } else {
            viewModel.deleteAllSelectedImages(context)
        }
        // Process loading is cleared last, after either branch has run.
        viewModel._isProcessLoading.value = false
    }
}
