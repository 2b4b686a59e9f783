/*
 * Backs the gallery home screen: it seeds view settings from stored preferences, exposes flows
 * held by the shared repository, and loads all images and videos from MediaStore. Loading runs as
 * loadAllData1, then getAllData, which queries on IO and builds a flat item list plus a map keyed
 * by folder path, then applyLoadedData and setFoldersDataList on Main. sortData turns allItemsList
 * into the date-headed currentItemsList, and sortAlbumData orders the album keys. Each sort or
 * filter setter saves its value to preferences first and then reruns the matching sort, so the
 * sort always reads the new value.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository1

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NewHomePageViewModel @Inject constructor(
    internal val sharedDataRepository: SharedDataRepository1,
    var resourceProvider: ResourceProvider,
    val repo: FavouriteRepository
) : ViewModel() {


    /**
     * A one-shot pulse: setScrollToTop sets it true and then false 200 ms later, rather than
     * holding it true.
     */
    private val _scrollListToTop = MutableStateFlow(false)
    var scrollListToTop: StateFlow<Boolean> = _scrollListToTop

    private val _purchaseData = MutableStateFlow("")
    var purchaseData: StateFlow<String> = _purchaseData

    private val _isOpenDrawer = MutableStateFlow(false)
    var isOpenDrawer: StateFlow<Boolean> = _isOpenDrawer

    private val _currentViewType = MutableStateFlow(1)
    var currentViewType: StateFlow<Int> = _currentViewType

    private val _openSettingsActivity = MutableStateFlow(false)
    var openSettingsActivity: StateFlow<Boolean> = _openSettingsActivity

    private val _isHiddenShown = MutableStateFlow(false)
    var isHiddenShown: StateFlow<Boolean> = _isHiddenShown

    private val _isDeleteFile = MutableStateFlow(false)
    var isDeleteFile: StateFlow<Boolean> = _isDeleteFile

    /**
     * Any stored theme value other than 0 counts as dark mode.
     */
    private val _isDarkMode = MutableStateFlow(preferences.getDarkTheme(resourceProvider.context) != 0)
    val isDarkMode: StateFlow<Boolean> = _isDarkMode

    private val _uriListToDelete = MutableStateFlow<List<Uri>>(emptyList())
    val uriListToDelete: StateFlow<List<Uri>> = _uriListToDelete

    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    /**
     * Grid sizes, label visibility, sort and filter values all start from preferences, so they
     * survive a restart; their setters write back to the same preferences.
     */
    private val _photosGridSize = MutableStateFlow(preferences.getGridSizeset(resourceProvider.context))
    val photosGridSize: StateFlow<Int> = _photosGridSize

    private val _albumsGridSize = MutableStateFlow(preferences.getGridSize1(resourceProvider.context))
    val albumsGridSize: StateFlow<Int> = _albumsGridSize

    private val _isShowLable = MutableStateFlow(preferences.isShowLable(resourceProvider.context))
    val isShowLable: StateFlow<Boolean> = _isShowLable

    private val _filterSortType = MutableStateFlow(preferences.getPhotoSortType(resourceProvider.context))
    val filterSortType: StateFlow<String> = _filterSortType

    private val _albumSortType = MutableStateFlow(preferences.getSortType(resourceProvider.context))
    val albumSortType: StateFlow<String> = _albumSortType

    private val _filterSortAscDes = MutableStateFlow(preferences.getPhotoSortASCDES(resourceProvider.context))
    val filterSortAscDes: StateFlow<String> = _filterSortAscDes

    private val _albumSortAscDes = MutableStateFlow(preferences.getSortASCDES(resourceProvider.context))
    val albumSortAscDes: StateFlow<String> = _albumSortAscDes

    private val _selectedFilter = MutableStateFlow(preferences.getFilterBy(resourceProvider.context))
    val selectedFilter: StateFlow<String> = _selectedFilter

    private val _isProcessLoading = MutableStateFlow(false)
    val isProcessLoading: StateFlow<Boolean> = _isProcessLoading

    /**
     * Plain flags with no flow behind them; nothing in this class reads them, so their meaning
     * comes from the screens that set them.
     */
    var isCopyAction = false
    var isFromSettings = false
    var lastTabPos = 0

    /**
     * From here on, the StateFlows are the repository's own instances, so every view model
     * injected with the same SharedDataRepository1 sees the same data.
     */
    val openImagesData: StateFlow<ArrayList<ImagesData>> = sharedDataRepository.openImagesData


    fun setOpenImagesData(newList: ArrayList<ImagesData>) {
        sharedDataRepository.setOpenImagesData(newList)
    }

    fun setOverlayView(shouldShow: Boolean) {
        sharedDataRepository.setOverlayView(shouldShow)
    }

    val allItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.allItemsList

    val foldersItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.foldersItemsList

    val allSelectedAlbumItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.allSelectedAlbumItemsList


    val currentItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.currentItemsList


    val favItemList: StateFlow<List<ImagesData>> = sharedDataRepository.favItemList


    /**
     * A snapshot read of the current value, not a flow, so callers do not see later changes.
     */
    val selectedAlbumItemsList: List<ImageVideoModel>
        get() = allSelectedAlbumItemsList.value


    val selectedAlbumTitle: StateFlow<String> = sharedDataRepository.selectedAlbumTitle


    fun setOpenCloseDrawer(isOpen: Boolean) {
        _isOpenDrawer.value = isOpen
    }

    val shouldShowOverlay: StateFlow<Boolean> = sharedDataRepository.shouldShowOverlay



    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = sharedDataRepository.allAlbumsList


    val allAlbumsKeyList: StateFlow<List<String>> = sharedDataRepository.allAlbumsKeyList

    val selectedItemsData: StateFlow<List<ImageVideoModel>> = sharedDataRepository.selectedItemsData

    val hideAllItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.hideAllItemsList


    val isDataLoading: StateFlow<Boolean> = sharedDataRepository.isDataLoading

    val isHideDataLoading: StateFlow<Boolean> = sharedDataRepository.isHideDataLoading


    private val _mDestinationPath = MutableStateFlow("")
    val mDestinationPath: StateFlow<String> = _mDestinationPath

    private val _mExitNativeAdDialog = MutableStateFlow(-1)
    val mExitNativeAdDialog: StateFlow<Int> = _mExitNativeAdDialog

    private val _isAllSelected = MutableStateFlow(false)
    val isAllSelected: StateFlow<Boolean> = _isAllSelected


    fun setExitNativeAdDialog(dialog: Int) {
        _mExitNativeAdDialog.value = dialog
    }


    /**
     * The flow is updated before the preference is written, so collectors redraw right away and
     * the saved value follows.
     */
    fun setPhotosGridSize(gridSize: Int) {
        _photosGridSize.value = gridSize
        preferences.setGridSizeset(resourceProvider.context, gridSize)
    }

    fun setAlbumsGridSize(gridSize: Int) {
        _albumsGridSize.value = gridSize
        preferences.setGridSize1(resourceProvider.context, gridSize)
    }

    fun setDestinationPath(path: String) {
        _mDestinationPath.value = path
    }


    fun setShowLable(isShowLable: Boolean) {
        _isShowLable.value = isShowLable
        preferences.setShowLable(resourceProvider.context, isShowLable)
    }

    /**
     * The new sort type must be in the flow before sortData runs, because sortData reads
     * filterSortType.value and not this argument.
     */
    fun setPhotoSortType(gridSize: String) {
        _filterSortType.value = gridSize
        preferences.setPhotoSortType(resourceProvider.context, gridSize)
        sortData()
    }

    fun setAlbumSortType(gridSize: String) {
        _albumSortType.value = gridSize
        preferences.setSortType(resourceProvider.context, gridSize)
        sortAlbumData()
    }

    /**
     * Rebuilds currentItemsList on IO from allItemsList, using the current filter, sort type and
     * direction.
     */
    internal fun sortData() {
        viewModelScope.launch(Dispatchers.IO) {

            // Step 1: Filter based on selected filter
            var list = allItemsList.value
            // Every named filter drops header rows (viewType 1) so that old headers are not
            // regrouped; an unknown filter value keeps the list exactly as it is, headers
            // included.
            list = when (selectedFilter.value) {
                "Photos" -> list.filter { !it.isVideo && it.viewType != 1 }
                "Video" -> list.filter { it.isVideo && it.viewType != 1 }
                "All" -> list.filter { it.viewType != 1 }
                else -> list
            }

            // Step 2: Group items by date
            val groupedItems = list.groupBy { item -> UtilsTerms.getDate(item.imageDate) }

            Log.e("DATAAAAGAAA", "FINISH LOADING/....")
            // Clears the repository's loading-called flag so that a later loadAllData1 call can
            // start a new load.
            sharedDataRepository.setIsLoadingcalled(false)

            // Step 3: Sort each group based on filterSortType
            val sortedMainList = mutableListOf<ImageVideoModel>()
            // Each group becomes one header model (viewType 1, carrying the date) followed by its
            // sorted items; for example, groups A:[x,y] and B:[z] give [hA, x', y', hB, z].
            groupedItems.forEach { (date, itemsList) ->
                sortedMainList.add(ImageVideoModel("", "", "", "", 1, date))

                val sortedSubList = when (filterSortType.value) {
                    "Size" -> {
                        // Ascending only when the stored direction equals the localized
                        // "ascending" string; any other value, including an empty one, sorts
                        // descending.
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            // Size is kept as a string; toLongOrNull gives null for text that is
                            // not a number, and sortedBy puts nulls first in ascending order and
                            // last in descending order.
                            itemsList.sortedBy { it.imageSize.toLongOrNull() }
                        else
                            itemsList.sortedByDescending { it.imageSize.toLongOrNull() }
                    }

                    "Name" -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            // Plain String ordering, so it is case-sensitive: "Zoo.jpg" sorts
                            // before "apple.jpg".
                            itemsList.sortedBy { it.imageName }
                        else
                            itemsList.sortedByDescending { it.imageName }
                    }

                    "Date" -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            itemsList.sortedBy { it.imageDate.toLongOrNull() }
                        else
                            itemsList.sortedByDescending { it.imageDate.toLongOrNull() }
                    }

                    else -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            itemsList.sortedBy { it.imageDate.toLongOrNull() }
                        else
                            itemsList.sortedByDescending { it.imageDate.toLongOrNull() }
                    }
                }
                sortedMainList.addAll(sortedSubList)
            }

            // Step 4: Handle overlay view logic
            if (shouldShowOverlay.value) {
                // Any earlier overlay rows (viewType 2) are removed first, so the list always
                // holds exactly one overlay row and it sits at index 0.
                if (sortedMainList.count { it.viewType == 2 } > 0) {
                    sortedMainList.removeIf { it.viewType == 2 }
                }
                sortedMainList.add(0, ImageVideoModel("", "", "", "", 2, ""))
            }

            // Step 5: Post on Main thread
            withContext(Dispatchers.Main) {
                // The result is published on Main; whichever launch finishes last wins if sortData
                // runs twice in quick succession.
                sharedDataRepository.setCurrentItemsList(sortedMainList)
            }
        }
    }

    /**
     * Fills the data for the selected album on IO, then marks the selected-album list as ready
     * through setAllSelectedAlbumList(true), whichever branch ran.
     */
    internal fun setFoldersDataList(){
        viewModelScope.launch(Dispatchers.IO) {
            // "videos" matched case-insensitively yields all videos as a flat sorted list without
            // date headers. "private" and any other title get that album's list.
            if(selectedAlbumTitle.value.equals("videos", ignoreCase = true)){
                // Draws every video from the whole library, not only one folder's videos, and
                // applies the photo sort settings rather than the album ones.
                var list = allItemsList.value.filter { it.isVideo }

                // Sort the videos based on filterSortType
                list = when (filterSortType.value) {
                    "Size" -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            list.sortedBy { it.imageSize.toLongOrNull() }
                        else
                            list.sortedByDescending { it.imageSize.toLongOrNull() }
                    }

                    "Name" -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            list.sortedBy { it.imageName }
                        else
                            list.sortedByDescending { it.imageName }
                    }

                    "Date" -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            list.sortedBy { it.imageDate.toLongOrNull() }
                        else
                            list.sortedByDescending { it.imageDate.toLongOrNull() }
                    }

                    else -> {
                        if (filterSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                            list.sortedBy { it.imageDate.toLongOrNull() }
                        else
                            list.sortedByDescending { it.imageDate.toLongOrNull() }
                    }
                }

                withContext(Dispatchers.Main) {
                    setVideosFolderData(list, this@NewHomePageViewModel)
                    clearFolderDataLoading(this@NewHomePageViewModel)
                }
            }
            else if (selectedAlbumTitle.value.equals("private", ignoreCase = true)){
                    withContext(Dispatchers.Main) {
                        setPrivateAlbumFolderData(this@NewHomePageViewModel)
                    }
                }else{
                    withContext(Dispatchers.Main) {
                            setSelectedAlbumFolderData(this@NewHomePageViewModel)
                    }
                }

            // Runs after the branch above has finished on Main, so the ready flag is set after the
            // album data has been handed over.
            withContext(Dispatchers.Main) {
                sharedDataRepository.setAllSelectedAlbumList(true)
            }
        }
    }

    /**
     * The shuffled key list is published at once on the calling thread; the sorted list replaces
     * it later when the IO work lands on Main.
     */
    internal fun sortAlbumData() {
        shuffleKeyData()
        viewModelScope.launch(Dispatchers.IO) {
            // The "AdsItem" and "OverlayView" keys stay in the shuffled list but are left out of
            // the sorted one, so the final key list never holds them.
            val list = allAlbumsList.value.keys.filter { it != "AdsItem" && it != "OverlayView" }

            // Sort the album keys based on albumSortType
            val sortedSubList = when (albumSortType.value) {
                "Size" -> {
                    if (albumSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                        // A key whose list is missing counts as size 0, so it comes first in
                        // ascending order.
                        list.sortedBy { allAlbumsList.value[it]?.size ?: 0 }
                    else
                        list.sortedByDescending { allAlbumsList.value[it]?.size ?: 0 }
                }

                "Name" -> {
                    if (albumSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                        // Sorts by the last path segment, so the key
                        // "/storage/emulated/0/DCIM/Camera" sorts as "Camera".
                        list.sortedBy { it.substringAfterLast("/") }
                    else
                        list.sortedByDescending { it.substringAfterLast("/") }
                }

                "Date" -> {
                    if (albumSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                        // Albums are compared by the date of the first item in their list; a
                        // missing or empty list, or a date that does not parse, counts as 0L.
                        list.sortedWith { first, second ->
                            val firstDate = allAlbumsList.value[first]?.firstOrNull()?.imageDate?.toLongOrNull() ?: 0L
                            val secondDate = allAlbumsList.value[second]?.firstOrNull()?.imageDate?.toLongOrNull() ?: 0L
                            firstDate.compareTo(secondDate)
                        }
                    else
                        list.sortedWith { first, second ->
                            val firstDate = allAlbumsList.value[first]?.firstOrNull()?.imageDate?.toLongOrNull() ?: 0L
                            val secondDate = allAlbumsList.value[second]?.firstOrNull()?.imageDate?.toLongOrNull() ?: 0L
                            secondDate.compareTo(firstDate)
                        }
                }

                else -> {
                    if (albumSortAscDes.value == resourceProvider.getString(R.string.title_ascending))
                        // Any other sort type orders by the full folder path string.
                        list.sortedBy { it }
                    else
                        list.sortedByDescending { it }
                }
            }

            withContext(Dispatchers.Main) {
                sharedDataRepository.setalbumsKeyList(sortedSubList)
            }
        }
    }

    private fun shuffleKeyData(){
        // Includes every key in the map, special ones too, in random order.
        sharedDataRepository.setalbumsKeyList(allAlbumsList.value.keys.shuffled())
    }

    /**
     * The direction argument must be the localized "ascending" string for an ascending sort;
     * sortData treats any other value as descending.
     */
    fun setPhotoSortASCDES(gridSize: String) {
        _filterSortAscDes.value = gridSize
        preferences.setPhotoSortASCDES(resourceProvider.context, gridSize)
        sortData()
    }

    fun setAlbumSortASCDES(gridSize: String) {
        _albumSortAscDes.value = gridSize
        preferences.setSortASCDES(resourceProvider.context, gridSize)
        sortAlbumData()
    }

    fun setFilterBy(gridSize: String) {
        _selectedFilter.value = gridSize
        preferences.setFilterBy(resourceProvider.context, gridSize)
        sortData()
    }

    /**
     * Only stores the index; no data is reloaded here.
     */
    fun changeTab(index: Int) {
        _selectedTabIndex.value = index
    }



    /**
     * The 200 ms delay keeps the true value in the flow long enough for collectors to see it
     * before it is reset.
     */
    private fun setScrollToTop() {
        viewModelScope.launch(Dispatchers.IO){
            _scrollListToTop.value = true
            delay(200)
            _scrollListToTop.value = false
        }
    }

    /**
     * Toggles between 0 and 1; any value other than 0 switches to 0, so 5 becomes 0.
     */
    fun changeViewType() {
        if (currentViewType.value == 0) {
            _currentViewType.value = 1
        } else {
            _currentViewType.value = 0
        }
    }

    fun updatePurchaseData(productId: String) {
        _purchaseData.value = productId
    }


    /**
     * The repository flag is set before the coroutine launches, so a second call made while a load
     * is running returns without doing anything.
     */
    fun loadAllData1() {
        if (!sharedDataRepository.isLoadingCalled.value) {
            sharedDataRepository.setIsLoadingcalled(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    Log.e("DATAAAAGAAA", "STARTTT LOADING/....")
                    getAllData()
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // On any failure, the item, current and folder lists are emptied and the
                        // album list is marked not ready, all on Main, before
                        // resetLoadingAfterError receives the exception.
                        sharedDataRepository.setAllItemsList(emptyList())
                        sharedDataRepository.setCurrentItemsList(emptyList())
                        sharedDataRepository.setFolderDataList(emptyList())
                        sharedDataRepository.setAllSelectedAlbumList(false)
                        resetLoadingAfterError(e, this@NewHomePageViewModel)
                    }
                    Log.e("DATAAAAGAAA", "CATCHHH LOADING/....1111"+e.message)
                }
            }
        }
    }


        /**
         * Reads the whole media table into memory before anything is published; the only things
         * shown earlier are the loading state and an empty item list.
         */
        private suspend fun getAllData() {
            withContext(Dispatchers.Main){
                sharedDataRepository.setDataLoading(true)
                Log.e("dfcdxjchvjhbjsh", "111111")
                // The list is emptied before the query, so observers see an empty list while the
                // load runs rather than stale items.
                sharedDataRepository.setAllItemsList(emptyList())
            }
        val allPhotoPath = java.util.ArrayList<ImageVideoModel>()
        val albumsImages: LinkedHashMap<String, ArrayList<ImageVideoModel>> =
            LinkedHashMap()

        // A null cursor skips the loop, and the empty list and map are still applied below.
        val cursor = getCursorForImageFile()

        // use closes the cursor even if a row throws; the exception then reaches the catch in
        // loadAllData1.
        cursor?.use {
            val dataCol = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val displayNameCol = it.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val mimeCol = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val sizeCol = it.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val assetCol = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val modifiedCol =
                it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val durationCol = it.getColumnIndex(MediaStore.Files.FileColumns.DURATION)

            // Process the data
            while (it.moveToNext()) {
                val path = it.getString(dataCol)
                val folderName = it.getString(displayNameCol)
                val mime = it.getString(mimeCol)

                // Rows without a MIME type are skipped before any other column is read.
                if (mime == null) {
                    continue
                }

                val size = it.getLong(sizeCol).toLong()
                val fileId = it.getInt(assetCol)
                // DATE_MODIFIED is in seconds, and it is widened to milliseconds below; 1000
                // becomes "1000000".
                val lastModified = it.getInt(modifiedCol)



                // Rows reporting size 0 or less are left out of both the flat list and the album
                // map.
                if (size > 0) {
                    // Create your model with additional details based on the type
                    val splitPath = path!!.substringAfterLast("/")
                    val date: String = (lastModified * 1000L).toString()
                    // The album key is the parent directory, so
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" gives the key
                    // "/storage/emulated/0/DCIM/Camera" and the name "a.jpg".
                    val folderKey = path.substringBeforeLast("/");

                    val model = when {
                        mime?.startsWith("image") == true -> {
                            ImageVideoModel(splitPath, path, date, size.toString(),0).apply {
                                this.fileId = fileId

                            }
                        }
                        // Only video rows read the duration column; a MIME type that is neither
                        // image nor video gives null and is dropped.
                        mime?.startsWith("video") == true -> {
                            val duration = it.getLong(durationCol).toLong()

                            ImageVideoModel(splitPath, path, date, size.toString(),0, duration, "").apply {
                                this.fileId = fileId
                                isVideo = true
                            }
                        }
                        else -> null
                    }

                    model?.let { it1 ->
                        allPhotoPath.add(it1)

                        // LinkedHashMap keeps keys in order of first insertion, so albums appear
                        // in the cursor's order, newest-modified first.
                        var files = albumsImages[folderKey];
                        if(files == null)
                        {
                            files = java.util.ArrayList()
                        }
                        files.add(it1)
                        albumsImages[folderKey] = files


                    }
                }
            }
        }
            withContext(Dispatchers.Main) { // Switch to Main thread
                // Publishing and the follow-up setFoldersDataList run on Main, in this order,
                // after the loop has finished; the loading-called flag is cleared between the two.
                applyLoadedData(this@NewHomePageViewModel, albumsImages, allPhotoPath)
                sharedDataRepository.setIsLoadingcalled(false)
                setFoldersDataList()
            }
    }

        /**
         * Asks for rows where MEDIA_TYPE is 1 or 3, the MediaStore codes for images and videos,
         * newest modified first; it returns null if the query fails or the resolver is null.
         */
        private fun getCursorForImageFile(): Cursor? {
            return try {
                val uri = MediaStore.Files.getContentUri("external")

                val projection = arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_TAKEN,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.ORIENTATION
                )

                val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=1 OR " +
                        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=3"

                val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"


                resourceProvider.context.contentResolver?.query(
                    uri,
                    projection,
                    selection, null,
                    sortOrder
                )
            } catch (e: Exception) {
                Log.e("DATAAAAGAAA", "CATCHH CURSUREEE "+e.message)

                // Clears the flag here so that a failed query does not block later loads;
                // getAllData then goes on with a null cursor.
                sharedDataRepository.setIsLoadingcalled(false)
                null
            }
        }


    /**
     * Returns the duration in milliseconds read from the file's metadata, or 0L when the file
     * cannot be read, the key is missing or the value is not a number.
     */
    fun getVideoDuration(filePath: String): Long {
        // Create a MediaMetadataRetriever instance
        val retriever = MediaMetadataRetriever()
        return try {
            // Set the data source to the video file
            retriever.setDataSource(resourceProvider.context, Uri.fromFile(File(filePath)))

            // Extract the duration in milliseconds
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A non-numeric value makes toLong throw; the catch below turns that into 0L.
            val duration = durationStr?.toLong() ?: 0L

            duration
        } catch (e: Exception) {
            // Handle any exceptions (e.g., file not found, invalid file)
            0L
        } finally {
            // Release the retriever resources
            try {
                // release has its own try, so a failure while releasing cannot replace the
                // duration already returned.
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
