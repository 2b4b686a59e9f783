package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class HideUiAfterDelay(
    private val isPlaying: MutableState<Boolean>,
    private val hideUiOnPlay: Boolean,
    private val showUi: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The three flags are read once, before waiting; after 2 seconds showUi becomes false
        // regardless, unless this coroutine is cancelled first.
        if (isPlaying.value && showUi.value && hideUiOnPlay) {
            delay(2.seconds) // Wait for 2 seconds
            showUi.value = false
        }
    }
}
