/*
 * Shows a back-arrow button in the album folder top bar that calls onBackClick, but only while
 * nothing is selected.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

@Composable
fun AlbumsFolderBackButtonContent(
    onBackClick: () -> Unit,
    selectedItemsData: State<List<ImageVideoModel>>
) {
    // With any item selected the button is not composed at all, so the slot stays empty. The icon
    // has no content description.
    if (selectedItemsData.value.isEmpty()) {
        IconButton(
            onClick = { onBackClick() }
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
