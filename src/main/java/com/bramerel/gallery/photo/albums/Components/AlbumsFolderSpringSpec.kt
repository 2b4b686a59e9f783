/*
 * Provides the spring used to animate Dp values in a Boolean transition.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The segment is ignored, so both directions use one spring that settles within
 * Dp.VisibilityThreshold of its target.
 */
val AlbumsFolderSpringSpec: @Composable (Transition.Segment<Boolean>) -> SpringSpec<Dp> = {
    spring(
        visibilityThreshold = Dp.VisibilityThreshold
    )
}
