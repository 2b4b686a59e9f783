/*
 * Finds which cells of a lazy grid lie wholly inside the viewport on the vertical axis and returns
 * their indices in visible-item order. Both functions read the grid's current layout info, log the
 * viewport bounds and each visible index at error level, then filter; they differ only in the text
 * of the first log message.
 */
package com.bramerel.gallery.photo.albums.Components

import android.util.Log

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridState

@kotlin.OptIn(ExperimentalFoundationApi::class)
fun getFullyVisibleItems(state: LazyGridState): List<Int> {
    val layoutInfo = state.layoutInfo
    val viewportStartOffset = layoutInfo.viewportStartOffset
    val viewportEndOffset = layoutInfo.viewportEndOffset
    Log.e("ckdjhcjhb", "SJHCSGVCH:::" + viewportStartOffset + "::" + viewportEndOffset + "::::")
    for (visibleItem in layoutInfo.visibleItemsInfo) {
        Log.e("VisibleItems", "cbjhbbh::::"+visibleItem.index + ":::ddddd::")
    }
    // keep only items lying entirely inside the viewport
    return layoutInfo.visibleItemsInfo.filter {
        val itemStart = it.offset.y
        val itemEnd = it.offset.y + it.size.height
        // Touching a bound still counts as inside: with a viewport of 0..1000, a cell at y=950
        // with height 100 ends at 1050 and is dropped, while one at y=900 ends at 1000 and is
        // kept.
        itemStart >= viewportStartOffset && itemEnd <= viewportEndOffset
    }.map { it.index }
}
@kotlin.OptIn(ExperimentalFoundationApi::class)
fun getFullyVisibleItems1(state: LazyGridState): List<Int> {
    val layoutInfo = state.layoutInfo
    val viewportStartOffset = layoutInfo.viewportStartOffset
    val viewportEndOffset = layoutInfo.viewportEndOffset
    Log.e("ckdjhcjhb", "SJHCSGV1111ssdCH:::" + viewportStartOffset + "::" + viewportEndOffset + "::::")
    for (visibleItem in layoutInfo.visibleItemsInfo) {
        Log.e("VisibleItems", "cbjhbbh::::"+visibleItem.index + ":::ddddd::")
    }
    // Same test as getFullyVisibleItems, so both give equal results for the same state.
    return layoutInfo.visibleItemsInfo.filter {
        val itemStart = it.offset.y
        val itemEnd = it.offset.y + it.size.height
        itemStart >= viewportStartOffset && itemEnd <= viewportEndOffset
    }.map { it.index }
}
