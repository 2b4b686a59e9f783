/*
 * Suspend block that restarts playback on the held ExoPlayer and ignores the coroutine scope it
 * gets.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal class ResumeAfterSeekBack(
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        player.play()
    }
}
