package com.bramerel.gallery.photo.albums.Components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer

import com.bramerel.gallery.photo.albums.models.ImageVideoModel

/**
 * With the default single Unit key the derived state is created once per composition. The block
 * reruns only when a state it reads changes.
 */
@Composable
fun <T> rememberedDerivedState(vararg keys: Any? = arrayOf(Unit), block: () -> T) =
    remember(*keys) { derivedStateOf(block) }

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
    // A null media item renders nothing, not even the positioned box.
    if (media != null) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { position },
        ) {
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = media.isVideo(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The caller's modifier goes to the player, not to the outer box.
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
