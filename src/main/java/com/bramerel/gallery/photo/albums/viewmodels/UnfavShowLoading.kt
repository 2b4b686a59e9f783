/*
 * Raises the shared loading flag, which both unfavFetchedItems functions clear once they publish.
 */
package com.bramerel.gallery.photo.albums.viewmodels

suspend fun  HomePhotosViewModel.unfavShowLoading() {
     sharedDataRepository.setDataLoading(true)
}
