/*
 * Takes fetched favorite records, stores them raw in the shared repository, then rebuilds each one
 * from its file on disk into an ImageVideoModel. The rebuilt list is published next, the loading
 * flag is cleared and setCloseClick is called, in that order.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms

import java.io.File

fun unFavSelectedItemsFetched(model: HomePhotosViewModel, fetchedItems: List<ImagesData>) {
    model.sharedDataRepository.setFavItemsList(fetchedItems)
    val finalList = ArrayList<ImageVideoModel>()
    for (data in fetchedItems) {
        val path = data.path
        // A record whose path is null throws here, which stops the loop before the loading flag is
        // cleared.
        val file = File(path!!)
        val modelBenched: ImageVideoModel
        // Images carry only file data; videos also get their duration
        if (UtilsTerms.isImageFile(file) == 0) {
            modelBenched = ImageVideoModel(
                file.name, file.absolutePath,
                file.lastModified().toString(),
                file.length().toString(), 0
            )
            modelBenched.idFav = data.idMain
        } else {
            val duration = model.getVideoDuration(file.path)
            modelBenched = ImageVideoModel(
                file.name,
                file.absolutePath,
                file.lastModified().toString(),
                file.length().toString(),
                0,
                duration,
                ""
            )
            modelBenched.isVideo = true
            modelBenched.idFav = data.idMain
        }
        finalList.add(modelBenched)
    }

    model.sharedDataRepository.setFavItemsList1(finalList)
    // This comes after setFavItemsList1, so the new list is already stored when loading ends.
    model.sharedDataRepository.setDataLoading(false)
    model.setCloseClick()
}
