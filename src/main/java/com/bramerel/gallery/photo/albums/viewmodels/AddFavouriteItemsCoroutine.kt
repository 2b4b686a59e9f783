/*
 * Turns favourite records into display items. The raw records are stored first. Then each record's
 * path is read from disk and built into an image or video model that carries its favourite id. The
 * finished list is published, and only after that is loading switched off.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms

import java.io.File

class AddFavouriteItemsCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val fetchedItems: List<ImagesData>
) {
    fun run() {
        viewModel.sharedDataRepository.setFavItemsList(fetchedItems)
        val imageList = mutableListOf<ImageVideoModel>()
        // A null path throws at the !! below, which ends the loop before the built list is stored
        // and before loading is cleared.
        fetchedItems.forEach { data: ImagesData ->
            val file = File(data.path!!)
            // A file type of 0 is an image, anything else is handled as a video
            val item = if (UtilsTerms.isImageFile(file) == 0) {
                ImageVideoModel(
                    file.name,
                    file.absolutePath,
                    file.lastModified().toString(),
                    file.length().toString(),
                    0
                ).apply {
                    this.idFav = data.idMain
                }
            } else {
                ImageVideoModel(
                    file.name,
                    file.absolutePath,
                    file.lastModified().toString(),
                    file.length().toString(),
                    0, viewModel.getVideoDuration(file.path), ""
                ).apply {
                    this.isVideo = true
                    this.idFav = data.idMain
                }
            }
            imageList.add(item)
        }
        // The built list is stored once, after every record is converted, so observers never see a
        // partly built list.
        viewModel.sharedDataRepository.setFavItemsList1(imageList)
        viewModel.sharedDataRepository.setDataLoading(false)
    }
}
