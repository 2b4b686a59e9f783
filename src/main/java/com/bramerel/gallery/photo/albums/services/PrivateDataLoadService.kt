/*
 * Started service that loads only the private data in the background. Each start launches a
 * coroutine on the IO dispatcher that builds a HomePhotosViewModel from the injected repositories
 * and resource provider, then calls loadPrivateData. When that call returns, the service stops
 * itself. It has no binder, so clients can only start it.
 */
package com.bramerel.gallery.photo.albums.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModelFactory
import com.bramerel.gallery.photo.albums.viewmodels.ResourceProvider
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(Service::class)
class PrivateDataLoadService : Hilt_PrivateDataLoadService() {
    /**
     * These lateinit fields are set by Hilt through the generated base class, so the coroutine can
     * read them.
     */
    @Inject
    lateinit var repo: FavouriteRepository
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var sharedDataRepository: SharedDataRepository

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start request gets its own coroutine. The stopSelf() call carries no start id, so
        // whichever run ends first stops the service for all of them.
        CoroutineScope(Dispatchers.IO).launch {
            val imagesViewModelFactory =
                HomePhotosViewModelFactory(sharedDataRepository, resourceProvider, repo)
            // A new ViewModelStore per start yields a view model that no activity shares and that
            // is not reused between starts.
            val imagesViewModel =
                ViewModelProvider(
                    ViewModelStore(),
                    imagesViewModelFactory
                )[HomePhotosViewModel::class.java]
            imagesViewModel.loadPrivateData()
            stopSelf()
        }

        // The service is not recreated to redo the load after its process is killed.
        return START_NOT_STICKY
    }
}
