/*
 * Publishes an already fetched list of records to sharedDataRepository as raw data and as
 * ImageVideoModel entries, then clears the loading flag that
 * deleteSelectedItemsListSecondShowLoading sets. It does no thread switching, so the caller
 * chooses the thread.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms

import java.io.File

internal fun HomePhotosViewModel.deleteSelectedItemsListSecondFavUpdate(
    fetchedItems: List<ImagesData>,
) {
    sharedDataRepository.setFavItemsList(fetchedItems)
    val imageVideoModelsList = mutableListOf<ImageVideoModel>()
    for (fetchedData in fetchedItems) {
        // A null path throws before setDataLoading(false) is reached, which leaves the flag set
        // even though the raw list was already published.
        val filee = File(fetchedData.path!!)
        // When isImageFile returns 0, an image model is built; otherwise the entry is flagged as
        // video and takes its duration from getVideoDuration.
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
