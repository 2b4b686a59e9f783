/*
 * Holds app-wide gallery state as private MutableStateFlows, each exposed as a read-only
 * StateFlow, with setters that replace whole values rather than changing them in place. Two lists
 * carry marker entries besides real data: the album key list gets an "OverlayView" key at the
 * front when the overlay is on and an "AdsItem" key at the end, and the current items list gets a
 * placeholder item with viewType 2 at the front. setOverlayView rewrites both marker sets, and
 * setalbumsKeyList reads the overlay flag, so the flag should be set before key lists are pushed.
 * Several setters emit an empty value just before the new one.
 */
package com.bramerel.gallery.photo.albums.viewmodels.repository

import android.util.Log
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SharedDataRepository @Inject constructor() {
    private val _allItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val allItemsList: StateFlow<List<ImageVideoModel>> = _allItemsList

    /**
     * Holds the map passed to setAlbumsData by reference, so changing that map in place does not
     * notify collectors; only a new assignment does.
     */
    private val _allAlbumsList = MutableStateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>>(LinkedHashMap())
    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = _allAlbumsList

    private val _allAlbumsKeyList = MutableStateFlow<List<String>>(emptyList())
    val allAlbumsKeyList: StateFlow<List<String>> = _allAlbumsKeyList

    private val _allAlbumsDirectoryList = MutableStateFlow<List<String>>(emptyList())
    val allAlbumsDirectoryList: StateFlow<List<String>> = _allAlbumsDirectoryList

    private val _allSelectedAlbumItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val allSelectedAlbumItemsList: StateFlow<List<ImageVideoModel>> = _allSelectedAlbumItemsList

    private val _shouldShowOverlay = MutableStateFlow<Boolean>(false)
    var shouldShowOverlay : StateFlow<Boolean> = _shouldShowOverlay

    private val _selectedAlbumTitle = MutableStateFlow<String>("")
    val selectedAlbumTitle: StateFlow<String> = _selectedAlbumTitle

    private val _currentItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val currentItemsList: StateFlow<List<ImageVideoModel>> = _currentItemsList

    private val _favItemList = MutableStateFlow<List<ImagesData>>(emptyList())
    val favItemList: StateFlow<List<ImagesData>> = _favItemList

    private val _favItemList1 = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val favItemList1: StateFlow<List<ImageVideoModel>> = _favItemList1

    private val _isLoadingCalled = MutableStateFlow<Boolean>(false)
    val isLoadingCalled: StateFlow<Boolean> = _isLoadingCalled

    private val _selectedItemsData = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val selectedItemsData: StateFlow<List<ImageVideoModel>> = _selectedItemsData

    private val _currentItemOpened = MutableStateFlow<ImageVideoModel?>(null)
    var currentItemOpened : StateFlow<ImageVideoModel?> = _currentItemOpened

    private val _foldersItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val foldersItemsList: StateFlow<List<ImageVideoModel>> = _foldersItemsList

    /**
     * Starts true, so collectors see a loading state until setDataLoading(false) is called.
     */
    private val _isDataLoading = MutableStateFlow<Boolean>(true)
    val isDataLoading: StateFlow<Boolean> = _isDataLoading

    private val _openImagesData = MutableStateFlow<ArrayList<ImagesData>>(arrayListOf())
    val openImagesData: StateFlow<ArrayList<ImagesData>> = _openImagesData

    private val _isFullImageViewOpen = MutableStateFlow<Boolean>(false)
    var isFullImageViewOpen : StateFlow<Boolean> = _isFullImageViewOpen

    private val _isHomeAdVisible = MutableStateFlow<Boolean>(true)
    val isHomeAdVisible: StateFlow<Boolean> = _isHomeAdVisible

    private val _hideAllItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val hideAllItemsList: StateFlow<List<ImageVideoModel>> = _hideAllItemsList

    /**
     * Also starts true, and stays true until setIsHideDataLoading(false) is called.
     */
    private val _isHideDataLoading = MutableStateFlow<Boolean>(true)
    val isHideDataLoading: StateFlow<Boolean> = _isHideDataLoading

    /**
     * Starts at 3 until setPhotosGridSize is called; any Int is accepted without a range check.
     */
    private val _photosGridSize = MutableStateFlow<Int>(3)
    val photosGridSize: StateFlow<Int> = _photosGridSize

    fun setHomeAdVisible(isVisible: Boolean) {
        _isHomeAdVisible.value = isVisible
    }

    fun setIsHideDataLoading(isLoading: Boolean) {
        _isHideDataLoading.value = isLoading
    }

    fun setHideAllItemsList(newList: List<ImageVideoModel>) {
        _hideAllItemsList.value = newList
    }

    fun setDataLoading(isLoading: Boolean) {
        _isDataLoading.value = isLoading
    }

    fun setPhotosGridSize(gridSize: Int) {
        _photosGridSize.value = gridSize
    }

    fun setCurrentOpenImage(item: ImageVideoModel) {
        _currentItemOpened.value = item
    }

    fun setOpenImagesData(newList: ArrayList<ImagesData>) {
        _openImagesData.value = newList
    }

    fun setFavItemsList(newList: List<ImagesData>) {
        _favItemList.value = newList
    }

    fun setFavItemsList1(newList: List<ImageVideoModel>) {
        _favItemList1.value = newList
    }

    fun setSelectedAlbumTitle(title: String) {
        _selectedAlbumTitle.value = title
    }

    /**
     * Setting an empty list first means a newList equal to the old one still differs from the
     * value before it, so collectors that observe the empty list in between get it again; a
     * collector that does not resume in between may see only newList.
     */
    fun setFolderDataList(newList: List<ImageVideoModel>) {
        _foldersItemsList.value = emptyList()
        Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::" + newList.size)

        _foldersItemsList.value = newList
    }

    fun setIsFullImageViewOpen(isOpen: Boolean) {
        _isFullImageViewOpen.value = isOpen
    }

    fun setAllItemsList(newList: List<ImageVideoModel>) {
        _allItemsList.value = emptyList()
        _allItemsList.value = newList
    }

    fun setCurrentItemsList(newList: List<ImageVideoModel>) {
        _currentItemsList.value = emptyList()
        _currentItemsList.value = newList
    }

    fun setIsLoadingcalled(bool: Boolean) {
        _isLoadingCalled.value = bool
    }

    /**
     * The empty LinkedHashMap is set before allHashData for the same reason as in the list
     * setters.
     */
    fun setAlbumsData(allHashData: LinkedHashMap<String, ArrayList<ImageVideoModel>>) {
        _allAlbumsList.value = LinkedHashMap()
        _allAlbumsList.value = allHashData
    }

    /**
     * Strips any incoming markers and adds them back in fixed places, so calling this again on its
     * own output gives the same order. For example, ["A", "AdsItem", "B"] with the overlay on
     * becomes ["OverlayView", "A", "B", "AdsItem"]. Only the first copy of each marker is removed.
     */
    fun setalbumsKeyList(allAlbumsData: List<String>) {
        _allAlbumsKeyList.value = emptyList()

        val updatedList = allAlbumsData.toMutableList()
        if (updatedList.contains("AdsItem")) {
            updatedList.remove("AdsItem")
        }
        if (updatedList.contains("OverlayView")) {
            updatedList.remove("OverlayView")
        }

        // Uses the current overlay flag, so the key only appears if setOverlayView(true) ran
        // earlier.
        if (shouldShowOverlay.value) {
            updatedList.add(0, "OverlayView")
        }
        updatedList.add("AdsItem")

        _allAlbumsKeyList.value = updatedList
    }

    fun setSelectedAlbumsList(listData: List<ImageVideoModel>) {
        _allSelectedAlbumItemsList.value = emptyList()
        _allSelectedAlbumItemsList.value = listData
    }

    fun setSelectedData(selctedItems: List<ImageVideoModel>) {
        _selectedItemsData.value = selctedItems
    }

    /**
     * Puts the overlay markers into both lists. With keys ["OverlayView", "A", "AdsItem"] and
     * shouldShow false, the result is ["A", "AdsItem"], and every viewType 2 item leaves the
     * current items list.
     */
    fun setOverlayView(shouldShow: Boolean) {
        _shouldShowOverlay.value = shouldShow

        val updatedList = _allAlbumsKeyList.value.toMutableList()
        if (updatedList.contains("AdsItem")) {
            updatedList.remove("AdsItem")
        }
        if (updatedList.contains("OverlayView")) {
            updatedList.remove("OverlayView")
        }

        if (shouldShow) {
            updatedList.add(0, "OverlayView")
        }
        updatedList.add("AdsItem")

        _allAlbumsKeyList.value = updatedList

        // viewType 2 marks the overlay placeholder; removeIf drops every such item, not just the
        // first, so repeated calls never stack placeholders.
        val updatedCurrentImagesList = _currentItemsList.value.toMutableList()
        if (updatedCurrentImagesList.any { it.viewType == 2 }) {
            updatedCurrentImagesList.removeIf { it.viewType == 2 }
        }

        if (shouldShow) {
            // Adds exactly one placeholder at index 0 with empty strings in all text fields, so
            // only its viewType tells it apart from real items.
            updatedCurrentImagesList.add(0,
                ImageVideoModel(
                    "",
                    "",
                    "",
                    "",
                    2,
                    "",
                )
            )
        }
        // Only the current items list gets the placeholder here; allItemsList and the other item
        // lists are not changed.
        _currentItemsList.value = updatedCurrentImagesList


    }


}
