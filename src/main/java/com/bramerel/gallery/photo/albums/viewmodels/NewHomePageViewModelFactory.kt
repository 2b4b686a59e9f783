/*
 * Lets a ViewModelProvider build NewHomePageViewModel from three injected dependencies, so the
 * view model can take constructor arguments. Any other requested class throws
 * IllegalArgumentException.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository1

import javax.inject.Inject

class NewHomePageViewModelFactory @Inject constructor(
    private val sharedDataRepository: SharedDataRepository1,
    private val resourceProvider: ResourceProvider,
    private val repo: FavouriteRepository,

    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a superclass of NewHomePageViewModel, such as
            // ViewModel itself, and the unchecked cast to T then succeeds.
            return if (modelClass.isAssignableFrom(NewHomePageViewModel::class.java)) {
                NewHomePageViewModel(sharedDataRepository, resourceProvider, repo) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
