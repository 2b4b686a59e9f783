package com.bramerel.gallery.photo.albums.Components.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import kotlinx.coroutines.delay

/**
 * A LazyVerticalGrid over [state] whose media can be selected by long-pressing one item and
 * dragging across others; the grid scrolls by itself while the finger is near its top or bottom
 * edge. A tap on an item in selection mode toggles it (see SelectableItem1).
 */
@Composable
fun LazyDragSelectVerticalGrid1(
    modifier: Modifier = Modifier,
    cells: GridCells,
    state: List<ImageVideoModel>,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    viewModel: HomePhotosViewModel,
    content: LazyDragSelectGridScope1<ImageVideoModel>.() -> Unit
) {
    val speed = dragSelectState.autoScrollSpeed.value
    LaunchedEffect(speed) {
        while (speed != 0f) {
            dragSelectState.gridState.scrollBy(speed)
            delay(10)
        }
    }
    LazyVerticalGrid(
        columns = cells,
        modifier = modifier.dragSelectGestures(state, dragSelectState),
        state = dragSelectState.gridState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        DefaultLazyDragSelectGridScope1<ImageVideoModel>(this, state) { dragSelectState }.content()
    }
}

/** The index of the grid item under [position] (relative to the grid), or null between items. */
internal fun LazyGridState.itemIndexAt(position: Offset): Int? =
    layoutInfo.visibleItemsInfo.firstOrNull { info ->
        position.x.toInt() in info.offset.x until info.offset.x + info.size.width &&
            position.y.toInt() in info.offset.y until info.offset.y + info.size.height
    }?.index

/**
 * The items a drag from [from] to [to] (list indices, either order) selects on top of [before]:
 * the media (viewType 0) in that range that were not selected already, after those that were.
 */
internal fun dragSelection(
    items: List<ImageVideoModel>,
    before: List<ImageVideoModel>,
    from: Int,
    to: Int
): List<ImageVideoModel> {
    val range = items.subList(minOf(from, to).coerceAtLeast(0), (maxOf(from, to) + 1).coerceAtMost(items.size))
    return before + range.filter { it.viewType == 0 && it !in before }
}

/**
 * Long press starts a drag selection at the pressed media item; moving selects every item between
 * it and the one under the finger. The events of a drag are consumed before the grid and its items
 * see them, so the grid does not scroll and the items are not tapped meanwhile.
 */
private fun Modifier.dragSelectGestures(
    items: List<ImageVideoModel>,
    state: DragSelectState1<ImageVideoModel>
): Modifier = pointerInput(items, state) {
    val edge = 60.dp.toPx()
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val longPress = awaitLongPressOrCancellation(down.id) ?: return@awaitEachGesture
        val start = state.gridState.itemIndexAt(longPress.position) ?: return@awaitEachGesture
        val startItem = items.getOrNull(start)?.takeIf { it.viewType == 0 } ?: return@awaitEachGesture
        if (state.isSelected(startItem)) {
            state.dragState = DragState(initial = start, current = start)
        } else {
            state.startDrag(startItem, start)
        }
        val base = state.selected
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == longPress.id } ?: break
            change.consume()
            if (change.changedToUpIgnoreConsumed()) break
            val y = change.position.y
            state.autoScrollSpeed.value = when {
                y < edge -> -(edge - y) / 4
                y > size.height - edge -> (y - (size.height - edge)) / 4
                else -> 0f
            }
            state.whenDragging { drag ->
                val current = gridState.itemIndexAt(change.position) ?: return@whenDragging
                if (current != drag.current) {
                    updateDrag(current)
                    updateSelected(dragSelection(items, base, drag.initial, current))
                }
            }
        }
        state.stopDrag()
    }
}
