package com.bramerel.gallery.photo.albums.viewmodels

/**
 * Only clears the loading flag; the folder list is left unchanged.
 */
fun newHomePageViewModelSetFoldersDataList112(viewModel: NewHomePageViewModel) {
    viewModel.sharedDataRepository.setDataLoading(false)
}
