/*
 * Holds a back-navigation callback and, when invoked like a function inside a composable, draws a
 * back-arrow icon button that runs that callback on tap.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBackClick, content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
