/*
 * Draws an auto-mirrored back-arrow icon button, with no content description, that runs the given
 * callback when pressed.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun PageBackButton(onBackClick: () -> Unit) {
    // Because the remember is keyed on onBackClick, the same wrapper is kept until a different
    // callback is passed in.
    val onBackClick = remember(onBackClick) {
        {
            onBackClick()
        }
    }
    IconButton(
        onClick = onBackClick,
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    )
}
