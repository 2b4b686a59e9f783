package com.bramerel.gallery.photo.albums.Components.core.indicator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How a selected grid cell shrinks: it is inset by [padding] and its corners are rounded by
 * [cornerRadius]; [borderWidth] and [borderColor] describe its outline.
 */
data class AnimateSelectionOptions(
    val borderWidth: Dp = 0.dp,
    val cornerRadius: Dp = 10.dp,
    val borderColor: Color? = null,
    val padding: Dp = 10.dp,
)

object AnimateSelectionDefaults {
    val default = AnimateSelectionOptions()
}
