/*
 * Declares the item-building calls available inside LazyDragSelectVerticalGrid1, mirroring
 * LazyGridScope. Each item's content runs with a LazyDragSelectGridItemScope1 receiver, which
 * gives it access to the drag-select state.
 */
package com.bramerel.gallery.photo.albums.Components.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable

/**
 * The item DSL of [LazyDragSelectVerticalGrid1]: like LazyGridScope, but each item's content runs
 * in a [LazyDragSelectGridItemScope1] that knows the drag-select state.
 */
interface LazyDragSelectGridScope1<Item : Any> {
    /**
     * Adds one cell whose content takes no list element.
     */
    fun item(
        key: Any? = null,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
        contentType: Any? = null,
        content: @Composable (LazyDragSelectGridItemScope1<Item>.() -> Unit)
    )

    /**
     * Adds one cell for each element. The key, span and content type are all worked out from that
     * element.
     */
    fun items(
        key: ((Item) -> Any)? = null,
        span: (LazyGridItemSpanScope.(Item) -> GridItemSpan)? = null,
        contentType: (Item) -> Any? = { null },
        itemContent: @Composable LazyDragSelectGridItemScope1<Item>.(item: Item) -> Unit
    )

    /**
     * Like items, but each lambda also receives the element's index in the list.
     */
    fun itemsIndexed(
        key: ((index: Int, Item) -> Any)? = null,
        span: (LazyGridItemSpanScope.(index: Int, item: Item) -> GridItemSpan)? = null,
        contentType: (index: Int, Item) -> Any? = { _, _ -> null },
        itemContent: @Composable LazyDragSelectGridItemScope1<Item>.(index: Int, itemModel: Item) -> Unit
    )
}
