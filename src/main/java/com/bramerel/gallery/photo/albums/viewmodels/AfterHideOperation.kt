/*
 * On success, clears the process loading flag and then deletes all selected images; on failure,
 * calls setCloseClick before clearing that flag.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context

fun HomePhotosViewModel.afterHideOperation(isResultSuccess:Boolean,context: Context) {
        if (isResultSuccess) {
            _isProcessLoading.value = false
            deleteAllSelectedImages(context)
        } else {
            setCloseClick()
            _isProcessLoading.value = false
        }
    }
