/*
 * Stores the loaded albums and items in the shared repository, sorting each right after it is
 * stored, and clears the loading flag only once both are in place.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun applyLoadedData(
    viewModel: NewHomePageViewModel,
    allAlbumsData1: LinkedHashMap<String, ArrayList<ImageVideoModel>>,
    allImagesList: List<ImageVideoModel>
) {
    viewModel.sharedDataRepository.setAlbumsData(allAlbumsData1)
    viewModel.sortAlbumData()
    viewModel.sharedDataRepository.setAllItemsList(allImagesList)
    viewModel.sortData()
    viewModel.sharedDataRepository.setDataLoading(false)
}
