/*
 * Triggers haptic feedback on a given view: vibrate plays a light key tick and vibrateStrong a
 * long-press pulse, both through reallyPerformHapticFeedback so the view's own haptic setting is
 * ignored.
 */
package com.bramerel.gallery.photo.albums.Components.core.extensions

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedbackManager(private val view: View, scope: CoroutineScope) {
    /**
     * Compose state that gates both vibrate methods; it starts true, and the coroutine launched in
     * init sets it true again.
     */
    private var isAvailable by mutableStateOf(true)

    init {
        scope.launch { isAvailable = true }
    }
    fun vibrate() {
        if (isAvailable) view.reallyPerformHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun vibrateStrong() {
        if (isAvailable) view.reallyPerformHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}

/** Performs the haptic feedback even where the view itself has haptic feedback turned off. */
fun View.reallyPerformHapticFeedback(feedbackConstant: Int) {
    performHapticFeedback(feedbackConstant, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
}
