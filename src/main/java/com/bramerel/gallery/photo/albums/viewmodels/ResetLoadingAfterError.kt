/*
 * Handles a load failure by printing the stack trace and then clearing both the data-loading flag
 * and the loading-called flag.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun resetLoadingAfterError(
    exception: Exception,
    viewModel: NewHomePageViewModel
) {
    exception.printStackTrace()
    viewModel.sharedDataRepository.setDataLoading(false)

    viewModel.sharedDataRepository.setIsLoadingcalled(false)
}
