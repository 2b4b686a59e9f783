/*
 * Stores the hidden items list in the shared repository, then clears the hidden-data loading flag.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun HomePhotosViewModel.applyPrivateData(hideAllItems: ArrayList<ImageVideoModel>) {
        sharedDataRepository.setHideAllItemsList(hideAllItems)
        sharedDataRepository.setIsHideDataLoading(false)
    }
