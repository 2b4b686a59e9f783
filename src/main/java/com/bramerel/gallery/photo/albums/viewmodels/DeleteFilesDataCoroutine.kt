/*
 * Applies the result of a deletion. The remaining albums, items and selection are stored and
 * sorted. Then the loading flag and the pending URI list are reset and the selection is closed.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class DeleteFilesDataCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val updatedAlbumsMap: Map<String, ArrayList<ImageVideoModel>>,
    private val allItemsCopy: List<ImageVideoModel>,
    private val allSelectedCopy: List<ImageVideoModel>
) {
    fun run() {
        // Copies the map into a LinkedHashMap, which keeps the given map's iteration order.
        viewModel.sharedDataRepository.setAlbumsData(LinkedHashMap(updatedAlbumsMap))
        viewModel.sharedDataRepository.setAllItemsList(allItemsCopy)
        viewModel.sharedDataRepository.setSelectedAlbumsList(allSelectedCopy)
        viewModel.sortData()
        viewModel.sortAlbumData()
        viewModel._isProcessLoading.value = false
        // The pending URI list is emptied only after the new data is stored.
        viewModel._uriListToDelete.value = emptyList()
        viewModel.setCloseClick()
    }
}
