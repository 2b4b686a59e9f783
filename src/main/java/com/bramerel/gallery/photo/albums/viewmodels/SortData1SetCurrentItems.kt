/*
 * Hands the given list to the shared repository unchanged, as its current items list.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun HomePhotosViewModel.sortData1SetCurrentItems(finalList: List<ImageVideoModel>){
    sharedDataRepository.setCurrentItemsList(finalList)
}
