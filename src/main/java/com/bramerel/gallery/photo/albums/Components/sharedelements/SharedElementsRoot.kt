package com.bramerel.gallery.photo.albums.Components.sharedelements

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp as lerpColor
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

/** One shared element as last laid out: where it was and how to draw it. */
internal class SharedElement(
    val key: Any,
    val screenKey: Any,
    var bounds: Rect?,
    var content: @Composable () -> Unit,
    var shape: Shape,
    var color: Color,
    var spec: SharedElementsTransitionSpec,
    var onFractionChanged: ((Float) -> Unit)?,
)

/** A running move of the element [key] from [start] to [end]. */
internal class SharedTransition(val key: Any, val start: SharedElement, val end: SharedElement) {
    var fraction by mutableStateOf(0f)
}

/**
 * Knows the shared elements of its screens. When an element appears on one screen while the
 * element with the same key is (or just was) on another, it moves a copy of the container from the
 * old bounds to the new ones over the transition spec's time, fading between the two contents; the
 * two real elements stay invisible meanwhile.
 */
class SharedElementsRootState {
    private val elements = mutableListOf<SharedElement>()
    /** Elements that left composition, kept until the element taking their place has laid out. */
    private val left = mutableListOf<SharedElement>()
    internal val transitions = mutableStateListOf<SharedTransition>()
    internal var rootBounds: Rect = Rect.Zero

    internal fun isMoving(key: Any) = transitions.any { it.key == key }

    /** True while an element of [key] on another screen could still move here. */
    internal fun hasCounterpart(element: SharedElement) =
        (elements + left).any { it !== element && it.key == element.key && it.screenKey != element.screenKey && it.bounds != null }

    internal fun add(element: SharedElement) {
        elements += element
        left.removeAll { it.key == element.key && it.screenKey == element.screenKey }
    }

    internal fun remove(element: SharedElement) {
        elements -= element
        if (element.bounds != null) {
            left.removeAll { it.key == element.key }
            left += element
            if (left.size > MAX_LEFT) left.removeAt(0)
        }
    }

    /** Called when [element] has been laid out at [bounds]; starts a move if it has a counterpart. */
    internal fun placed(element: SharedElement, bounds: Rect) {
        val first = element.bounds == null
        element.bounds = bounds
        if (!first || isMoving(element.key)) return
        val start = (left.asReversed() + elements).firstOrNull {
            it !== element && it.key == element.key && it.screenKey != element.screenKey && it.bounds != null
        } ?: return
        left.removeAll { it.key == element.key }
        transitions += SharedTransition(element.key, start, element)
    }

    internal fun finished(transition: SharedTransition) {
        transitions -= transition
        transition.end.onFractionChanged?.invoke(1f)
    }

    private companion object {
        /** How many elements that left (such as grid cells scrolled away) are remembered. */
        const val MAX_LEFT = 20
    }
}

internal val LocalSharedElementsRoot = staticCompositionLocalOf<SharedElementsRootState?> { null }

/** The area in which [SharedMaterialContainer]s of different screens move into one another. */
@Composable
fun SharedElementsRoot(content: @Composable () -> Unit) {
    val state = remember { SharedElementsRootState() }
    Box(Modifier.fillMaxSize().onGloballyPositioned { state.rootBounds = it.boundsInRoot() }) {
        CompositionLocalProvider(LocalSharedElementsRoot provides state) {
            content()
        }
        state.transitions.forEach { transition -> key(transition) { MovingElement(state, transition) } }
    }
}

/** A [SharedElementsRoot] over [content] with [sharedBounds] (such as a banner) below it. */
@Composable
fun SharedElementsRoot1(sharedBounds: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            SharedElementsRoot(content)
        }
        sharedBounds()
    }
}

@Composable
private fun MovingElement(state: SharedElementsRootState, transition: SharedTransition) {
    val spec = transition.end.spec
    LaunchedEffect(transition) {
        val progress = Animatable(0f)
        progress.animateTo(1f, tween(spec.durationMillis, spec.delayMillis, spec.easing)) {
            transition.fraction = value
            transition.end.onFractionChanged?.invoke(value)
        }
        state.finished(transition)
    }
    val from = transition.start.bounds ?: return
    val to = transition.end.bounds ?: return
    val fraction = transition.fraction
    val centre = spec.pathMotionFactory().position(from.center, to.center, fraction)
    val size = lerp(from.size, to.size, fraction)
    val bounds = Rect(centre.x - size.width / 2, centre.y - size.height / 2, centre.x + size.width / 2, centre.y + size.height / 2)
    val fade = spec.fadeProgressThresholds.map(fraction)
    val (startAlpha, endAlpha) = when (spec.fadeMode) {
        FadeMode.In -> 1f to fade
        FadeMode.Out -> 1f - fade to 1f
        FadeMode.Cross -> 1f - fade to fade
    }
    Box(
        Modifier
            .layout { measurable, _ ->
                val placeable = measurable.measure(
                    Constraints.fixed(bounds.width.roundToInt().coerceAtLeast(0), bounds.height.roundToInt().coerceAtLeast(0))
                )
                layout(placeable.width, placeable.height) {
                    placeable.place(IntOffset((bounds.left - state.rootBounds.left).roundToInt(), (bounds.top - state.rootBounds.top).roundToInt()))
                }
            }
            .clip(transition.end.shape)
            .background(lerpColor(transition.start.color, transition.end.color, fraction), transition.end.shape)
    ) {
        Box(Modifier.fillMaxSize().alpha(startAlpha)) { transition.start.content() }
        Box(Modifier.fillMaxSize().alpha(endAlpha)) { transition.end.content() }
    }
}

/**
 * A container that moves from the place of the element with the same [key] on another screen
 * into its own place when it appears (see [SharedElementsRoot]). [isFullscreen] containers take
 * the whole screen, so they get no shadow. [onFractionChanged] follows the move from 0 to 1.
 */
@Composable
fun SharedMaterialContainer(
    key: Any,
    screenKey: Any,
    isFullscreen: Boolean = false,
    backgroundShape: Shape = RectangleShape,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    shadowElevation: Dp = 0.dp,
    transitionSpec: SharedElementsTransitionSpec = MaterialContainerTransformSpec(),
    onFractionChanged: ((Float) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val root = LocalSharedElementsRoot.current
    val modifier = Modifier
        .then(if (isFullscreen || shadowElevation == 0.dp) Modifier else Modifier.shadow(shadowElevation, backgroundShape))
        .clip(backgroundShape)
        .background(backgroundColor, backgroundShape)
    if (root == null) {
        Box(modifier) { content() }
        return
    }
    val element = remember(key, screenKey) {
        SharedElement(key, screenKey, null, content, backgroundShape, backgroundColor, transitionSpec, onFractionChanged)
    }
    element.content = content
    element.shape = backgroundShape
    element.color = backgroundColor
    element.spec = transitionSpec
    element.onFractionChanged = onFractionChanged
    DisposableEffect(element) {
        root.add(element)
        onDispose { root.remove(element) }
    }
    // Invisible while it moves, and before its first layout when it has a counterpart to move from.
    val hidden = root.isMoving(key) || (element.bounds == null && root.hasCounterpart(element))
    Box(
        modifier
            .onGloballyPositioned { root.placed(element, it.boundsInRoot()) }
            .alpha(if (hidden) 0f else 1f)
    ) { content() }
}

/**
 * Shows [content] while [visible], and keeps it for as long as shared elements are still moving
 * after [visible] turns false, so that they can move out of it.
 */
@Composable
fun DelayExit(visible: Boolean, content: @Composable () -> Unit) {
    val root = LocalSharedElementsRoot.current
    var shown by remember { mutableStateOf(visible) }
    LaunchedEffect(visible) {
        if (visible) {
            shown = true
        } else {
            // one frame for the elements of the screen coming in to lay out and start moving
            withFrameNanos { }
            snapshotFlow { root?.transitions?.isEmpty() ?: true }.first { it }
            shown = false
        }
    }
    if (visible || shown) content()
}
