/*
 * Builds the full-screen viewer's top app bar, with a back button and the favourite and info
 * actions over a semi-transparent black container. Every state holder and dependency it receives
 * goes unchanged to FullScreenTopBarActions, and onBackClick goes only to PageBackButton. Because
 * of the AnimatedVisibilityScope receiver, it can only be called inside animated-visibility
 * content.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Suppress("FunctionName")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AnimatedVisibilityScope.FullScreenTopBarContent(
    onBackClick: () -> Unit,
    isFav: MutableState<Boolean>,
    pagerState: PagerState,
    favList: State<List<ImagesData>>,
    viewModel: HomePhotosViewModel,
    context: Context,
    isHiddenShown: State<Boolean>,
    allItemsList: MutableState<List<ImageVideoModel>>
) {
    // Starts from the Material 3 default top bar colours and replaces only the container colour.
    // Title and icon colours keep their defaults.
    val topBarColors = TopAppBarDefaults.topAppBarColors().copy(
        containerColor = colorResource(R.color.slide_show_black_transparent)
    )
    // The title slot is empty, so the bar shows only the navigation icon at the start and the
    // action row at the end.
    return TopAppBar(
        title = { },
        navigationIcon = {
            PageBackButton(onBackClick = onBackClick)
        },
        actions = {
            FullScreenTopBarActions(
                isFav,
                pagerState,
                favList,
                viewModel,
                context,
                isHiddenShown,
                allItemsList
            )
        },
        colors = topBarColors
    )
}
