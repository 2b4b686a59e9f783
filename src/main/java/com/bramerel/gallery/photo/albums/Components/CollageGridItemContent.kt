package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel
import kotlinx.coroutines.CoroutineScope

// Grid cell for one collage group; the layout is chosen by the number of photos in the group.
class CollageGridItemContent(
    private val items: List<String>,
    private val cameraHashmap: State<Map<String, ArrayList<Media>>>,
    private val context: Context,
    private val viewModel: CollagePhotosViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyGridState,
    private val onEditData: (Uri, Uri, String) -> Unit,
    private val onSaveClick: (Media) -> Unit
) {
    /**
     * Called once per grid item; the photo count of the group keyed by items[i] picks which of the
     * six layouts is composed.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // i must be a valid index into items, or this lookup throws.
        val item = items[i]
        // A key with no entry gives null, so size is null and the else branch draws nothing.
        val stringType = cameraHashmap.value[item]
        val size = stringType?.size
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // Each branch is its own composition group, so when a group's count changes, values
            // remembered under the old branch are dropped and rebuilt under the new one.
            when (size) {
                0 -> {
                    // An entry that exists but holds no photos shows the empty-state view instead
                    // of a blank cell.
                    PhotosNoDataView(message = stringResource(id = R.string.collage_not), R.drawable.nophotoavilable)
                }
                1 -> {
                    // size is non-null only when stringType is, so this let always runs; it only
                    // narrows the type.
                    stringType?.let { data ->
                        CollageItem1(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                // The action is rebuilt only when one of these four keys changes;
                                // the reset callback has no keys, so it lasts as long as this
                                // branch stays composed.
                                itemAction1(context, viewModel, coroutineScope, listState)
                            },
                            onImageActionPerformed = remember { itemReset1() },
                            onEditData,
                            onSaveClick
                        )
                    }
                }
                2 -> {
                    stringType?.let { data ->
                        CollageItem2(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                itemAction2(context, viewModel, coroutineScope, listState)
                            },
                            onSaveClick = onSaveClick,
                            onImageActionPerformed = remember { itemReset2() },
                            onEditData = onEditData
                        )
                    }
                }
                3 -> {
                    stringType?.let { data ->
                        CollageItem3(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                itemAction3(context, viewModel, coroutineScope, listState)
                            },
                            onImageActionPerformed = remember { itemReset3() },
                            onEditData,
                            onSaveClick
                        )
                    }
                }
                4 -> {
                    stringType?.let { data ->
                        CollageItem4(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                itemAction4(context, viewModel, coroutineScope, listState)
                            },
                            onImageActionPerformed = remember { itemReset4() },
                            onEditData,
                            onSaveClick
                        )
                    }
                }
                5 -> {
                    stringType?.let { data ->
                        CollageItem5(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                itemAction5(context, viewModel, coroutineScope, listState)
                            },
                            onImageActionPerformed = remember { itemReset5() },
                            onEditData,
                            onSaveClick
                        )
                    }
                }
                6 -> {
                    stringType?.let { data ->
                        CollageItem6(
                            item = item,
                            list = data,
                            callAction = remember(context, viewModel, coroutineScope, listState) {
                                itemAction6(context, viewModel, coroutineScope, listState)
                            },
                            onImageActionPerformed = remember { itemReset6() },
                            onEditData,
                            onSaveClick
                        )
                    }
                }
                // No group for this key, or more than six photos: nothing is shown.
                else -> {}
            }
        }
    }
}
