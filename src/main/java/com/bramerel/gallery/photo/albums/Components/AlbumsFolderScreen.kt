/*
 * Draws one album's contents: a Scaffold whose top bar holds a title, a back button and context
 * actions, over an item grid with a bottom selection bar that slides in once anything is selected.
 * AlbumsFolderScreen collects the view model's flows (selection, select-all, vault and favourites
 * modes, album title) and passes plain values or State wrappers down to the private helpers, which
 * call back into the view model or the screen's callbacks. The screen owns the dialog state: an
 * Int code for the grid and sort dialogs, and two Boolean flags that the selection bar sets for
 * copy and move.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.util.Utills
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
fun AlbumsFolderScreen(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    onOpenHidePhotos: () -> Unit,
    onUnHidePhotos: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (ImageVideoModel, Boolean) -> Unit,
    onDialogDismiss: () -> Unit = {},
) {
    val context = LocalContext.current
    val selectedItems by viewModel.selectedItemsData.collectAsState()
    val isAllSelected by viewModel.isAllSelected.collectAsState()
    val showCopyDialog = remember { mutableStateOf(false) }
    val isHidden by viewModel.isHiddenShown.collectAsState()
    val isFromFav by viewModel.isFavShown.collectAsState()
    val showCutDialog = remember { mutableStateOf(false) }
    val title by viewModel.selectedAlbumTitle.collectAsState()
    // The vault list wins over the favourites list, which wins over the folder list: with isHidden
    // true, hideAllItemsList is shown even if isFromFav is also true, and with both false,
    // foldersItemsList is shown. A mode change swaps the collected flow on the next recomposition.
    val models by if (isHidden) viewModel.hideAllItemsList.collectAsState() else if (isFromFav) viewModel.favItemList1.collectAsState() else viewModel.foldersItemsList.collectAsState()

    // This runs on every recomposition, so the ad flag is pushed to the view model each time: true
    // whenever the shown list has at least one item, false for an empty album.
    if (models.isNotEmpty()) {
        viewModel.setAlbumAdVisible(true)
    } else {
        viewModel.setAlbumAdVisible(false)
    }

    // -1: no dialog, 1: grid size dialog, anything else: sort dialog
    val showGridDialog: MutableState<Int> = rememberSaveable {
        // Because this is held with rememberSaveable, an open grid or sort dialog is restored
        // after a configuration change.
        mutableStateOf(-1)
    }

    if (showGridDialog.value != -1) {
        when (showGridDialog.value) {
            // Both dialogs reset the code to -1 before acting, so the dialog leaves the
            // composition on the next pass. A chosen grid size goes to setPhotosGridSize, and
            // saving the sort calls sortData1.
            1 -> GridSelectionDialog(
                onGridChange = {
                    showGridDialog.value = -1
                    viewModel.setPhotosGridSize(it)
                },
                onClose = { showGridDialog.value = -1 }
            )

            else -> SortSelectionDialog(
                onSave = {
                    showGridDialog.value = -1
                    viewModel.sortData1()
                }, onClose = {
                    showGridDialog.value = -1
                }
            )
        }
    }

    // Reset the copy/move flags and notify the caller.
    if (showCopyDialog.value || showCutDialog.value) {
        // This runs during composition, so a flag set by the copy or move action is cleared on the
        // very next recomposition, and onDialogDismiss runs once per such trigger.
        showCopyDialog.value = false
        showCutDialog.value = false
        onDialogDismiss()
    }

    // The title and back button get rememberUpdatedState wrappers, so they read the latest
    // selection, mode and title through State objects; the actions slot gets plain values.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {

                    AlbumsFolderTitleContent(
                        selectedItemsData = rememberUpdatedState(selectedItems),
                        isHiddenShown = rememberUpdatedState(isHidden),
                        isFavShown = rememberUpdatedState(isFromFav),
                        subFolderTitle = rememberUpdatedState(title),
                        viewModel = viewModel
                    )

                },
                navigationIcon = {
                    AlbumsFolderBackButtonContent(selectedItemsData = rememberUpdatedState(selectedItems), onBackClick = onBackClick)
                },
                actions = {
                    AlbumsFolderScreenActions(
                        selectedItems = selectedItems,
                        onUnHidePhotos = onUnHidePhotos,
                        isHidden = isHidden,
                        title = title,
                        viewModel = viewModel,
                        isAllSelected = isAllSelected,
                        isFromFav = isFromFav,
                        showGridDialog = showGridDialog

                    )
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = MaterialTheme.extendedColors.white
                )
            )
        },
    ) {
        Column(
        ) {
            // The content Box takes all the Column's weight, paints white, then applies the
            // Scaffold's inner padding and the system bar insets.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(
                        MaterialTheme.extendedColors.white
                    )
                    .padding(it)
                    .windowInsetsPadding(WindowInsets.systemBars)
            )
            {
                // The inner Box lets the bottom bar overlay the grid, aligned to its bottom edge.
                Box {

                    Column(modifier = Modifier.fillMaxSize()) {
                        FolderPhotosScreen(
                            viewModel,
                            listState,
                            dragSelectState,
                            {
                                // With a selection active, a tap toggles that item's selection.
                                // Otherwise the item is opened through onItemClick, along with
                                // whether the vault is showing.
                                if (selectedItems.isNotEmpty()) viewModel.ChangeSelection(it)
                                else{
                                    onItemClick(it,isHidden)
                                }
                            },
                            {
                                // The second callback toggles selection unconditionally, so it can
                                // start a selection from an empty one.
                                viewModel.ChangeSelection(it)
                            },
                        )
                    }
                    // In vault mode no bottom bar is drawn; there, the only selection action is
                    // the unhide button in the top bar.
                    if (!isHidden) {
                        val showCopyOptions = selectedItems.isEmpty()
                        val transition = updateTransition(targetState = showCopyOptions, label = "BottomBarTransition")
                        // showCopyOptions is true when nothing is selected. The offset then
                        // animates to 150.dp, which is past the 128.dp bar's height; once one item
                        // is selected, it animates back to 0.dp.
                        val slideOffset by transition.animateDp(label = "SelectionOffset") { isCopyOptions ->
                            if (isCopyOptions) 150.dp else 0.dp
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                        ) {
                            // The content switches whenever the selection turns empty or
                            // non-empty. The incoming content slides up from its full height and
                            // fades in, while the outgoing content slides down and fades out.
                            AnimatedContent(
                                targetState = showCopyOptions,
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                transitionSpec = {
                                    slideInVertically { it } + fadeIn() with
                                            slideOutVertically { it } + fadeOut()
                                }) {
                                AlbumsFolderScreenSelectionContent(
                                    targetState = it,
                                    slideOffset = slideOffset,
                                    viewModel = viewModel,
                                    context = context,
                                    onOpenHidePhotos = onOpenHidePhotos,
                                    isHidden = isHidden,
                                    isFromFav = isFromFav,
                                    selectedItems = selectedItems,
                                    showCopyDialog = showCopyDialog,
                                    showCutDialog = showCutDialog
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
/**
 * Forwards to the view model's unFavSelectedItemsData; selection bar action 5 calls it.
 */
internal fun unFavOperation(viewModel:HomePhotosViewModel){
    viewModel.unFavSelectedItemsData()
}

/**
 * The albums screen's top bar actions. With nothing selected: the menu that opens the sort and
 * grid size dialogs. With a selection: in the vault an unhide button, then the "All" circle that
 * selects or clears every item.
 */
@Composable
private fun RowScope.AlbumsFolderScreenActions(
    selectedItems: List<ImageVideoModel>,
    onUnHidePhotos: () -> Unit,
    isHidden: Boolean,
    title: String,
    viewModel: HomePhotosViewModel,
    isAllSelected: Boolean,
    isFromFav: Boolean,
    showGridDialog: MutableState<Int>,
) {
    // The overflow menu shows only with nothing selected. Its expanded flag leaves the composition
    // as soon as a selection starts, so a reopened branch starts with the menu closed.
    if (selectedItems.isEmpty()) {
        val expanded = rememberSaveable { mutableStateOf(false) }
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(onClick = { expanded.value = true }) { ComposableSingletonsHomeScreenKt.lambda_6() }
            // The -15.dp x and 2.dp y offset shifts the menu left and slightly down from where it
            // would otherwise open.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.background(MaterialTheme.extendedColors.black_more_back1),
                offset = DpOffset((-15).dp, 2.dp)
            ) {
                // This receives the same MutableState the screen checks before drawing
                // GridSelectionDialog or SortSelectionDialog, along with the menu's own expanded
                // flag.
                AlbumsFolderDropdownMenuContent(expanded, showGridDialog)
            }
        }
    } else {
        if (isHidden) {
            // The unhide action is drawn only inside the vault, before the select-all control.
            IconButton(onClick = onUnHidePhotos) {
                Icon(
                    painter = painterResource(R.drawable.img_hide_image),
                    contentDescription = stringResource(R.string.unhide),
                    tint = MaterialTheme.extendedColors.black
                )
            }
        }
        // The whole column, circle and label, is the click target. Each click calls
        // setSelectAllClick, and the circle's look follows isAllSelected from the view model
        // rather than local state.
        Column(
            modifier = Modifier
                .clickable { viewModel.setSelectAllClick() }
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 25.dp box with 2.dp padding leaves a 21.dp circle. It is filled with the theme
            // colour and shows a white tick when all items are selected; otherwise it has a white
            // outline over a fixed fill colour.
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .padding(2.dp)
                    .border(1.dp, if (isAllSelected) colorResource(R.color.theme_color) else Color.White, CircleShape)
                    .background(if (isAllSelected) colorResource(R.color.theme_color) else Color(0x59808080), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                if (isAllSelected) {
                    Image(
                        painter = painterResource(R.drawable.ic_done),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
            Text(text = stringResource(R.string.title_all), color = MaterialTheme.extendedColors.black)
        }
    }
}

/**
 * The albums screen's selection bar, shown while [targetState] is false (something is selected)
 * and slid by [slideOffset]: 0 share, 1 delete, 2 copy to, 3 move to, 4 move to the vault,
 * 5 unfavourite (in the favourites album).
 */
@Composable
private fun AlbumsFolderScreenSelectionContent(
    targetState: Boolean,
    slideOffset: Dp,
    viewModel: HomePhotosViewModel,
    context: Context,
    onOpenHidePhotos: () -> Unit,
    isHidden: Boolean,
    isFromFav: Boolean,
    selectedItems: List<ImageVideoModel>,
    showCopyDialog: MutableState<Boolean>,
    showCutDialog: MutableState<Boolean>,
) {
    // Returning early for true leaves nothing to draw while nothing is selected, so during
    // AnimatedContent's transitions only the bar itself slides.
    if (targetState) return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(128.dp)
            .offset(y = slideOffset),
        contentAlignment = Alignment.BottomCenter
    ) {
        // visible is always true here, because the screen calls this helper only outside the
        // vault.
        BottomSelectionView(
            visible = !isHidden,
            isFavShown = isFromFav,
            selectionCount = selectedItems.size,
            onItemPosClick = { action ->
                when (action) {
                    0 -> viewModel.shareSelectedImages(context)
                    1 -> viewModel.deleteAllSelectedImages(context)
                    // Copy and move each set the screen's dialog flag and a global flag in Utills.
                    // They also set isCopyAction, true for copy and false for move, which is how
                    // the view model tells the two apart.
                    2 -> {
                        showCopyDialog.value = true
                        Utills.ISCopy = true
                        viewModel.isCopyAction = true
                    }
                    3 -> {
                        showCutDialog.value = true
                        Utills.ISMove = true
                        viewModel.isCopyAction = false
                    }
                    // Moving to the vault is left to the caller's onOpenHidePhotos; nothing in the
                    // view model is changed here.
                    4 -> onOpenHidePhotos()
                    5 -> unFavOperation(viewModel)
                }
            }
        )
    }
}
