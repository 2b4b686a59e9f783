/*
 * Renders one page of a full-screen media pager, showing either a video player or an image for the
 * list entry at that page index. FullScreenPagerPage holds Compose state handed in by its owner.
 * Its Page extension reads the item, works out whether that page should play, and wraps the
 * content in a zoom box whose downward swipe reports back to the view model. The video controls
 * write their visibility into the shared showUI and isSlideShow states, and a tap on an image
 * flips showUI, so the owner's UI follows both kinds of page.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.condition.OnDoubleTouchCondition
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.tap.TapHandler
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.TransformGestureHandler
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.customZoom
import com.bramerel.gallery.photo.albums.Components.zoombox.rememberMutableZoomState
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every field comes from the screen that builds this class, so writes to showUI and isSlideShow
 * here are seen by every other reader of those states.
 */
class FullScreenPagerPage(
    private val allItemsList: MutableState<List<ImageVideoModel>>,
    private val currentMedia1: ImageVideoModel?,
    private val viewModel: HomePhotosViewModel,
    private val playWhenReady: State<Boolean>,
    private val currentPage: MutableIntState,
    private val context: Context,
    private val showUI: MutableState<Boolean>,
    private val isHiddenShown: State<Boolean>,
    private val scope: CoroutineScope,
    private val isSlideShow: MutableState<Boolean>,
) {
    @Composable
    fun PagerScope.Page(page: Int) {

        // Uses getOrNull, so a page index past the end of the list yields null instead of
        // throwing, and a null item then falls through to the image branch with no data.
        val item = rememberedDerivedState(allItemsList, page) { allItemsList.value.getOrNull(page) }
        // True only for the page that is both the selected media and the current pager page while playback is on
        val isCurrentState = remember(playWhenReady.value, currentMedia1, item.value, currentPage.intValue) {
            // Keyed on all four inputs, so a new state is created whenever any of them changes.
            // For example, with playback on, page 2 counts as current only when currentPage is 2
            // and currentMedia1 equals its item.
            mutableStateOf(
                playWhenReady.value &&
                        currentMedia1 == item.value &&
                        currentPage.intValue == page
            )
        }
        // Each page remembers its own zoom state, so zooming one page does not carry over to
        // another page while both stay composed.
        val zoomState = rememberMutableZoomState()
        // Scale bounds handed to customZoom, from unscaled up to three times.
        val zoomRange = 1f..3f
        Box(
            modifier = Modifier.Companion
                .customZoom(
                    zoomState = zoomState,
                    zoomRange = zoomRange,
                    tapHandler = TapHandler(
                        onTap = {}
                    ),
                    transformGestureHandler = TransformGestureHandler(
                        touchCondition = OnDoubleTouchCondition()
                    ),
                    onSwipeDown = remember(viewModel) {
                        {
                            // Keying the remember on viewModel passes the same handler across
                            // recompositions; swiping down only reports to the view model.
                            viewModel.setFullImageBackAction(true)
                        }
                    },
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            if (item.value?.isVideo == true) {

                    AnimatedVisibility(
                        true,
                        enter = UtilsTerms.enterAnimation,
                        exit = UtilsTerms.exitAnimation
                    ) {
                        Box(
                            modifier = Modifier.Companion
                                .background(Color.Black)
                                .fillMaxSize()
                                .clickable(
                                    enabled = true,
                                    onClick = {

                                    }
                                ),
                            contentAlignment = Alignment.Companion.TopStart
                        ) {

                                // This remember has no key, so it keeps the path seen on first
                                // composition, and that path only decides whether the player
                                // appears. The player itself gets the current item's path, or an
                                // empty string if that path is null.
                                remember { mutableStateOf(item.value?.imagePath) }
                                    .value?.let { videoPath ->
                                        VideoPlayerView(
                                            videoPath = item.value?.imagePath ?: "",
                                            modifier = Modifier,
                                            showControlsFlow = isCurrentState.value,
                                            playWhenReady = isCurrentState.value,
                                            fullscreenFlow = isHiddenShown.value,
                                            showUIelementsFlow = showUI.value,
                                            controlsVisibilityCallbackCustom = { visibility, height ->
                                                scope.launch(Dispatchers.Main.immediate) {
                                                    // Both launches use Main.immediate on the shared
                                                    // scope. A controls visibility of false, for
                                                    // example, clears both isSlideShow and showUI.
                                                    isSlideShow.value = visibility
                                                }
                                                scope.launch(Dispatchers.Main.immediate) {
                                                    showUI.value = visibility
                                                }
                                            },
                                            context = context,
                                            item = null,
                                            isPlaying = isCurrentState,
                                            isFullscreen = isHiddenShown,
                                            onPlayPauseClick = { },
                                            onFullscreenClick = {}
                                        )
                                    }
                            }
                        }

                }
                else {


                // The placeholder and the error image are the same transparent colour. size(1800)
                // gives Coil an 1800 by 1800 pixel target, which limits how large the decoded
                // bitmap can be.
                val request = ImageRequest.Builder(context = context)
                    .data(item.value?.imagePath)
                    .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                    .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                    .size(1800)
                    .build()
                // A tap on the image flips showUI, so one tap hides the UI and the next brings it
                // back. FillWidth scales the image to the page width.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .clickable(
                            enabled = true,
                            onClick = { showUI.value = !showUI.value }
                        ),
                    contentScale = ContentScale.Companion.FillWidth,
                )

            }
        }
    }
}
