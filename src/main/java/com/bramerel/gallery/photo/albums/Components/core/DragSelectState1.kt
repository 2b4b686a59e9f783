/*
 * Holds the selection for a media grid: a Compose-observable list of selected items and a manual
 * selection-mode flag, plus the current drag range and an auto-scroll speed. Each change to the
 * list is pushed to the HomePhotosViewModel as a new count, or the view model is cleared when
 * selection ends. Only items with viewType 0 enter the list through selectAllData, updateSelected
 * and addSelected. A drag runs startDrag, then updateDrag for each new index, then stopDrag.
 */
package com.bramerel.gallery.photo.albums.Components.core

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bramerel.gallery.photo.albums.models.ImageVideoModel as ImageVideoItem
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

// The type parameter shadows the model class name, so the model is referenced through its import alias.
class DragSelectState1<ImageVideoModel>(
    initialSelection: List<ImageVideoItem>,
    val gridState: LazyGridState,
    internal val compareSelector: (ImageVideoItem) -> Any?,
    internal var dragState: DragState,
    var onSelectionChange: (ImageVideoItem) -> Unit,
    var homeViewModel: HomePhotosViewModel
) {

    /**
     * Backed by mutableStateOf, so the list is replaced rather than mutated, and each replacement
     * recomposes readers of selected and inSelectionMode.
     */
    private var selectedState by mutableStateOf(initialSelection)
    private var manualSelectionMode by mutableStateOf(false)
    internal val autoScrollSpeed = mutableStateOf(0f)
    val selected: List<ImageVideoItem>
        get() {
            return selectedState
        }
    val inSelectionMode: Boolean
        get() {
            // Selection mode stays on while anything is selected, even with manualSelectionMode
            // false; the flag only keeps the mode on while the list is empty.
            return (manualSelectionMode || selectedState.isNotEmpty())
        }

    /**
     * The block runs with this state as receiver only while both drag indices are set; after
     * stopDrag, initial is None and the block is skipped.
     */
    internal fun whenDragging(block: DragSelectState1<ImageVideoModel>.(DragState) -> Unit) {
        if (dragState.isDragging) {
            block.invoke(this, dragState)
        }
    }

    fun selectAllData(currentList: List<ImageVideoItem>) {
        // Acts as a toggle: when the view model reports everything selected, this call clears the
        // selection instead.
        if (homeViewModel.isAllSelected.value) {
            disableSelectionMode()
        } else {
            val selectionData = currentList.filter { it.viewType == 0 }
            selectedState = selectionData
            manualSelectionMode = true
            homeViewModel.updateSelectionDataCount(selected = selectedState)
        }
    }

    internal fun updateDrag(current: Int) {
        // Keeps the anchor index and moves only the current end of the range.
        dragState = dragState.copy(current = current)

    }

    internal fun startDrag(item: ImageVideoItem, index: Int) {
        // Both ends start at the pressed index, so isDragging turns true with a one-cell range.
        dragState = DragState(initial = index, current = index)
        addSelected(item = item)
    }

    private fun enableSelectionMode() {
        // Sets the flag only when nothing is selected; with a non-empty list the mode is already
        // on.
        if (selectedState.isEmpty()) manualSelectionMode = true
    }

    fun disableSelectionMode() {
        selectedState = emptyList()
        manualSelectionMode = false
        homeViewModel.clearSelection()
    }

    fun toggleSelectionMode() = if (inSelectionMode) disableSelectionMode() else enableSelectionMode()

    fun isSelected(item: ImageVideoItem): Boolean {
        // Matches by the keys from compareSelector, so two instances with equal keys count as the
        // same item.
        return selectedState.any { compareSelector(it) == compareSelector(item) }
    }

    fun updateSelected(selected: List<ImageVideoItem>) {
        val selectionData = selected.filter { it.viewType == 0 }
        selectedState = selectionData

        // With an empty list in manual mode, toggleSelectionMode sees inSelectionMode true and
        // calls disableSelectionMode, which clears the view model; otherwise the new count is
        // pushed.
        if (selectedState.isEmpty() && manualSelectionMode) toggleSelectionMode() else homeViewModel.updateSelectionDataCount(selectedState)
    }

    fun addSelected(item: ImageVideoItem) {
        if (item.viewType == 0) {
            selectedState += item
            homeViewModel.updateSelectionDataCount(selectedState)
        }
    }

    fun removeSelected(item: ImageVideoItem) {
        // Removes the first element equal to item by equals, not by compareSelector.
        selectedState -= item
        if (selectedState.isEmpty() && manualSelectionMode) toggleSelectionMode() else homeViewModel.updateSelectionDataCount(selectedState)
    }

    fun clear() {
        disableSelectionMode()
    }

    internal fun stopDrag() {
        // Clears only the anchor; current keeps its last value, but isDragging turns false because
        // initial is None.
        dragState = dragState.copy(initial = DragState.None)
        autoScrollSpeed.value = 0f
    }

}
