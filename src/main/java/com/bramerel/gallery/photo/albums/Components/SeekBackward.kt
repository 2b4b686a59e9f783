/*
 * Rewinds playback ten seconds from the shared position state, updating that state first so the UI
 * and player agree, then resumes.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seekBackward(currentTime: MutableLongState, player: ExoPlayer) {
    // Subtracts 10 000 ms, clamping at zero, so 4 000 becomes 0.
    currentTime.longValue = (currentTime.longValue - 10000).coerceAtLeast(0L) // 10 seconds
    player.seekTo(currentTime.longValue)
    // A 100 ms pause comes before resuming on the main dispatcher.
    kotlinx.coroutines.delay(100)
    withContext(Dispatchers.Main) {
        player.play()
    }
}
