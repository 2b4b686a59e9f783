/*
 * Holds shared gallery state as one injected instance. Each private MutableStateFlow is written
 * only through its set method and is exposed read-only as a StateFlow, so every screen that
 * injects this class observes the same lists and flags. The album key list always ends with the
 * synthetic key "AdsItem". It starts with "OverlayView" only while the overlay flag is true.
 * setOverlayView must update that flag, because setalbumsKeyList reads it when deciding whether to
 * insert the overlay key, and setOverlayView also rebuilds the current key and item lists in
 * place.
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
class SharedDataRepository1 @Inject constructor() {

    private val _allItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val allItemsList: StateFlow<List<ImageVideoModel>> = _allItemsList

    private val _allAlbumsList = MutableStateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> (LinkedHashMap())
    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = _allAlbumsList

    private val _allAlbumsKeyList = MutableStateFlow<List<String>>(emptyList())
    val allAlbumsKeyList: StateFlow<List<String>> = _allAlbumsKeyList

    private val _allAlbumsDirectoryList = MutableStateFlow<List<String>>(emptyList())
    val allAlbumsDirectoryList: StateFlow<List<String>> = _allAlbumsDirectoryList

    private val _allSelectedAlbumItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val allSelectedAlbumItemsList: StateFlow<List<ImageVideoModel>> = _allSelectedAlbumItemsList

    private val _shouldShowOverlay = MutableStateFlow(false)
    /**
     * Declared as var, so it can point at another flow; setalbumsKeyList reads whichever flow it
     * holds at call time.
     */
    var shouldShowOverlay : StateFlow<Boolean> = _shouldShowOverlay


    private val _selectedAlbumTitle = MutableStateFlow("")
    val selectedAlbumTitle: StateFlow<String> = _selectedAlbumTitle


    private val _currentItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val currentItemsList: StateFlow<List<ImageVideoModel>> = _currentItemsList

    private val _favItemList = MutableStateFlow<List<ImagesData>>(emptyList())
    val favItemList: StateFlow<List<ImagesData>> = _favItemList

    private val _isLoadingCalled = MutableStateFlow(false)
    val isLoadingCalled: StateFlow<Boolean> = _isLoadingCalled

    private val _selectedItemsData = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val selectedItemsData: StateFlow<List<ImageVideoModel>> = _selectedItemsData

    private val _foldersItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val foldersItemsList: StateFlow<List<ImageVideoModel>> = _foldersItemsList

    /**
     * Starts true, so observers see a loading state until setDataLoading(false) is called.
     */
    private val _isDataLoading = MutableStateFlow(true)
    val isDataLoading: StateFlow<Boolean> = _isDataLoading

    private val _openImagesData = MutableStateFlow(ArrayList<ImagesData>())
    val openImagesData: StateFlow<ArrayList<ImagesData>> = _openImagesData

    private val _hideAllItemsList = MutableStateFlow<List<ImageVideoModel>>(emptyList())
    val hideAllItemsList: StateFlow<List<ImageVideoModel>> = _hideAllItemsList
    /**
     * Writes _isHideDataLoading, which is declared just below; property initialisers run during
     * construction, so it is set before any call can reach this method.
     */
    fun setIsHideDataLoading(isLoading: Boolean) {
        _isHideDataLoading.value = isLoading
    }
    /**
     * Starts true, like _isDataLoading, until setIsHideDataLoading(false) is called.
     */
    private val _isHideDataLoading = MutableStateFlow(true)
    val isHideDataLoading: StateFlow<Boolean> = _isHideDataLoading

    fun setHideAllItemsList(newList: List<ImageVideoModel>) {
        Log.e("HIDEEENNNFILESSS", "gvchgv:::" + newList.size+"::")
        _hideAllItemsList.value = newList
    }


    fun setDataLoading(isLoading: Boolean) {
        _isDataLoading.value = isLoading
    }
    fun setOpenImagesData(newList: ArrayList<ImagesData>){
        _openImagesData.value = newList
    }

    fun setFavItemsList(newList: List<ImagesData>) {
        _favItemList.value = newList
    }

    fun setSelectedAlbumTitle(title: String) {
        _selectedAlbumTitle.value = title
    }

    fun setFolderDataList(newList: List<ImageVideoModel>) {
        // An empty list is assigned before the new one; StateFlow conflates values, so a collector
        // may briefly see the empty list or only the final list.
        _foldersItemsList.value = emptyList()
        Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::" + newList.size)
        _foldersItemsList.value = newList
    }

    fun setAllItemsList(newList: List<ImageVideoModel>) {
        _allItemsList.value = emptyList()
        Log.e("dfcdxjchvjhbjsh", "COMPLEREEE::::" + newList.size)
        _allItemsList.value = newList
    }

    fun setCurrentItemsList(newList: List<ImageVideoModel>) {
        _currentItemsList.value = emptyList()
        Log.e("dfcdxjchvjhbjsh", "COMPLEREEE::::" + newList.size)
        _currentItemsList.value = newList
    }

    // true once the folder list of a load has been posted, false after a failed load
    private val _isAllSelectedAlbumList = MutableStateFlow(false)
    val isAllSelectedAlbumList: StateFlow<Boolean> = _isAllSelectedAlbumList

    fun setAllSelectedAlbumList(isSet: Boolean) {
        _isAllSelectedAlbumList.value = isSet
    }

    fun setIsLoadingcalled(setloading: Boolean) {
        _isLoadingCalled.value = setloading
    }


    fun setAlbumsData(allHashData: LinkedHashMap<String, ArrayList<ImageVideoModel>>) {
        // The map is stored by reference, so later changes the caller makes to allHashData are not
        // emitted as a new value.
        _allAlbumsList.value = LinkedHashMap()
        _allAlbumsList.value = allHashData

    }


    /**
     * Removes any caller-supplied markers, then re-adds them, so each marker appears once at its
     * fixed position. For example, ["Camera","AdsItem","Screenshots"] with the overlay shown
     * becomes ["OverlayView","Camera","Screenshots","AdsItem"]. remove drops only the first
     * occurrence, so a duplicated marker in the input would keep one copy in the middle.
     */
    fun setalbumsKeyList(allAlbumsData: List<String>) {

        _allAlbumsKeyList.value = emptyList()
        val mutableList = allAlbumsData.toMutableList()
        if (mutableList.contains("AdsItem")) {
            mutableList.remove("AdsItem")
        }

        if (mutableList.contains("OverlayView")) {
            mutableList.remove("OverlayView")
        }

        if (shouldShowOverlay.value){
            mutableList.add(0,"OverlayView")
        }
        mutableList.add("AdsItem")
        _allAlbumsKeyList.value = mutableList
    }

    fun setSelectedAlbumsList(listData: List<ImageVideoModel>) {
        _allSelectedAlbumItemsList.value = emptyList()
        _allSelectedAlbumItemsList.value = listData
    }
    fun setSelectedData(selctedItems: List<ImageVideoModel>) {
        _selectedItemsData.value = selctedItems
    }
    /**
     * The flag is set first so that later setalbumsKeyList calls insert or omit "OverlayView"
     * consistently with this call.
     */
    fun setOverlayView(shouldShow: Boolean){
        _shouldShowOverlay.value = shouldShow

        // Rebuilds the current key list with the same marker rules as setalbumsKeyList. With the
        // overlay hidden, ["OverlayView","Camera","AdsItem"] becomes ["Camera","AdsItem"].
        val mutableList = _allAlbumsKeyList.value.toMutableList()
        if (mutableList.contains("AdsItem")) {
            mutableList.remove("AdsItem")
        }

        if (mutableList.contains("OverlayView")) {
            mutableList.remove("OverlayView")
        }

        if (shouldShow){
            mutableList.add(0,"OverlayView")
        }

        mutableList.add("AdsItem")

        _allAlbumsKeyList.value = mutableList

        // viewType 2 marks the overlay entry in the item list
        val mutableList2 = _currentItemsList.value.toMutableList()
        if (mutableList2.any { it.viewType == 2 }) {
            // removeIf drops every viewType 2 entry, not just the first, so repeated calls never
            // stack overlay items.
            mutableList2.removeIf { it.viewType == 2 }
        }
        if (shouldShow){
            // The placeholder carries only empty strings and viewType 2; it sits at index 0 ahead
            // of the real items.
            mutableList2.add(0, ImageVideoModel("","","","",2,""))
        }
        _currentItemsList.value = mutableList2

    }
}
