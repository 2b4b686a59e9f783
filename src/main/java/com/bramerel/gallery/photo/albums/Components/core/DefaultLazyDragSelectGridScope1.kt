/*
 * Adapts a LazyGridScope so that grid content receives a LazyDragSelectGridItemScope1 carrying the
 * current drag-select state. Each builder forwards to the wrapped grid scope. items and
 * itemsIndexed turn model-based key, span and content-type lambdas into index-based ones over the
 * fixed items list. Every composed cell builds a fresh item scope from stateProvider() and the
 * grid's own item scope.
 */
package com.bramerel.gallery.photo.albums.Components.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

// The class type parameter is unused; all items are concrete gallery models.
internal class DefaultLazyDragSelectGridScope1<ImageVideoModel>(
    private val gridScope: LazyGridScope,
    private val items: List<com.bramerel.gallery.photo.albums.models.ImageVideoModel>,
    internal val stateProvider: () -> DragSelectState1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>
) : LazyDragSelectGridScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel> {
    /**
     * A single cell carries no model, so key, span and content type pass straight through.
     */
    override fun item(
        key: Any?,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)?,
        contentType: Any?,
        content: @Composable (LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>.() -> Unit)
    ) {
        gridScope.item(
            key = key,
            span = span,
            contentType = contentType,
        ) {
            val scope = this
            // stateProvider is invoked inside each cell's composition, so every cell reads the
            // drag-select state that is current at that point.
            content(LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>(stateProvider(), scope))
        }
    }

    override fun items(
        key: ((com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Any)?,
        span: (LazyGridItemSpanScope.(com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> GridItemSpan)?,
        contentType: (com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Any?,
        itemContent: @Composable LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>.(item: com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Unit
    ) {
        // Model-based lambdas are rewrapped as index lookups into items; with key = { it.id },
        // index 2 yields items[2].id. The count the grid sees is items.size.
        gridScope.items(
            count = items.size,
            key = key?.let { keyFactory -> { index: Int -> keyFactory(items[index]) } },
            span = if (span != null) { { index: Int -> span(items[index]) } } else null,
            contentType = { index: Int -> contentType(items[index]) }
        ) { index ->
            val scope = this
            itemContent(LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>(stateProvider(), scope), items[index])
        }
    }

    override fun itemsIndexed(
        key: ((index: Int, com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Any)?,
        span: (LazyGridItemSpanScope.(index: Int, item: com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> GridItemSpan)?,
        contentType: (index: Int, com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Any?,
        itemContent: @Composable LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>.(index: Int, itemModel: com.bramerel.gallery.photo.albums.models.ImageVideoModel) -> Unit
    ) {
        // Uses the same index mapping as items, except the index itself is also handed to key,
        // span, content type and itemContent.
        gridScope.items(
            count = items.size,
            key = key?.let { keyFactory -> { index: Int -> keyFactory(index, items[index]) } },
            span = if (span != null) { { index: Int -> span(index, items[index]) } } else null,
            contentType = { index: Int -> contentType(index, items[index]) }
        ) { index ->
            val scope = this
            // The cell's index and the model at that index are passed together, so content can use
            // position, for example for range selection.
            itemContent(LazyDragSelectGridItemScope1<com.bramerel.gallery.photo.albums.models.ImageVideoModel>(stateProvider(), scope), index, items[index])
        }
    }
}
