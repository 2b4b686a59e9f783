/*
 * Draws the controls over an ExoPlayer video and sends user actions straight to the player. The
 * caller owns isPlaying and currentTime and passes in totalTime and bufferedPercentage, so these
 * values are only as current as the caller keeps them. The seek bar writes currentTime and seeks
 * the player at once. The speed button cycles through playbackSpeeds using nextPlaybackSpeed,
 * which wraps around; a speed not in the list gives an index of -1, and (-1 + 1) % 4 goes back to
 * 1f. For example, 2f is at index 2, so the next speed is 0.5f, and 0.5f wraps to 1f.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.util.UtilsTerms

/** The playback speeds the speed button steps through, in order. */
internal val playbackSpeeds = listOf(1f, 1.5f, 2f, 0.5f)

/** The speed after [current] in [playbackSpeeds] (back to the first after the last). */
internal fun nextPlaybackSpeed(current: Float): Float =
    playbackSpeeds[(playbackSpeeds.indexOf(current) + 1) % playbackSpeeds.size]

/**
 * The controls over a playing video: a play/pause button in the middle and, at the bottom, the
 * elapsed and total time, a seek bar (its track shows how much is buffered) and the speed button.
 */
@Composable
fun VideoPlayerController(
    padding: PaddingValues,
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
    currentTime: MutableLongState,
    totalTime: Long,
    bufferedPercentage: Int,
) {
    // Has no remember key, so the player's speed is read only on the first composition. After
    // that, only the speed button changes this value.
    var speed by remember { mutableFloatStateOf(player.playbackParameters.speed) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // Flips isPlaying instead of reading it from the player, so the icon matches the player
        // only if isPlaying was correct before the tap.
        IconButton(
            modifier = Modifier
                .align(Alignment.Center)
                .size(56.dp)
                .background(colorResource(R.color.slide_show_black_transparent), shape = androidx.compose.foundation.shape.CircleShape),
            onClick = {
                if (player.isPlaying) player.pause() else player.play()
                isPlaying.value = !isPlaying.value
            }
        ) {
            Icon(
                painter = painterResource(if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = if (isPlaying.value) "pause" else "play",
                tint = Color.White
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 90.dp, start = 12.dp, end = 12.dp)
        ) {
            // The two sliders are stacked. The lower one is disabled, with a transparent thumb and
            // a gray active track that shows the buffered part. The upper slider's inactive track
            // is transparent so the gray shows through it.
            Box {
                // what is buffered, under the seek bar
                Slider(
                    value = bufferedPercentage.coerceIn(0, 100).toFloat(),
                    onValueChange = {},
                    enabled = false,
                    valueRange = 0f..100f,
                    colors = SliderDefaults.colors(
                        disabledThumbColor = Color.Transparent,
                        disabledActiveTrackColor = Color.Gray
                    )
                )
                // The value is clamped to 0..totalTime. The range's upper end is at least 1, so a
                // totalTime of 0 or -1 still gives the range 0..1 with the value held at 0. Each
                // drag step writes currentTime so the thumb follows the finger, and it also seeks
                // the player.
                Slider(
                    value = currentTime.longValue.coerceIn(0L, totalTime.coerceAtLeast(0L)).toFloat(),
                    onValueChange = {
                        currentTime.longValue = it.toLong()
                        player.seekTo(it.toLong())
                    },
                    valueRange = 0f..totalTime.coerceAtLeast(1L).toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = colorResource(R.color.theme_color),
                        activeTrackColor = colorResource(R.color.theme_color),
                        inactiveTrackColor = Color.Transparent
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both times are clamped to at least 0 before formatting, so a negative value is
                // never passed to the formatter.
                Text(
                    text = UtilsTerms.formatToDigitalClock(currentTime.longValue.coerceAtLeast(0L)) +
                        " / " + UtilsTerms.formatToDigitalClock(totalTime.coerceAtLeast(0L)),
                    color = Color.White,
                    fontSize = 12.sp
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Float's toString keeps one decimal place, so speeds show as "1.0x", "1.5x",
                    // "2.0x" and "0.5x".
                    Text(text = "${speed}x", color = Color.White, fontSize = 12.sp)
                    // The state is updated before it is applied, so the player gets the new speed
                    // and the label shows the same value.
                    IconButton(onClick = {
                        speed = nextPlaybackSpeed(speed)
                        player.setPlaybackSpeed(speed)
                    }, content = ComposableSingletonsVideoPlayerControllerKt.lambda_1)
                }
            }
        }
    }
}
