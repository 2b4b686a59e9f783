/*
 * Builds one spring spec for animating Dp values on Boolean transitions.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Ignores the segment's initial and target states, so both directions get the same default spring,
 * which stops within Dp.VisibilityThreshold of its target.
 */
val HomeScreenSpringDp: @Composable Transition.Segment<Boolean>.() -> SpringSpec<Dp> = {
    spring(
        visibilityThreshold = Dp.VisibilityThreshold
    )
}
