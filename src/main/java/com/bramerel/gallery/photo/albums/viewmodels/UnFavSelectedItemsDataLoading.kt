/*
 * Sets the shared loading flag to true; unFavSelectedItemsFetched is what sets it back to false.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun unFavSelectedItemsLoading(model: HomePhotosViewModel) {
    model.sharedDataRepository.setDataLoading(true)
}
