/*
 * Creates and remembers a DragSelectState1 for a grid and ties it to the view model's close and
 * select-all flags. The drag range is saved through DragState.saver, while the state object is
 * rebuilt only when gridState changes. Each time closeClick or selectAllClick becomes true, the
 * matching effect clears the selection or selects from initialList.
 */
@file:JvmName("DragSelectState1Kt")

package com.bramerel.gallery.photo.albums.Components.core

import android.util.Log

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Composable
fun <Item>rememberDragSelectState1(
    keySelector: (ImageVideoModel) -> Any = { it },
    gridState: LazyGridState = rememberLazyGridState(),
    initialSelection: List<ImageVideoModel> = emptyList(),
    onSelectionChange: (ImageVideoModel) -> Unit,
    initialList: List<ImageVideoModel>,
    homeViewModel: HomePhotosViewModel
): DragSelectState1<ImageVideoModel> {
    // create() sets both ends to None, so a new state starts out not dragging.
    val dragState = rememberSaveable(saver = DragState.saver) { DragState.create() }
    val closeClick by homeViewModel.closeClick.collectAsState()
    val selectAllClick by homeViewModel.selectAllClick.collectAsState()

    // Keyed only on gridState: later changes to keySelector, initialSelection or homeViewModel do
    // not reach an existing state.
    val state = remember(gridState) {
        DragSelectState1<ImageVideoModel>(initialSelection, gridState, keySelector, dragState, onSelectionChange,homeViewModel)
    }

    // Relaunches whenever closeClick changes, but acts only when the new value is true.
    LaunchedEffect(closeClick) {
        Log.e("BAJCNKJAHJ", "rememberDragSelectState1: $closeClick",)
        if (closeClick) state.disableSelectionMode()
    }

    LaunchedEffect(selectAllClick) {
        if (selectAllClick){
            // Uses the initialList from the composition in which selectAllClick changed; a change
            // to the list alone does not rerun this.
            state.selectAllData(currentList = initialList)
        }

    }
    return state
}
