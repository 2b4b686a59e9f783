/*
 * Shows one gallery item full screen, shifted by a given offset, and plays it with media3 when it
 * is a video. MediaPreviewComponent draws nothing for null media and fades VideoPlayer11 in or out
 * by the item's isVideo flag. VideoPlayer11 builds an ExoPlayer per image path. It mirrors the
 * playing flag, position, duration and buffered percentage into Compose state through a listener
 * and a polling loop, and passes them to the caller's videoController slot. Leaving composition,
 * or a path change, releases the player.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bramerel.gallery.photo.albums.Components.core.extensions.swipe
import kotlinx.coroutines.delay

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * Builds a new derived state only when one of the keys changes; between key changes, block is
 * re-evaluated only when a state it reads changes. With no keys given, the default Unit key keeps
 * one derived state for the whole composition.
 */
@Composable
fun <T> rememberedDerivedState(vararg keys: Any? = arrayOf(Unit), block: () -> T) =
    remember(*keys) { derivedStateOf(block) }

/**
 * The modifier parameter is handed to the player, not to the outer Box. Position is applied
 * through the lambda form of offset.
 */
@Composable
fun <T : ImageVideoModel> MediaPreviewComponent(
    isPrivateShown: Boolean,
    media: T?,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    playWhenReady: State<Boolean>,
    onItemClick: () -> Unit,
    onSwipeDown: () -> Unit,
    position: IntOffset,
    videoController: @Composable (exoPlayer: ExoPlayer, isFullScreen: MutableState<Boolean>, currentTimestamp: MutableLongState, duration: Long, currentPosition: Int) -> Unit
) {
    if (media != null) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { position },
        ) {
            // While visible is false the content is not composed, so items that are not videos
            // never create a player. A switch from video to non-video fades the player out before
            // it is disposed.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = media.isVideo,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                VideoPlayer11(
                    isPrivateShown = isPrivateShown,
                    media,
                    modifier,
                    playWhenReady,
                    videoController,
                    onItemClick,
                    onSwipeDown,
                )
            }

        }
    }
}

/**
 * Plays the video [media] (its path, or its content URI in the vault) with media3, starting while
 * [playWhenReady] is true and pausing when it turns false, and draws [videoController] over it with
 * the player, whether it plays, the position (kept up to date while playing), the duration (the
 * media's until the player reads it) and the buffered percentage. A tap calls [onItemClick];
 * pulling the video down calls [onSwipeDown].
 */
@Composable
fun <T : ImageVideoModel> VideoPlayer11(
    isPrivateShown: Boolean,
    media: T,
    modifier: Modifier = Modifier,
    playWhenReady: State<Boolean>,
    videoController: @Composable (exoPlayer: ExoPlayer, isFullScreen: MutableState<Boolean>, currentTimestamp: MutableLongState, duration: Long, currentPosition: Int) -> Unit,
    onItemClick: () -> Unit,
    onSwipeDown: () -> Unit,
) {
    val context = LocalContext.current
    val isPlaying = remember { mutableStateOf(false) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(media.videoDuration) } // the player's own once it knows it
    val buffered = remember { mutableStateOf(0) }
    // Keyed on the path only, so a new item gets a fresh prepared player, and the old one is
    // released by the DisposableEffect below, which is keyed on the same player.
    val player = remember(media.imagePath) {
        ExoPlayer.Builder(context).build().apply {
            // vault items keep a content URI, the others a file path
            val uri = if (isPrivateShown || media.imagePath.startsWith("content:")) android.net.Uri.parse(media.imagePath)
            else android.net.Uri.fromFile(java.io.File(media.imagePath))
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Until the player has read the stream, its duration is unknown and not positive,
                // so the media's stored videoDuration stays in place.
                if (player.duration > 0) duration.longValue = player.duration
            }
        }
        player.addListener(listener)
        // The listener is removed before release, so no callback writes state for a player that is
        // gone.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // Reruns whenever the flag flips, so a false value pauses playback and a true value resumes it
    // on this player.
    LaunchedEffect(player, playWhenReady.value) {
        player.playWhenReady = playWhenReady.value
    }
    // Restarts whenever isPlaying changes. While playing, it samples the position and buffering
    // every 200 ms. Once playback stops, the loop is skipped and the position is read one final
    // time, so pausing at 12.34 s leaves currentTime at 12340.
    LaunchedEffect(player, isPlaying.value) {
        while (isPlaying.value) {
            currentTime.longValue = player.currentPosition
            buffered.value = player.bufferedPercentage
            delay(200)
        }
        currentTime.longValue = player.currentPosition
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .swipe(onSwipeDown = onSwipeDown)
    ) {
        // The factory runs once per view. Update reattaches the player when a new path has
        // produced a new one, and the built-in controls are off so only videoController is drawn.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { viewContext ->
                PlayerView(viewContext).apply {
                    useController = false
                    this.player = player
                    setOnClickListener { onItemClick() }
                }
            },
            update = { view -> view.player = player }
        )
        // The controller gets the playing and position state objects themselves, but plain
        // snapshots of duration and buffered percentage, which recompose this call when they
        // change.
        videoController(player, isPlaying, currentTime, duration.longValue, buffered.value)
    }
}
