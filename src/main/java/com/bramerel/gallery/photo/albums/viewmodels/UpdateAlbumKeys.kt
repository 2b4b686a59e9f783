/*
 * Logs a marker at error level, stores the given album keys in sharedDataRepository, and then
 * calls setFoldersDataList.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

 suspend fun NewHomePageViewModel.updateAlbumKeys(currentDataList:MutableList<String>){
         Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::1111")
          sharedDataRepository.setalbumsKeyList(currentDataList)
          setFoldersDataList()
}
