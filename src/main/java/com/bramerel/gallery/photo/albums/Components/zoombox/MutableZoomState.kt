package com.bramerel.gallery.photo.albums.Components.zoombox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * How far a zoomable child is zoomed: its [scale] (1 = fit), the [offset] by which the scaled
 * child is moved up and left (scaled from its top-left corner), and the child's bounds in its
 * parent once known.
 */
data class Zoom(
    val scale: Float = 1f,
    val offset: Offset = Offset.Zero,
    val childRect: Rect? = null,
) {
    /**
     * Keeps the scaled child covering its own bounds: the offset stays between 0 and the extra size
     * the zoom adds ((scale - 1) * size), and is 0 at scale 1.
     */
    fun coerced(width: Float, height: Float): Zoom = copy(
        offset = Offset(
            offset.x.coerceIn(0f, ((scale - 1f) * width).coerceAtLeast(0f)),
            offset.y.coerceIn(0f, ((scale - 1f) * height).coerceAtLeast(0f))
        )
    )

    /**
     * Zooms to [newScale] keeping the content point under [centroid] where it is on screen, then
     * moves it by [pan].
     */
    fun zoomedAround(centroid: Offset, newScale: Float, pan: Offset = Offset.Zero): Zoom {
        val contentPoint = (centroid + offset) / scale
        return copy(scale = newScale, offset = contentPoint * newScale - centroid - pan)
    }
}

/** The zoom of one child, read and written by customZoom and its gesture handlers. */
@Stable
class MutableZoomState(initial: Zoom = Zoom()) : MutableState<Zoom> by mutableStateOf(initial)

@Composable
fun rememberMutableZoomState(): MutableZoomState = remember { MutableZoomState() }
