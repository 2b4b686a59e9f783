/*
 * Forwards post-deletion handling of hidden files to handleDataAfterDelete.
 */
package com.bramerel.gallery.photo.albums.viewmodels

internal fun HomePhotosViewModel.deleteHiddenFilesHandleData() {
    handleDataAfterDelete()
}
