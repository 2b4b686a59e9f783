/*
 * Handles a failed folder copy by printing the stack trace and clearing the process-loading flag.
 */
package com.bramerel.gallery.photo.albums.viewmodels

class CopyFolderErrorCoroutine(
    private val e: Exception,
    private val viewModel: HomePhotosViewModel
) {
    fun run() {
        e.printStackTrace()
        viewModel._isProcessLoading.value = false
    }
}
