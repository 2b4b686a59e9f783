package com.bramerel.gallery.photo.albums.viewmodels

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen-local state lives in private MutableStateFlows exposed read-only. Flows taken from
 * SharedDataRepository are shared state, and their setters delegate to the repository rather than
 * keeping a copy here.
 */
class HomePhotosViewModel @Inject constructor(
    private val sharedDataRepository: SharedDataRepository,
    var resourceProvider: ResourceProvider,
    val repo: FavouriteRepository,
) : ViewModel() {

    var isCopyAction: Boolean = false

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

    private val _isFavShown = MutableStateFlow(false)
    var isFavShown: StateFlow<Boolean> = _isFavShown

    private val _isDeleteFile = MutableStateFlow(false)
    var isDeleteFile: StateFlow<Boolean> = _isDeleteFile

    /**
     * Any saved theme value other than 0 starts dark mode on.
     */
    private val _isDarkMode = MutableStateFlow(preferences.getDarkTheme(resourceProvider.context) != 0)
    val isDarkMode: StateFlow<Boolean> = _isDarkMode

    val isFullImageViewOpen: StateFlow<Boolean> = sharedDataRepository.isFullImageViewOpen()

    private val _uriListToDelete = MutableStateFlow<List<Uri>>(emptyList())
    val uriListToDelete: StateFlow<List<Uri>> = _uriListToDelete

    private val _isAlbumAdVisible = MutableStateFlow(false)
    val isAlbumAdVisible: StateFlow<Boolean> = _isAlbumAdVisible

    val isHomeAdVisible: StateFlow<Boolean> = sharedDataRepository.isHomeAdVisible()

    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    private val _isShowLable = MutableStateFlow(preferences.isShowLable(resourceProvider.context))
    val isShowLable: StateFlow<Boolean> = _isShowLable

    private val _isProcessLoading = MutableStateFlow(false)
    val isProcessLoading: StateFlow<Boolean> = _isProcessLoading

    val photosGridSize: StateFlow<Int> = sharedDataRepository.getPhotosGridSize()
    val openImagesData: StateFlow<ArrayList<ImagesData>> = sharedDataRepository.getOpenImagesData()
    val allItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getAllItemsList()
    val foldersItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getFoldersItemsList()
    val allSelectedAlbumItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getAllSelectedAlbumItemsList()
    val currentItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getCurrentItemsList()
    val favItemList: StateFlow<List<ImagesData>> = sharedDataRepository.getFavItemList()
    val favItemList1: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getFavItemList1()
    val selectedAlbumTitle: StateFlow<String> = sharedDataRepository.getSelectedAlbumTitle()
    val shouldShowOverlay: StateFlow<Boolean> = sharedDataRepository.getShouldShowOverlay()
    val allAlbumsList: StateFlow<LinkedHashMap<String, ArrayList<ImageVideoModel>>> = sharedDataRepository.getAllAlbumsList()
    val allAlbumsKeyList: StateFlow<List<String>> = sharedDataRepository.getAllAlbumsKeyList()
    val selectedItemsData: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getSelectedItemsData()
    val hideAllItemsList: StateFlow<List<ImageVideoModel>> = sharedDataRepository.getHideAllItemsList()
    val isDataLoading: StateFlow<Boolean> = sharedDataRepository.isDataLoading()
    val isHideDataLoading: StateFlow<Boolean> = sharedDataRepository.isHideDataLoading()
    val currentItemOpened: StateFlow<ImageVideoModel?> = sharedDataRepository.getCurrentItemOpened()

    private val _currentItemInPager = MutableStateFlow<ImageVideoModel?>(null)
    var currentItemInPager: StateFlow<ImageVideoModel?> = _currentItemInPager

    private val _fullImageBackAction = MutableStateFlow(false)
    var fullImageBackAction: StateFlow<Boolean> = _fullImageBackAction

    private val _scrollIconVisible = MutableStateFlow(false)
    var scrollIconVisible: StateFlow<Boolean> = _scrollIconVisible

    private val _closeClick = MutableStateFlow(false)
    val closeClick: StateFlow<Boolean> = _closeClick

    private val _selectAllClick = MutableStateFlow(false)
    val selectAllClick: StateFlow<Boolean> = _selectAllClick

    /**
     * setPhotosGridSize also writes to preferences, so this re-saves the stored size on every
     * creation. It uses only constructor parameters, so it does not rely on the properties
     * declared below this block.
     */
    init {
        // Push the saved grid size into the shared repository
        setPhotosGridSize(preferences.getGridSizeset(resourceProvider.context))
    }

    private val _mDestinationPath = MutableStateFlow("")
    val mDestinationPath: StateFlow<String> = _mDestinationPath

    /**
     * -1 is the starting value before any value has been set.
     */
    private val _mExitNativeAdDialog = MutableStateFlow(-1)
    val mExitNativeAdDialog: StateFlow<Int> = _mExitNativeAdDialog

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

    /**
     * Closing only clears the shared full-view flag. Pager item and back-action state are left as
     * they are.
     */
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
     * Stores the selection first, then recomputes whether everything is selected. The reference
     * list is picked in branch order: hidden items win over favourites, which win over folder
     * items, then the current list. If every list is empty, an empty selection counts as all
     * selected (0 == 0).
     */
    fun updateSelectionDataCount(selected: List<ImageVideoModel>) {
        sharedDataRepository.setSelectedData(selected)
        val total = when {
            isHiddenShown.value -> hideAllItemsList.value
            isFavShown.value -> favItemList1.value
            foldersItemsList.value.isNotEmpty() -> foldersItemsList.value
            // Entries with viewType 1 are left out of the total. For example, 10 items with 2 of
            // viewType 1 give a total of 8, so selecting 8 sets isAllSelected.
            currentItemsList.value.isNotEmpty() -> currentItemsList.value.filterNot { it.viewType == 1 }
            else -> foldersItemsList.value
        }

        // Only the sizes are compared, not the items themselves. A selection with the right count
        // but different members still reads as all selected.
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
     * Updates the shared repository and the saved preference together, so the next view model
     * created starts from the same size.
     */
    fun setPhotosGridSize(size: Int) {
        sharedDataRepository.setPhotosGridSize(size)
        preferences.setGridSizeset(resourceProvider.context, size)
    }

    fun setDestinationPath(path: String) {
        _mDestinationPath.value = path
    }
}
