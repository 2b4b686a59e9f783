/*
 * Passes a delete request on to observers. The loading flags are cleared and the URIs are stored
 * before isDeleteFile is raised, so the list is already set when the flag changes.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.net.Uri

import java.util.ArrayList

class DeleteSelectedImagesCoroutine(
    private val viewModel: HomePhotosViewModel,
    private val urisList: ArrayList<Uri>
) {
    fun run() {
        viewModel._isProcessLoading.value = false
        viewModel.sharedDataRepository.setDataLoading(false)
        viewModel._uriListToDelete.value = urisList
        viewModel._isDeleteFile.value = true
    }
}
