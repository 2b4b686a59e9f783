/*
 * Supplies the content of an animated-visibility slot. When invoked with a Composer and change
 * flags, it builds a composable lambda that draws VideoPlayerController with zero padding. That
 * controller receives the shared player, the playing flag, the current position, the total
 * duration and the buffer value. The lambda is then called directly with the same Composer, and
 * trace events wrap the call only while tracing is active.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

internal class VideoControllerSlot(
    private val player: ExoPlayer,
    private val isPlaying: MutableState<Boolean>,
    private val currentTime: MutableLongState,
    private val totalTime: Long,
    private val buffer: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1972226310,
                p3,
                -1,
                "com.bramerel.gallery.photo.albums.Components.FullScreenImageView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FullScreenImageView.kt:594)"
            )
        }
        val controller: @Composable () -> Unit = {
            VideoPlayerController(
                PaddingValues(0.dp),
                player,
                isPlaying,
                currentTime,
                totalTime,
                buffer
            )
        }
        // The cast lets the composable lambda run as a plain function of Composer and change
        // flags, with 0 passing no change flags.
        @Suppress("UNCHECKED_CAST")
        (controller as (Composer, Int) -> Unit)(p2, 0)
        // Tracing is checked again so a trace end is only emitted alongside its start.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
