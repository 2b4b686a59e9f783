/*
 * Lets content be pulled downward: SwipeDragHandler writes the drag distance into shared state,
 * and this modifier turns it into a vertical offset that follows the finger exactly while dragging
 * and springs back to zero after release.
 */
package com.bramerel.gallery.photo.albums.Components.core.extensions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun Modifier.swipe(
    enabled: Boolean = true,
    onOffset : (IntOffset) -> Unit = {},
    onSwipeDown: () -> Unit,
): Modifier {
    val delta = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    val isVibrating = remember { mutableStateOf(false) }
    // Targets the live delta during a drag and 0 after it, so releasing eases the content back to
    // its place.
    val animatedDelta by animateFloatAsState(
        if (isDragging.value) delta.floatValue else 0f, animationSpec = spring(),
        label = "animatedDelta",
    ) // Animate the offset for smoothness
    // Rebuilt when enabled or onSwipeDown changes; because it is a pointerInput key, a new handler
    // restarts gesture detection.
    val flingCancellationHandler =
        remember(enabled, onSwipeDown) {
            SwipeDragHandler(
                enabled = enabled,
                isVibrating = isVibrating,
                isDragging = isDragging,
                onSwipeDown = onSwipeDown,
                delta = delta,
            )
        }
    // Read during placement, so delta changes move the content without recomposing; each computed
    // offset is also passed to onOffset.
    val offset: Density.() -> IntOffset =
        {
            IntOffset(
                0,
                (if (isDragging.value) delta.floatValue else animatedDelta).roundToInt(),
            ).also(onOffset)
        } // Apply dragging offset
    return this.then(
        Modifier
            .pointerInput(enabled, flingCancellationHandler)
            .offset(offset) // Apply the animated offset
    )
}
