package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Each sort runs after its data is stored; the loading flag clears only after both.
 */
fun HomePhotosViewModel.applyAllData(
        allAlbumsData1: LinkedHashMap<String, ArrayList<ImageVideoModel>>,
        allImagesList: MutableList<ImageVideoModel>
    ) {
        // üü¢ Album Data Save
        sharedDataRepository.setAlbumsData(allAlbumsData1)
        sortAlbumData()
        // üü¢ All Items List Save
        sharedDataRepository.setAllItemsList(allImagesList)
        sortData()
        // üî• Mark loading complete
        sharedDataRepository.setDataLoading(false)
    }
