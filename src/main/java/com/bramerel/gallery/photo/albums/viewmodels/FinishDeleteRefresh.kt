/*
 * After a delete, pushes the updated albums, all items and selected lists into the shared
 * repository and sorts them again. It then clears the process loading flag and the pending delete
 * URIs, calls setCloseClick, and turns app resume ads back on one second later.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.os.Handler
import android.os.Looper
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

fun HomePhotosViewModel.finishDeleteRefresh(
        updatedAlbumsMap: MutableMap<String, ArrayList<ImageVideoModel>>,
        allItemsCopy: ArrayList<ImageVideoModel>,
        allSelectedCopy: ArrayList<ImageVideoModel>
    ) {
        // 1Ô∏è‚É£ SharedRepository ko fresh updated data do
        sharedDataRepository.setAlbumsData(LinkedHashMap(updatedAlbumsMap))
        sharedDataRepository.setAllItemsList(allItemsCopy)
        sharedDataRepository.setSelectedAlbumsList(allSelectedCopy)

        // 2Ô∏è‚É£ Sorting dobara apply karein
        sortData()
        sortAlbumData()

        // 3Ô∏è‚É£ Loading band karein
        _isProcessLoading.value = false
        // Emptying the pending URI list means a later delete does not start with stale entries.
        _uriListToDelete.value = emptyList()
        setCloseClick()
        val handler1 = Handler(Looper.getMainLooper())
        // This is posted to the main looper, so ads are turned back on 1000 ms after this method
        // returns.
        handler1.postDelayed({
            AppOpenAdHelper.enableAppResumeAds(true)
        }, 1000)
    }
