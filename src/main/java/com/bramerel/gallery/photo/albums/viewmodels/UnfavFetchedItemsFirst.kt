/*
 * Turns favourite records into gallery models and publishes both forms through
 * sharedDataRepository, then ends the loading state. Each record's path is opened as a File, and a
 * nonzero UtilsTerms.isImageFile result builds a video model with a duration instead of a plain
 * one.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import java.io.File

suspend fun HomePhotosViewModel.unfavFetchedItemsFirst(fetchedItems: List<ImagesData>) {
     sharedDataRepository.setFavItemsList(fetchedItems)
     val list = ArrayList<ImageVideoModel>()
     fetchedItems.forEach {
         // A null path throws here, so neither setFavItemsList1 nor setDataLoading(false) runs for
         // the batch.
         val f = File(it.path!!)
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
             // Both branches copy the record's idMain into idFav.
             imageVideoModel.idFav = it.idMain
             imageVideoModel
         }
         list.add(model)
     }
     sharedDataRepository.setFavItemsList1(list)
     sharedDataRepository.setDataLoading(false)
}
