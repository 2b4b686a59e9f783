package com.bramerel.gallery.photo.albums.viewmodels

import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePhotosViewModel(
    internal val sharedDataRepository: SharedDataRepository
) : ViewModel() {
    @Inject
    lateinit var resourceProvider: ResourceProvider

    private val _scrollListToTop = MutableStateFlow(false)
    private val _purchaseData = MutableStateFlow("")
    private val _currentViewType = MutableStateFlow(0)
    private var currentViewType: StateFlow<Int> = _currentViewType

    internal val _currentItemsList = MutableStateFlow<List<ImageVideoModel>>(arrayListOf())
    private val currentItemsList: StateFlow<List<ImageVideoModel>> = _currentItemsList

    private val _selectedAlbumTitle = MutableStateFlow("")
    val selectedAlbumTitle: StateFlow<String> = _selectedAlbumTitle
    private val _allAlbumsList = MutableStateFlow(LinkedHashMap<String, ArrayList<ImageVideoModel>>())
    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = _allAlbumsList
    private val _isAllSelected = MutableStateFlow(false)

    internal fun setFoldersDataList() {
        // Nothing is loaded until an album title is set.
        if (selectedAlbumTitle.value.isEmpty())
            return
        viewModelScope.launch(Dispatchers.IO) {
            // A "videos" title (any case) filters allItemsList to videos. Any other title,
            // including "private", is looked up in the album map. A missing key gives an empty
            // list.
            val listDataCurrent: List<ImageVideoModel> =
                if (selectedAlbumTitle.value.equals(
                        "videos",
                        true
                    )
                ) allItemsList.value.filter { it -> it.isVideo() }
                else if (selectedAlbumTitle.value.equals(
                        "private",
                        true
                    )
                ) allAlbumsList.value.get(selectedAlbumTitle.value) ?: ArrayList()
                else allAlbumsList.value.get(selectedAlbumTitle.value) ?: ArrayList()
            sortFoldersData(listDataCurrent)
            withContext(Dispatchers.Main) {
                setFoldersDataListUi(this@HomePhotosViewModel)
            }
        }
    }

    internal fun sortAlbumData() {
        shuffleKeyData()
        viewModelScope.launch(Dispatchers.IO) {
            val listDataCurrent =
                allAlbumsList.value.keys.filter { t -> t != "AdsItem" && t != "OverlayView" }
            withContext(Dispatchers.Main) {
                sortAlbumDataUi(this@HomePhotosViewModel, listDataCurrent)

            }
        }
    }

    private fun shuffleKeyData() {
        sharedDataRepository.setalbumsKeyList(allAlbumsList.value.keys.shuffled())
    }

    internal fun setScrollToTop() {
        // A StateFlow only emits on change, so resetting after 200 ms lets a later call signal
        // again.
        viewModelScope.launch(Dispatchers.IO) {
            _scrollListToTop.value = true
            delay(200)
            _scrollListToTop.value = false
        }
    }

    fun changeViewType() {
        // Toggles between 0 and 1. Any non-zero value goes back to 0 after the current items are
        // stored.
        if (currentViewType.value == 0) {
            _currentViewType.value = 1
        } else {
            sharedDataRepository.setCurrentItemsList(currentItemsList.value)
            _currentViewType.value = 0
        }
    }

    fun updatePurchaseData(productId: String) {
        _purchaseData.value = productId
    }

    fun loadAllData1() {
        // The flag is set before launching, so a repeat call is ignored even before loading
        // starts.
        if (!sharedDataRepository.isLoadingCalled().value) {
            sharedDataRepository.setIsLoadingcalled(true)

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    Log.e("DATAAAAGAAA", "STARTTT LOADING/....")

                    getAllData()
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { loadAllDataErrorUi(e, this@HomePhotosViewModel) }
                    Log.e("DATAAAAGAAA", "CATCHHH LOADING/....1111" + e.message)
                }
            }
        }
    }

    fun loadPrivateData() {


        val imageList = ArrayList<ImageVideoModel>()
        val videoList = ArrayList<ImageVideoModel>()
        val listHideData = ArrayList<ImageVideoModel>()
        // The flag is set on the caller's thread before the background work begins.
        sharedDataRepository.setIsHideDataLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            loadPrivateDataBody(imageList, listHideData, videoList, this@HomePhotosViewModel)
        }
    }

    internal fun isVideoFile(file: File): Boolean {
        val path: String = file.getName()
        // The extension is the text after the last dot, compared ignoring case, so "clip.MP4"
        // matches. With no dot, lastIndexOf gives -1 and the whole name is compared.
        val extension: String = path.substring(path.lastIndexOf(".") + 1)
        return extension.equals("m4v", ignoreCase = true) || extension.equals(
            "wmv",
            ignoreCase = true
        ) || extension.equals("3gp", ignoreCase = true) || extension.equals(
            "mp4",
            ignoreCase = true
        ) || extension.equals("mkv", ignoreCase = true) || extension.equals(
            "flv",
            ignoreCase = true
        ) || extension.equals("avi", ignoreCase = true)
    }


    internal fun getDurationLong(path: String): Long {
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            if (!TextUtils.isEmpty(path)) {
                mediaMetadataRetriever.setDataSource(
                    resourceProvider.context,
                    Uri.parse(path)
                )
            }
            // METADATA_KEY_DURATION is text in milliseconds, e.g. "12345" becomes 12345L. An empty
            // path sets no data source. A failure, a null or non-numeric text all yield 0.
            return mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    fun deSelectAll() {
        _isAllSelected.value = false
        sharedDataRepository.setSelectedData(listOf())
    }


    fun deleteHiddenFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Main and finishes before any file is touched.
            withContext(Dispatchers.Main) { deleteHiddenFilesUi(this@HomePhotosViewModel) }
            try {
                Log.e("cjhbdjbjuhbd", "changeAction:::::" + selectedItemsData.value.size)
                var status = false
                selectedItemsData.value.forEach { it ->
                    val deleted = File(it.imagePath).delete()
                    // Set before scanFile so that the scan callback, which clears it, ends the
                    // wait below. Each file is deleted, scanned and awaited before the next one is
                    // handled.
                    status = true
                    MediaScannerConnection.scanFile(
                        resourceProvider.context,
                        arrayOf(it.imagePath), null
                    ) { path, uri ->
                        Log.d("log", "Scanned $path:$uri")
                        status = false
                    }

                    // Wait until the media scanner has reported the deleted file
                    while (status) {
                        Log.e("vjhbdjhvbdj", "SCANINNNG FILE....")


                    }
                    Log.e("cjhbdjbjuhbd", "changeAction:::" + deleted + "::" + it.imagePath)
                }

                // Reached only after every selected file has been processed. An exception skips
                // it.
                withContext(Dispatchers.Main) { deleteHiddenFilesDone(this@HomePhotosViewModel) }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
