/*
 * Builds the preview for one media item inside an animated visibility scope and supplies
 * MediaPreviewContent as its video overlay. The media item, the hidden-items flag and the UI flag
 * are read as values here, so a change to any of them recomposes the preview. canPlay is passed as
 * the holder itself rather than its value.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

import kotlinx.coroutines.CoroutineScope

/**
 * Every holder is shared with the caller; showUIDelegate and isSlideShowDelegate are forwarded so
 * the overlay's taps update these same flags.
 */
internal class MediaVisibilityContent(
    private val canPlay: MutableState<Boolean>,
    private val isHiddenShownDelegate: State<Boolean>,
    private val mediaDelegate: State<ImageVideoModel?>,
    private val showUIDelegate: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val isSlideShowDelegate: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    // Remembered across recompositions and starting at (0, 0); offsetValue reads it on each
    // composition, so the position follows any write to it.
    val offset = remember {
      mutableStateOf(IntOffset(
          0, 0))
    }
    // The videoController lambda builds a new MediaPreviewContent on each call, which holds only
    // the forwarded values and so carries no state between calls.
    MediaPreviewComponent(
        isPrivateShown = isHiddenShownDelegate.value,
        mediaDelegate.value,
        modifier = Modifier, isEnabled =
        showUIDelegate.value,
        position = offsetValue(offset),
        playWhenReady = canPlay, onItemClick = {

        },
        onSwipeDown = {

        },
        videoController = { player, isPlaying, currentTime, totalDuration, seekStep ->
          MediaPreviewContent(showUIDelegate, context, scope, isSlideShowDelegate)(
              player, isPlaying, currentTime, totalDuration, seekStep)
        }
    )
  }

  private fun offsetValue(offset: MutableState<IntOffset>): IntOffset {
    return offset.value
  }
}
