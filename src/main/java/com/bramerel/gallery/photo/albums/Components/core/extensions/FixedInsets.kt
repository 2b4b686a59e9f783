/*
 * Holds a status bar height and navigation bar padding, defaulting to zero height and empty
 * padding.
 */
package com.bramerel.gallery.photo.albums.Components.core.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class FixedInsets(
    val statusBarHeight: Dp = 0.dp,
    val navigationBarsPadding: PaddingValues = PaddingValues(),
)
