package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * TopAppBar is an experimental Material3 API, so the opt-in is required to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreenTopBarContent(
    selectedItemsData: State<List<ImageVideoModel>>,
    viewModel: HomePhotosViewModel,
    isOpenDrawer: State<Boolean>,
    showGridDialog: MutableState<Int>,
    selectedTabIndex: State<Int>,
    currentViewType: State<Int>,
    isAllSelected: State<Boolean>
) {
    // The States are handed to the slots without reading their values, so changes to them do not
    // recompose this function. Only the containerColor default is replaced; the other bar colors
    // keep their Material defaults.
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
                isAllSelected = isAllSelected
            )
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = MaterialTheme.extendedColors.white,
        )
    )
}
