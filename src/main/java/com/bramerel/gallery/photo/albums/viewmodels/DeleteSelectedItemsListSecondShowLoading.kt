/*
 * Sets the shared loading flag that deleteSelectedItemsListSecondFavUpdate later clears.
 */
package com.bramerel.gallery.photo.albums.viewmodels

internal fun HomePhotosViewModel.deleteSelectedItemsListSecondShowLoading() {
    sharedDataRepository.setDataLoading(true)
}
