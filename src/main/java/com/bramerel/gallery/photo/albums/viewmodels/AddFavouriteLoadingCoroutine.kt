/*
 * Switches the shared repository's loading state on and changes nothing else.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class AddFavouriteLoadingCoroutine(
    private val viewModel: HomePhotosViewModel
) {
    fun run() {
        viewModel.sharedDataRepository.setDataLoading(true)
    }
}
