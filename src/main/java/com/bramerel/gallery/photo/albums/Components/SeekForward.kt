package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seekForward(currentTime: MutableLongState, player: ExoPlayer) {
    // Adds 10 000 ms without clamping to the length, so 55 000 becomes 65 000.
    currentTime.longValue += 10000 // 10 seconds
    player.seekTo(currentTime.longValue)
    kotlinx.coroutines.delay(100)
    withContext(Dispatchers.Main) {
        player.play()
    }
}
