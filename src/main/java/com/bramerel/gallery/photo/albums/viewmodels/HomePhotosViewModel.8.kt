package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Adds, updates, deletes, renames and hides photo and video items, plus a few
// selection helpers. Uses these members of the class:
//   fun getAllItemsList(): StateFlow<List<ImageVideoModel>>
//   fun getAllSelectedAlbumItemsList(): StateFlow<List<ImageVideoModel>>
//   fun getAllAlbumsList(): StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>>
//   fun sortData()
//   fun setFoldersDataList()
//   fun sortAlbumData()
//   fun setScrollToTop()
//   fun getVideoDuration(filePath: String): Long
class HomePhotosViewModel(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    internal val sharedDataRepository: SharedDataRepository
    private val allItemsList: StateFlow<List<ImageVideoModel>>
    private val hideAllItemsList: StateFlow<List<ImageVideoModel>>
    private val selectedItemsData: StateFlow<List<ImageVideoModel>>
    private val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>>
    private val _scrollIconVisible: MutableStateFlow<Boolean>

    init {
        sharedDataRepository =
            EntryPointAccessors.fromApplication(appContext, SharedRepository::class.java)
                .getSharedDataRepository()
        allItemsList = sharedDataRepository.getAllItemsList()
        hideAllItemsList = sharedDataRepository.getAllHideItemsList()
        selectedItemsData = sharedDataRepository.getSelectedAlbumItemsStatesFlow()
        allAlbumsList = sharedDataRepository.getAlbumsData()
        _scrollIconVisible = MutableStateFlow(false)
    }



    /**
     * Runs on the IO dispatcher and publishes on Main. Each new item goes to the front of its
     * folder's list and the end of the flat list; the sort calls that follow set the final order.
     */
    fun addFilesList1(newFileList: ArrayList<Pair<File, Long>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val albumList = getAllAlbumsList().value
            val allItems = getAllItemsList().value.toMutableList()

            for (file in newFileList) {
                val f = file.first
                // Names starting with "." are skipped, so hidden files never enter either list.
                if (f.name.startsWith(".")) continue
                val folderFiles = albumList

                Log.e("ONNEWSCRENNSHOTSS", "onScreenShot: ::wwwww:" + f.name)
                // Only a result of 0 counts as an image; any other value builds a video item whose
                // duration comes from the pair's second value.
                val isImage = UtilsTerms.isImageFile(f) == 0
                val mediaModel = if (isImage) ImageVideoModel(
                    f.name,
                    f.absolutePath,
                    f.lastModified().toString(),
                    f.length().toString(),
                    0
                )
                else ImageVideoModel(
                    f.name,
                    f.absolutePath,
                    f.lastModified().toString(),
                    f.length().toString(),
                    0,
                    file.second,
                    ""
                ).apply {
                    this.isVideo = true
                }


                try {
                    // A file with no parent folder is added to neither the album map nor the flat
                    // list.
                    f.parentFile?.let { parent ->
                        val path = parent.path
                        val existingList = folderFiles[path]
                        (existingList ?: arrayListOf()).apply { add(0, mediaModel) }.also {
                            folderFiles[path] = it
                        }
                        allItems.add(mediaModel)
                        Log.e("dfcdxjchvjhbjsh", "8888888")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // ---- update UI on main ----
            viewModelScope.launch(Dispatchers.Main) {

                // Both stores are set before the sort, folder and scroll calls run.
                sharedDataRepository.setAlbumsData(albumList)
                sharedDataRepository.setAllItemsList(allItems)
                sortData()
                sortAlbumData()
                setFoldersDataList()
                setScrollToTop()

            }
        }
    }

    /**
     * Runs on the caller's thread. A non-numeric imageDate throws inside the try, after the album
     * map has already been stored, so the flat list and sorts are then skipped.
     */
    fun updateAlbumItemForAddCropImage(file: File?, imageVideoModel: ImageVideoModel) {
        // Check in hashmap and list and add
        val albumFiles = allAlbumsList.value
        try {

            // Stays null when the folder has no entry yet; only an explicit false (folder present,
            // path absent) inserts the item into the folder list.
            var isAvailableInList: Boolean? = null
            val parent = file?.parentFile
            if (file != null && parent != null) {
                val tFolder = File(parent.absolutePath)
                val path = tFolder.path
                if (albumFiles[path] != null) {
                    val itemValue =
                        albumFiles[path]?.filter { it.imagePath == imageVideoModel.imagePath }
                            ?.toMutableList() ?: mutableListOf()
                    isAvailableInList = itemValue.isNotEmpty()
                }

                (albumFiles[path] ?: arrayListOf()).apply {
                    if (isAvailableInList == false) {
                        add(0, imageVideoModel)
                    }
                }.also {
                    // Apply updated data back to HashMap
                    if (!albumFiles.containsKey(path)) {
                        // A folder that is new to the map becomes its first key: linkedMapOf keeps
                        // insertion order, so the existing folders follow in their old order.
                        val tempFilesList = linkedMapOf(path to it)
                        tempFilesList.putAll(albumFiles)
                        sharedDataRepository.setAlbumsData(tempFilesList)
                    } else {
                        albumFiles[path] = it
                        sharedDataRepository.setAlbumsData(albumFiles)
                    }
                }

                val mutableList = allItemsList.value.toMutableList()
                val itemList =
                    mutableList.filter { it.imagePath == imageVideoModel.imagePath }.toMutableList()

                // Nothing is inserted into the flat list when an item with the same path is
                // already there.
                if (itemList.isEmpty()) {
                    val date = UtilsTerms.getDate(imageVideoModel.imageDate)
                    var findIndex = mutableList.indexOfFirst { it.viewType == 1 && it.headerTitle == date }
                    if (findIndex == -1) {
                        val headerModel =
                            ImageVideoModel(
                                "",
                                "",
                                "",
                                "",
                                1,
                                date
                            )
                        // The new date header goes to index 0 unless some viewType 2 item exists,
                        // in which case it is appended at the end.
                        val firstVideoIndex = mutableList.indexOfFirst { it.viewType == 2 }
                        if (firstVideoIndex == -1) {
                            mutableList.add(0, headerModel)
                        } else {
                            mutableList.add(headerModel)
                        }
                    }

                    // The list is taken to be newest first. The item goes before the first media
                    // item with an older timestamp, e.g. 1500 lands before 1200, or is appended if
                    // none is older.
                    findIndex =
                        mutableList.indexOfFirst { it.viewType == 0 && it.imageDate.toLong() < imageVideoModel.imageDate.toLong() }
                    if (findIndex == -1) {
                        mutableList.add(imageVideoModel)
                    } else {
                        mutableList.add(findIndex, imageVideoModel)
                    }
                }


                Log.e("dfcdxjchvjhbjsh", "8888888")
                sharedDataRepository.setAllItemsList(mutableList)
                sortData()
                sortAlbumData()
                Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::77777")
                setFoldersDataList()
                setScrollToTop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only files that no longer exist on disk are removed. Existing files in the list are left
     * untouched.
     */
    fun deleteFilesData(mFilesList: ArrayList<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            val itemsData = getAllItemsList().value.toMutableList()
            val foldersData = getAllAlbumsList().value.toMutableMap()
            val selectedFolder = getAllSelectedAlbumItemsList().value.toMutableList()

            val toRemoveFiles = mutableListOf<ImageVideoModel>()
            val updatedFolders = foldersData.toMutableMap()

            mFilesList.forEach { file ->
                val folderKey = file.parentFile?.path?.let {
                    if (it.equals("/Storage/emulated/0/", true)) "Default" else it
                } ?: "Default"

                if (!file.exists()) {
                    val folderFiles = ArrayList(updatedFolders[folderKey] ?: emptyList())
                    var item = folderFiles.find { it.imagePath == file.path }
                    // The lookup falls back to the flat list and the selection. An item found only
                    // there still goes into toRemoveFiles, and the folder key is still rewritten
                    // or dropped.
                    if (item == null) {
                        item = itemsData.find { it.imagePath == file.path }
                        if (item == null) {
                            item = selectedFolder.find { it.imagePath == file.path }
                        }
                    }

                    item?.let {
                        folderFiles.remove(it)
                        if (folderFiles.isEmpty()) {
                            updatedFolders.remove(folderKey)
                        } else {
                            updatedFolders[folderKey] = folderFiles
                        }
                        toRemoveFiles.add(it)
                    }
                }
            }

            // Remove deleted files from the global list and the selected folder
            itemsData.removeAll(toRemoveFiles)
            selectedFolder.removeAll(toRemoveFiles)

            // Drops a header immediately followed by another header, i.e. an emptied date group.
            // ArrayList.removeIf tests every element before removing any, so indexOf sees the
            // unmodified list. A header in the last position has no next item and is kept by this
            // step.
            itemsData.removeIf {
                if (it.viewType == 1) {
                    val nextItemIndex = itemsData.indexOf(it) + 1
                    val nextItem = itemsData.getOrNull(nextItemIndex)
                    (nextItem != null && nextItem.viewType == 1)
                } else {
                    false
                }
            }


            // When a single non-viewType-2 entry remains, any header is removed, so a lone header
            // with no media is dropped.
            if (itemsData.filter { it.viewType != 2 }.size == 1){
                itemsData.removeIf { it.viewType == 1 }
            }


            withContext(Dispatchers.Main) {
                sharedDataRepository.setAlbumsData(updatedFolders)
                sharedDataRepository.setAllItemsList(itemsData)
                sharedDataRepository.setSelectedAlbumsItemData(selectedFolder)

                viewModelScope.launch(Dispatchers.IO) {
                    setSelectedAlbumItemsList()
                }

            }


        }
    }

    /**
     * File(null) throws NullPointerException, so both paths must be non-null. The item stays under
     * the old file's parent folder key even if the new path has another parent.
     */
    fun renameFileData(path: String?, oldPath: String?) {
        val albumFiles = allAlbumsList.value
        val mutableList = allItemsList.value.toMutableList()

        // Create new item
        val oldFile = File(oldPath)
        val renamedFile = File(path)

        val isImage = UtilsTerms.isImageFile(renamedFile) == 0
        val tempFolder = oldFile.parentFile?.path
        // Create the media item for the renamed file
        val mediaModel = if (isImage) ImageVideoModel(
            renamedFile.name,
            renamedFile.absolutePath,
            renamedFile.lastModified().toString(),
            renamedFile.length().toString(),
            0
        )
        else ImageVideoModel(
            renamedFile.name,
            renamedFile.absolutePath,
            renamedFile.lastModified().toString(),
            renamedFile.length().toString(),
            0,
            getVideoDuration(renamedFile.path),
            ""
        ).apply {
            this.isVideo = true
        }

        val folderFiles = albumFiles[tempFolder] ?: arrayListOf()

        // Replace old item

        if (oldPath != null) {
            // The replacement keeps the old index in both lists until the sort calls below reorder
            // them.
            val holdPosition = folderFiles.indexOfFirst { it.imagePath == oldPath }
            if (holdPosition != -1) {
                folderFiles.removeAt(holdPosition)
                folderFiles.add(holdPosition, mediaModel)
            }

            val holdPosition2 = mutableList.indexOfFirst { it.imagePath == oldPath }
            if (holdPosition2 != -1) {
                mutableList.removeAt(holdPosition2)
                mutableList.add(holdPosition2, mediaModel)
            }
        }
        // Now save back
        sharedDataRepository.setAlbumsData(albumFiles)
        sharedDataRepository.setAllItemsList(mutableList)
        sortData()
        sortAlbumData()
        setFoldersDataList()
        setScrollToTop()
    }

    /**
     * Returns 2 for mixed, 1 for videos only, and 0 for images only or an empty selection. Only
     * viewType 0 items are counted.
     */
    fun getSelectedFilesType(): Int {
        val imageCount = selectedItemsData.value
            .filter { it.viewType == 0 }
            .filter { !it.isVideo }
            .size
        val videoCount = selectedItemsData.value
            .filter { it.viewType == 0 }
            .filter { it.isVideo }
            .size
        return when {
            imageCount > 0 && videoCount > 0 -> {
                2
            }

            imageCount > 0 && videoCount == 0 -> {
                0
            }

            imageCount == 0 && videoCount > 0 -> {
                1
            }

            else -> 0
        }
    }


    fun getSelectedFilesType(imagesData: ImagesData): Int {
        // Type 2 maps to 1, matching the video code above. Every other type gives 0.
        return if (imagesData.type == 2) 1 else 0
    }

    fun handleHidedelete(currentData: ImagesData) {
        val hideItemsList = hideAllItemsList.value.toMutableList()
        // Paths match case-insensitively, and every matching entry is removed.
        hideItemsList.removeIf { it.imagePath.equals(currentData.path, true) }
        sharedDataRepository.setHideAllItemsList(hideItemsList)
    }

    fun handleHidedelete(currentData: ImageVideoModel) {
        val hideItemsList = hideAllItemsList.value.toMutableList()
        hideItemsList.removeIf { it.imagePath.equals(currentData.imagePath, true) }
        sharedDataRepository.setHideAllItemsList(hideItemsList)
    }

    fun setScrollIconVisible(isVisible: Boolean) {
        _scrollIconVisible.value = isVisible
    }

    fun ChangeSelection(item: ImageVideoModel) {
    }

    fun removeBannerAd() {}
}
