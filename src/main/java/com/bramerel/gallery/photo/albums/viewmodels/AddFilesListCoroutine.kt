/*
 * Stores the copied albums map and item list in the shared repository. It then runs sortData,
 * followed by sortAlbumData.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class AddFilesListCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val albumsListCopy: LinkedHashMap<String, ArrayList<ImageVideoModel>>,
    private val allItemsListCopy: List<ImageVideoModel>
) {
    fun run() {
        viewModel.sharedDataRepository.setAlbumsData(albumsListCopy)
        viewModel.sharedDataRepository.setAllItemsList(allItemsListCopy)
        viewModel.sortData()
        viewModel.sortAlbumData()
    }
}
