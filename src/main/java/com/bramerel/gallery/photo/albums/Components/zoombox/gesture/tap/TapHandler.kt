/*
 * Tap detection and vertical-drag detection run side by side on one pointer input, each in its own
 * child coroutine. Both read the child's zoom through getZoom. The double tap writes through
 * setZoom, while the drag writes only the shared isZooming and zoomDelta states, which the caller
 * turns into the downward move. The double-tap animation is launched in the outer scope, so the
 * tap detector keeps listening while the zoom animates. Every drag callback either reads or resets
 * isZooming and zoomDelta, so a new drag never starts from an old total.
 */
package com.bramerel.gallery.photo.albums.Components.zoombox.gesture.tap

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bramerel.gallery.photo.albums.Components.zoombox.Zoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Taps on a zoomable child: a tap calls [onTap]; a double tap zooms in twice around the tapped
 * point (within the zoom range), or back out when zoomed; on an unzoomed child a downward drag
 * moves it down (zoomDelta, with isZooming true while dragging) and, released past a fifth of the
 * child's height, calls onSwipeDown.
 */
class TapHandler(private val onTap: () -> Unit = {}) {
    // coroutineScope returns only when both launched detectors finish, so this call suspends for
    // as long as the pointer input runs.
    suspend operator fun invoke(
        scope: CoroutineScope,
        pointerInputScope: PointerInputScope,
        transformableState: TransformableState,
        zoomRange: ClosedFloatingPointRange<Float>,
        isZooming: MutableState<Boolean>,
        onSwipeDown: () -> Unit,
        zoomDelta: MutableFloatState,
        getZoom: () -> Zoom,
        setZoom: (Zoom) -> Unit,
    ) = coroutineScope {
        launch {
            // Past the range's start a double tap goes back to it, otherwise it doubles: with
            // range 1..4, scale 1 becomes 2 and scale 2 goes back to 1.
            pointerInputScope.detectTapGestures(
                onTap = { onTap() },
                onDoubleTap = { position ->
                    val zoom = getZoom()
                    val target = if (zoom.scale > zoomRange.start) zoomRange.start else (zoom.scale * 2f).coerceIn(zoomRange)
                    scope.launch { animateZoom(zoom, target, position, pointerInputScope, setZoom) }
                }
            )
        }
        launch {
            // A swipe down is armed only at a scale of exactly 1; when released, it must exceed a
            // fifth of the height, e.g. more than 200 px on a 1000 px child.
            pointerInputScope.detectVerticalDragGestures(
                onDragStart = { isZooming.value = getZoom().scale == 1f },
                onDragEnd = {
                    val swiped = isZooming.value && zoomDelta.floatValue > pointerInputScope.size.height / 5f
                    isZooming.value = false
                    zoomDelta.floatValue = 0f
                    if (swiped) onSwipeDown()
                },
                onDragCancel = {
                    isZooming.value = false
                    zoomDelta.floatValue = 0f
                },
                onVerticalDrag = { change, dragAmount ->
                    if (isZooming.value) {
                        // The total is held at 0 or more, so upward moves only undo downward ones:
                        // +30 then -50 gives 0, not -20.
                        zoomDelta.floatValue = (zoomDelta.floatValue + dragAmount).coerceAtLeast(0f)
                        // The transform handler skips events with any consumed change, so
                        // consuming here keeps a swipe down from also panning or zooming.
                        change.consume()
                    }
                }
            )
        }
    }

    // Scale is animated from the tap's starting zoom to the target with Animatable's default spec.
    private suspend fun animateZoom(
        from: Zoom,
        target: Float,
        position: Offset,
        pointerInputScope: PointerInputScope,
        setZoom: (Zoom) -> Unit
    ) {
        // Size is read once and used for every frame's bounds.
        val width = pointerInputScope.size.width.toFloat()
        val height = pointerInputScope.size.height.toFloat()
        Animatable(from.scale).animateTo(target) {
            // Each frame rebuilds from the starting zoom, not the last frame's, so the tapped
            // point stays put: from scale 1, offset 0, tap (100,100), value 2 gives offset
            // (100,100).
            setZoom(from.zoomedAround(position, value).coerced(width, height))
        }
    }
}
