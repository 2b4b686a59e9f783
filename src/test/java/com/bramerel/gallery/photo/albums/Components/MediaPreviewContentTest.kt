/*
 * Hosts MediaPreviewContent inside a tagged full-size Box so touch input can be aimed at fractions
 * of its width. MediaPreviewContent returns a composable that takes the player and the playback
 * state. The test owns every state object it passes in, so each gesture's effect is read straight
 * from currentTime, showUI and isSlideShow.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The viewer's video overlay: double taps seek 10 s, a tap shows or hides the controls and ends a slideshow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPreviewContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun doubleTapOnTheRightSeeksForwardAndOnTheLeftBack() {
        // A real ExoPlayer built on the Robolectric context, with no media set. Only the passed-in
        // currentTime reflects a seek, and the player is released at the end.
        val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        val currentTime = mutableLongStateOf(30_000L)
        val showUI = mutableStateOf(false)
        val isSlideShow = mutableStateOf(true)
        showComposable {
            val scope = rememberCoroutineScope()
            Box(Modifier.fillMaxSize().testTag("video")) {
                MediaPreviewContent(showUI, LocalContext.current, scope, isSlideShow)(
                    player, mutableStateOf(false), currentTime, 60_000L, 0
                )
            }
        }
        val video = rule.onNodeWithTag("video")
        // A point at 95% of the width lies on the right side. From 30 000 ms, a forward double tap
        // gives 40 000 ms, which stays within the 60 000 ms duration.
        video.performTouchInput { doubleClick(Offset(width * 0.95f, centerY)) }
        rule.mainClock.advanceTimeBy(500)
        assertEquals(40_000L, currentTime.longValue)
        // A double tap at 5% of the width seeks back 10 s, from 40 000 ms to 30 000 ms.
        video.performTouchInput { doubleClick(Offset(width * 0.05f, centerY)) }
        rule.mainClock.advanceTimeBy(500)
        assertEquals(30_000L, currentTime.longValue)
        // A single tap is recognised once the clock has moved past the double-tap window. It turns
        // showUI from false to true and clears isSlideShow.
        video.performTouchInput { click(Offset(width * 0.05f, centerY)) }
        rule.mainClock.advanceTimeBy(500)
        assertEquals(true to false, showUI.value to isSlideShow.value)
        player.release()
    }
}
