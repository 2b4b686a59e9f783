package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SeekBack(
    private val currentTime: MutableLongState,
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored time is updated before seeking, so both agree. For example, 25 000 ms becomes 15
     * 000 ms, and playback resumes on Main after 100 ms.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Decrease current time by 10 seconds
        currentTime.longValue = (currentTime.longValue - 10000).coerceAtLeast(0L)

        // Seek to the new position
        player.seekTo(currentTime.longValue)

        // Short pause before resuming
        delay(100)

        // Resume playback after the seek
        withContext(Dispatchers.Main, ResumeAfterSeekBack(player))
    }
}
