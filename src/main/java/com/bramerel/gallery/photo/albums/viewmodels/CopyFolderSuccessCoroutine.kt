/*
 * Completes a successful folder copy or move. It clears the global flags, publishes and re-sorts
 * the new data, and then branches on isCopyAction. Unlike the finish handler, it clears the
 * loading flags only for a copy.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.Utills

class CopyFolderSuccessCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val allAlbumsData1: LinkedHashMap<String, ArrayList<ImageVideoModel>>,
    private val allListData: List<ImageVideoModel>,
    private val context: Context
) {
    fun run() {
        // The copy or move that the destination screen was opened for is over.
        Utills.ISCopy = false
        Utills.ISMove = false
        viewModel.sharedDataRepository.setAlbumsData(allAlbumsData1)
        viewModel.sharedDataRepository.setAllItemsList(allListData)
        viewModel.sortData()
        viewModel.sortAlbumData()
        // For a copy, both loading flags are cleared and the selection is closed. The folder list
        // and scroll position are then refreshed.
        if (viewModel.isCopyAction) {
            viewModel.sharedDataRepository.setDataLoading(false)
            viewModel._isProcessLoading.value = false
            viewModel.setCloseClick()
            Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::222")
            viewModel.setFoldersDataList()
            viewModel.setScrollToTop()
            // App-resume ads are switched back on 1000 ms later on the main looper, not straight
            // away.
            Handler(Looper.getMainLooper()).postDelayed({
                AppOpenAdHelper.enableAppResumeAds(true)
            }, 1000)
        } else {
            // A move leaves both loading flags as they are here.
            viewModel.deleteAllSelectedImages(context)
        }
    }
}
