/*
 * Holds one fixed composable for a video player control, built once and reused.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ObjectPropertyName")
object ComposableSingletonsVideoPlayerControllerKt {

  /**
   * Draws the outlined speed icon in white, with a fixed content description.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    Icon(
      Icons.Outlined.Speed ,
      "change_playback_speed_cd" ,
      tint = Color.White)
  }

}
