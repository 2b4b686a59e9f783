package com.bramerel.gallery.photo.albums.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePhotosViewModel(private val sharedDataRepository: SharedDataRepository) : ViewModel() {

    private lateinit var resourceProvider: ResourceProvider
    private val _selectAllClick = MutableStateFlow(false)
    private val _closeClick = MutableStateFlow(false)
    lateinit var isHiddenShown: StateFlow<Boolean>
        private set
    lateinit var isFavShown: StateFlow<Boolean>
        private set

    /**
     * This sends a pulse of true for 200 ms, then false. Overlapping calls merge, because
     * StateFlow does not emit a value equal to the current one.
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

    private fun sortData() {
        sortData1()
    }

    fun sortData1() {
        // Preferences are read on the calling thread before the launch. resourceProvider must
        // already be set, or this throws.
        val sortByValue = preferences.getSortBy(resourceProvider.context)
        val orderByValue = preferences.getOrderedBy(resourceProvider.context)
        val filterByValue = preferences.getFilterBy(resourceProvider.context)

        viewModelScope.launch(Dispatchers.IO) {

            // This is a snapshot taken when the coroutine starts. Old viewType 1 headers are
            // removed here so that rebuilding does not duplicate them. Any other filter value
            // keeps the list unchanged, headers included.
            var getAllItemsList = allItemsList.value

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
            // The loading flag is cleared before the sorted list reaches the UI.
            sharedDataRepository.setIsLoadingcalled(false)

            val sortedData = mutableListOf<ImageVideoModel>()
            // Groups keep the order in which each date first appears in the filtered list. sortBy
            // only orders the items inside a group.
            groupedData.forEach { (date, items) ->
                // Add a title header for each group
                sortedData.add(ImageVideoModel("", "", "", "", 1, date))
                // This changes the shared item objects, so every item carries its group's date.
                items.forEach {
                    it.headerTitle = date
                }
                // Add sorted items for this group based on sortBy and orderBy
                val sortedItems = when (sortByValue) {
                    // sortBy 1 is date, 2 is title, 3 is size, and any other value is date.
                    // orderBy 1 is ascending and any other value is descending. The sorts are
                    // stable, so ties keep their input order.
                    1 -> {
                        if (orderByValue == 1) {
                            items.sortedBy { it.imageDate } // oldest first
                        } else {
                            items.sortedByDescending { it.imageDate } // newest first
                        }
                    }

                    2 -> {
                        if (orderByValue == 1) {
                            items.sortedBy { it.imageTitle }
                        } else {
                            items.sortedByDescending { it.imageTitle }
                        }
                    }

                    3 -> {
                        if (orderByValue == 1) {
                            items.sortedBy { it.imageSize } // smallest first
                        } else {
                            items.sortedByDescending { it.imageSize } // largest first
                        }
                    }

                    else -> {
                        if (orderByValue == 1) {
                            items.sortedBy { it.imageDate }
                        } else {
                            items.sortedByDescending { it.imageDate }
                        }
                    }
                }
                sortedData.addAll(sortedItems)
            }

            // Any existing viewType 2 row is dropped and one blank viewType 2 row is put at index
            // 0, so there is at most one and it is always first, e.g. [header, a, b] becomes
            // [overlay, header, a, b].
            if (shouldShowOverlay.value) {
                val countOfAddImage = sortedData.count { it.viewType == 2 }
                if (countOfAddImage > 0) {
                    sortedData.removeIf { it.viewType == 2 }
                }
                sortedData.add(0, ImageVideoModel("", "", "", "", 2, ""))
            }
            // The result is applied on the main thread.
            withContext(Dispatchers.Main) {
                applySortedItems(sortedData)
            }
        }

        // This runs as soon as the coroutine is launched and does not wait for applySortedItems.
        setFoldersDataList()

    }


    fun sortFoldersData(listDataCurrent: List<ImageVideoModel>) {

        val filterByValue = preferences.getFilterBy(resourceProvider.context)
        val sortByValue = preferences.getSortBy(resourceProvider.context)
        val orderByValue = preferences.getOrderedBy(resourceProvider.context)

        viewModelScope.launch(Dispatchers.IO) {

            var getAllItemsList = listDataCurrent

            // The album title match ignores case. When both flags are also true, no filter runs
            // and viewType 1 rows stay in the list.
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

            // Folder data is sorted as one flat list, with no date headers.
            val sortedData = when (sortByValue) {
                1 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedBy { it.imageDate } // oldest first
                    } else {
                        getAllItemsList.sortedByDescending { it.imageDate } // newest first
                    }
                }

                2 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedBy { it.imageTitle }
                    } else {
                        getAllItemsList.sortedByDescending { it.imageTitle }
                    }
                }

                3 -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedBy { it.imageSize } // smallest first
                    } else {
                        getAllItemsList.sortedByDescending { it.imageSize } // largest first
                    }
                }

                else -> {
                    if (orderByValue == 1) {
                        getAllItemsList.sortedBy { it.imageDate }
                    } else {
                        getAllItemsList.sortedByDescending { it.imageDate }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                applyFoldersData(sortedData.toMutableList())
            }
        }
    }
}
