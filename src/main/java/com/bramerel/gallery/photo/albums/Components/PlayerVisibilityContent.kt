/*
 * Draws a media preview with tap zones and a video controls overlay layered on top. The class gets
 * shared state holders from its caller. Composing it runs MediaPreviewComponent, whose content
 * lambda supplies the player and playback states. That lambda lays out three things: an effect
 * tied to play or pause, left and right tap areas that seek or toggle the UI, and the controls
 * shown while showUI is true.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the state the screen shares with its caller. The UI toggles write showUI and isSlideShow,
 * and canPlay is passed on as a state object so the preview works with the same holder.
 */
internal class PlayerVisibilityContent(
    val canPlay: MutableState<Boolean>,
    val isHiddenShown: State<Boolean>,
    val media: State<ImageVideoModel>,
    val showUI: MutableState<Boolean>,
    val context: Context,
    val scope: CoroutineScope,
    val isSlideShow: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(transition: AnimatedVisibilityScope) {
        // Nothing writes to this state, so the preview always gets IntOffset(0, 0) as its
        // position.
        val offset by remember { mutableStateOf(IntOffset(0, 0)) }
        // playWhenReady receives the MutableState itself rather than its current value. The item
        // click and swipe-down callbacks do nothing here.
        MediaPreviewComponent(
            isPrivateShown = isHiddenShown.value,
            media = media.value,
            modifier = Modifier,
            isEnabled = showUI.value,
            playWhenReady = canPlay,
            onItemClick = {},
            onSwipeDown = {},
            position = offset) { player, isPlaying, currentTime, currentDuration, duration ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Reruns on every play or pause change so the UI visibility follows
                // playback. The constant key never triggers a rerun by itself.
                LaunchedEffect(isPlaying.value, true) {
                    // Passes the live isPlaying state and the shared showUI holder, with
                    // hideUiOnPlay fixed to true.
                    hideUiAfterDelay(
                        isPlaying = isPlaying,
                        hideUiOnPlay = true,
                        showUI = showUI
                    )
                }
                // Keyed on context, so the width in pixels is read again only when the context
                // changes.
                val screenWidth = remember(context) { context.resources.displayMetrics.widthPixels }
                
                // Right-side tap area: double tap skips forward, single tap toggles the UI
                val source = remember { MutableInteractionSource() }
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // The spacer fills the box and is then shifted right by two thirds of
                            // the width. On a 1080 px screen it moves 720 px, so its visible part
                            // spans x = 720 to 1080, about the right third.
                            translationX = screenWidth / 1.5f
                        }
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .combinedClickable(
                            interactionSource = source,
                            indication = null,
                            onDoubleClick = {
                                scope.launch {
                                    // Runs in the class's coroutine scope, not in the click
                                    // callback itself, with the current time state and the player.
                                    seekForward(currentTime, player)
                                }
                            },
                            onClick = {
                                showUI.value = !showUI.value
                                isSlideShow.value = false
                            }
                        )
                )

                // Left-side tap area: double tap skips backward, single tap toggles the UI
                val source2 = remember { MutableInteractionSource() }
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // Mirror of the right area. A shift of -720 px on a 1080 px screen
                            // leaves x = 0 to 360 visible, so neither spacer covers the middle
                            // third.
                            translationX = -screenWidth / 1.5f
                        }
                        .align(Alignment.TopStart)
                        .clip(CircleShape)
                        .combinedClickable(
                            interactionSource = source2,
                            indication = null,
                            onDoubleClick = {
                                scope.launch {
                                    // Runs the backward seek in the same coroutine scope as the
                                    // forward seek.
                                    seekBackward(currentTime, player)
                                }
                            },
                            onClick = {
                                showUI.value = !showUI.value
                                isSlideShow.value = false
                            }
                        )
                )
                // Both tap areas flip showUI, so a single tap on either side shows or hides these
                // controls. The value 500 is passed to both the enter and exit animation helpers.
                AnimatedVisibility(
                    visible = showUI.value,
                    modifier = Modifier.fillMaxSize(),
                    enter = UtilsTerms.enterAnimation(500),
                    exit = UtilsTerms.exitAnimation(500)
                ) {
                    VideoControlsOverlay(player, isPlaying, currentTime, currentDuration, duration)
                }

            }
        }
    }
}
