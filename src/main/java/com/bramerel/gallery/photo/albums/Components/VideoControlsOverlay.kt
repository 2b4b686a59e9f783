/*
 * Wraps VideoPlayerController with zero padding as an AnimatedVisibilityScope extension, so it can
 * only be called inside an animated visibility block; buffer is passed on as the buffered
 * percentage.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

//video player controller
@Composable
fun AnimatedVisibilityScope.VideoControlsOverlay(
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
    currentTime: MutableLongState,
    totalTime: Long,
    buffer: Int,
){
    // isPlaying is passed by position, so it must stay in the third parameter slot.
    VideoPlayerController(
        padding = PaddingValues(0.dp),
        player = player,
        isPlaying,
        currentTime = currentTime,
        totalTime = totalTime,
        bufferedPercentage = buffer,
    )

}
