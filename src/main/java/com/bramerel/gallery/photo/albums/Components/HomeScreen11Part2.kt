package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/** Drawer toggle button, shown only while nothing is selected. */
@Composable
internal fun HomeScreenDrawerButton(
    viewModel: HomePhotosViewModel,
    isOpenDrawer: State<Boolean>,
    selectedItemsData: State<List<ImageVideoModel>>
) {
    // Hidden while any item is selected, so the drawer cannot be toggled until the selection is
    // empty. The click reads isOpenDrawer at tap time and requests the opposite state.
    if (selectedItemsData.value.isEmpty()) {
        IconButton(onClick = { viewModel.setOpenCloseDrawer(!isOpenDrawer.value) }) {
            Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
        }
    }
}
