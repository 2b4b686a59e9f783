/*
 * Removes the given records from repo, then reloads every remaining record and publishes it to
 * sharedDataRepository both as raw data and as ImageVideoModel entries. Repository calls run on
 * the caller's dispatcher, while shared-state updates switch to Main. The loading flag goes true
 * before the reload and false only after both lists are published.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomePhotosViewModel.deleteSelectedItemsList(imagesData: ArrayList<ImagesData>) {

    for (item in imagesData) {
        Log.e("DELETEEEDATAAAA", "FOLDERDATA::::::::UPPPPP:::33333::" + item.idMain)
        repo.deleteHistory(item.idMain)
    }
    // Loading is signalled only after every deletion finishes, so observers wait through the
    // reload.
    withContext(Dispatchers.Main) {
        sharedDataRepository.setDataLoading(true)
    }
    val fetchedItems = repo.getAllHistory()
    withContext(Dispatchers.Main) {

        sharedDataRepository.setFavItemsList(fetchedItems)
        val imageVideoModelsList = mutableListOf<ImageVideoModel>()
        for (fetchedData in fetchedItems) {
            // A remaining record with a null path throws here.
            val filee = File(fetchedData.path!!)
            // When isImageFile returns 0, a plain model is built; any other value marks the entry
            // as video and adds a duration.
            val model = if (UtilsTerms.isImageFile(filee) == 0) {
                ImageVideoModel(
                    filee.name,
                    filee.absolutePath,
                    filee.lastModified().toString(),
                    filee.length().toString(),
                    0
                ).apply {
                    idFav = fetchedData.idMain
                }
            } else {
                val model = ImageVideoModel(
                    filee.name,
                    filee.absolutePath,
                    filee.lastModified().toString(),
                    filee.length().toString(),
                    0,
                    getVideoDuration(filee.path),
                    ""
                )
                model.isVideo = true
                model.idFav = fetchedData.idMain
                model

            }


            imageVideoModelsList.add(model)
        }
        sharedDataRepository.setFavItemsList1(imageVideoModelsList)
        sharedDataRepository.setDataLoading(false)

    }


}
