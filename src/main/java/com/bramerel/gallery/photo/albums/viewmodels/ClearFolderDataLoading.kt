/*
 * Clears the shared repository's data-loading flag without touching any loaded data.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun clearFolderDataLoading(viewModel: NewHomePageViewModel) {
    viewModel.sharedDataRepository.setDataLoading(false)
}
