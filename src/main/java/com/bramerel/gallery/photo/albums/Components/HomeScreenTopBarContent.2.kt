package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * Implements the composable RowScope lambda type, so an instance can be passed directly as a top
 * bar's actions slot. It holds State objects rather than values, so reading them during invoke
 * makes the bar recompose when they change.
 */
class HomeScreenTopBarContent(
    private val viewModel: HomePhotosViewModel,
    private val showGridDialog: MutableState<Int>,
    private val selectedTabIndex: State<Int>,
    private val selectedItemsData: State<List<ImageVideoModel>>,
    private val currentViewType: State<Int>,
    private val isAllSelected: State<Boolean>
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(topAppBarScope: RowScope) {
        val dropDownButton = remember { mutableStateOf(false) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
            // Tab 0 with nothing selected shows the view-type controls. Otherwise only the
            // select-all control appears, and only while something is selected. Any other tab with
            // an empty selection shows nothing.
            if (selectedTabIndex.value == 0 && selectedItemsData.value.isEmpty()) {
                    IconButton(onClick = {
                        dropDownButton.value = false
                        viewModel.changeViewType()
                    }) {
                        ViewTypeIcon(this, currentViewType)
                    }
                    // Saveable, so an open menu survives configuration changes. It is declared
                    // outside the view-type branch so both branches share one flag.
                    val expanded=rememberSaveable { mutableStateOf(false) }
                    // Only view type 1 gets the direct grid-dialog button. Every other value gets
                    // the overflow menu.
                    if (currentViewType.value == 1) {
                        // Clears the saved menu flag so a menu left open cannot reappear when the
                        // view type switches back.
                        IconButton(onClick = {
                            expanded.value=false
                            showGridDialog.value=1
                        }) {
                            GridDialogIcon(this)
                        }
                    } else {
                        Box(contentAlignment = Alignment.TopStart) {

                            IconButton(onClick = {
                                expanded.value=true}) { HomeScreenMoreIcon() }
                               // Anchored to the Box's top-start corner. The offset shifts it 15dp
                               // left and 2dp down from there.
                               DropdownMenu(
                                expanded = expanded.value,
                                onDismissRequest = { expanded.value = false },
                                modifier = Modifier.background(MaterialTheme.extendedColors.black_more_back1),
                                offset = DpOffset((-15).dp, 2.dp)
                            ) {
                                // Receives the same state holders, so any changes it makes show up
                                // in this bar.
                                ViewMenuContent(
                                    expanded, showGridDialog
                                )
                            }
                        }
                    }
                } else {
                    if (selectedItemsData.value.isNotEmpty()) {
                        // The whole row, label included, is the tap target. The circle's look
                        // comes only from isAllSelected, not from any local state.
                        Row(
                            modifier = Modifier.clickable { viewModel.setSelectAllClick() },
                            verticalAlignment = Alignment.Top
                        ) {
                            Spacer(modifier = Modifier.width(10.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A 25dp box with 2dp padding leaves a 21dp circle. When selected,
                                // the border and fill both use the theme colour, so the circle
                                // reads as solid.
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
    }
