/*
 * Decides what a tap on a full-screen page does to the shared showUI and isSlideShow flags. It
 * implements Function0, so an instance can be passed wherever a no-argument callback is expected.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

class PageTapAction(
    private val showUI: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val playWhenReady: State<Boolean>,
    private val isSlideShow: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: HomePhotosViewModel,
) : Function0<Unit> {

    override fun invoke() {

        // If the UI is visible and a slideshow is on, only the slideshow stops. If the UI is
        // visible with no slideshow, the UI hides. If the UI is hidden, both branches show it and
        // clear the slideshow.
        if (showUI.value) {
            if (isSlideShow.value) {
                isSlideShow.value = false
            } else {

                showUI.value = false
            }

        } else {
            if (isSlideShow.value) {
                showUI.value = true
                isSlideShow.value = false
            } else {

                showUI.value = true
                isSlideShow.value = false
            }
        }
    }
}
