/*
 * Jumps a collage grid straight to its first item, without animation.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun scrollCollageToTop(listState: LazyGridState) {
    listState.requestScrollToItem(0)
}
