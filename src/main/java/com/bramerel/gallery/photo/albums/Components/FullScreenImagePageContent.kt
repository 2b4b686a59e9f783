package com.bramerel.gallery.photo.albums.Components

import android.graphics.drawable.ColorDrawable

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.layout.ContentScale
import androidx.core.content.ContextCompat

import coil.compose.AsyncImage

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.Components.zoombox.rememberMutableZoomState
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.condition.OnDoubleTouchCondition
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.tap.TapHandler
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.customZoom
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.TransformGestureHandler
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

import kotlinx.coroutines.CoroutineScope

// One page of the full screen pager: a zoomable image, or the video content for video items.
internal class FullScreenImagePageContent(private val allItemsList: MutableState<List<ImageVideoModel>>, private val currentMedia: com.bramerel.gallery.photo.albums.models.ImageVideoModel, private val viewModel: HomePhotosViewModel, private val playWhenReady: State<Boolean>, private val currentPage: MutableIntState, private val context: android.content.Context, private val showUI: MutableState<Boolean>, private val isHiddenShown: State<Boolean>, private val scope: CoroutineScope, private val isSlideShow: MutableState<Boolean>) {
    /**
     * Recomposes per pager page; only the item at page is shown, while currentMedia marks which
     * item may play video.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // getOrNull yields null when page is past the end of the list, as after an item is
        // removed, so the page falls to the image branch.
        val mediamodel = rememberedDerivedState(allItemsList) {
            allItemsList.value.getOrNull(page)
        }
        // Keyed on every input, so the flag is rebuilt whenever playback, the selected media or
        // the current page changes.
        val isVideoVisible = remember(
            playWhenReady.value,
            currentMedia,
            mediamodel.value,
            currentPage.intValue
        ) {
            // True only for the settled current page showing currentMedia, so neighbouring pages
            // the pager keeps composed never play.
            mutableStateOf(
                playWhenReady.value &&
                        currentMedia == mediamodel.value &&
                        currentPage.intValue == page
            )
        }
        val zoomState = rememberMutableZoomState()
        val modifier = Modifier.Companion
        // Zoom is clamped between 1x and 3x.
        val range = 1.0f..3.0f
        // Remembered so the no-op tap lambda keeps one identity across recompositions.
        val onTap: () -> Unit = remember { {} }
        val tapHandler = TapHandler(onTap = onTap)
        val transformGestureHandler = TransformGestureHandler(touchCondition = OnDoubleTouchCondition())
        val modifierWithZoom =  modifier.customZoom(
            zoomState = zoomState,
            zoomRange = range,
            tapHandler = tapHandler,
            transformGestureHandler = transformGestureHandler
        ) {
            viewModel.setFullImageBackAction(true)
        }
        Box( modifierWithZoom, contentAlignment = Alignment.Companion.TopStart) {

            if (mediamodel.value?.isVideo() == true) {
                AnimatedVisibility(
                    visible = true,
                    enter = UtilsTerms.enterAnimation,
                    exit = UtilsTerms.exitAnimation,
                ) {
                    FullScreenImageVideoContent(
                        isVideoVisible,
                        isHiddenShown,
                        mediamodel,
                        showUI,
                        context,
                        scope,
                        isSlideShow
                    )
                }
            } else {
                // Decoding is capped at 1800 px, so large photos are never loaded at full
                // resolution; loading and failure both show the same transparent drawable.
                val requestBuilder = coil.request.ImageRequest.Builder(context)
                    .data(mediamodel.value?.getImagePath())
                    .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                    .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                    .size(
                        1800
                    )
                val imagerequest = requestBuilder.build()

                // A tap on the image toggles the surrounding UI.
                AsyncImage(
                    modifier = Modifier.Companion
                        .fillMaxSize().clickable(enabled = true, onClick = {
                            showUI.value = !showUI.value
                        }),
                    model = imagerequest,
                    contentDescription = null,
                    contentScale = ContentScale.Companion.FillWidth
                )
            }
        }
    }
}
