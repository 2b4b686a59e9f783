/*
 * Raw pointer events are read one gesture at a time, and each allowed move becomes a new zoom,
 * built from the current one and written back through setZoom. It shares the pointer stream with
 * TapHandler: moves that already carry a consumed change are skipped, and this handler consumes
 * what it uses.
 */
package com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import com.bramerel.gallery.photo.albums.Components.zoombox.Zoom
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.condition.OnDoubleTouchCondition
import kotlinx.coroutines.CoroutineScope

/**
 * Pinch to zoom (within the zoom range, around the fingers) and drag to pan a zoomed child, while
 * [touchCondition] allows it; the events it uses are consumed so the pager does not scroll.
 */
class TransformGestureHandler(
    private val touchCondition: OnDoubleTouchCondition = OnDoubleTouchCondition(),
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        pointerInputScope: PointerInputScope,
        transformableState: TransformableState,
        zoomRange: ClosedFloatingPointRange<Float>,
        getZoom: () -> Zoom,
        setZoom: (Zoom) -> Unit,
    ) = pointerInputScope.run {
        awaitEachGesture {
            // requireUnconsumed is false, so a gesture starts even when another detector has
            // already taken the down.
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                val zoom = getZoom()
                // useCurrent false takes the centroid of the previous positions, the fixed point
                // passed to zoomedAround.
                val centroid = event.calculateCentroid(useCurrent = false)
                if (event.type == PointerEventType.Move && centroid.isSpecified &&
                    event.changes.none { it.isConsumed } && touchCondition(event, zoom)
                ) {
                    // E.g. scale 3, pinch factor 1.5, range 1..4: 4.5 is held to 4.
                    val newScale = (zoom.scale * event.calculateZoom()).coerceIn(zoomRange)
                    val next = zoom.zoomedAround(centroid, newScale, event.calculatePan())
                        .coerced(size.width.toFloat(), size.height.toFloat())
                    // State is written only when the zoom changes, e.g. not while panning against
                    // an edge that coerced holds.
                    if (next != zoom) setZoom(next)
                    // Only moved changes are consumed, so presses and lifts stay visible to other
                    // detectors.
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
        }
    }
}
