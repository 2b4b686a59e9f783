/*
 * Applies the zoom and pan held in a MutableZoomState to the content as a graphics layer scaled
 * from its top-left corner, raises its z-index while zoomed, and shifts it vertically by a drag
 * delta. Two pointer-input blocks hand the shared transformable state, zoom range and getter and
 * setter lambdas for zoomState to TapHandler and TransformGestureHandler. The tap handler also
 * gets isZooming and zoomDelta, which drive the vertical offset, and the swipe-down callback. The
 * transform callback multiplies the scale and adds the pan into zoomState, and each such write
 * recomposes the layer.
 */
package com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import com.bramerel.gallery.photo.albums.Components.zoombox.MutableZoomState
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.tap.TapHandler
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun Modifier.customZoom(
    zoomState: MutableZoomState,
    zoomRange: ClosedFloatingPointRange<Float> = 1f..3f,
    zoomingZIndex: Float = 1f,
    defaultZIndex: Float = 0f,
    tapHandler: TapHandler = TapHandler(),
    transformGestureHandler: TransformGestureHandler = TransformGestureHandler(),
    onSwipeDown: () -> Unit
) = composed {

    // Both handlers get this scope, which is tied to the composition, so work they launch in it
    // ends when the modifier leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Reading the state here makes this composition re-run on each zoom change, so the layer,
    // z-index and child-bounds step use the new value.
    val zoomValue = zoomState.value
    // Reads zoomState.value on each call so each callback builds on the current value, e.g.
    // scale 2 with zoomChange 1.5 gives 3.
    val onTransformation: (Float, Offset, Float) -> Unit = remember(zoomState, zoomValue) {
        { zoomChange: Float, panChange: Offset, _: Float ->
            val current = zoomState.value
            // The rotation argument is ignored, so rotation gestures change neither scale nor
            // offset.
            zoomState.value = current.copy(
                scale = current.scale * zoomChange,
                offset = current.offset + panChange
            )
        }
    }
    // Both pointer-input blocks share this one state.
    val transformableState = rememberTransformableState(onTransformation = onTransformation)

    // The tap handler writes these two states, and the offset step reads them on every layout.
    val isZooming = remember { mutableStateOf(false) }
    val zoomDelta = remember { mutableFloatStateOf(0f) }

    // When isZooming turns false, the target drops to 0 and the spring eases the content back,
    // e.g. from 120 px to 0 with no bounce.
    val delta = if (isZooming.value) zoomDelta.floatValue else 0f
    val animatedDelta = animateFloatAsState(
        targetValue = delta,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium
        ), label = "animatedDelta"
    )


    // Any non-zero offset counts as zoomed even at scale 1, e.g. scale 1 with offset (0, 5).
    val isZoomed = !(zoomValue.scale == 1f && zoomValue.offset == Offset.Zero)
    // With the origin at the top-left, a point x is drawn at x * scale - offset.x, e.g. scale 2
    // with offset 100 draws x = 100 at 100.
    return@composed graphicsLayer(
        scaleX = zoomValue.scale,
        scaleY = zoomValue.scale,
        translationX = -zoomValue.offset.x,
        translationY = -zoomValue.offset.y,
        transformOrigin = TransformOrigin(0f, 0f)
    )
        .zIndex(if (isZoomed) zoomingZIndex else defaultZIndex)
        .pointerInput(Unit) {
            // The Unit key means this block is never restarted, so it goes through the lambdas to
            // read and write the current zoom rather than keeping a copy that would go stale.
            tapHandler.invoke(
                coroutineScope,
                this,
                transformableState,
                zoomRange,
                isZooming,
                {
                    // Forwards the tap handler's swipe-down to the caller.
                    onSwipeDown()
                }, zoomDelta,
                { zoomState.value },
                { newZoom -> zoomState.value = newZoom }
            )
        }
        .pointerInput(Unit) {
            // The second block takes the same pointer events as the tap handler and updates
            // zoomState through the same getter and setter.
            transformGestureHandler.invoke(
                coroutineScope,
                this,
                transformableState,
                zoomRange,
                { zoomState.value },
                { newZoom -> zoomState.value = newZoom }
            )
        }
        // Follows the finger while dragging, then animates back
        .offset { IntOffset(x = 0, y = if (isZooming.value) zoomDelta.floatValue.roundToInt() else animatedDelta.value.roundToInt()) }
        .then(
            // Records the child's bounds in its parent until they are known
            if (zoomValue.childRect == null) Modifier.onGloballyPositioned { childCoordinates ->
                zoomState.value = zoomValue.copy(
                    childRect = childCoordinates
                        .positionInParent()
                        .let { offset ->
                            Rect(
                                left = offset.x,
                                top = offset.y,
                                right = offset.x + childCoordinates.size.width,
                                bottom = offset.y + childCoordinates.size.height
                            )
                        }
                )
            } else Modifier
        )
}
