/*
 * Draws a two-item dropdown menu in a column. Each item's click clears the caller-owned showMenu
 * flag and writes its own code to showGridDialog, so the caller can close the menu and open the
 * matching dialog. The item text and icons come from ready-made composable lambdas held in
 * ComposableSingletonsAlbumsFolderScreenKt.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.AlbumsFolderDropdownMenuContent(
    showMenu: MutableState<Boolean>,
    showGridDialog: MutableState<Int>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Choosing this item hides the menu and sets the dialog code to 0. The 25 dp end padding
        // widens the item.
        DropdownMenuItem(
            text = ComposableSingletonsAlbumsFolderScreenKt.lambda3,
            onClick = {
                showMenu.value = false
                showGridDialog.value = 0
            },
            modifier = Modifier.padding(end = 25.dp),
            leadingIcon = ComposableSingletonsAlbumsFolderScreenKt.lambda4
        )
        // Same as the first item but writes 1, so whoever reads showGridDialog can tell which item
        // was chosen.
        DropdownMenuItem(
            text = ComposableSingletonsAlbumsFolderScreenKt.lambda5,
            onClick = {
                showMenu.value = false
                showGridDialog.value = 1
            },
            modifier = Modifier.padding(end = 25.dp),
            leadingIcon = ComposableSingletonsAlbumsFolderScreenKt.lambda6
        )
    }
}
