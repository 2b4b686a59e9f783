package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.MutableState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun hideUiAfterDelay(
    isPlaying: MutableState<Boolean>,
    hideUiOnPlay: Boolean,
    showUI: MutableState<Boolean>
) {
    // Automatically hide the UI after a delay of time only if the video is playing
    if (isPlaying.value && readShowUI(showUI) && hideUiOnPlay ) {
        delay(2.toDuration(DurationUnit.SECONDS))
        writeShowUI(showUI, false)
    }

}
