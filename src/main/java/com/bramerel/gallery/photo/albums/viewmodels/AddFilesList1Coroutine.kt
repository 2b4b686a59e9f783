/*
 * Publishes copied album and item collections to the shared repository, then re-sorts them. Both
 * stores run before either sort, and the items are sorted before the albums.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

class AddFilesList1Coroutine(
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
