/*
 * Wraps a back-arrow icon button as a callable composable, and each click is forwarded to the
 * supplied callback.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class CollageBackButtonContent(
    private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The icon has a null content description, so accessibility services get no spoken label
        // for this button.
        IconButton(
            onClick = { onBackClick() },
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
