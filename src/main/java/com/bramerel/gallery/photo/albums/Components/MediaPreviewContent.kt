/*
 * Draws the overlay over a playing video: two invisible tap zones, one shifted toward each side,
 * plus the playback controller shown while showUIDelegate is true. A double tap on the right zone
 * seeks 10 seconds ahead, and one on the left seeks 10 seconds back. Each seek moves the player
 * first and then the shared currentTime state. A single tap on either zone flips the controls and
 * turns slideshow mode off.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

import com.bramerel.gallery.photo.albums.util.UtilsTerms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor holds the shared UI flags and the scope that seeks run in. The same
 * showUIDelegate is toggled by taps and read to show the controller, so each single tap shows or
 * hides it.
 */
internal class MediaPreviewContent(
    private val showUIDelegate: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val isSlideShowDelegate: MutableState<Boolean>,
    ) {
  @Composable
  operator fun invoke(
      player: ExoPlayer,
      isPlaying: MutableState<Boolean>,
      currentTime: MutableLongState,
      totalDuration: Long,
      seekStep: Int,
  ) {
    Box(modifier = Modifier.fillMaxSize(), content = {

      LaunchedEffect(isPlaying.value, true) {
        // Restarts each time isPlaying flips, because the constant second key never changes; the
        // running effect is cancelled when this content leaves composition.
        hideUiAfterDelay(isPlaying, true, showUIDelegate)
      }
      val screenWidth = remember(context) {
        // Read once per context and used in pixels, matching translationX, as the shift distance
        // for both zones.
        context.resources.displayMetrics.widthPixels
      }
      // Tap zone shifted to the right: double tap seeks, single tap toggles the controls
      Spacer(modifier = Modifier
          .fillMaxSize()
          .graphicsLayer {
            // Shifts the full-size zone right by two thirds of the screen width: a 1080 px screen
            // gives 720 px, so its bounds start at x=720 and cover the right third; the circle
            // clip then rounds that area.
            translationX =
                screenWidth / 1.5f
          }
          .align(alignment = Alignment.TopEnd)
          .clip(shape = CircleShape)
          .combinedClickable(
              interactionSource = remember {
                MutableInteractionSource()
              }, indication = null,
              onDoubleClick = {
                scope.launch {
                  // Launched in the class scope so the tap handler returns at once.
                  seekForward(
                      currentTime = currentTime,
                      exoPlayer = player
                  )
                }
              },
              onClick = {
                showUIDelegate.value = !showUIDelegate.value
                isSlideShowDelegate.value = false
              }))
      // Tap zone shifted to the left: double tap seeks, single tap toggles the controls
      Spacer(modifier = Modifier
          .fillMaxSize()
          .graphicsLayer {
            // Mirror of the right zone: 1080 px gives -720 px, leaving only the left third of the
            // screen inside its bounds.
            translationX =
                -screenWidth / 1.5f
          }
          .align(alignment = Alignment.TopStart)
          .clip(shape = CircleShape)
          .combinedClickable(
              interactionSource = remember {
                MutableInteractionSource()
              }, indication = null,
              onDoubleClick = {
                scope.launch {
                  seekBackward(
                      currentTime = currentTime,
                      exoPlayer = player
                  )
                }
              },
              onClick = {
                showUIDelegate.value = !showUIDelegate.value
                isSlideShowDelegate.value = false
              }))
      AnimatedVisibility(visible = showUIDelegate.value,
          modifier = Modifier.fillMaxSize(),
          enter = UtilsTerms.enterAnimation(500),
          exit = UtilsTerms.exitAnimation(500)) {
        // Declared last in the Box, so while visible it draws above both tap zones and receives
        // touches first.
        VideoPlayerController(padding = PaddingValues(0.dp), player = player,
            isPlaying = isPlaying,
            currentTime = currentTime,
            totalTime = totalDuration,
            bufferedPercentage = seekStep)
      }
    }, contentAlignment = Alignment.TopStart)
  }

  private suspend fun seekBackward(
      currentTime: MutableLongState,
      exoPlayer: ExoPlayer,
  ) {
    // Steps back 10000 ms and clamps at zero: from 4000 ms the result is 0, not -6000.
    val newPosition = (currentTime.longValue - 10000).coerceAtLeast(0L)
    exoPlayer.seekTo(newPosition)
    // Writing the state right after the seek lets the controller show the new time without waiting
    // for a player update.
    currentTime.longValue = newPosition
  }

  private suspend fun seekForward(
      currentTime: MutableLongState,
      exoPlayer: ExoPlayer,
  ) {
    val newPosition = (currentTime.longValue + 10000).let {
      // A negative duration means it is not known yet, so no upper clamp applies; otherwise 55000
      // ms with a 60000 ms duration lands at 60000.
      if (exoPlayer.duration >= 0) it.coerceAtMost(exoPlayer.duration) else it
    }
    exoPlayer.seekTo(newPosition)
    currentTime.longValue = newPosition
  }
}
