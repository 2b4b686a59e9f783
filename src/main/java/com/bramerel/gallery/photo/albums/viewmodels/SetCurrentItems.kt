/*
 * Extension that hands the given list to the view model's sharedDataRepository as the current
 * items.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

suspend fun NewHomePageViewModel.setCurrentItems(finalList:MutableList<ImageVideoModel>){
    sharedDataRepository.setCurrentItemsList(finalList)
}
