package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun seekForward(currentTime: MutableLongState, player: ExoPlayer) {
    // Adds 10 000 ms, clamped to a known length, so 55 000 of 60 000 becomes 60 000.
    currentTime.longValue += 10000 // 10 seconds
    if (player.duration >= 0) currentTime.longValue = currentTime.longValue.coerceAtMost(player.duration)
    player.seekTo(currentTime.longValue)
    kotlinx.coroutines.delay(100)
    withContext(Dispatchers.Main) {
        player.play()
    }
}

internal class SeekForward(
    private val currentTime: MutableLongState,
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored time is updated before seeking, so both agree. For example, 25 000 ms becomes 35
     * 000 ms, and playback resumes on Main after 100 ms.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Increase current time by 10 seconds
        currentTime.longValue += 10000
        if (player.duration >= 0) currentTime.longValue = currentTime.longValue.coerceAtMost(player.duration)

        // Seek to the new position
        player.seekTo(currentTime.longValue)

        // Short pause before resuming
        delay(100)

        // Resume playback after the seek
        withContext(Dispatchers.Main, ResumeAfterSeekForward(player))
    }
}
