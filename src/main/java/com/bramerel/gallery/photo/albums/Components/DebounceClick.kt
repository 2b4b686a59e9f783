/*
 * Wraps a click handler so that it runs once and then ignores further taps for a cooldown, using a
 * coroutine timer to re-enable it.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun debounceClick(
    delayMillis: Long = 800L,
    onClick: () -> Unit
): () -> Unit {
    // This state is remembered without keys, so the cooldown carries over when onClick changes.
    val isClickable = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // Ignores further clicks until delayMillis has passed since the last accepted one
    return remember(onClick, scope, delayMillis) {
        {
            if (isClickable.value) {
                onClick()
                isClickable.value = false
                // rememberCoroutineScope cancels this timer when the caller leaves composition.
                scope.launch {
                    delay(delayMillis)
                    isClickable.value = true
                }
            }
        }
    }
}
