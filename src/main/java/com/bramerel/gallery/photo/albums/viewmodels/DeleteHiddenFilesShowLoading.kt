/*
 * Raises the process-loading flag before hidden files are deleted.
 */
package com.bramerel.gallery.photo.albums.viewmodels

internal fun HomePhotosViewModel.deleteHiddenFilesShowLoading() {
    _isProcessLoading.value = true
}
