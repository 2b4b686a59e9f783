package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * Bottom area of the home screen. It shows the tab bar while browsing and the selection action bar
 * otherwise. Its State values are read during composition, so a change to them recomposes this
 * content.
 */
class HomeScreenBottomContent(
    private val tabOffset: State<Dp>,
    private val selectedTabIndex: State<Int>,
    private val tabTitles: List<String>,
    private val viewModel: HomePhotosViewModel,
    private val tabImagesSelected: List<Int>,
    private val tabImage: List<Int>,
    private val selectionOffset: State<Dp>,
    private val context: Context,
    private val onOpenHidePhotos: () -> Unit,
    private val onUnHideAction: () -> Unit,
    private val selectedItemsData: State<List<ImageVideoModel>>,
    private val copyDialog: MutableState<Boolean>,
    private val cutDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        showTabs: Boolean
    ) {
        // The selection bar gets a 128 dp box and the tab bar a 70 dp one.
        if (showTabs) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The offset moves the bar vertically without changing the box's measured height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = tabOffset.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(0.2.dp)
                            .background(MaterialTheme.extendedColors.c_DCDCDC)
                    )
                    // With an empty indicator there is no underline, so the tab content has to
                    // show which tab is selected.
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
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = selectionOffset.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is read on every recomposition, so the count follows the current
                    // selection.
                    val totalItemsSelected = selectedItemsData.value.size
                    // Because of these keys, the lambda is rebuilt only when one of them changes,
                    // not when the selection count changes.
                    val onAction = remember(
                        viewModel, context, onOpenHidePhotos, onUnHideAction
                    ) {
                        { action: Int ->
                            when (action) {
                                0 -> viewModel.shareSelectedImages(context)
                                1 -> viewModel.deleteAllSelectedImages(context)
                                2 -> {
                                    // Copy and move both open their dialog, set a Utills flag and
                                    // tell the view model which operation it is. A false value
                                    // means move.
                                    copyDialog.value = true
                                    Utills.ISCopy = true
                                    viewModel.setCopyAction(true)
                                }
                                3 -> {
                                    cutDialog.value=true
                                    Utills.ISMove = true
                                    viewModel.setCopyAction(false)
                                }
                                4 -> onOpenHidePhotos()
                                5 -> onUnHideAction()
                            }
                        }
                    }

                    BottomSelectionView(false,false,
                        totalItemsSelected = totalItemsSelected,
                        onAction = onAction
                    )
                }
            }
        }
    }
}
