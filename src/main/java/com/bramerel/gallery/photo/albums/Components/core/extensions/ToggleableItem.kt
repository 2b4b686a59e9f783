package com.bramerel.gallery.photo.albums.Components.core.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Applies dragSelectSemantics1 before dragSelectToggleable1 for the same state and item;
 * interactionSource may be null.
 */
@ExperimentalFoundationApi
fun <Item> Modifier.dragSelectToggleableItem(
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
