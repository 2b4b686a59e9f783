/*
 * Makes an ImageVideoModel grid item selectable through a shared DragSelectState1:
 * dragSelectToggleableItem stacks accessibility semantics and a click handler, both of which read
 * isSelected and inSelectionMode and change the selection with addSelected or removeSelected.
 * Outside selection mode, taps hand the item to onItemClick instead.
 */
package com.bramerel.gallery.photo.albums.Components.core.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Semantics come before the click handler in the chain; both read the same state, so accessibility
 * services and taps agree on selection.
 */
@ExperimentalFoundationApi
fun Modifier.dragSelectToggleableItem(
    state: DragSelectState1<ImageVideoModel>,
    item: ImageVideoModel,
    semanticsLabel: String = "Select",
    interactionSource: MutableInteractionSource? = null,
    onItemClick: (ImageVideoModel) -> Unit,
)  = this.then(
    Modifier
        .dragSelectSemantics1(state, item, semanticsLabel)
        .dragSelectToggleable1(
            state = state,
            item = item,
            interactionSource = interactionSource,
            onItemClick = onItemClick
        )
)

/**
 * Tells accessibility services whether the item is selected, and offers a long-click action
 * named [label] that starts the selection with it.
 */
fun Modifier.dragSelectSemantics1(
    state: DragSelectState1<ImageVideoModel>,
    item: ImageVideoModel,
    label: String,
) = semantics {
    selected = state.isSelected(item)
    // Offered outside selection mode only; returning true reports the long-click action as
    // handled.
    if (!state.inSelectionMode) {
        onLongClick(label) {
            state.addSelected(item)
            true
        }
    }
}

/**
 * A tap toggles the item while the grid is in selection mode, and opens it otherwise.
 */
fun Modifier.dragSelectToggleable1(
    state: DragSelectState1<ImageVideoModel>,
    item: ImageVideoModel,
    interactionSource: MutableInteractionSource?,
    onItemClick: (ImageVideoModel) -> Unit,
) = clickable(interactionSource = interactionSource, indication = null) {
    // Mode is checked first, so outside selection mode a tap goes to onItemClick even if
    // isSelected would be true.
    when {
        !state.inSelectionMode -> onItemClick(item)
        state.isSelected(item) -> state.removeSelected(item)
        else -> state.addSelected(item)
    }
}
