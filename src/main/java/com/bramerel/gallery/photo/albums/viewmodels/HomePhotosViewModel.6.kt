package com.bramerel.gallery.photo.albums.viewmodels

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Backs the home photo screens: favourites, deletion, album opening and tab state. Repository and
 * file work runs on IO, and shared UI state is set on Main.
 */
class HomePhotosViewModel : ViewModel() {

    private val sharedDataRepository: SharedDataRepository

    private val _isHiddenShown = MutableStateFlow(false)
    private val _isFavShown = MutableStateFlow(false)
    private val _selectedTabIndex = MutableStateFlow(0)

    private var resourceProvider: ResourceProvider

    val repo: FavouriteRepository

    fun fetchFavouriteData() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                _loading.value = true
            }

            // This runs on IO, between the two Main hops, so the loading flag stays true for the
            // whole query.
            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                sharedDataRepository.setFavouritesImagesData(list)
                _loading.value = false
            }
        }
    }

    fun addFavouriteData(imagesData: ImagesData) {
        viewModelScope.launch(Dispatchers.IO) {
            // The insert finishes before the list is read again, so the refreshed favourites
            // include the new item.
            repo.addHistory(imagesData)

            withContext(Dispatchers.Main) {
                _loading.value = true
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                sharedDataRepository.setFavouritesImagesData(list)
                _loading.value = false
            }
        }
    }

    fun unfavSelectedItem(imagesData: ImagesData) {
        viewModelScope.launch(Dispatchers.IO) {
            // This overload removes by idMain; the ImageVideoModel overload removes by imagePath.
            repo.deleteHistory(imagesData.idMain)

            withContext(Dispatchers.Main) {
                _loading.value = true
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                sharedDataRepository.setUnFavouritesImagesData(list)
                _loading.value = false
            }
        }
    }

    fun unfavSelectedItem(imagesData: ImageVideoModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteHistory(imagesData.imagePath)

            withContext(Dispatchers.Main) {
                _loading.value = true
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                sharedDataRepository.setUnFavouritesImagesData(list)
                _loading.value = false
            }
        }
    }

    fun unFavSelectedItemsData() {
        viewModelScope.launch(Dispatchers.IO) {

            // Each entry is removed one by one on IO; the selection is cleared only after every
            // delete has run.
            selectedItemsData.value.forEach {
                Log.e(
                    "DELETEEEDATAAAA",
                    "FOLDERDATA::::::::UPPPPP:::33333::" + it.imagePath
                )
                repo.deleteHistory(it.imagePath)
            }

            withContext(Dispatchers.Main) {
                _loading.value = true
                // The selection is cleared at the same time as loading starts, so the UI leaves
                // selection mode before the list refreshes.
                sharedDataRepository.setSelectedItemsData(emptyList())
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                sharedDataRepository.setUnFavouritesImagesData(list)
                _loading.value = false
            }
        }
    }


    fun deleteSelectedItemsList(imagesData: ArrayList<ImagesData>) {
        viewModelScope.launch(Dispatchers.IO) {

            val list = fileRepository.deleteImages(
                imagesData,
                resourceProvider.getContext(),
                sharedDataRepository.isExternalSdCard.value
            )

            withContext(Dispatchers.Main) {
                sharedDataRepository.setSelectedItemsData(emptyList())

            }

            // The component order matters: the first value is the combined images and the second
            // is the full folder set.
            val (_combinedImages, fullFolderDataSet) = list

            withContext(Dispatchers.Main) {
                setFoldersData(fullFolderDataSet, _combinedImages)
            }
        }
    }

    fun deleteSelectedItemsList(imagesData: List<ImageVideoModel>) {
        viewModelScope.launch(Dispatchers.IO) {

            val list = fileRepository.deleteImages(
                imagesData,
                resourceProvider.getContext(),
                sharedDataRepository.isExternalSdCard.value
            )

            withContext(Dispatchers.Main) {
                sharedDataRepository.setSelectedItemsData(emptyList())
            }

            val (_combinedImages, fullFolderDataSet) = list

            withContext(Dispatchers.Main) {
                setFoldersData(fullFolderDataSet, _combinedImages)
            }
        }
    }

    fun openAlbumData(key: String) {
        // Loading is flagged before the title changes, so observers see the spinner as the album
        // switches.
        sharedDataRepository.setDataLoading(true)
        sharedDataRepository.setSelectedAlbumTitle(key)

        Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::4444")
        setFoldersDataList()
    }

    fun openPrivateData() {
        _isHiddenShown.value = true
    }

    fun openFavData() {
        _isFavShown.value = true

    }


    fun getVideoDuration(filePath: String): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(
                resourceProvider.getContext(),
                Uri.fromFile(File(filePath))
            )
            val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            retriever.release()
            // The duration is in milliseconds. A missing value gives 0, and any error from the
            // retriever or the parse also gives 0.
            duration?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    fun changeTab(index: Int) {
        _selectedTabIndex.value = index
    }
}
