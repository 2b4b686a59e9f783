package com.bramerel.gallery.photo.albums.Components.sharedelements

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp

/** Which content shows while a shared element moves: the new one fading in, the old one fading out, or both crossing. */
enum class FadeMode { In, Out, Cross }

/** The part of a transition, as fractions from 0 to 1, during which the fade happens. */
data class ProgressThresholds(val start: Float, val end: Float) {
    /** Maps the overall [fraction] into this window: 0 before [start], 1 after [end]. */
    fun map(fraction: Float): Float = when {
        fraction <= start -> 0f
        fraction >= end -> 1f
        else -> (fraction - start) / (end - start)
    }
}

/** The path a moving element's centre follows from [start] to [end]. */
fun interface PathMotion {
    fun position(start: Offset, end: Offset, fraction: Float): Offset
}

typealias PathMotionFactory = () -> PathMotion

val linearMotionFactory: PathMotionFactory = { PathMotion { start, end, fraction -> lerp(start, end, fraction) } }

/**
 * Moves along a quarter arc (a quadratic curve bending through the corner at the start's x and
 * the end's y) instead of a straight line, as Material container transforms do.
 */
val materialArcMotionFactory: PathMotionFactory = {
    PathMotion { start, end, fraction ->
        val control = Offset(start.x, end.y)
        val a = lerp(start, control, fraction)
        val b = lerp(control, end, fraction)
        lerp(a, b, fraction)
    }
}

/** How long a shared element takes to move between two screens, the path it follows and how its content fades. */
open class SharedElementsTransitionSpec(
    val pathMotionFactory: PathMotionFactory = linearMotionFactory,
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: Easing = FastOutSlowInEasing,
    val fadeMode: FadeMode = FadeMode.Cross,
    val fadeProgressThresholds: ProgressThresholds = ProgressThresholds(0f, 1f),
)

/** A container transform: the container moves and resizes while the content fades in the first part of it. */
class MaterialContainerTransformSpec(
    pathMotionFactory: PathMotionFactory = linearMotionFactory,
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing,
    fadeMode: FadeMode = FadeMode.In,
    fadeProgressThresholds: ProgressThresholds = if (fadeMode == FadeMode.Cross) ProgressThresholds(0.1f, 0.4f) else ProgressThresholds(0f, 0.3f),
) : SharedElementsTransitionSpec(pathMotionFactory, durationMillis, delayMillis, easing, fadeMode, fadeProgressThresholds)
