/*
 * Prints the exception and clears both loading flags, so a failed load leaves no loading state
 * set.
 */
package com.bramerel.gallery.photo.albums.viewmodels

fun HomePhotosViewModel.reportLoadAllDataError(e : Exception)
    {
        e.printStackTrace()
        sharedDataRepository.setDataLoading(false) // ‚ùå error mein bhi false
        sharedDataRepository.setIsLoadingcalled(false)
    }
