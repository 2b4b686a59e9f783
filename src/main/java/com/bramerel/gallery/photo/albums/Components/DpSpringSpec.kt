/*
 * Called like a function through its invoke operator, the object gives a Boolean transition one
 * spring for animating Dp values.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Default spring used for animating Dp values of a Boolean transition

object DpSpringSpec {
@Composable
operator fun invoke(
        segment: Transition.Segment<Boolean>,
    ): SpringSpec<Dp> {
        // The segment is never read, so every state change gets the same spring, and the Dp
        // visibility threshold sets how near the target counts as settled.
        return spring(
            visibilityThreshold = Dp.VisibilityThreshold
        )
    }
}
