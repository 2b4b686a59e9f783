/*
 * Sets the shared repository's data-loading flag to false.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun HomePhotosViewModel.setFoldersDataListLoading(){
    sharedDataRepository.setDataLoading(false)
}
