/*
 * Stores the fetched favourite records in the shared repository, then turns each record's path
 * into an ImageVideoModel whose idFav is the record's idMain. It stores that converted list as
 * well, and only then clears the data-loading flag, so loading ends after both lists are saved.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import java.io.File

fun HomePhotosViewModel.applyFavouriteData(fetchedItems: MutableList<ImagesData>) {
        // ‚≠ê 1. Save ImageData for UI
        sharedDataRepository.setFavItemsList(fetchedItems)

        // ‚≠ê 2. Convert every item to ImageVideoModel
        val favItems1 = fetchedItems.map { fav ->
            val file = File(fav.path!!)

            // When isImageFile returns 0, the item is built as a plain image model; any other
            // value reads the video duration and builds a video model.
            if (UtilsTerms.isImageFile(file) == 0) {
                ImageVideoModel(
                    file.name,
                    file.absolutePath,
                    file.lastModified().toString(),
                    file.length().toString(),
                    0
                ).apply {
                    // idFav links the model back to the favourite record it came from.
                    idFav = fav.idMain
                }
            } else {
                val duration: Long = getVideoDuration(file.path)
                ImageVideoModel(
                    file.name,
                    file.absolutePath,
                    file.lastModified().toString(),
                    file.length().toString(),
                    0, duration, "",
                ).apply {
                    // Both fields are set inside apply, so the value that map returns is the
                    // already configured model.
                    this.isVideo = true
                    this.idFav = fav.idMain

                }
            }
        }.toMutableList()

        // Save the converted list
        sharedDataRepository.setFavItemsList1(favItems1)

        // ‚≠ê Stop loading flag
        sharedDataRepository.setDataLoading(false)
    }
