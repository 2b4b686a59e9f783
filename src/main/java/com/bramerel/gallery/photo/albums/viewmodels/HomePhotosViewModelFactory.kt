/*
 * Creates HomePhotosViewModel instances for a ViewModelProvider, passing in the three injected
 * dependencies held as fields. Requests for any other class throw IllegalArgumentException.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository

import javax.inject.Inject

class HomePhotosViewModelFactory @Inject constructor(
    private val sharedDataRepository: SharedDataRepository,
    private val resourceProvider: ResourceProvider,
    private val repo: FavouriteRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is HomePhotosViewModel or one of its supertypes, such
        // as ViewModel itself, so the cast to T is unchecked.
        return if (modelClass.isAssignableFrom(HomePhotosViewModel::class.java)) {
            HomePhotosViewModel(sharedDataRepository, resourceProvider,repo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
