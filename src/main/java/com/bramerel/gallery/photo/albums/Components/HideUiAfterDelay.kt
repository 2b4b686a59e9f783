/*
 * Hides the video controls two seconds after a check finds playback running, the UI showing and
 * hide-on-play enabled. The same logic is offered as a suspend function and as a suspend lambda
 * object.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

suspend fun hideUiAfterDelay(
    isPlaying: MutableState<Boolean>,
    hideUiOnPlay: Boolean,
    showUI: MutableState<Boolean>
) {
    // Automatically hide the UI after a delay of time only if the video is playing
    if (isPlaying.value && showUI.value && hideUiOnPlay ) {
        // The conditions are read only before this wait, so pausing during it still hides the UI.
        delay(2.toDuration(DurationUnit.SECONDS))
        showUI.value = false
    }

}

internal class HideUiAfterDelay(
    private val isPlaying: MutableState<Boolean>,
    private val hideUiOnPlay: Boolean,
    private val showUi: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (isPlaying.value && showUi.value && hideUiOnPlay) {
            delay(2.seconds) // Wait for 2 seconds
            showUi.value = false
        }
    }
}
