/*
 * Tracks a downward drag as a distance clamped to 0..500 and calls onSwipeDown when a drag ends at
 * that cap; isDragging, set at start and cleared at end or cancel, picks the swipe modifier's raw
 * or animated offset.
 */
package com.bramerel.gallery.photo.albums.Components.core.extensions

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SwipeDragHandler(
    private val enabled: Boolean,
    private val isVibrating: MutableState<Boolean>,
    private val isDragging: MutableState<Boolean>,
    private val onSwipeDown: () -> Unit,
    private val delta: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        // Change listener for dragging logic
        detectVerticalDragGestures(
            onDragStart = {
                delta.floatValue = 0f
                isVibrating.value = false
                isDragging.value = true
            },
            onDragEnd = {
                isVibrating.value = false
                isDragging.value = false
                if (delta.floatValue == 500f) {
                    // Clamping leaves exactly 500f after any drag that reached the cap, so this
                    // fires then, while stopping at 499f does nothing.
                    onSwipeDown()
                }
            },
            onDragCancel = {
                isVibrating.value = false
                isDragging.value = false
            },
            onVerticalDrag = { change, dragAmount ->
                val isScrollingUp = dragAmount > 0
                if (isScrollingUp || delta.floatValue > 0f) { // Enable up-scrolling again
                    // A positive dragAmount means downward; upward moves only count once delta is
                    // above 0. From 480, a +40 move clamps to 500.
                    delta.floatValue += dragAmount
                    delta.floatValue = delta.floatValue.coerceIn(0f, 500f)
                    if (!isVibrating.value && delta.floatValue == 500f) {
                        isVibrating.value = true
                    }
                    // Consumed only when applied, so unhandled upward drags reach other handlers.
                    change.consume()
                }
            },
        )
    }
}
