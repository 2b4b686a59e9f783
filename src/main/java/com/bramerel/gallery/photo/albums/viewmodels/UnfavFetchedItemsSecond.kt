/*
 * Builds favourite display models from fetched records and stores them with the raw list, then
 * clears the loading flag. Its body matches unfavFetchedItemsFirst step for step.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import java.io.File

suspend fun HomePhotosViewModel.unfavFetchedItemsSecond(fetchedItems: List<ImagesData>) {
     sharedDataRepository.setFavItemsList(fetchedItems)
     val list = ArrayList<ImageVideoModel>()
    fetchedItems.forEach {
        val f = File(it.path!!)
        // A nonzero isImageFile result makes a video model: the seven-argument constructor adds
        // getVideoDuration and an empty string, and isVideo is set.
        val model = if (UtilsTerms.isImageFile(f) != 0) {
            val imageVideoModel = ImageVideoModel(
                f.name,
                f.absolutePath,
                f.lastModified().toString(),
                f.length().toString(),
                0,
                getVideoDuration(f.path),
                ""
            )
            imageVideoModel.isVideo = true
            imageVideoModel.idFav= it.idMain
            imageVideoModel
        } else {
            val imageVideoModel = ImageVideoModel(
                f.name,
                f.absolutePath,
                f.lastModified().toString(),
                f.length().toString(),
                0
            )
            imageVideoModel.idFav = it.idMain
            imageVideoModel
        }
        list.add(model)
    }
     sharedDataRepository.setFavItemsList1(list)
     // Runs last, after both lists are stored; an exception above, such as a null path, leaves the
     // flag set.
     sharedDataRepository.setDataLoading(false)
}
