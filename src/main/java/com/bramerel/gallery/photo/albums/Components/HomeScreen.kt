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
    var context = LocalContext.current
    val selectedTabIndex = viewModel.selectedTabIndex.collectAsState()

    val tabTitles = listOf(
        stringResource(R.string.title_photos),
        stringResource(R.string.title_tools),
    )


    val tabImage = listOf(
        R.drawable.ic_nav_photo_new,
        R.drawable.ic_nav_tool_new,
    )
    // These are the same drawables as tabImage, so a selected tab shows the same icon as an
    // unselected one.
    val tabImagesSelected = listOf(
        R.drawable.ic_nav_photo_new,
        R.drawable.ic_nav_tool_new,
    )
    val selectedItemsData =
        viewModel.selectedItemsData.collectAsState()
    val isAllSelected = viewModel.isAllSelected().collectAsState()
    val albumsKeyList = viewModel.allAlbumsKeyList.collectAsState()
    val allItemsList = viewModel.allItemsList.collectAsState()
    val openSettingsActivity = viewModel.openSettingsActivity.collectAsState()
    val currentViewType = viewModel.currentViewType.collectAsState()

    val copyDialog = remember { mutableStateOf(false) }
    val isHiddenShown = viewModel.isHiddenShown().collectAsState()
    val cutDialog = remember { mutableStateOf(false) }
    val isOpenDrawer = viewModel.isOpenDrawer().collectAsState()

    // This runs during composition, so onSettingsClick is called on every recomposition for as
    // long as the flag stays true.
    if (openSettingsActivity.value) {
        onSettingsClick()
    }

    // Both flags are cleared before the callback so it runs once per request. If they stayed true,
    // every recomposition would call onDialogConfirm again.
    if (copyDialog.value || cutDialog.value) {
        copyDialog.value = false
        cutDialog.value = false
        onDialogConfirm()
    }

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // This mirrors the drawer's actual state into the view model, so swipes and scrim taps update
    // isOpenDrawer. Once both sides agree, neither effect changes anything, so the two effects do
    // not loop.
    LaunchedEffect(drawerState.isOpen) {
        if (drawerState.isOpen) {
            // Drawer opened
            viewModel.setOpenCloseDrawer(true)
        } else {
            // Drawer closed
            viewModel.setOpenCloseDrawer(false)
        }
    }
    // This drives the drawer from the view model flag. It covers opens requested from the top bar
    // and the delayed close after a drawer item is chosen.
    LaunchedEffect(isOpenDrawer.value) {
        if (isOpenDrawer.value) {
            drawerState.open()
        } else {
            drawerState.close()
        }
    }
    // -1: no dialog, 1: grid size dialog, any other value: sort dialog
    val dialogType = rememberSaveable { mutableStateOf(-1) }
    // dialogType is saveable, so an open dialog is shown again after a configuration change.
    // Confirm and dismiss both reset it to -1.
    if(dialogType.value != -1){
        if(dialogType.value == 1){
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
                // re-sort.
                viewModel.sortData1()
            }, {
                dialogType.value = -1
            })
        }
    }
    // Gestures are enabled only while the drawer is open, so a swipe can close it but never open
    // it. The album count leaves out the "AdsItem" and "OverlayView" keys, and the photo count
    // leaves out videos.
    ModalDrawer(
        drawerState = drawerState,
        gesturesEnabled = isOpenDrawer.value,
        drawerBackgroundColor = MaterialTheme.extendedColors.screen_bg,
        drawerContent = {
            val photosCount =
                allItemsList.value.filter { it.isVideo() == false }.size


            val albumCount =
                albumsKeyList.value.filterNot { it == "AdsItem" || it == "OverlayView" }.size
            HomeDrawer(
                viewModel, photosCount, albumCount,
                onDrawerItemClick = {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The close is posted 100 ms later, so onDrawerItemClick runs first while
                        // the drawer is still open.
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
                        isAllSelected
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

@Composable
fun HeaderItem(
    headerText: ImageVideoModel,
    onItemClick: (ImageVideoModel) -> Unit,
    isSelected: Boolean = false,
    isEnabled: Boolean = false
) {
    // The whole padded row is clickable and passes the header model back to the caller.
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
