/*
 * Sets the shared repository's data-loading flag to true.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun HomePhotosViewModel.markFavouriteDataLoading() {
        sharedDataRepository.setDataLoading(true)
    }
