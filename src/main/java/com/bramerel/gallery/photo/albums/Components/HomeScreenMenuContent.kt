package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The first item sets showGridDialog to 0 and the second to 1, closing the menu first; readers of
 * showGridDialog must use the same values.
 */
@Composable
internal fun HomeScreenMenuContent(
    showMenu: MutableState<Boolean>,
    showGridDialog: MutableState<Int>
) {
    Column {
        DropdownMenuItem(
            leadingIcon = { GridIcon() },
            text = { GridPhotosMenuItemText() },
            onClick = {
                showMenu.value = false
                showGridDialog.value = 0
            },
            modifier = Modifier.padding(end = 25.dp)
        )
        DropdownMenuItem(
            leadingIcon = { GridVideosPhotosMenuItemLeadingIcon() },
            text = { GridPhotosVideosMenuItemText() },
            onClick = {
                showMenu.value = false
                showGridDialog.value = 1
            },
            modifier = Modifier.padding(end = 25.dp)
        )
    }
}
