/*
 * Shows a gallery video inside Compose by wrapping a media3 ExoPlayer in a platform PlayerView
 * through AndroidView. The player is built and prepared per path in remember and released by the
 * DisposableEffect keyed on it. The caller's playWhenReady is pushed into it through a
 * LaunchedEffect. The AndroidView factory wires the controller and full-screen callbacks once, and
 * update re-applies the player, controller use and full-screen button state on each recomposition.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import java.io.File

@Composable
fun VideoPlayer12(sourceUrl: String) {
}

/**
 * Plays [videoPath] in a media3 PlayerView. Its own controls show only while [showControlsFlow]
 * and [showUIelementsFlow] are true; their showing and hiding is reported to
 * [controlsVisibilityCallbackCustom] with the controls' height. Playback runs while
 * [playWhenReady]; a change of playing state calls [onPlayPauseClick], the full-screen button
 * [onFullscreenClick].
 */
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun VideoPlayerView(
    videoPath: String,
    modifier: Modifier = Modifier,
    showControlsFlow: Boolean,
    playWhenReady: Boolean,
    fullscreenFlow: Boolean,
    showUIelementsFlow: Boolean,
    controlsVisibilityCallbackCustom: (Boolean, Int?) -> Unit,
    context: Context,
    item: ImageVideoModel?,
    isPlaying: State<Boolean>,
    isFullscreen: State<Boolean>,
    onPlayPauseClick: () -> Unit,
    onFullscreenClick: () -> Unit,
) {
    // Keyed on videoPath: a new path builds and prepares a new player, and the DisposableEffect
    // keyed on that player then releases the previous one.
    val player = remember(videoPath) {
        ExoPlayer.Builder(context).build().apply {
            // Strings starting with content: are parsed as content URIs; anything else is read as
            // a file-system path, so /sdcard/a.mp4 becomes a file URI.
            val uri = if (videoPath.startsWith("content:")) Uri.parse(videoPath) else Uri.fromFile(File(videoPath))
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                // Fires on every isPlaying change, including those the player makes itself, such
                // as reaching the end or stalling, not only on user taps.
                onPlayPauseClick()
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // Runs again whenever the caller flips playWhenReady, so playback follows that state.
    LaunchedEffect(player, playWhenReady) {
        player.playWhenReady = playWhenReady
    }
    AndroidView(
        modifier = modifier,
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                // Also set in update, so a player rebuilt for a new path reaches the already
                // created view.
                this.player = player
                // The height passed on is the PlayerView's own height at the moment visibility
                // changes.
                setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                    controlsVisibilityCallbackCustom(visibility == View.VISIBLE, height)
                })
                setFullscreenButtonClickListener { onFullscreenClick() }
            }
        },
        update = { view ->
            view.player = player
            view.useController = showControlsFlow && showUIelementsFlow
            view.setFullscreenButtonState(fullscreenFlow || isFullscreen.value)
        }
    )
}
