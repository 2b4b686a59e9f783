/*
 * Builds the gallery's main screen: a modal drawer wrapped around a Scaffold, with a top bar and a
 * body driven by StateFlows from HomePhotosViewModel that are collected as Compose State. The
 * State objects themselves are passed down, not their values, so each child reads them where it
 * uses them. The drawer's open state is mirrored both ways between the Material drawerState and
 * the view model's isOpenDrawer flag. A saveable integer shared with the top bar's buttons and
 * menu decides whether the grid-size dialog or the sort dialog is shown. The top bar has two
 * modes, picked by whether selectedItemsData is empty: normal mode shows the title, drawer button
 * and view actions, and selection mode shows the count chip, the close button and select-all.
 */
package com.bramerel.gallery.photo.albums.Components

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import androidx.compose.material.DrawerValue
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.sp

@Composable
fun HomeScreen(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    onCopyAction: (String) -> Unit,
    onHideAction: () -> Unit,
    onUnHideAction: () -> Unit,
    onOpenHidePhotos: () -> Unit,
    onFolderClick: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onCameraClick: () -> Unit,
    onCoinClick: () -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (ImageVideoModel, Boolean) -> Unit,
    overlayEnableClick: () -> (Unit),
    onDrawerItemClick: (Int) -> Unit = {},
    onDialogConfirm: () -> Unit = {}
) {
    // The context is not used here, only handed on to HomeScreenContent.
    var context = LocalContext.current
    // Tab 0 is the photos tab, matching the order of tabTitles below; HomeScreenActions only shows
    // its camera and view buttons on that tab.
    val selectedTabIndex = viewModel.selectedTabIndex.collectAsState()

    val tabTitles = listOf(
        stringResource(R.string.title_photos),
        stringResource(R.string.title_tools),
    )


    // tabImage and tabImagesSelected list the same drawables, so a tab's icon does not change when
    // it is selected; each index matches tabTitles.
    val tabImage = listOf(
        R.drawable.ic_nav_photo_new,
        R.drawable.ic_nav_tool_new,
    )
    val tabImagesSelected = listOf(
        R.drawable.ic_nav_photo_new,
        R.drawable.ic_nav_tool_new,
    )
    // The selected items drive the top bar's mode: an empty list means normal mode, and any item
    // means selection mode.
    val selectedItemsData =
        viewModel.selectedItemsData.collectAsState()
    val isAllSelected = viewModel.isAllSelected.collectAsState()
    val albumsKeyList = viewModel.allAlbumsKeyList.collectAsState()
    val allItemsList = viewModel.allItemsList.collectAsState()
    val openSettingsActivity = viewModel.openSettingsActivity.collectAsState()
    val currentViewType = viewModel.currentViewType.collectAsState()

    // copyDialog and cutDialog are plain remembered flags handed to HomeScreenContent, which can
    // set them; they do not survive configuration changes.
    val copyDialog = remember { mutableStateOf(false) }
    val isHiddenShown = viewModel.isHiddenShown.collectAsState()
    val cutDialog = remember { mutableStateOf(false) }
    val isOpenDrawer = viewModel.isOpenDrawer.collectAsState()

    // This runs during composition, so onSettingsClick is called again on every recomposition in
    // which the flag is still true.
    if (openSettingsActivity.value) {
        onSettingsClick()
    }

    // As soon as either flag turns true, both are cleared in the same composition and
    // onDialogConfirm runs once. No dialog is actually drawn for copy or cut here.
    if (copyDialog.value || cutDialog.value) {
        copyDialog.value = false
        cutDialog.value = false
        onDialogConfirm()
    }

    // The drawer starts closed on every new composition; the first effect below then writes false
    // into the view model.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // This effect restarts whenever drawerState.isOpen flips, for example after the user swipes
    // the drawer shut, and copies the new value into the view model.
    LaunchedEffect(drawerState.isOpen) {
        if (drawerState.isOpen) {
            // Drawer opened
            viewModel.setOpenCloseDrawer(true)
        } else {
            // Drawer closed
            viewModel.setOpenCloseDrawer(false)
        }
    }
    // This is the other direction: when the view model flag changes, for example from the menu
    // button, the drawer is animated open or closed. The two effects settle because each only
    // writes the value the other already holds.
    LaunchedEffect(isOpenDrawer.value) {
        if (isOpenDrawer.value) {
            drawerState.open()
        } else {
            drawerState.close()
        }
    }
    // -1: no dialog, 1: grid size dialog, any other value: sort dialog
    val dialogType = rememberSaveable { mutableStateOf(-1) }
    // A confirm or dismiss sets dialogType back to -1 before anything else, so the dialog leaves
    // composition on the next recomposition. Since the value is saveable, an open dialog comes
    // back after a configuration change.
    if(dialogType.value != -1){
        if(dialogType.value == 1){
            // The first lambda is the confirm path and gets the chosen grid size, for example 3,
            // which is stored through setPhotosGridSize(3). The second lambda only closes the
            // dialog.
            GridSelectionDialog({
                dialogType.value = -1
                viewModel.setPhotosGridSize(it)
            }, {
                dialogType.value = -1
            })
        }else{
            SortSelectionDialog({
                dialogType.value = -1
                // The sort dialog's confirm passes nothing along. The view model is only told to
                // re-sort the photos and the albums.
                viewModel.sortData1()
                viewModel.sortAlbumData()
            }, {
                dialogType.value = -1
            })
        }
    }
    // Gestures are enabled only while isOpenDrawer is true, so the user can swipe an open drawer
    // shut but cannot swipe a closed one open; opening goes through the menu button.
    ModalDrawer(
        drawerState = drawerState,
        gesturesEnabled = isOpenDrawer.value,
        drawerBackgroundColor = MaterialTheme.extendedColors.screen_bg,
        drawerContent = {
            val photosCount =
                allItemsList.value.filter { it.isVideo == false }.size


            val albumCount =
                albumsKeyList.value.filterNot { it == "AdsItem" || it == "OverlayView" }.size
            HomeDrawer(
                viewModel, photosCount, albumCount,
                onItemClick = {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The close request is posted 100 ms later on the main looper, while
                        // onDrawerItemClick runs at once, so the item's action starts before the
                        // drawer begins to close.
                        viewModel.setOpenCloseDrawer(false)
                    }, 100)

                    onDrawerItemClick(it)

                }
            )
        },
        content = {
            Scaffold(
                topBar = {
                    HomeScreenTopBar(
                        selectedItemsData,
                        viewModel,
                        isOpenDrawer,
                        dialogType,
                        selectedTabIndex,
                        currentViewType,
                        isAllSelected,
                        onCameraClick
                    )
                },
                content = { innerPadding ->
                    HomeScreenContent(
                        innerPadding,
                        viewModel,
                        selectedItemsData,
                        listState,
                        dragSelectState,
                        onItemClick,
                        isHiddenShown,
                        onFolderClick,
                        overlayEnableClick,
                        selectedTabIndex,
                        tabTitles,
                        tabImagesSelected,
                        tabImage,
                        context,
                        onOpenHidePhotos,
                        onUnHideAction,
                        copyDialog,
                        cutDialog,
                        isOpenDrawer
                    )
                }
            )
        }
    )

}

/**
 * Shows one header row with the model's headerTitle. Clicking anywhere on the full-width row
 * passes the whole model to onItemClick.
 */
@Composable
fun HeaderItem(
    headerText: ImageVideoModel,
    onItemClick: (ImageVideoModel) -> Unit,
    isSelected: Boolean = false,
    isEnabled: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(headerText)
            }
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = headerText.headerTitle,
            color = MaterialTheme.extendedColors.black,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Assembles the Material3 TopAppBar from the three pieces below. Each piece reads the State
 * objects it is given, so only the parts that depend on a changed state recompose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreenTopBar(
    selectedItemsData: State<List<ImageVideoModel>>,
    viewModel: HomePhotosViewModel,
    isOpenDrawer: State<Boolean>,
    showGridDialog: MutableState<Int>,
    selectedTabIndex: State<Int>,
    currentViewType: State<Int>,
    isAllSelected: State<Boolean>,
    onCameraClick: () -> Unit
) {
    TopAppBar(
        title = {
            HomeScreenTitle(
                selectedItemsData = selectedItemsData,
                viewModel = viewModel
            )
        },
        navigationIcon = {
            HomeScreenNavigation(
                viewModel = viewModel,
                isOpenDrawer = isOpenDrawer,
                selectedItemsData = selectedItemsData
            )
        },
        actions = {
            HomeScreenActions(
                viewModel = viewModel,
                showGridDialog = showGridDialog,
                selectedTabIndex = selectedTabIndex,
                selectedItemsData = selectedItemsData,
                currentViewType = currentViewType,
                isAllSelected = isAllSelected,
                onCameraClick = onCameraClick
            )
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = MaterialTheme.extendedColors.white,
        )
    )
}

/**
 * Top bar title: the app name when nothing is selected, otherwise a chip with a
 * close button and the number of selected items.
 */
@Composable
internal fun HomeScreenTitle(
    selectedItemsData: State<List<ImageVideoModel>>,
    viewModel: HomePhotosViewModel
) {
    if (selectedItemsData.value.isEmpty()) {
        Text(
            text = stringResource(R.string.in_app_name),
            color = MaterialTheme.extendedColors.black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    } else {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .shadow(10.dp, RoundedCornerShape(20.dp))
                .background(colorResource(R.color.selection_bottom), RoundedCornerShape(20.dp))
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(5.dp))
                // The close click goes through debounceClick, and setCloseClick lets the view
                // model clear the selection. Once the list is empty, this chip is replaced by the
                // app name.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close selection",
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable(onClick = debounceClick { viewModel.setCloseClick() }),
                    tint = MaterialTheme.extendedColors.black
                )
                Spacer(Modifier.width(2.dp))
                // Items with view type 1 are not counted as selected media.
                Text(
                    text = selectedItemsData.value.filter { it.viewType != 1 }.size.toString(),
                    color = MaterialTheme.extendedColors.black,
                    fontSize = 16.sp
                )
                Spacer(Modifier.width(10.dp))
            }
        }
    }
}

/** Drawer toggle button, shown only while nothing is selected. */
@Composable
internal fun HomeScreenNavigation(
    viewModel: HomePhotosViewModel,
    isOpenDrawer: State<Boolean>,
    selectedItemsData: State<List<ImageVideoModel>>
) {
    // In selection mode the navigation slot stays empty, so the drawer cannot be toggled from the
    // bar until the selection is cleared. Otherwise the button flips the view model flag, and
    // HomeScreen's effect opens or closes the drawer.
    if (selectedItemsData.value.isEmpty()) {
        IconButton(onClick = { viewModel.setOpenCloseDrawer(!isOpenDrawer.value) }) {
            Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
        }
    }
}

/**
 * The top bar's actions. It takes State objects rather than values, so reading them here makes
 * the bar recompose when they change.
 */
@Composable
internal fun RowScope.HomeScreenActions(
    viewModel: HomePhotosViewModel,
    showGridDialog: MutableState<Int>,
    selectedTabIndex: State<Int>,
    selectedItemsData: State<List<ImageVideoModel>>,
    currentViewType: State<Int>,
    isAllSelected: State<Boolean>,
    onCameraClick: () -> Unit
) {
    // This flag is only ever set to false here, when the view type changes.
    val dropDownButton = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
        // There are three cases. Tab 0 with nothing selected shows the camera, view-type and grid
        // or menu buttons. Any selection, on any tab, shows only the select-all chip. Tab 1 with
        // nothing selected shows no actions.
        if (selectedTabIndex.value == 0 && selectedItemsData.value.isEmpty()) {
                IconButton(onClick = onCameraClick) {
                    Icon(Icons.Filled.PhotoCamera, "camera", tint = MaterialTheme.extendedColors.black)
                }
                IconButton(onClick = {
                    dropDownButton.value = false
                    viewModel.changeViewType()
                }) {
                    ViewTypeIcon(this, currentViewType)
                }
                // The menu's open state is saveable but is remembered inside this branch, so it is
                // dropped when the branch leaves composition, for example when a selection starts.
                val expanded=rememberSaveable { mutableStateOf(false) }
                // With view type 1, one button opens the grid-size dialog directly by setting
                // showGridDialog to 1. Any other view type shows a dropdown that offers both the
                // sort and the grid choices.
                if (currentViewType.value == 1) {
                    IconButton(onClick = {
                        expanded.value=false
                        showGridDialog.value=1
                    }) {
                        GridDialogIcon(this)
                    }
                } else {
                    Box(contentAlignment = Alignment.TopStart) {

                        IconButton(onClick = {
                            expanded.value=true}) { ComposableSingletonsHomeScreenKt.lambda_1() }
                           // The menu is anchored to the Box's top start and moved 15 dp left and
                           // 2 dp down from there.
                           DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false },
                            modifier = Modifier.background(MaterialTheme.extendedColors.black_more_back1),
                            offset = DpOffset((-15).dp, 2.dp)
                        ) {
                            ViewMenuContent(
                                expanded, showGridDialog
                            )
                        }
                    }
                }
            } else {
                if (selectedItemsData.value.isNotEmpty()) {
                    // The whole chip is one click target and calls setSelectAllClick; the view
                    // model decides whether this selects or clears, and isAllSelected reports the
                    // result.
                    Row(
                        modifier = Modifier.clickable { viewModel.setSelectAllClick() },
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // When everything is selected, the circle is filled and outlined in
                            // the theme color and shows a white check mark. Otherwise it has a
                            // white outline, a translucent fill and no mark.
                            Box(
                                modifier = Modifier
                                    .size(25.dp)
                                    .padding(2.dp)
                                    .border(
                                        width = 1.dp,
                                        color = if (isAllSelected.value) colorResource(id = R.color.theme_color) else Color.White,
                                        shape = CircleShape
                                    )
                                    .background(
                                        color = if (isAllSelected.value) colorResource(id = R.color.theme_color) else Color(
                                            android.graphics.Color.parseColor("#59808080")
                                        ), shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                if (isAllSelected.value) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_done),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(20.dp)
                                            .align(
                                                Alignment.Center
                                            ),
                                        colorFilter = ColorFilter.tint(Color.White)
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.size(2.dp))
                            Text(
                                text = stringResource(id = R.string.title_all),
                                color = MaterialTheme.extendedColors.black,
                                textAlign = TextAlign.Center
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
        }
        }
    }

/** Icon that switches between the album and photo layouts, depending on the current view type. */
@Composable
internal fun ViewTypeIcon(rowScope: RowScope, currentViewType: State<Int>) = with(rowScope) {
    // align is only reachable inside RowScope, which is why this runs in the caller's RowScope.
    val modifier = Modifier
        .size(25.dp)
        .align(Alignment.CenterVertically)
    // For example, view type 0 shows img_home_tools_album, and 1 or any other value shows
    // img_home_tool_photo. The icon's click, in HomeScreenActions, calls changeViewType.
    val painter = if (currentViewType.value == 0) {
        painterResource(R.drawable.img_home_tools_album)
    } else {
        painterResource(R.drawable.img_home_tool_photo)
    }
    Icon(
        painter = painter,
        contentDescription = "album",
        modifier = modifier,
        tint = MaterialTheme.extendedColors.black
    )
}

/**
 * Uses the same 25 dp, vertically centred sizing as ViewTypeIcon, applied through the caller's
 * RowScope. It is shown only when the current view type is 1.
 */
@Composable
internal fun GridDialogIcon(rowScope: RowScope) {
    Icon(
        modifier = with(rowScope) {
            Modifier
                .size(25.dp)
                .align(Alignment.CenterVertically)
        },
        painter = painterResource(R.drawable.img_grid_more),
        contentDescription = "grid",
        tint = MaterialTheme.extendedColors.black
    )
}

/**
 * Each item first closes the menu and then sets showGridDialog. The value 0 falls into
 * HomeScreen's "any other value" case and opens the sort dialog; the value 1 opens the grid-size
 * dialog.
 */
@Composable
internal fun ViewMenuContent(
    showMenu: MutableState<Boolean>,
    showGridDialog: MutableState<Int>
) {
    Column {
        DropdownMenuItem(
            leadingIcon = ComposableSingletonsAlbumsFolderScreenKt.lambda4,
            text = ComposableSingletonsAlbumsFolderScreenKt.lambda3,
            onClick = {
                showMenu.value = false
                showGridDialog.value = 0
            },
            modifier = Modifier.padding(end = 25.dp)
        )
        DropdownMenuItem(
            leadingIcon = ComposableSingletonsAlbumsFolderScreenKt.lambda6,
            text = ComposableSingletonsAlbumsFolderScreenKt.lambda5,
            onClick = {
                showMenu.value = false
                showGridDialog.value = 1
            },
            modifier = Modifier.padding(end = 25.dp)
        )
    }
}
