package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Suppress("UNUSED_VARIABLE", "KotlinConstantConditions")
class HomeScreenContent(
    private val viewModel: HomePhotosViewModel,
    private val selectedItemsData: State<List<ImageVideoModel>>,
    private val listState: LazyGridState,
    private val dragSelectState: DragSelectState1<ImageVideoModel>,
    private val onItemClick: (ImageVideoModel, Boolean) -> Unit,
    private val isHiddenShown: State<Boolean>,
    private val onFolderClick: (String) -> Unit,
    private val overlayEnableClick: () -> Unit,
    private val selectedTabIndex: State<Int>,
    private val tabTitles: List<String>,
    private val tabImagesSelected: List<Int>,
    private val tabImage: List<Int>,
    private val context: Context,
    private val onOpenHidePhotos: () -> Unit,
    private val onUnHideAction: () -> Unit,
    private val copyDialog: MutableState<Boolean>,
    private val cutDialog: MutableState<Boolean>,
    private val isOpenDrawer: State<Boolean>
) {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // True exactly when no items are selected, the same condition the bar transition below
            // uses.
            val isLibraryTabSelected = selectedItemsData.value.isEmpty()

            // The grid content is placed first and the bottom bars after it, so the bars are drawn
            // on top of the grid. Scaffold padding is applied before the system bar insets, and
            // both shift the content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.extendedColors.white)
                    .padding(innerPadding)
                    .windowInsetsPadding(WindowInsets.systemBars),
                contentAlignment = Alignment.TopStart
            ) {
                // The grid content is wrapped here so it gets the shared-transition scope. This is
                // why invoke needs the experimental opt-in.
                SharedTransitionLayout {
                    HomeScreenSharedContent(
                        viewModel = viewModel,
                        listState = listState,
                        dragSelectState = dragSelectState,
                        selectedItemsData = selectedItemsData,
                        onItemClick = onItemClick,
                        isHiddenShown = isHiddenShown,
                        onFolderClick = onFolderClick,
                        overlayEnableClick = overlayEnableClick,
                        selectedTabIndex = selectedTabIndex
                    )
                }

                // One transition keyed on whether the selection is empty drives both offsets, so
                // the tab bar and the selection bar always move in step.
                val transition = updateTransition(
                    targetState = selectedItemsData.value.isEmpty(),
                    label = "BottomBarTransition"
                )

                // With no selection the tabs sit at 0dp. Once anything is selected they slide 70dp
                // down, out of the way of the selection bar.
                val tabOffset by transition.animateDp(
                    label = "TabOffset"
                ) { state ->
                    if (state) 0.dp else 70.dp
                }

                // Mirrors tabOffset: with no selection this bar is pushed 150dp down, below the
                // tabs; with a selection it rises to 0dp.
                val selectionOffset by transition.animateDp(
                    label = "SelectionOffset"
                ) { state ->
                    if (state) 150.dp else 0.dp
                }

                // Pins the stacked bottom bars to the bottom centre of the screen, over the grid.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Cross-fades whenever the selection switches between empty and non-empty.
                    // Passing clip = false to SizeTransform keeps the offset bars from being cut
                    // off while the size animates.
                    AnimatedContent(
                        targetState = isLibraryTabSelected,
                        transitionSpec = { (fadeIn() with fadeOut()).using(SizeTransform(clip = false)) },
                    ) {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.CenterHorizontally)
                        ) {
                            Column(
                                modifier = Modifier.wrapContentSize(),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Both bars stay composed at all times; only their animated
                                // offsets decide which one is in view.
                                NewBottomSheetObj(
                                    modifier = Modifier.offset(y = tabOffset),
                                    selectedTabIndex = selectedTabIndex,
                                    tabTitles = tabTitles,
                                    photosViewModelData = viewModel,
                                    tabImagesSelected = tabImagesSelected,
                                    tabImages = tabImage,
                                    context = context,
                                    hidePhotosClick = {
                                        onOpenHidePhotos.invoke()
                                    },
                                    onUnHideClick = {
                                        onUnHideAction.invoke()
                                    }
                                )

                                Selection_Bottom_Bar(
                                    modifier = Modifier.offset(y = selectionOffset),
                                    selectedItemsData = selectedItemsData,
                                    favoriteClick = {
                                        viewModel.closeAbsCurrent()
                                    },
                                    shareClick = {
                                        if (selectedItemsData.value.isEmpty()) return@Selection_Bottom_Bar
                                        shareMultiplePhotosOrVideo(
                                            context,
                                            selectedItemsData.value as MutableList<ImageVideoModel>
                                        )
                                    },
                                    deleteClick = {
                                    },
                                    hideClick = {

                                    },
                                    copyClick = {
                                        copyDialog.value = true
                                    },
                                    moveClick = {
                                        cutDialog.value = true
                                    }
                                )
                            }
                        }
                    }


                }
            }
            // This runs during composition, so homeAdVisible is rewritten on every recomposition.
            // It always holds the opposite of the drawer state.
            if (isOpenDrawer.value == true) {
                viewModel.homeAdVisible = false
            } else {
                viewModel.homeAdVisible = true
            }
        }
    }

}
