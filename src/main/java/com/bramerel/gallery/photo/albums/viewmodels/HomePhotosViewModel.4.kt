package com.bramerel.gallery.photo.albums.viewmodels

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomePhotosViewModel : ViewModel() {
    private val sharedDataRepository = SharedDataRepository.getInstance()
    var isOpenDrawer: StateFlow<Boolean> = sharedDataRepository.isOpenDrawer

    private val _isHiddenShown = MutableStateFlow(false)
    private val _isFavShown = MutableStateFlow(false)

    fun handleDataAfterDelete() {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedAllItemsList = allItemsList.value.toMutableList()
            val updatedAllAlbumsList = allAlbumsList.value.toMutableMap()
            val updatedAllSelectedAlbumItemsList =
                allSelectedAlbumItemsList.value.toMutableList()

            val affectedAllItemsList = ArrayList<ImageVideoModel>()

            val groupedList = updatedAllAlbumsList.toMutableMap()

            val selectedItems = selectedItemsData.value.toMutableList()

            selectedItems.forEach { selectedItem ->

                val file = File(selectedItem.imagePath)

                // Key must match the album keys built with substringBeforeLast("/") in getAllData,
                // or the album lookup misses.
                val parentPath = file.parentFile?.path.takeIf {
                    !it.equals("/Storage/emulated/0/", ignoreCase = true)
                } ?: "Default"

                val exists = file.exists()

                // Only files that are gone from disk are dropped from the lists, so items whose
                // delete did not happen stay visible.
                if (!exists) {

                    val albumList =
                        ArrayList(groupedList[parentPath] ?: listOf())

                    // The album copy is searched first, then the full list, then the
                    // selected-album list; the first match is the one removed everywhere.
                    val itemToRemove =
                        albumList.firstOrNull {
                            it.imagePath == selectedItem.imagePath
                        } ?: updatedAllItemsList.firstOrNull {
                            it.imagePath == selectedItem.imagePath
                        } ?: updatedAllSelectedAlbumItemsList.firstOrNull {
                            it.imagePath == selectedItem.imagePath
                        }

                    itemToRemove?.let { item ->
                        albumList.remove(item)

                        // An album left with no items is dropped so no empty folder remains.
                        if (albumList.isEmpty()) {
                            groupedList.remove(parentPath)
                        } else {
                            groupedList[parentPath] = albumList
                        }

                        affectedAllItemsList.add(item)
                    }
                }
            }

            // The selection is cleared only after the loop, which works on its own copy taken
            // earlier.
            deleteSelectedItemsList(selectedItemsData.value)
            updatedAllItemsList.removeAll(affectedAllItemsList)
            updatedAllSelectedAlbumItemsList.removeAll(affectedAllItemsList)

            // Drop a viewType 1 item that is directly followed by another viewType 1 item
            updatedAllItemsList.removeIf { item ->
                if (item.viewType != 1) return@removeIf false

                // ArrayList.removeIf tests every element before removing any, so indexes stay
                // stable here. Example: [1, 1, 0] drops the first 1 and gives [1, 0]; a trailing 1
                // is kept.
                val currentIndex = updatedAllItemsList.indexOf(item)
                val nextItem = updatedAllItemsList.getOrNull(currentIndex + 1)

                nextItem?.viewType == 1
            }

            // Get items whose viewType is not 2
            val nonDateViewItems =
                updatedAllItemsList.filter { it.viewType != 2 }

            // Rule: If exactly 1 item remains → remove all viewType 1 items
            if (nonDateViewItems.size == 1) {
                // If only one non-viewType-2 item is left, such as a lone viewType 1 entry, every
                // viewType 1 item goes.
                updatedAllItemsList.removeIf { it.viewType == 1 }
            }

            // The published lists are replaced on the main thread only.
            withContext(Dispatchers.Main) {
                updateAfterDelete(
                    groupedList,
                    updatedAllItemsList,
                    updatedAllSelectedAlbumItemsList
                )
            }

        }
    }

    fun changeDeleteAction(value: Boolean) {
        _isDeleteFile.value = value
        Log.e("cjhbdjbjuhbd", "changeAction:::$value")
    }

    private val _isDeleteFile = MutableStateFlow(false)

    private val isFullImageViewOpen = sharedDataRepository.isFullImageViewOpen
    val allItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.allItemsList
    val selectedItemsData: StateFlow<List<ImageVideoModel>> = sharedDataRepository.selectedItemsData

    /**
     * Returns true only when no open state took the back press. The order matters: drawer, then
     * full image view, then selection.
     */
    fun handleBackEvent(): Boolean {
        if (isOpenDrawer.value) {
            setOpenCloseDrawer(false)
            return false
        }

        if (isFullImageViewOpen.value) {
            Log.e("BAJCNKJAHJ", "rememberDragSelectState1:::BACKKK")
            setFullImageBackAction(true)
            setCloseClick()

            return false
        }

        if (selectedItemsData.value.isNotEmpty()) {
            setCloseClick()
            return false
        }

        _isHiddenShown.value = false

        _isFavShown.value = false

        sharedDataRepository.setSelectedAlbumTitle("")

        // The folder list is emptied 200 ms later on the main looper, not at once.
        Handler(Looper.getMainLooper()).postDelayed({
            sharedDataRepository.setFolderDataList(emptyList())
        }, 200)

        setCurrentItemInPager(null)
        return true
    }

    fun setSelectionData(imagesData: ImagesData) {
        val selectedItems = allItemsList.value.filter { item ->
            item.imagePath == imagesData.path
        }

        if (selectedItems.isNotEmpty()) {
            // Clearing first makes the second call differ from the previous value, even when the
            // same items are chosen again.
            sharedDataRepository.setSelectedData(emptyList())
            sharedDataRepository.setSelectedData(selectedItems)
        }
    }

    fun setSelectionData(imagesData: ImageVideoModel) {
        val selectedItems = allItemsList.value.filter { item ->
            item.imagePath == imagesData.imagePath
        }

        if (selectedItems.isNotEmpty()) {
            sharedDataRepository.setSelectedData(emptyList())
            sharedDataRepository.setSelectedData(selectedItems)
        }
    }

    fun clearSelectionData() {
        sharedDataRepository.setSelectedData(emptyList())
    }

    private val _isAllSelected = MutableStateFlow(false)
    fun clearSelection() {
        Log.e("BAJCNKJAHJ", "rememberDragSelectState1:::CLERARRRRR")
        sharedDataRepository.setSelectedData(emptyList())
        _isAllSelected.value = false
    }

    private suspend fun getAllData() {
        // Loading is flagged and the old list emptied before the query runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            sharedDataRepository.setDataLoading(true)
            Log.e("dfcdxjchvjhbjsh", "111111")
            sharedDataRepository.setAllItemsList(listOf())
        }

        val allItems = ArrayList<ImageVideoModel>()
        val groupedData = linkedMapOf<String, ArrayList<ImageVideoModel>>()

        getCursorForImageFile()?.use { imagesCursor ->
            val idColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media._ID)
            val dataColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val folderNameColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val mimeTypeColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
            // Duration is read only for video rows.
            val durationColumn = imagesCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
            val dateCol = imagesCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
            val sizeColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.SIZE)

            while (imagesCursor.moveToNext()) {
                val imagePath = imagesCursor.getString(dataColumn)
                imagesCursor.getString(folderNameColumn)
                val mimeType = imagesCursor.getString(mimeTypeColumn)
                val size = imagesCursor.getLong(sizeColumn)
                val id = imagesCursor.getInt(idColumn)

                // Rows with no MIME type or a size of zero or less are skipped.
                if (mimeType == null || size <= 0) continue

                val imageTitle = imagePath.substringAfterLast("/")
                // DATE_MODIFIED is in seconds and is stored as milliseconds text. For example,
                // 1700000000 becomes "1700000000000". The 1000L keeps the product a Long.
                val dateAdded = (imagesCursor.getInt(dateCol) * 1000L).toString()
                val folderPath = imagePath.substringBeforeLast("/")

                // MIME types other than image and video are ignored.
                when {
                    mimeType.startsWith("image") -> {
                        val item = ImageVideoModel(
                            title = imageTitle, imagePath = imagePath,
                            date = dateAdded, fileSize = size.toString(), viewType = 0
                        )
                        item.fileId = id
                        allItems.add(item)

                        // A LinkedHashMap keeps the folders in the order they first appear in the
                        // cursor.
                        groupedData.getOrPut(folderPath) { arrayListOf() }.add(item)
                    }

                    mimeType.startsWith("video") -> {
                        val duration = imagesCursor.getLong(durationColumn)
                        val item = ImageVideoModel(
                            title = imageTitle, imagePath = imagePath,
                            date = dateAdded, fileSize = size.toString(), viewType = 0,
                            duration = duration, durationString = ""
                        )
                        item.fileId = id
                        item.isVideo = true
                        allItems.add(item)

                        groupedData.getOrPut(folderPath) { arrayListOf() }.add(item)
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
            updateLists(groupedData, allItems)
        }
    }
}
