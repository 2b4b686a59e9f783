/*
 * Builds the home screen body: a full-screen box that holds the photo grid or the tools page, with
 * a bar pinned to its bottom center. The selection list drives that bar. While it is empty a tab
 * row shows, and once it is not, a selection action bar with the item count shows. Both slide and
 * fade on one shared transition keyed to that emptiness. Action codes from the selection bar
 * either call the view model or raise dialog and copy or move flags. On each recomposition the
 * drawer state decides whether the home ad is visible.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * Lays out the grid or tools content under a bottom bar that swaps between tabs and selection
 * actions; it forwards clicks and tab state downward and maps selection action codes to view model
 * calls, dialog flags and the Utills flags.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalAnimationApi::class)
@Composable
fun HomeScreenContent(
    innerPadding: PaddingValues,
    viewModel: HomePhotosViewModel,
    selectedItemsData: State<List<ImageVideoModel>>,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    onItemClick: (ImageVideoModel, Boolean) -> Unit,
    isHiddenShown: State<Boolean>,
    onFolderClick: (String) -> Unit,
    overlayEnableClick: () -> Unit,
    selectedTabIndex: State<Int>,
    tabTitles: List<String>,
    tabImagesSelected: List<Int>,
    tabImage: List<Int>,
    context: Context,
    onOpenHidePhotos: () -> Unit,
    onUnHideAction: () -> Unit,
    copyDialog: MutableState<Boolean>,
    cutDialog: MutableState<Boolean>,
    isOpenDrawer: State<Boolean>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // True exactly when nothing is selected; it picks the tab row over the selection bar
        // below.
        val isLibraryTabSelected = selectedItemsData.value.isEmpty()

        // Padding is applied after the background, so the white fill also covers the area under
        // innerPadding and the system bars while the content sits inside them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.extendedColors.white)
                .padding(innerPadding)
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.TopStart
        ) {
            // The grid content is wrapped here so it gets the shared-transition scope. This is
            // why this function needs the experimental opt-in.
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

            // One transition drives both offsets below, so the outgoing bar slides away in step
            // with the incoming one.
            val transition = updateTransition(
                targetState = selectedItemsData.value.isEmpty(),
                label = "BottomBarTransition"
            )

            // With nothing selected the tab row sits at 0dp; once a selection starts it moves 70dp
            // down, its own box height, so it slides out while it fades.
            val tabOffset by transition.animateDp(
                label = "TabOffset"
            ) { state ->
                if (state) 0.dp else 70.dp
            }

            // The reverse of tabOffset: the selection bar starts 150dp low, below its 128dp box,
            // and rises to 0dp while items are selected.
            val selectionOffset by transition.animateDp(
                label = "SelectionOffset"
            ) { state ->
                if (state) 150.dp else 0.dp
            }

            // Only as large as its content and anchored to the bottom center of the outer box, so
            // the grid stays visible above it.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Cross-fades between the two bars; clip = false keeps the offset content from
                // being cut off while the size animates between the 70dp and 128dp boxes.
                AnimatedContent(
                    targetState = isLibraryTabSelected,
                    transitionSpec = { (fadeIn() with fadeOut()).using(SizeTransform(clip = false)) },
                ) { showTabs ->
                    if (showTabs) {
                        // The 70dp height matches the 70dp that tabOffset uses to push the tab row
                        // fully out.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = tabOffset),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .height(0.2.dp)
                                        .background(MaterialTheme.extendedColors.c_DCDCDC)
                                )
                                // The empty indicator removes the underline, so a selected tab is
                                // shown only by its icon and colour; the tabs lambda builds a
                                // HomeScreenTabsContent and invokes it at once.
                                TabRow(
                                    selectedTabIndex = selectedTabIndex.value,
                                    containerColor = MaterialTheme.extendedColors.tab_grey,
                                    contentColor = MaterialTheme.extendedColors.white,
                                    indicator = {},
                                    tabs = { HomeScreenTabsContent(tabTitles,viewModel,selectedTabIndex,tabImagesSelected,tabImage)() },
                                )
                            }
                        }
                    }else{
                        // A taller 128dp box for the selection bar; selectionOffset starts it
                        // beyond this height.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(128.dp),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = selectionOffset),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The number shown in the selection bar, read again each time the
                                // selection list changes.
                                val totalItemsSelected = selectedItemsData.value.size
                                // The action lambda is rebuilt only when one of these four keys
                                // changes. Codes outside 0 to 5 match no branch and do nothing.
                                val onAction = remember(
                                    viewModel, context, onOpenHidePhotos, onUnHideAction
                                ) {
                                    { action: Int ->
                                        when (action) {
                                            // Code 0 shares and code 1 deletes the current
                                            // selection, both handed the context.
                                            0 -> viewModel.shareSelectedImages(context)
                                            1 -> viewModel.deleteAllSelectedImages(context)
                                            // Code 2 opens the copy dialog, sets the global ISCopy
                                            // flag and marks the view model's action as a copy.
                                            2 -> {
                                                copyDialog.value = true
                                                Utills.ISCopy = true
                                                viewModel.isCopyAction = true
                                            }
                                            // Code 3 opens the cut dialog and sets ISMove;
                                            // isCopyAction = false lets shared code tell a move
                                            // from a copy.
                                            3 -> {
                                                cutDialog.value=true
                                                Utills.ISMove = true
                                                viewModel.isCopyAction = false
                                            }
                                            // Codes 4 and 5 go to the caller's hide and unhide
                                            // handlers.
                                            4 -> onOpenHidePhotos()
                                            5 -> onUnHideAction()
                                        }
                                    }
                                }

                                // The bar receives the live count and reports each tapped action
                                // as a code for onAction to map.
                                BottomSelectionView(false,false,
                                    selectionCount = totalItemsSelected,
                                    onItemPosClick = onAction
                                )
                            }
                        }
                    }
                }
            }
        }
        // This runs on every recomposition of the column, not inside an effect, so the ad flag is
        // set again each time: hidden while the drawer is open, shown otherwise.
        if (isOpenDrawer.value == true) {
            viewModel.setHomeAdVisible(false)
        } else {
            viewModel.setHomeAdVisible(true)
        }
    }
}

/**
 * Body of the home screen under the top bar: tab 0 shows the photos (grid or albums), tab 1 the
 * tools. A tool tile reports its index, which is handed on as the label that the home screen's
 * album handler opens ("Videos", "Collage", "Fav", "Location", "Stories", "Vault").
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.HomeScreenSharedContent(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    selectedItemsData: State<List<ImageVideoModel>>,
    onItemClick: (ImageVideoModel, Boolean) -> Unit,
    isHiddenShown: State<Boolean>,
    onFolderClick: (String) -> Unit,
    overlayEnableClick: () -> Unit,
    selectedTabIndex: State<Int>
) {
    // Index 0 shows the photos; every other index shows the tools page.
    if (selectedTabIndex.value == 0) {
        // Long clicks are given a no-op here, so this level adds no action on long press.
        HomePhotosScreen(
            viewModel,
            listState,
            dragSelectState,
            onItemClick = { item ->
                // Only media open the viewer; a date header has nothing to show.
                if (item.viewType == 0 && selectedItemsData.value.isEmpty()) {
                    // Clicks are dropped while any item is selected; otherwise the item goes out
                    // together with the current value of isHiddenShown.
                    onItemClick(item, isHiddenShown.value)
                }
            },
            onItemLongClick = {},
            onFolderClick = onFolderClick,
            overlayEnableClick = overlayEnableClick
        )
    } else {
        // A tile index maps to its label; for example index 2 becomes "Fav" and is passed to
        // onFolderClick. Any index past the list's six labels gives null, so the tap is ignored.
        HomeToolsScreen { index ->
            homeToolLabels.getOrNull(index)?.let(onFolderClick)
        }
    }
}

/** Labels of the tool tiles in HomeToolsScreen's order, as the home screen's album handler reads them. */
internal val homeToolLabels = listOf("Videos", "Collage", "Fav", "Location", "Stories", "Vault")

/**
 * The tabs of the home screen's bottom bar; a tap switches the view model's tab.
 */
class HomeScreenTabsContent(
    private val tabTitles: List<String>,
    private val viewModel: HomePhotosViewModel,
    private val selectedTabIndex: State<Int>,
    private val tabImagesSelected: List<Int>,
    private val tabImage: List<Int>
) {
    // Emits one Tab per title and indexes both image lists with the same index, so each list needs
    // at least as many entries as tabTitles or it throws.
    @Composable
    operator fun invoke() {
        tabTitles.forEachIndexed { index, title ->
            val selected = selectedTabIndex.value == index
            // One colour serves both the icon tint and the label, so a selected tab turns black as
            // a whole.
            val color = if (selected) MaterialTheme.extendedColors.black else MaterialTheme.extendedColors.txt_grey
            // A tap only calls changeTab; the tab looks selected only after selectedTabIndex,
            // which the caller supplies, holds that index.
            Tab(
                selected = selected,
                modifier = Modifier.clipToBounds(),
                onClick = { viewModel.changeTab(index) },
                icon = {
                    Icon(
                        painterResource(if (selected) tabImagesSelected[index] else tabImage[index]),
                        contentDescription = title,
                        modifier = Modifier.size(22.dp),
                        tint = color
                    )
                },
                text = {
                    Text(
                        textAlign = TextAlign.Center,
                        color = color,
                        style = MaterialTheme.typography.titleMedium,
                        text = title
                    )
                }
            )
        }
    }
}
