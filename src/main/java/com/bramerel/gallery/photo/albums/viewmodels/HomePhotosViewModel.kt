/*
 * Holds the gallery home screen's state as StateFlows and runs the media work behind it: loading,
 * filtering, sorting, selection, copying, hiding, unhiding, favourites and deletion. Most list
 * flows are read straight from SharedDataRepository and changed only through its setters, while
 * purely local UI flags live in private MutableStateFlows here. Heavy work is launched in
 * viewModelScope on Dispatchers.IO, and results go back on Dispatchers.Main, mostly through helper
 * functions and coroutine objects that take this ViewModel. A typical path is loadAllData1 filling
 * the item list and album map from MediaStore, then sortData, sortAlbumData and setFoldersDataList
 * building the displayed lists. The action methods (copy, hide, unlock, share, delete,
 * unfavourite) work on the current selection in selectedItemsData. Sort, order, filter, grid size,
 * theme and label settings are read from the preferences helper on each call, so a changed
 * preference takes effect on the next sort.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.services.PrivateDataLoadService
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.RealPathUtil
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this with the shared repository, a resource provider whose context is used for
 * preferences, content queries, media scanning and toasts, and the favourites repository used by
 * the favourite methods.
 */
@HiltViewModel
class HomePhotosViewModel @Inject constructor(
    internal val sharedDataRepository: SharedDataRepository,
    var resourceProvider: ResourceProvider,
    val repo: FavouriteRepository,
) : ViewModel() {

    /**
     * A plain mutable flag that callers read and write directly; no flow backs it, so a change is
     * not pushed to observers.
     */
    var isCopyAction: Boolean = false

    /**
     * setScrollToTop sets this true and then false after 200 ms, so an observer sees one short
     * pulse per request rather than a lasting state.
     */
    private val _scrollListToTop = MutableStateFlow(false)
    var scrollListToTop: StateFlow<Boolean> = _scrollListToTop

    /**
     * Holds the last product id passed to updatePurchaseData and starts as an empty string.
     */
    private val _purchaseData = MutableStateFlow("")
    var purchaseData: StateFlow<String> = _purchaseData

    private val _isOpenDrawer = MutableStateFlow(false)
    var isOpenDrawer: StateFlow<Boolean> = _isOpenDrawer

    /**
     * Starts at 1. changeViewType flips it between 0 and 1, and any value other than 0 is treated
     * like 1 when flipping.
     */
    private val _currentViewType = MutableStateFlow(1)
    var currentViewType: StateFlow<Int> = _currentViewType

    private val _openSettingsActivity = MutableStateFlow(false)
    var openSettingsActivity: StateFlow<Boolean> = _openSettingsActivity

    private val _isHiddenShown = MutableStateFlow(false)
    var isHiddenShown: StateFlow<Boolean> = _isHiddenShown

    private val _isFavShown = MutableStateFlow(false)
    var isFavShown: StateFlow<Boolean> = _isFavShown

    /**
     * Internal rather than private so other code in the module can set the delete flag directly,
     * in addition to changeDeleteAction.
     */
    internal val _isDeleteFile = MutableStateFlow(false)
    var isDeleteFile: StateFlow<Boolean> = _isDeleteFile

    /**
     * Read once when the ViewModel is built. Any stored theme value other than 0 counts as dark,
     * and later changes to the preference are not picked up here.
     */
    private val _isDarkMode = MutableStateFlow(preferences.getDarkTheme(resourceProvider.context) != 0)
    val isDarkMode: StateFlow<Boolean> = _isDarkMode

    /**
     * Mirrors the repository flow, so every holder of the same repository sees the same open
     * state. It is changed through setIsFullImageViewOpen and closeFullView.
     */
    val isFullImageViewOpen: StateFlow<Boolean> = sharedDataRepository.isFullImageViewOpen

    /**
     * Exposed read-only as uriListToDelete, while the internal mutable flow lets other code in the
     * module publish the URIs to delete.
     */
    internal val _uriListToDelete = MutableStateFlow<List<Uri>>(emptyList())
    val uriListToDelete: StateFlow<List<Uri>> = _uriListToDelete

    private val _isAlbumAdVisible = MutableStateFlow(false)
    val isAlbumAdVisible: StateFlow<Boolean> = _isAlbumAdVisible

    val isHomeAdVisible: StateFlow<Boolean> = sharedDataRepository.isHomeAdVisible

    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    /**
     * The label setting is also read once at construction, like the dark mode flag.
     */
    private val _isShowLable = MutableStateFlow(preferences.isShowLable(resourceProvider.context))
    val isShowLable: StateFlow<Boolean> = _isShowLable

    /**
     * Set true by the copy, hide, unlock and delete flows before their background work starts. It
     * is cleared by the code that finishes those flows.
     */
    internal val _isProcessLoading = MutableStateFlow(false)
    val isProcessLoading: StateFlow<Boolean> = _isProcessLoading

    /**
     * Each of these is the repository's own flow. This ViewModel only reads them here and writes
     * through the repository setters, so a list replaced anywhere appears in every screen that
     * shares the repository.
     */
    val photosGridSize: StateFlow<Int> = sharedDataRepository.photosGridSize
    val openImagesData: StateFlow<ArrayList<ImagesData>> = sharedDataRepository.openImagesData
    val allItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.allItemsList
    val foldersItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.foldersItemsList
    val allSelectedAlbumItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.allSelectedAlbumItemsList
    val currentItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.currentItemsList
    val favItemList: StateFlow<List<ImagesData>> = sharedDataRepository.favItemList
    val favItemList1: StateFlow<List<ImageVideoModel>> = sharedDataRepository.favItemList1
    val selectedAlbumTitle: StateFlow<String> = sharedDataRepository.selectedAlbumTitle
    val shouldShowOverlay: StateFlow<Boolean> = sharedDataRepository.shouldShowOverlay
    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = sharedDataRepository.allAlbumsList
    val allAlbumsKeyList: StateFlow<List<String>> = sharedDataRepository.allAlbumsKeyList
    val selectedItemsData: StateFlow<List<ImageVideoModel>> = sharedDataRepository.selectedItemsData
    val hideAllItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.hideAllItemsList
    val isDataLoading: StateFlow<Boolean> = sharedDataRepository.isDataLoading
    val isHideDataLoading: StateFlow<Boolean> = sharedDataRepository.isHideDataLoading
    val currentItemOpened: StateFlow<ImageVideoModel?> = sharedDataRepository.currentItemOpened

    /**
     * Tracks the item shown in the full-screen pager. handleBackEvent resets it to null when
     * leaving the album or special view.
     */
    private val _currentItemInPager = MutableStateFlow<ImageVideoModel?>(null)
    var currentItemInPager: StateFlow<ImageVideoModel?> = _currentItemInPager

    private val _fullImageBackAction = MutableStateFlow(false)
    var fullImageBackAction: StateFlow<Boolean> = _fullImageBackAction

    private val _scrollIconVisible = MutableStateFlow(false)
    var scrollIconVisible: StateFlow<Boolean> = _scrollIconVisible

    /**
     * closeClick and selectAllClick are 200 ms pulses, like scrollListToTop. A collector should
     * react to the true value, not wait for a lasting state.
     */
    private val _closeClick = MutableStateFlow(false)
    val closeClick: StateFlow<Boolean> = _closeClick

    private val _selectAllClick = MutableStateFlow(false)
    val selectAllClick: StateFlow<Boolean> = _selectAllClick

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the flows
     * above but before _mDestinationPath and the later flows exist. It only touches the repository
     * and preferences, so that order is enough. It also writes the stored grid size back to
     * preferences unchanged.
     */
    init {
        // Push the saved grid size into the shared repository
        setPhotosGridSize(preferences.getGridSizeset(resourceProvider.context))
    }

    private val _mDestinationPath = MutableStateFlow("")
    val mDestinationPath: StateFlow<String> = _mDestinationPath

    /**
     * Starts at -1 and stores whatever value setExitNativeAdDialog receives.
     */
    private val _mExitNativeAdDialog = MutableStateFlow(-1)
    val mExitNativeAdDialog: StateFlow<Int> = _mExitNativeAdDialog

    /**
     * Recomputed by updateSelectionDataCount and forced false by deSelectAll and clearSelection.
     */
    private val _isAllSelected = MutableStateFlow(false)
    val isAllSelected: StateFlow<Boolean> = _isAllSelected

    fun setAlbumAdVisible(isVisible: Boolean) {
        _isAlbumAdVisible.value = isVisible
    }

    fun setHomeAdVisible(isVisible: Boolean) {
        sharedDataRepository.setHomeAdVisible(isVisible)
    }

    fun setCurrentItemInPager(item: ImageVideoModel?) {
        _currentItemInPager.value = item
    }

    fun closeFullView() {
        setIsFullImageViewOpen(false)
    }

    fun setFullImageBackAction(isBackPress: Boolean) {
        _fullImageBackAction.value = isBackPress
    }

    fun setIsFullImageViewOpen(isOpen: Boolean) {
        sharedDataRepository.setIsFullImageViewOpen(isOpen)
    }

    fun setCurrentOpenImage(imageVideoModel: ImageVideoModel) {
        sharedDataRepository.setCurrentOpenImage(imageVideoModel)
    }

    /**
     * Stores the new selection, then compares its size with the list the current screen shows. The
     * first matching case wins: the hidden list, then favourites, then a non-empty folder list,
     * then the current items without header rows (viewType 1). For example, 12 items in an open
     * folder and 12 selected marks all selected. With nothing shown and nothing selected, 0 equals
     * 0, so the flag also becomes true.
     */
    fun updateSelectionDataCount(selected: List<ImageVideoModel>) {
        sharedDataRepository.setSelectedData(selected)
        val total = when {
            isHiddenShown.value -> hideAllItemsList.value
            isFavShown.value -> favItemList1.value
            foldersItemsList.value.isNotEmpty() -> foldersItemsList.value
            currentItemsList.value.isNotEmpty() -> currentItemsList.value.filterNot { it.viewType == 1 }
            else -> foldersItemsList.value
        }

        // Only the counts are compared, not which items are selected. The count is read back from
        // the repository's selection flow that was just set.
        _isAllSelected.value = selectedItemsData.value.size == total.size
    }

    fun setOpenImagesData(list: ArrayList<ImagesData>) {
        sharedDataRepository.setOpenImagesData(list)
    }

    fun setOverlayView(shouldShow: Boolean) {
        sharedDataRepository.setOverlayView(shouldShow)
    }

    fun setOpenCloseDrawer(isOpen: Boolean) {
        _isOpenDrawer.value = isOpen
    }

    fun setExitNativeAdDialog(value: Int) {
        _mExitNativeAdDialog.value = value
    }

    /**
     * Updates the shared grid size and persists it, so the next launch starts with the same column
     * count through the init block.
     */
    fun setPhotosGridSize(size: Int) {
        sharedDataRepository.setPhotosGridSize(size)
        preferences.setGridSizeset(resourceProvider.context, size)
    }

    fun setDestinationPath(path: String) {
        _mDestinationPath.value = path
    }


    /**
     * Sets the flag and clears it after 200 ms on the IO dispatcher. A second call within the
     * window writes true while the value is already true, and StateFlow does not emit equal
     * values, so collectors see only one pulse.
     */
    fun setCloseClick() {
        viewModelScope.launch(Dispatchers.IO) {
            _closeClick.value = true
            kotlinx.coroutines.delay(200)
            _closeClick.value = false
        }
    }

    fun setSelectAllClick() {
        viewModelScope.launch(Dispatchers.IO) {
            _selectAllClick.value = true
            kotlinx.coroutines.delay(200)
            _selectAllClick.value = false
        }
    }

    /**
     * Internal entry point used by the refresh paths below. It has the same effect as calling
     * sortData1.
     */
    internal fun sortData() {
        sortData1()
    }

    /**
     * Rebuilds the date-grouped photo list. Sort, order and filter preferences are read on the
     * calling thread before the launch. The IO coroutine then filters allItemsList, groups it by
     * the day text from UtilsTerms.getDate, and emits one header row (viewType 1) followed by that
     * day's sorted items. For example, items on days A, A, B give header A, two A items, header B,
     * one B item. The result is passed to sortData1SetCurrentItems on the main thread.
     */
    fun sortData1() {
        val sortByValue = preferences.getSortBy(resourceProvider.context)
        val orderByValue = preferences.getOrderedBy(resourceProvider.context)
        val filterByValue = preferences.getFilterBy(resourceProvider.context)

        viewModelScope.launch(Dispatchers.IO) {

            // This is a snapshot taken when the coroutine starts, so items published to the
            // repository later are not included in this run.
            var getAllItemsList = allItemsList.value

            // Every listed filter removes old header rows so they are not grouped as items. A
            // filter value other than these three leaves the list, header rows included, as it is.
            when (filterByValue) {
                "All" -> {
                    getAllItemsList = getAllItemsList
                        .filterNot { it.viewType == 1 }
                }

                "Photos" -> {
                    getAllItemsList = getAllItemsList
                        .filter { !it.isVideo }
                        .filterNot { it.viewType == 1 }
                }

                "Video" -> {
                    getAllItemsList = getAllItemsList
                        .filter { it.isVideo }
                        .filterNot { it.viewType == 1 }
                }
            }

            // Group by date
            val groupedData = getAllItemsList.groupBy { item ->
                UtilsTerms.getDate(item.imageDate)
            }
            Log.e("DATAAAAGAAA", "FINISH LOADING/....")
            // Clearing this flag lets the next loadAllData1 call query MediaStore again. A
            // finished sort is what reopens loading.
            sharedDataRepository.setIsLoadingcalled(false)

            val sortedData = mutableListOf<ImageVideoModel>()
            groupedData.forEach { (date, items) ->
                // Add a title header for each group
                sortedData.add(ImageVideoModel("", "", "", "", 1, date))
                // The filtered list holds the same model objects as allItemsList, so setting
                // headerTitle here changes those shared objects too.
                items.forEach {
                    it.headerTitle = date
                }
                // Add sorted items for this group based on sortBy and orderBy
                val sortedItems = when (sortByValue) {
                    // sortBy 3 is date, 2 is name, 1 is size (the codes SortSelectionDialog
                    // stores), and any other value is date. Dates and sizes compare as numbers.
                    // orderBy 1 is ascending and any other value is descending. The sorts are
                    // stable, so ties keep their input order.
                    3 -> {
                        if (orderByValue == 1) {
                            items.sortedWith(SortFoldersDataDateAscComparator()) // oldest first
                        } else {
                            items.sortedWith(SortData1DateDescComparator()) // newest first
                        }
                    }

                    2 -> {
                        if (orderByValue == 1) {
                            items.sortedWith(SortData1NameAscComparator())
                        } else {
                            items.sortedWith(SortData1NameDescComparator())
                        }
                    }

                    1 -> {
                        if (orderByValue == 1) {
                            items.sortedWith(SortFoldersDataSizeAscComparator()) // smallest first
                        } else {
                            items.sortedWith(SortData1SizeDescComparator()) // largest first
                        }
                    }

                    else -> {
                        if (orderByValue == 1) {
                            items.sortedWith(SortFoldersDataDateAscComparator())
                        } else {
                            items.sortedWith(SortData1DateDescComparator())
                        }
                    }
                }
                sortedData.addAll(sortedItems)
            }

            // When the overlay is enabled, any earlier overlay rows (viewType 2) are removed and
            // one new row is put at index 0. The list therefore holds at most one overlay row, and
            // always at the top.
            if (shouldShowOverlay.value) {
                val countOfAddImage = sortedData.count { it.viewType == 2 }
                if (countOfAddImage > 0) {
                    sortedData.removeIf { it.viewType == 2 }
                }
                sortedData.add(0, ImageVideoModel("", "", "", "", 2, ""))
            }
            // The sorted list is published on the main thread, after all grouping and sorting is
            // finished.
            withContext(Dispatchers.Main) {
                sortData1SetCurrentItems(sortedData)
            }
        }

        // This runs as soon as the coroutine is launched and does not wait for the sorted list.
        setFoldersDataList()

    }


    /**
     * Sorts one album's items into a single flat list with no date headers and passes it to
     * logFolderData on the main thread. The filter applies as in sortData1, except when the album
     * title is videos (ignoring case) and both the hidden and favourite views are shown; then the
     * incoming list is sorted unfiltered.
     */
    fun sortFoldersData(listDataCurrent: List<ImageVideoModel>) {

        val filterByValue = preferences.getFilterBy(resourceProvider.context)
        val sortByValue = preferences.getSortBy(resourceProvider.context)
        val orderByValue = preferences.getOrderedBy(resourceProvider.context)

        viewModelScope.launch(Dispatchers.IO) {

            var getAllItemsList = listDataCurrent

            // All three conditions must hold to skip filtering. If any one is false, the filter
            // preference is applied.
            if (selectedAlbumTitle.value.equals("videos", ignoreCase = true) && isHiddenShown.value && isFavShown.value) {
                // The videos album with hidden and favourite items shown keeps the list unfiltered
            } else {
                when (filterByValue) {
                    "All" -> {
                        getAllItemsList = getAllItemsList
                            .filterNot { it.viewType == 1 }
                    }

                    "Photos" -> {
                        getAllItemsList = getAllItemsList
                            .filter { !it.isVideo }
                            .filterNot { it.viewType == 1 }
                    }

                    "Video" -> {
                        getAllItemsList = getAllItemsList
                            .filter { it.isVideo }
                            .filterNot { it.viewType == 1 }
                    }
                }
            }

            // Folder data is sorted as one flat list, with no date headers, by the same codes as
            // sortData1 (3 date, 2 name, 1 size).
            val sortedData = when (sortByValue) {
                3 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedWith(SortFoldersDataDateAscComparator()) // oldest first
                    } else {
                        getAllItemsList.sortedWith(SortFoldersDataDateDescComparator()) // newest first
                    }
                }

                2 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedWith(SortFoldersDataNameAscComparator())
                    } else {
                        getAllItemsList.sortedWith(SortFoldersDataNameDescComparator())
                    }
                }

                1 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedWith(SortFoldersDataSizeAscComparator()) // smallest first
                    } else {
                        getAllItemsList.sortedWith(SortFoldersDataSizeDescComparator()) // largest first
                    }
                }

                else -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedWith(SortFoldersDataDateAscComparator())
                    } else {
                        getAllItemsList.sortedWith(SortFoldersDataDateDescComparator())
                    }
                }
            }

            withContext(Dispatchers.Main) {
                logFolderData(this@HomePhotosViewModel, sortedData.toMutableList())
            }
        }
    }


    /**
     * Does nothing while no album is open. Otherwise it builds the source list and passes it to
     * sortFoldersData. For the title videos (any case), the source is every video in allItemsList.
     * For other titles, it is the album map entry under that title, or an empty list if there is
     * none.
     */
    internal fun setFoldersDataList() {
        if (selectedAlbumTitle.value.isEmpty())
            return
        viewModelScope.launch(Dispatchers.IO) {
            // The private branch does the same map lookup as the general branch, so a title of
            // private only finds items when the album map has a key with that exact text.
            val listDataCurrent: List<ImageVideoModel> =
                if (selectedAlbumTitle.value.equals(
                        "videos",
                        true
                    )
                ) allItemsList.value.filter { it -> it.isVideo }
                else if (selectedAlbumTitle.value.equals(
                        "private",
                        true
                    )
                ) allAlbumsList.value.get(selectedAlbumTitle.value) ?: ArrayList()
                else allAlbumsList.value.get(selectedAlbumTitle.value) ?: ArrayList()
            // sortFoldersData launches its own coroutine and returns at once.
            // setFoldersDataListLoading below therefore does not wait for the sorted result.
            sortFoldersData(listDataCurrent)
            withContext(Dispatchers.Main) {
                setFoldersDataListLoading()
            }
        }
    }

    /**
     * Publishes the album keys in random order at once, then computes the ordered key list on IO
     * and passes it to sortAlbumDataUpdate on the main thread. Sort code 2 compares folder names,
     * 1 compares album item counts, and anything else compares each album's newest item date.
     * Order 1 is ascending and any other value reverses it. For example, albums holding 3 and 1
     * items, sorted by size with order 2, come out as the 3-item album first.
     */
    internal fun sortAlbumData() {
        shuffleKeyData()
        viewModelScope.launch(Dispatchers.IO) {
            val albums = allAlbumsList.value
            // Albums follow the sort dialog's choice as the photos do (3 date, 2 name, 1 size, here
            // the album's count; order 1 is old to new): an album's date is its newest item's.
            val byChoice: Comparator<String> = when (preferences.getSortBy(resourceProvider.context)) {
                // Only the last path segment is compared, in lower case, so /storage/DCIM/Camera
                // sorts as camera.
                2 -> compareBy { it.substringAfterLast("/").lowercase() }
                // A key missing from the map counts as size 0.
                1 -> compareBy { albums[it]?.size ?: 0 }
                else -> compareBy { albums[it]?.maxOfOrNull { item -> item.imageDate.toLongOrNull() ?: 0L } ?: 0L }
            }
            // The AdsItem and OverlayView keys are dropped from the sorted key list, although
            // shuffleKeyData above publishes every key.
            val listDataCurrent = albums.keys.filter { t -> t != "AdsItem" && t != "OverlayView" }.sortedWith(
                if (preferences.getOrderedBy(resourceProvider.context) == 1) byChoice else byChoice.reversed())
            withContext(Dispatchers.Main) {
                sortAlbumDataUpdate(listDataCurrent)

            }
        }
    }

    /**
     * Publishes all album keys, including any AdsItem or OverlayView entries, in a new random
     * order before the sorted keys are computed.
     */
    private fun shuffleKeyData() {
        sharedDataRepository.setalbumsKeyList(allAlbumsList.value.keys.shuffled())
    }

    /**
     * A 200 ms pulse on scrollListToTop, launched on IO and built like setCloseClick.
     */
    internal fun setScrollToTop() {
        viewModelScope.launch(Dispatchers.IO) {
            _scrollListToTop.value = true
            delay(200)
            _scrollListToTop.value = false
        }
    }

    /**
     * Switching from 0 to 1 only changes the view type. Switching to 0 first hands the current
     * item list back to the repository, then sets the type.
     */
    fun changeViewType() {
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

    /**
     * The repository's loading-called flag stops a second load from starting while one is running.
     * The flag is cleared again by sortData1 or by a failed cursor query. Any exception from
     * getAllData goes to reportLoadAllDataError on the main thread.
     */
    fun loadAllData1() {
        if (!sharedDataRepository.isLoadingCalled.value) {
            sharedDataRepository.setIsLoadingcalled(true)

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    Log.e("DATAAAAGAAA", "STARTTT LOADING/....")

                    getAllData()
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { reportLoadAllDataError(e) }
                    Log.e("DATAAAAGAAA", "CATCHHH LOADING/....1111" + e.message)
                }
            }
        }
    }

    /**
     * Three new empty lists are passed to loadPrivateDataCoroutine to fill. The hidden-data
     * loading flag is set on the calling thread before the launch, so the loading state shows at
     * once.
     */
    fun loadPrivateData() {


        val imageList = ArrayList<ImageVideoModel>()
        val videoList = ArrayList<ImageVideoModel>()
        val listHideData = ArrayList<ImageVideoModel>()
        sharedDataRepository.setIsHideDataLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            loadPrivateDataCoroutine(listHideData, videoList, imageList)
        }
    }

    /**
     * Takes the text after the last dot and matches it, ignoring case, against seven video
     * extensions. clip.MP4 gives MP4 and returns true. A name with no dot gives lastIndexOf -1, so
     * the whole name is compared.
     */
    internal fun isVideoFile(file: File): Boolean {
        val path: String = file.getName()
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


    /**
     * Reads a video's duration in milliseconds. The path is parsed as a URI string, unlike
     * getVideoDuration, which builds a file URI. Any exception, or a missing duration value, gives
     * 0. Release runs in finally inside runCatching, so a failing release cannot replace the
     * returned value.
     */
    internal fun getDurationLong(path: String): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            // An empty path skips setDataSource; the retriever is then queried with no source, and
            // any exception from that is caught below and gives 0.
            if (!TextUtils.isEmpty(path)) {
                mediaMetadataRetriever.setDataSource(
                    resourceProvider.context,
                    Uri.parse(path)
                )
            }
            return mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            runCatching { mediaMetadataRetriever.release() }
        }
    }

    /**
     * Has the same effect as clearSelection without the log line: it clears the all-selected flag
     * and empties the selection.
     */
    fun deSelectAll() {
        _isAllSelected.value = false
        sharedDataRepository.setSelectedData(listOf())
    }


    fun deleteHiddenFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { deleteHiddenFilesShowLoading() }
            try {
                Log.e("cjhbdjbjuhbd", "changeAction:::::" + selectedItemsData.value.size)
                var status = false
                selectedItemsData.value.forEach { it ->
                    // Above API 29 a hidden item's path is the document uri of the granted folder.
                    val deleted = if (it.imagePath.startsWith("content://")) DocumentsContract.deleteDocument(resourceProvider.context.contentResolver, Uri.parse(it.imagePath)) else File(it.imagePath).delete()
                    // status goes true before scanFile is called, and the scanner callback sets it
                    // false. That reset is what ends the waiting loop below for this item.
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

                // Runs only after every selected item has been processed without an exception.
                withContext(Dispatchers.Main) { deleteHiddenFilesHandleData() }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Rebuilds the lists after a delete, working on copies of the item list, album map and
     * selected-album list. A selected item is removed only when its file no longer exists. It is
     * removed from its parent folder's album, and an album that ends up empty is dropped. Removed
     * models are then taken out of both lists, leftover header rows are tidied, and the three
     * results go to finishDeleteRefresh on the main thread.
     */
    fun handleDataAfterDelete() {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedAllItemsList = allItemsList.value.toMutableList()
            val updatedAllAlbumsList = allAlbumsList.value.toMutableMap()
            val updatedAllSelectedAlbumItemsList =
                allSelectedAlbumItemsList.value.toMutableList()

            val affectedAllItemsList = ArrayList<ImageVideoModel>()

            // Album changes are made on this copy, so the repository's map is not changed until
            // finishDeleteRefresh receives it.
            val groupedList = updatedAllAlbumsList.toMutableMap()

            val selectedItems = selectedItemsData.value.toMutableList()

            selectedItems.forEach { selectedItem ->

                val file = File(selectedItem.imagePath)

                // The parent path is the album key. A missing parent, or a parent equal to
                // /Storage/emulated/0/ ignoring case, maps to the key Default.
                val parentPath = file.parentFile?.path.takeIf {
                    !it.equals("/Storage/emulated/0/", ignoreCase = true)
                } ?: "Default"

                // Items whose file still exists are left in every list, so a delete that failed on
                // disk leaves them shown.
                val exists = file.exists()

                if (!exists) {

                    val albumList =
                        ArrayList(groupedList[parentPath] ?: listOf())

                    // The model is looked up first in the album, then in all items, then in the
                    // selected album's items. The first match is removed from the album copy and
                    // recorded.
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

                        if (albumList.isEmpty()) {
                            groupedList.remove(parentPath)
                        } else {
                            groupedList[parentPath] = albumList
                        }

                        affectedAllItemsList.add(item)
                    }
                }
            }

            // This clears the selection through its own coroutine, so the header cleanup below
            // does not wait for it.
            deleteSelectedItemsList(selectedItemsData.value)
            updatedAllItemsList.removeAll(affectedAllItemsList)
            updatedAllSelectedAlbumItemsList.removeAll(affectedAllItemsList)

            // Drop a viewType 1 item that is directly followed by another viewType 1 item
            updatedAllItemsList.removeIf { item ->
                if (item.viewType != 1) return@removeIf false

                // indexOf returns the first equal element, so each header is checked against the
                // element after it. A header followed by another header has lost all of its items
                // and is removed. A header at the very end has no next element and is kept.
                val currentIndex = updatedAllItemsList.indexOf(item)
                val nextItem = updatedAllItemsList.getOrNull(currentIndex + 1)

                nextItem?.viewType == 1
            }

            // Get items whose viewType is not 2
            val nonDateViewItems =
                updatedAllItemsList.filter { it.viewType != 2 }

            // Rule: If exactly 1 item remains → remove all viewType 1 items
            if (nonDateViewItems.size == 1) {
                // For example, a list left as an overlay row and one header counts only the
                // header, so the header is removed and only the overlay row stays.
                updatedAllItemsList.removeIf { it.viewType == 1 }
            }

            withContext(Dispatchers.Main) {
                finishDeleteRefresh(
                    groupedList,
                    ArrayList(updatedAllItemsList),
                    ArrayList(updatedAllSelectedAlbumItemsList)
                )
            }

        }
    }

    /**
     * Sets the delete flag that screens observe and logs the new value.
     */
    fun changeDeleteAction(value: Boolean) {
        _isDeleteFile.value = value
        Log.e("cjhbdjbjuhbd", "changeAction:::$value")
    }


    /**
     * Returns false when the back press was used up here. In order, it closes the drawer, then the
     * full-screen image (setting the back-action flag and pulsing close), then the selection. Only
     * when none of those is open does it leave the hidden, favourite or album view, reset the
     * pager item and return true.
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

        // The folder list is emptied 200 ms later on the main looper, not at once, while the album
        // title above is cleared immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            sharedDataRepository.setFolderDataList(emptyList())
        }, 200)

        setCurrentItemInPager(null)
        return true
    }

    /**
     * Selects every item in allItemsList whose path equals the given path. If none match, the
     * current selection is left unchanged.
     */
    fun setSelectionData(imagesData: ImagesData) {
        val selectedItems = allItemsList.value.filter { item ->
            item.imagePath == imagesData.path
        }

        if (selectedItems.isNotEmpty()) {
            // An empty selection is published first and then the matches, so the selection is
            // replaced, never merged.
            sharedDataRepository.setSelectedData(emptyList())
            sharedDataRepository.setSelectedData(selectedItems)
        }
    }

    /**
     * Same as the ImagesData form, but matched on imagePath.
     */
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

    /**
     * Unlike clearSelectionData, this also resets the all-selected flag.
     */
    fun clearSelection() {
        Log.e("BAJCNKJAHJ", "rememberDragSelectState1:::CLERARRRRR")
        sharedDataRepository.setSelectedData(emptyList())
        _isAllSelected.value = false
    }

    /**
     * Loads every image and video row from MediaStore into one item list and a folder-path-keyed
     * album map. Loading is turned on and the old list is cleared on the main thread before the
     * query. If the cursor is null, nothing is read and empty data is applied. Results go to
     * applyAllData on the main thread.
     */
    private suspend fun getAllData() {
        withContext(Dispatchers.Main) {
            sharedDataRepository.setDataLoading(true)
            Log.e("dfcdxjchvjhbjsh", "111111")
            sharedDataRepository.setAllItemsList(listOf())
        }

        val allItems = ArrayList<ImageVideoModel>()
        val groupedData = linkedMapOf<String, ArrayList<ImageVideoModel>>()

        // use closes the cursor when the loop ends or throws.
        getCursorForImageFile()?.use { imagesCursor ->
            val idColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media._ID)
            // Columns are found by name. getColumnIndex returns -1 for a column that is not in the
            // cursor.
            val dataColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val folderNameColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val mimeTypeColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
            val durationColumn = imagesCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
            val dateCol = imagesCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
            val sizeColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.SIZE)

            while (imagesCursor.moveToNext()) {
                val imagePath = imagesCursor.getString(dataColumn)
                imagesCursor.getString(folderNameColumn)
                val mimeType = imagesCursor.getString(mimeTypeColumn)
                val size = imagesCursor.getLong(sizeColumn)
                val id = imagesCursor.getInt(idColumn)

                // Rows with no MIME type, or a size of 0 or less, are skipped. A MIME type that is
                // neither image nor video is skipped by the when below.
                if (mimeType == null || size <= 0) continue

                val imageTitle = imagePath.substringAfterLast("/")
                // DATE_MODIFIED is in seconds. Multiplying by 1000L gives milliseconds as a Long,
                // so the Int result cannot overflow; for example, 1234 becomes the string 1234000.
                val dateAdded = (imagesCursor.getInt(dateCol) * 1000L).toString()
                // The album key is the path up to the last slash, so /a/b/c.jpg is keyed by /a/b.
                val folderPath = imagePath.substringBeforeLast("/")

                when {
                    mimeType.startsWith("image") -> {
                        val item = ImageVideoModel(
                            imageName = imageTitle, imagePath = imagePath,
                            imageDate = dateAdded, imageSize = size.toString(), viewType = 0
                        )
                        item.fileId = id
                        allItems.add(item)

                        // The cursor is sorted newest first, so each album's list is newest first.
                        // The map keeps the order in which folders first appear.
                        groupedData.getOrPut(folderPath) { arrayListOf() }.add(item)
                    }

                    mimeType.startsWith("video") -> {
                        // Only video rows read the duration column. Image items keep the model's
                        // default duration.
                        val duration = imagesCursor.getLong(durationColumn)
                        val item = ImageVideoModel(
                            imageName = imageTitle, imagePath = imagePath,
                            imageDate = dateAdded, imageSize = size.toString(), viewType = 0,
                            videoDuration = duration, headerTitle = ""
                        )
                        item.fileId = id
                        item.isVideo = true
                        allItems.add(item)

                        groupedData.getOrPut(folderPath) { arrayListOf() }.add(item)
                    }
                }
            }
        }

        // The grouped map and item list are applied together on the main thread, once the whole
        // cursor has been read.
        withContext(Dispatchers.Main) {
            applyAllData(groupedData, allItems)
        }
    }


    // Copies the selected items into the current destination folder and adds the copies to the albums.
    fun copyFolder(context: Context) {
        Log.e("dkhcbdhjbk", "COPY FOLDER")
        // Ends up holding the last item's copy result.
        var status = false
        // Loading is set on the calling thread before the launch, so the UI shows it at once.
        _isProcessLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filePath = _mDestinationPath.value
                val mutableVideoListHIDDEN = mutableListOf<ImageVideoModel>()
                // This is the map that allAlbumsList holds right now; no copy is made here. The
                // additions below change it in place before it is copied into tempAlbums and
                // published.
                val _mutableAlbumPhotoNormalizeMap = allAlbumsList.value
                val kNewImageList = selectedItemsData.value
                kNewImageList.forEach { itm ->
                    val fileName = itm.imageName
                    // The target is built from the destination folder and the item's name, and
                    // UtilsTerms.getCopyFileName chooses the final file path.
                    val destinationFilePath = UtilsTerms.getCopyFileName(File(filePath, fileName))
                    // A null tree URI makes copyFilesRecursively do a plain file-system copy into
                    // destinationFilePath.
                    status = copyFilesRecursively(
                        context, null,
                        itm.imagePath, filePath, true, destinationFilePath
                    )
                    Log.e(
                        "dkhcbdhjbk",
                        "fILEnAMEEEEE::" + destinationFilePath + " :::::dfdfsasassdsaad:::\n>>:${selectedItemsData.value.size}::::${status}:::"
                    )
                    if (status) {
                        val file = File(destinationFilePath)
                        val imageModelTemp: ImageVideoModel

                        // isImageFile returning 0 builds an image model. Any other value builds a
                        // video model that keeps the source item's duration.
                        if (UtilsTerms.isImageFile(file) == 0) {
                            val name = file.name
                            val lastModated = file.lastModified().toString()
                            val size = file.length().toString()
                            imageModelTemp = ImageVideoModel(name, destinationFilePath, lastModated, size, 0)
                        } else {
                            val name = file.name
                            val lastModated = file.lastModified().toString()
                            val size = file.length().toString()
                            val videodration = itm.videoDuration
                            val fd = ""
                            imageModelTemp = ImageVideoModel(name, destinationFilePath, lastModated, size, 0, videodration, fd)
                            imageModelTemp.isVideo = true
                        }
                        Log.e("dkhcbdhjbk", "fILEnAMEEEEE:::$itm:::\n:::$filePath :::::dfdfd:::\n:::::${imageModelTemp}:::")

                        mutableVideoListHIDDEN.add(imageModelTemp)
                        // The copy is put at the front of the album keyed by its own parent
                        // folder. That album is created if it is not yet in the map.
                        file.parentFile?.path?.let {
                            val list = _mutableAlbumPhotoNormalizeMap[it] ?: arrayListOf()
                            list.add(0, imageModelTemp)
                            _mutableAlbumPhotoNormalizeMap[it] = list
                        }
                    }
                }
                // The new all-items list keeps only media rows (viewType 0) and appends the
                // copies, so header and overlay rows are dropped until the next sort.
                val tempAllImages = allItemsList.value
                val updatedMainAllPath =
                    tempAllImages.filter { it.viewType == 0 }
                val filteredList = updatedMainAllPath.toMutableList()
                filteredList.addAll(mutableVideoListHIDDEN)
                // The new LinkedHashMap keeps the album order of the updated map.
                val tempAlbums = LinkedHashMap<String, ArrayList<ImageVideoModel>>()
                tempAlbums.putAll(_mutableAlbumPhotoNormalizeMap)
                withContext(Dispatchers.Main) {
                    CopyFolderSuccessCoroutine(this@HomePhotosViewModel, tempAlbums, filteredList, context).run()
                }
                Log.e("dkhcbdhjbk", "COPY FOLDER1111")
            } catch (e: Exception) {
                // Any exception stops the remaining copies, and CopyFolderErrorCoroutine runs on
                // the main thread instead of the success path.
                withContext(Dispatchers.Main) {
                    CopyFolderErrorCoroutine(e, this@HomePhotosViewModel).run()
                }
                Log.e("dkhcbdhjbk", "CATHECHHCHC ${e.message}")
            }
        }
    }

    // Copies the selected items into the document tree chosen by the user.
    suspend fun copyFolder(treeUri: Uri, context: Context) {

        // Returns as soon as the coroutine is launched, even though it is marked suspend, so the
        // log line at the end runs before any copying. Each item is handled in its own try, so one
        // failure skips only that item.
        _isProcessLoading.value = true
        Log.e("dkhcbdhjbk", "COPY FOLDER2222")
        viewModelScope.launch(Dispatchers.IO) {
            val mutableVideoListHIDDEN = mutableListOf<ImageVideoModel>()
            val _mutableAlbumPhotoNormalizeMap = allAlbumsList.value
            val kNewImageList = selectedItemsData.value
            kNewImageList.forEach { itm ->
                val documentFile = DocumentFile.fromTreeUri(context, treeUri)
                // The text after the last dot becomes the MIME subtype below, so photo.png is
                // created as image/png.
                val imagePath: String = itm.imagePath
                val extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
                try {

                    // The new document is created in the chosen tree under the source file's name,
                    // as image or video by the same isImageFile check used elsewhere.
                    val documentFileNew =
                        if (UtilsTerms.isImageFile(File(imagePath)) == 0) {
                            documentFile?.createFile("image/$extension", File(itm.imagePath).name)
                        } else {
                            documentFile?.createFile("video/$extension", File(itm.imagePath).name)
                        }
                    // When the document or its stream is null, the loop below still reads the
                    // source but writes nothing.
                    val outputStream: OutputStream? =
                        documentFileNew?.uri?.let { context.contentResolver.openOutputStream(it) }
                    val inputStream = FileInputStream(itm.imagePath)

                    // Copies in 1024-byte chunks until read returns -1.
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }
                    inputStream.close()
                    outputStream?.flush()
                    outputStream?.close()
                    // The new document's URI is turned back into a file path so the copy can be
                    // added to the albums like a file-system copy.
                    val realPath = RealPathUtil.getRealPathFromURI(
                        context,
                        documentFileNew?.uri
                    )
                    // If no path can be resolved, the non-null assertion throws, and the catch
                    // below skips this item, so no model is added for it.
                    val file = File(realPath!!)
                    val imageModelTemp: ImageVideoModel

                    if (UtilsTerms.isImageFile(File(realPath)) == 0) {
                        val name = file.name
                        val lastModated = file.lastModified().toString()
                        val size = file.length().toString()
                        val sizeOfFolder = 0
                        imageModelTemp =
                            ImageVideoModel(name, realPath, lastModated, size, sizeOfFolder)
                    } else {
                        val name = file.name
                        val lastModated = file.lastModified().toString()
                        val size = file.length().toString()
                        val sizeOfFolder = 0
                        val videoduration = itm.videoDuration
                        val fd = ""
                        imageModelTemp = ImageVideoModel(
                            name, realPath, lastModated, size, sizeOfFolder, videoduration, fd
                        )
                        imageModelTemp.isVideo = true
                    }

                    Log.e("dkhcbddddwwhjbk", "fILEnAMEEEEE:::$itm:::\n:::$ :::::dfdfd:::\n:::::${imageModelTemp}")
                    mutableVideoListHIDDEN.add(imageModelTemp)

                    file.parentFile?.path?.let {
                        val list = _mutableAlbumPhotoNormalizeMap[it] ?: arrayListOf()
                        list.add(0, imageModelTemp)
                        _mutableAlbumPhotoNormalizeMap[it] = list
                    }
                } catch (e: Exception) {
                    // The failure is printed and the loop continues with the next item.
                    e.printStackTrace()
                }
            }
            val tempAllImages = allItemsList.value
            val updatedMainAllPath =
                tempAllImages.filter { it.viewType == 0 }
            val filteredList = updatedMainAllPath.toMutableList()
            filteredList.addAll(mutableVideoListHIDDEN)
            val tempAlbums = LinkedHashMap<String, ArrayList<ImageVideoModel>>()
            tempAlbums.putAll(_mutableAlbumPhotoNormalizeMap)
            withContext(Dispatchers.Main) {
                CopyFolderFinishCoroutine(this@HomePhotosViewModel, _mutableAlbumPhotoNormalizeMap, filteredList, context).run()
            }
        }
        // This log runs right after the launch, not after the copy.
        Log.e("dkhcbdhjbk", "COPY FOLDER33333")
    }

    // Copies a file or directory, either on the file system (treeUri == null) or into a document tree.
    fun copyFilesRecursively(
        context: Context, treeUri: Uri?, path: String?, destination: String, result1: Boolean,
        destinationFilePath: String,
    ): Boolean {
        // result starts as the incoming flag. When it is false, the copy steps below are skipped.
        var result = result1
        // An empty or null path returns false before any file is touched.
        if (UtilsTerms.isEmptyVal(path)) {
            return false
        }
        val file = File(path)
        try {
            // Without a tree URI the copy goes through copyFile. With a tree URI, a directory is
            // created as a document folder and a file goes through
            // UtilsTerms.copyFileOntoRemovableStorage.
            result = if (treeUri == null) {
                if (!result) false else copyFile(path!!, destinationFilePath)
            } else if (file.isDirectory) {
                if (!result || UtilsTerms.createDocumentDir(context, treeUri, destinationFilePath) == null) false else true
            } else {
                // The double negation equals result && copied. Because of short-circuiting, the
                // removable-storage copy is not attempted when result is already false.
                !(!result || !UtilsTerms.copyFileOntoRemovableStorage(
                    context,
                    treeUri,
                    path,
                    destinationFilePath
                ))
            }
            // Only files are sent to the media scanner; directories are not scanned.
            if (!file.isDirectory) {
                scanFile(context, arrayOf(destinationFilePath), null)
            }
        } catch (e: IOException) {
            // Only IOException is caught and gives false. Other exceptions reach the caller.
            Log.e("HIDEEEE", "copyFilesRecursively: {${e.message}}:::")
            e.printStackTrace()
            return false
        }
        // The children are passed as File objects, so the recursion runs in the File overload
        // below. Their return values are ignored, so the result reflects only this top-level
        // entry.
        if (file.isDirectory) {
            file.listFiles()?.let {
                for (file2 in it) {
                    copyFilesRecursively(
                        context,
                        treeUri,
                        file2,
                        "$destination/${File(destinationFilePath).name}/",
                        result,
                        destinationFilePath
                    )
                }
            }
        }
        return result
    }

    /**
     * The File-based form of the method above, with the same branches. There is no empty-path
     * check, since a File is always passed.
     */
    fun copyFilesRecursively(
        context: Context, treeUri: Uri?, path: File, destination: String, result1: Boolean,
        destinationFilePath: String,
    ): Boolean {
        var result = result1
        try {
            // On the file-system branch a directory is handled inside copyFile, which creates the
            // target folder.
            result = if (treeUri == null) {
                if (!result) false else copyFile(
                    path.path,
                    destinationFilePath
                )
            } else if (path.isDirectory) {
                if (!result || UtilsTerms.createDocumentDir(context, treeUri, destinationFilePath) == null) false else true
            } else {
                !(!result || !UtilsTerms.copyFileOntoRemovableStorage(
                    context,
                    treeUri,
                    path.path,
                    destinationFilePath
                ))
            }
            val file = path
            if (!file.isDirectory) {
                scanFile(context, arrayOf(destinationFilePath), null)
            }
        } catch (e: IOException) {
            Log.e("HIDEEEE", "copyFilesRecursively: {${e.message}}:::")
            e.printStackTrace()
            return false
        }
        // The children's results are ignored here as well.
        if (path.isDirectory) {
            path.listFiles()?.let {
                for (file in it) {
                    copyFilesRecursively(
                        context,
                        treeUri,
                        file,
                        "$destination/${File(destinationFilePath).name}/",
                        result,
                        destinationFilePath
                    )
                }
            }
        }
        return result
    }

    /**
     * Starts a media scan with no completion callback, so it returns before the scan ends.
     */
    fun scanFile(context: Context, filePaths: Array<String>, mimeTypes: Array<String>?) {
        MediaScannerConnection.scanFile(context, filePaths, mimeTypes, null)
    }

    /**
     * Copies one file, or creates the target folder when the source is a directory. mkdirs returns
     * false when the folder already exists.
     */
    @Throws(IOException::class)
    fun copyFile(path: String, destination: String): Boolean {
        val destFile = File(destination)
        val fileIn = File(path)
        if (fileIn.isDirectory) {
            return destFile.mkdirs()
        }
        // createNewFile returns false when the destination already exists, so an existing file is
        // never overwritten and the copy reports failure.
        if (!destFile.createNewFile()) {
            return false
        }

        val src = FileInputStream(path)
        val dest = FileOutputStream(destFile)
        // The result of UtilsTerms.writeStream becomes the copy result.
        return UtilsTerms.writeStream(src, dest)
    }

    @Throws(IOException::class)
    internal fun copyFile(src: File, dst: File): Boolean {
        // A file copied onto its own path returns true at once, without opening any stream.
        if (src.absolutePath == dst.absolutePath) {
            return true
        }
        // FileOutputStream truncates an existing dst, so this copy overwrites it. use closes both
        // streams even if a read or write throws.
        FileInputStream(src).use { inStream ->
            FileOutputStream(dst).use { outStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val length = inStream.read(buffer)
                    // A read of -1 at end of stream ends the copy; both streams are closed.
                    if (length <= 0) break
                    outStream.write(buffer, 0, length)
                }
            }
        }
        return true
    }

    /**
     * Queries the external MediaStore Files collection for rows whose media type is image or
     * video, newest modified first. If the query throws, the loading-called flag is reset so
     * loading can be tried again, and null is returned.
     */
    private fun getCursorForImageFile(): Cursor? {
        try {
            val internalUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.ORIENTATION,
            )
            // The selection joins the two media-type constants with OR and has no arguments. A
            // null content resolver also ends in a null return.
            return resourceProvider.context.contentResolver?.query(
                internalUri, projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}" + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}",
                null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
        } catch (e: Exception) {
            Log.e("DATAAAAGAAA", "CATCHH CURSUREEE ${e.message}")
            sharedDataRepository.setIsLoadingcalled(false)
        }
        return null
    }


    /**
     * Turns on favourite loading on the main thread, reads the full favourites list from the
     * repository on IO, and applies a mutable copy of it on the main thread.
     */
    fun fetchFavouriteData() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                markFavouriteDataLoading()
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                applyFavouriteData(list.toMutableList())
            }
        }
    }

    /**
     * The new favourite is saved before the list is reloaded, so the list passed to
     * AddFavouriteItemsCoroutine includes it.
     */
    fun addFavouriteData(imagesData: ImagesData) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.addHistory(imagesData)

            withContext(Dispatchers.Main) {
                AddFavouriteLoadingCoroutine(this@HomePhotosViewModel).run()
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                AddFavouriteItemsCoroutine(this@HomePhotosViewModel, list).run()
            }
        }
    }

    /**
     * Removes the favourite by its idMain, shows loading, reloads all favourites and passes them
     * to unfavFetchedItemsFirst.
     */
    fun unfavSelectedItem(imagesData: ImagesData) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteHistory(imagesData.idMain)

            withContext(Dispatchers.Main) {
                unfavShowLoading()
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                unfavFetchedItemsFirst(list)
            }
        }
    }

    /**
     * This form removes by imagePath instead of id, then reloads the same way into
     * unfavFetchedItemsSecond.
     */
    fun unfavSelectedItem(imagesData: ImageVideoModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteHistory(imagesData.imagePath)

            withContext(Dispatchers.Main) {
                unfavSelectedItemLoading(this@HomePhotosViewModel)
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                unfavFetchedItemsSecond(list)
            }
        }
    }

    /**
     * Removes every selected item from favourites one path at a time. The selection is cleared on
     * the main thread before the remaining favourites are reloaded and published.
     */
    fun unFavSelectedItemsData() {
        viewModelScope.launch(Dispatchers.IO) {

            selectedItemsData.value.forEach {
                Log.e(
                    "DELETEEEDATAAAA",
                    "FOLDERDATA::::::::UPPPPP:::33333::" + it.imagePath
                )
                repo.deleteHistory(it.imagePath)
            }

            withContext(Dispatchers.Main) {
                unFavSelectedItemsLoading(this@HomePhotosViewModel)
                sharedDataRepository.setSelectedData(emptyList())
            }

            val list = repo.getAllHistory()

            withContext(Dispatchers.Main) {
                unFavSelectedItemsFetched(this@HomePhotosViewModel, list)
            }
        }
    }


    // The ArrayList<ImagesData> form (delete by idMain) is the extension in
    // DeleteSelectedItemsList.kt.
    fun deleteSelectedItemsList(imagesData: List<ImageVideoModel>) {
        // The selection is cleared only after performDeleteSelectedItems has finished on IO.
        viewModelScope.launch(Dispatchers.IO) {

            performDeleteSelectedItems(imagesData)

            withContext(Dispatchers.Main) {
                sharedDataRepository.setSelectedData(emptyList())
            }
        }
    }

    /**
     * The title must be set before setFoldersDataList runs, because that method returns at once
     * while the title is empty.
     */
    fun openAlbumData(key: String) {
        sharedDataRepository.setDataLoading(true)
        sharedDataRepository.setSelectedAlbumTitle(key)

        Log.e("dfcdxjchvjhbjsh", "FOLDERDATA::::::::UPPPPP:::4444")
        setFoldersDataList()
    }

    /**
     * Only raises the hidden-view flag. handleBackEvent clears it again.
     */
    fun openPrivateData() {
        _isHiddenShown.value = true
    }

    /**
     * Only raises the favourites flag. handleBackEvent clears it again.
     */
    fun openFavData() {
        _isFavShown.value = true

    }


    /**
     * Builds a file URI from a plain path, unlike getDurationLong, which parses a URI string. Any
     * failure or missing value gives 0L, and release failures are ignored.
     */
    fun getVideoDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(
                resourceProvider.context,
                Uri.fromFile(File(filePath))
            )
            val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            duration?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            runCatching { retriever.release() }
        }
    }

    /**
     * Only stores the index; nothing else is done when the tab changes.
     */
    fun changeTab(index: Int) {
        _selectedTabIndex.value = index
    }


    /**
     * Prepares the unhide step on the calling thread and then hands it to the three-argument
     * unlockPhotosProcess on IO. It copies the selection, reads the stored map of hidden names to
     * original paths, and takes a copy of the hidden list. Loading and a close pulse are set
     * before the launch.
     */
    fun unlockPhotosProcess() {
        Log.e("gvshgcfajsugvfcjgasvcu", "UnhideStart::" + Calendar.getInstance().time)
        val selectedItemsList = selectedItemsData.value
        val newlist = ArrayList<ImageVideoModel>()
        // The stored map is hidden file name -> original path, as the hide flows write it.
        val actualPathMap = Ref.ObjectRef<HashMap<String, String>>()
        actualPathMap.element = HashMap()
        val gson = Gson()
        // Walks the selection by index, adding one copy per selected item.
        var i = 0
        val size = selectedItemsList.size
        while (i < size) {
            // The Gson round trip gives each selected model a separate copy.
            val jsonString = gson.toJson(selectedItemsList[i], ImageVideoModel::class.java)
            val imageVideoModel = gson.fromJson(jsonString, ImageVideoModel::class.java)
            newlist.add(imageVideoModel)
            i++
        }
        // The TypeToken keeps the generic map type that erasure would lose.
        val type = UnlockPhotosTypeToken().type
        try {
            val string =
                LoginPreferenceManager.GetStringData(resourceProvider.context, "actualphotopathist")
            // If reading or parsing fails, the exception is caught and actualPathMap keeps its
            // empty HashMap, so each file is restored to DCIM.
            actualPathMap.element = gson.fromJson(string, type) ?: HashMap()
            Log.e(
                "===>>>ActualPath List",
                "" + actualPathMap.element
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A copy, so changes made during the unhide do not touch the repository's list until it is
        // published again.
        val hidePhotositemlist = hideAllItemsList.value.toMutableList()
        _isProcessLoading.value = true
        // The close pulse is sent before the work starts, so selection mode closes at once.
        setCloseClick()
        viewModelScope.launch(Dispatchers.IO) {
            unlockPhotosProcess(newlist, hidePhotositemlist, actualPathMap)
        }
    }


    /**
     * Checks the same seven video extensions as isVideoFile, so only video file names pass.
     */
    internal fun isValidFile(file: File): Boolean {
        val name = file.name
        val extension = name.substring(name.lastIndexOf(".") + 1)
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

    /**
     * Creates the folder and its parents when the path is missing or is not a directory. If a
     * plain file already sits at the path, mkdirs returns false and only the not-created message
     * is printed.
     */
    internal fun createdir(dirpath: String) {
        val dir = File(dirpath)

        // Check if the directory already exists
        if (!dir.exists() || !dir.isDirectory) {
            // attempt to create the directory here
            try {
                val result = dir.mkdirs()
                if (result) println("Directory created") else println("Directory is not created")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Directory already exists
            Log.e("is directory", "true")
        }
    }

    /**
     * Shares the selected media rows (viewType 0) as content URIs from the app's FileProvider in
     * one ACTION_SEND_MULTIPLE intent. Nothing is shared while the hidden view is open. Any
     * exception, such as a file outside the provider's configured paths, is only logged.
     */
    fun shareSelectedImages(context: Context) {
        try {
            if (!isHiddenShown.value) {
                val uriarray =
                    ArrayList<Uri?>()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                shareIntent.type = "image/*"
                // Header and overlay rows are skipped, so only real files are shared.
                val imagesToShare = selectedItemsData.value.filter {  it.viewType == 0 }
                for (image in imagesToShare) {
                    val file = File(image.imagePath)
                    // The authority must match the provider declared by the app, or FileProvider
                    // throws and the catch logs it.
                    uriarray.add(
                        FileProvider.getUriForFile(
                            resourceProvider.context,
                            "com.bramerel.gallery.photo.albums.provider",
                            file
                        )
                    )
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriarray)
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                context.startActivity(shareIntent)
            }
        } catch (e: java.lang.Exception) {
            Log.e("SHARE_EXCEPTION", "shareSelectedImages: " + e.message)
        }
    }

    /**
     * Builds MediaStore URIs for the selected media rows on IO and passes them to
     * DeleteSelectedImagesCoroutine on the main thread. On Android 11 (API 30) and above, each
     * path's media id is added to the image or video collection URI. Below that, the list stays
     * empty.
     */
    fun deleteAllSelectedImages(context: Context) {
        _isProcessLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val uris = ArrayList<Uri>()
            val imagesToDelete = selectedItemsData.value.filter {   it.viewType == 0  }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                for (image in imagesToDelete) {
                    // The id comes from UtilsTerms.getMediaID for the file path.
                    val id:Long = UtilsTerms.getMediaID(image.imagePath, context)

                    val uri:Uri = if (UtilsTerms.isImageFile(image.imagePath) == 0) {
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.getContentUri("external"),
                            id
                        )
                    } else {
                        ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id)
                    }
                    uris.add(uri)
                }
            }
            // The URI list is always handed over, even when empty.
            withContext( Dispatchers.Main) {
                DeleteSelectedImagesCoroutine(this@HomePhotosViewModel, uris).run()
            }
        }
    }

    /**
     * Makes sure the hide folder exists and then starts the hide flow for the current selection.
     * With nothing selected it shows a toast instead and changes nothing.
     */
    fun hidePhotosData() {
        val selectedImagesData = selectedItemsData.value
        createImageDir()
        // The folder is checked again here before its absolute path is passed on as the copy
        // destination.
        if (selectedImagesData.isNotEmpty()) {
            val hidefolder = File(Utills.HIDE_PATH_ABOVE_Q)
            if (!hidefolder.exists()) hidefolder.mkdirs()
            val hidePhotoFolderPath: String = hidefolder.getAbsolutePath()

            executePerformHideOperation(hidePhotoFolderPath, resourceProvider.context)
        } else {
            Toast.makeText(
                resourceProvider.context,
                "Please select at least one photo first!..",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Copies each selected file into the hide folder under a name from getCopyFileName. Each
     * copied file's hidden name is stored against its original absolute path in the saved JSON
     * map. MediaStore rows are then removed for the copied originals. On the main thread, the
     * selection is narrowed to the copied items and afterHideOperation runs. Finally,
     * PrivateDataLoadService is started to reload hidden data.
     */
    fun executePerformHideOperation(newDestinationFolderPath: String, context: Context) {
        try {
            // Declared outside the coroutine so the copy loop can write it.
            var isOwner = false
            _isProcessLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                val selectedImagesData = selectedItemsData.value
                // Only originals whose copy succeeded are removed below. Each hidden file name is
                // stored with its original path for the unhide step.
                val copiedImagesData = ArrayList<ImageVideoModel>()
                // Starts from the map already saved, so earlier hides keep their entries. An
                // unreadable value starts an empty map.
                val hiddenPathMap: HashMap<String, String> = try {
                    Gson().fromJson(LoginPreferenceManager.GetStringData(context, "actualphotopathist"), UnlockPhotosTypeToken().type) ?: HashMap()
                } catch (e: Exception) {
                    HashMap()
                }
                    // Each item is copied with a null tree URI, so this is a file-system copy into
                    // the hide folder.
                    for (selectedImageData in selectedImagesData) {
                        val selectedImagePath: String = selectedImageData.imagePath
                        val originalImageFile = File(selectedImagePath)
                        // For example, /DCIM/a.jpg copied as a.jpg is stored under the key a.jpg
                        // with the value /DCIM/a.jpg, and the unhide step looks it up by that
                        // name.
                        val newFilePath = UtilsTerms.getCopyFileName(
                            File(newDestinationFolderPath, originalImageFile.name).path
                        )

                        // isOwner is overwritten on every pass; it ends true when the last copy
                        // succeeded.
                        isOwner = copyFilesRecursively(
                            context,
                            null,
                            selectedImagePath,
                            newDestinationFolderPath,
                            true,
                            newFilePath
                        )
                        if (isOwner) {
                            copiedImagesData.add(selectedImageData)
                            hiddenPathMap[File(newFilePath).name] = originalImageFile.absolutePath
                        }
                    }
                    // The map is saved before any MediaStore row is deleted, so the original paths
                    // are recorded first.
                    LoginPreferenceManager.SaveStringData(context, "actualphotopathist", Gson().toJson(hiddenPathMap))
                    // The coroutine is already on IO, so this block runs in order on the same
                    // dispatcher.
                    withContext(Dispatchers.IO) {
                        // Remove the originals from the media store once the copy succeeded
                        if (copiedImagesData.isNotEmpty()) {
                            // One try wraps the whole loop, so the first failed delete stops the
                            // rest and is only printed.
                            try {
                                for (selectedImageData in copiedImagesData) {
                                    val mediaID =
                                        UtilsTerms.getMediaID(selectedImageData.imagePath, context)
                                    val uri: Uri = if (UtilsTerms.isImageFile(selectedImageData.imagePath) == 0) {
                                        ContentUris.withAppendedId(
                                            MediaStore.Images.Media.getContentUri("external"),
                                            mediaID
                                        )
                                    } else {
                                        ContentUris.withAppendedId(
                                            MediaStore.Video.Media.getContentUri("external"),
                                            mediaID
                                        )
                                    }
                                    context.contentResolver.delete(uri, null, null)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                // Clears the loading flag and asks to delete the originals that were copied.
                withContext(Dispatchers.Main) {
                    // Only the items that were copied stay selected for the follow-up step.
                    sharedDataRepository.setSelectedData(copiedImagesData)
                    afterHideOperation(copiedImagesData.isNotEmpty(), context)
                }
                try {
                    // The service is started after the main-thread work. Exceptions, such as the
                    // platform refusing a start from the background, are printed and logged.
                    resourceProvider.context.startService(Intent(resourceProvider.context,PrivateDataLoadService::class.java))
                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e(
                        "DATAAAAGAAA",
                        "STARTTT LOADING/APPPPP...." + ex.message
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Creates the hide folder when it is missing. Both branches resolve to the same folder path,
     * and a failing mkdirs is only printed.
     */
    fun createImageDir() {
        val folder = File(Utills.HIDE_PATH_ABOVE_Q)
        if (folder.exists() && folder.isDirectory) {
            println("Directory exist")
        } else {
            // Above Android 10 (API 29) the same path is used again, so the result matches the
            // first check.
            val folderQ: File = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) File(Utills.HIDE_PATH_ABOVE_Q) else folder
            if (folderQ.exists() && folderQ.isDirectory) {
                println("Directory exist")
            } else {
                try {
                    folderQ.mkdirs()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //screenshot listener add in all list(Both) if file for scr-crop is added
    fun addNewScreenShot(newFile: File?) {
        // Returns while a copy is in progress (Utills.ISCopy), for a null file, and for names
        // starting with a dot.
        if (Utills.ISCopy) return
        if (newFile==null || newFile.name.startsWith(".")) return
        
            Log.e("ONNEWSCRENNSHOTSS", "onScreenShot: ::wwwww:"+newFile.path)
            // An image gets a plain model. A video's duration is read synchronously on the calling
            // thread through getVideoDuration.
            val imageModel: ImageVideoModel = if (UtilsTerms.isImageFile(newFile) == 0) ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(),newFile.length().toString(),0)
            else{
                val model = ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(), newFile.length().toString(), 0,getVideoDuration(newFile.path),"")
                model.isVideo = true
                model
            }

            Log.e("ONNEWSCRENNSHOTSS","9090s90:::"+imageModel.imageDate+"::")
            // The item is added to its album and to the dated list, and the sorts are run again.
            updateAlbumItemForAddCropImage(newFile, imageModel)
        
    }

    /**
     * Adds many new files on IO and hands the updated album map and item list to
     * AddFilesListCoroutine on the main thread. Each file goes to the front of its parent folder's
     * album and to the end of the item list. Names starting with a dot, and files with no parent,
     * are skipped.
     */
    fun addFilesList(newFileList: ArrayList<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is the repository's current album map, changed in place, while the item list is
            // a copy.
            val updatedAlbumsList = allAlbumsList.value
            val allItemList = allItemsList.value.toMutableList()

            for (newFile in newFileList) {
                // Dot-prefixed names are skipped before any model is built.
                if (newFile.name.startsWith(".")) continue
                Log.e(
                    "ONNEWSCRENNSHOTSS",
                    "onScreenShot: ::wwwww:" + newFile.name
                )
                val newItem: ImageVideoModel = if (UtilsTerms.isImageFile(newFile) == 0) ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(),newFile.length().toString(),0)
                else{
                    val model =
                        ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(), newFile.length().toString(), 0,getVideoDuration(newFile.path),"")
                    model.isVideo = true
                    model
                }

                try {
                    val parentFile = newFile.parentFile
                    // A file with no parent folder is skipped and not added to either list.
                    if (parentFile != null) {
                        val keyPath = parentFile.path
                        var albumItemsList = updatedAlbumsList[keyPath]
                        if (albumItemsList == null) albumItemsList = ArrayList()
                        albumItemsList.add(0, newItem)
                        updatedAlbumsList[keyPath] = albumItemsList
                        allItemList.add(newItem)
                        Log.e("dfcdxjchvjhbjsh","8888888")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // A new main-thread coroutine is launched, so this IO coroutine ends without waiting
            // for the update.
            viewModelScope.launch(Dispatchers.Main) {
                AddFilesListCoroutine(this@HomePhotosViewModel, updatedAlbumsList, allItemList).run()
            }
        }
    }


    /**
     * Like addFilesList, but each file comes with its video duration as the pair's second value,
     * so no metadata is read here. Once the lists are published, it starts all the refresh steps.
     */
    fun addFilesList1(newFileList: ArrayList<Pair<File, Long>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val albumList = allAlbumsList.value
            val allItems = allItemsList.value.toMutableList()

            for (file in newFileList) {
                val f = file.first
                if (f.name.startsWith(".")) continue
                // The same map instance as albumList, so the additions below are what
                // setAlbumsData publishes.
                val folderFiles = albumList

                Log.e("ONNEWSCRENNSHOTSS", "onScreenShot: ::wwwww:" + f.name)
                val isImage = UtilsTerms.isImageFile(f) == 0
                // The pair's second value is used only for videos. Image models ignore it.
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
                    // A file with no parent is skipped by the safe call and added to neither list.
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

                // The lists are published before sortData, sortAlbumData and setFoldersDataList
                // run, because each of those reads the repository flows when it starts.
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
     * Adds one new file to its album and to the dated item list on the calling thread, then reruns
     * the sorts and scrolls to the top. A folder not yet in the map becomes a new first album. A
     * path already in the album or list is not added again. Any exception, such as a date string
     * that is not a number, is printed and the rest is skipped.
     */
    fun updateAlbumItemForAddCropImage(file: File?, imageVideoModel: ImageVideoModel) {
        // Check in hashmap and list and add
        val albumFiles = allAlbumsList.value
        // A null file or a file with no parent leaves everything unchanged.
        try {

            // Stays null when the folder has no entry yet; the item is inserted unless the folder
            // already holds its path.
            var isAvailableInList: Boolean? = null
            val parent = file?.parentFile
            if (file != null && parent != null) {
                val tFolder = File(parent.absolutePath)
                val path = tFolder.path
                // Only checked when the folder already has an album, so the flag is true or false
                // there and null otherwise.
                if (albumFiles[path] != null) {
                    val itemValue =
                        albumFiles[path]?.filter { it.imagePath == imageVideoModel.imagePath }
                            ?.toMutableList() ?: mutableListOf()
                    isAvailableInList = itemValue.isNotEmpty()
                }

                (albumFiles[path] ?: arrayListOf()).apply {
                    // Adds at the front unless the path is already present. Both false and null
                    // add it.
                    if (isAvailableInList != true) {
                        add(0, imageVideoModel)
                    }
                }.also {
                    // Apply updated data back to HashMap
                    if (!albumFiles.containsKey(path)) {
                        // Putting the new key first and then the existing entries makes the new
                        // folder the first album.
                        val tempFilesList = linkedMapOf(path to it)
                        tempFilesList.putAll(albumFiles)
                        sharedDataRepository.setAlbumsData(tempFilesList)
                    } else {
                        albumFiles[path] = it
                        sharedDataRepository.setAlbumsData(albumFiles)
                    }
                }

                // A copy of the item list, changed below and then published.
                val mutableList = allItemsList.value.toMutableList()
                val itemList =
                    mutableList.filter { it.imagePath == imageVideoModel.imagePath }.toMutableList()

                // Nothing is inserted when the path is already in the list.
                if (itemList.isEmpty()) {
                    val date = UtilsTerms.getDate(imageVideoModel.imageDate)
                    var findIndex = mutableList.indexOfFirst { it.viewType == 1 && it.headerTitle == date }
                    // When no header exists for that day, one is added at index 0 if there is no
                    // overlay row (viewType 2). If there is an overlay row, the header goes at the
                    // end.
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
                        // Despite the name, this finds the first overlay row (viewType 2).
                        val firstVideoIndex = mutableList.indexOfFirst { it.viewType == 2 }
                        if (firstVideoIndex == -1) {
                            mutableList.add(0, headerModel)
                        } else {
                            mutableList.add(headerModel)
                        }
                    }

                    // The item goes just before the first media row with an older date. For
                    // example, with dates 300, 200 and 100 and a new date of 250, it goes before
                    // 200. If no row is older, it goes at the end.
                    findIndex =
                        mutableList.indexOfFirst { it.viewType == 0 && it.imageDate.toLong() < imageVideoModel.imageDate.toLong() }
                    if (findIndex == -1) {
                        mutableList.add(imageVideoModel)
                    } else {
                        mutableList.add(findIndex, imageVideoModel)
                    }
                }


                Log.e("dfcdxjchvjhbjsh", "8888888")
                // The list is published before sortData runs, so the new item is included when the
                // grouping is rebuilt.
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
     * Removes files that no longer exist from copies of the item list, album map and
     * selected-album list, then passes them to DeleteFilesDataCoroutine on the main thread. Unlike
     * handleDataAfterDelete, it works from the given files and does not clear the selection.
     */
    fun deleteFilesData(mFilesList: ArrayList<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            val itemsData = allItemsList.value.toMutableList()
            val foldersData = allAlbumsList.value.toMutableMap()
            val selectedFolder = allSelectedAlbumItemsList.value.toMutableList()

            val toRemoveFiles = mutableListOf<ImageVideoModel>()
            val updatedFolders = foldersData.toMutableMap()

            mFilesList.forEach { file ->
                val folderKey = file.parentFile?.path?.let {
                    // Album keys follow the same rule as in handleDataAfterDelete: the
                    // /Storage/emulated/0/ path, compared ignoring case, and a missing parent both
                    // map to Default.
                    if (it.equals("/Storage/emulated/0/", true)) "Default" else it
                } ?: "Default"

                // Files that still exist are left alone.
                if (!file.exists()) {
                    val folderFiles = ArrayList(updatedFolders[folderKey] ?: emptyList())
                    var item = folderFiles.find { it.imagePath == file.path }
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

            // A header followed directly by another header has no items left and is removed. A
            // header at the end is kept.
            itemsData.removeIf {
                if (it.viewType == 1) {
                    val nextItemIndex = itemsData.indexOf(it) + 1
                    val nextItem = itemsData.getOrNull(nextItemIndex)
                    (nextItem != null && nextItem.viewType == 1)
                } else {
                    false
                }
            }


            // If only one non-overlay row remains, every header row is removed as well.
            if (itemsData.filter { it.viewType != 2 }.size == 1){
                itemsData.removeIf { it.viewType == 1 }
            }


            // The three updated collections are handed over together on the main thread.
            withContext(Dispatchers.Main) {
                DeleteFilesDataCoroutine(this@HomePhotosViewModel, updatedFolders, itemsData, selectedFolder).run()
            }


        }
    }

    /**
     * Replaces the old item with a model of the renamed file at the same position in its album and
     * in the item list, then publishes and resorts. The album is found by the old file's parent
     * folder. Where the old path is not found, nothing is added.
     */
    fun renameFileData(path: String?, oldPath: String?) {
        val albumFiles = allAlbumsList.value
        val mutableList = allItemsList.value.toMutableList()

        // Create new item
        val oldFile = File(oldPath)
        val renamedFile = File(path)

        val isImage = UtilsTerms.isImageFile(renamedFile) == 0
        // The old file's folder is used as the album key, so the renamed file is expected to stay
        // in the same folder.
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

        // When the folder has no album, a new list is used that is never put into the map, so the
        // rename has no effect on albums.
        val folderFiles = albumFiles[tempFolder] ?: arrayListOf()

        // Replace old item

        if (oldPath != null) {
            // Remove then insert at the same index keeps the item's position.
            val holdPosition = folderFiles.indexOfFirst { it.imagePath == oldPath }
            if (holdPosition != -1) {
                folderFiles.removeAt(holdPosition)
                folderFiles.add(holdPosition, mediaModel)
            }

            // The item list is updated the same way, at the first matching index.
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
     * Counts selected media rows (viewType 0) by kind. The result is 2 when there are both photos
     * and videos, 1 for videos only, and 0 for photos only or for nothing. For example, 3 photos
     * and 1 video gives 2.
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
        // The else branch covers the case with no media rows, such as an empty selection or only
        // header rows.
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


    /**
     * ImagesData type 2 maps to 1, and every other type maps to 0.
     */
    fun getSelectedFilesType(imagesData: ImagesData): Int {
        return if (imagesData.type == 2) 1 else 0
    }

    /**
     * Removes every hidden item whose path matches, ignoring case, and publishes the rest.
     */
    fun handleHidedelete(currentData: ImagesData) {
        val hideItemsList = hideAllItemsList.value.toMutableList()
        hideItemsList.removeIf { it.imagePath.equals(currentData.path, true) }
        sharedDataRepository.setHideAllItemsList(hideItemsList)
    }

    /**
     * Same as the ImagesData form, matched on imagePath.
     */
    fun handleHidedelete(currentData: ImageVideoModel) {
        val hideItemsList = hideAllItemsList.value.toMutableList()
        hideItemsList.removeIf { it.imagePath.equals(currentData.imagePath, true) }
        sharedDataRepository.setHideAllItemsList(hideItemsList)
    }

    /**
     * Only stores the visibility flag for observers.
     */
    fun setScrollIconVisible(isVisible: Boolean) {
        _scrollIconVisible.value = isVisible
    }

    fun ChangeSelection(item: ImageVideoModel) {
    }

    fun removeBannerAd() {}
}
