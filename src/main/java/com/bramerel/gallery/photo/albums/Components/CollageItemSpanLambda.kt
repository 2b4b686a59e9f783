/*
 * Adapts a span function that also takes the item into the (scope, index) form used for lazy grid
 * spans.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class CollageItemSpanLambda(
	private val span: Function3<LazyGridItemSpanScope, Int, Any?, GridItemSpan>,
	private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
	override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
		// The index must fall within items, because the item is read straight from the list.
		return this.span.invoke(scope, index, this.items[index])
	}
}
