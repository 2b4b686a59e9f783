/*
 * Stores the given album key list in the shared repository, then calls setFoldersDataList after
 * the keys change.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

 fun HomePhotosViewModel.sortAlbumDataUpdate(currentDataList: List<String>){
     Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::1111")
     sharedDataRepository.setalbumsKeyList(currentDataList)
    setFoldersDataList()
}
