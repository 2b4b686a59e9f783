package com.bramerel.gallery.photo.albums.Components.zoombox.gesture.condition

import androidx.compose.ui.input.pointer.PointerEvent
import com.bramerel.gallery.photo.albums.Components.zoombox.Zoom

/**
 * Lets a transform gesture act only with two or more fingers down, or with one finger once the
 * child is zoomed in: a single finger on an unzoomed child is left to the pager around it.
 */
class OnDoubleTouchCondition {
    operator fun invoke(event: PointerEvent, zoom: Zoom): Boolean =
        event.changes.count { it.pressed } >= 2 || zoom.scale > 1f
}
