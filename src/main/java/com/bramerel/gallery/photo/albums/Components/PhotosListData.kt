/*
 * Draws a drag-selectable photo grid from one flat list in which each entry's view type marks it
 * as an image, a header or a top overlay row. The column count comes from the view model's
 * grid-size flow. The selection, hidden-mode and album-title flows set the bottom padding and each
 * header's selected state. Every entry gets a key and a span, so headers and the overlay fill a
 * whole row while images take one cell.
 */
package com.bramerel.gallery.photo.albums.Components

import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.Components.core.LazyDragSelectVerticalGrid1
import com.bramerel.gallery.photo.albums.Components.core.indicator.AnimateSelectionOptions
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedMaterialContainer
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Composable
fun PhotosListData(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    allItemsList: List<ImageVideoModel>,
    onItemClick: (ImageVideoModel) -> Unit,
    onItemLongClick: (ImageVideoModel) -> Unit,
    overlayEnableClick: () -> Unit
) {

    val context = LocalContext.current

    // Collected as state so the grid recomposes when the size changes; the same value sets both
    // the columns and the full-row spans, keeping headers exactly one row wide.
    val photosGridSize by viewModel.photosGridSize.collectAsState()

    Log.e(
        "vnjkhbvhjb", "fvkhjbghb::" + viewModel.photosGridSize.value.toInt() + ":::" + photosGridSize
    )

    val selectedItems by viewModel.selectedItemsData.collectAsState()
    val isHiddenShown by viewModel.isHiddenShown.collectAsState()

    // True when no item is selected; it is used only to choose the bottom padding.
    val isHiddenEmpty = selectedItems.isEmpty()
    val selectedAlbumTitle by viewModel.selectedAlbumTitle.collectAsState()

    // Never applied as padding itself; it only feeds the bottom-padding choice below.
    val topPadding = if (isHiddenShown || selectedAlbumTitle.isNotEmpty()) 0.dp else 70.dp

    // Built once per composition and handed to every image cell below.
    val errorImg = ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent))
    // Bottom padding: no selection with a 70 dp top padding gives 74 dp, no selection in hidden or
    // album view gives 4 dp, and any selection gives 144 dp.
    LazyDragSelectVerticalGrid1(
        modifier = Modifier.fillMaxSize(),
        cells = GridCells.Fixed(if(isHiddenShown)  photosGridSize else photosGridSize),
        state = allItemsList,
        dragSelectState = dragSelectState,
        contentPadding = PaddingValues(top = 4.dp, bottom = if (isHiddenEmpty) if (topPadding != 0.dp) 70.dp+4.dp else 4.dp else 140.dp+4.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        viewModel = viewModel
    ) {
        itemsIndexed(
            // View types: 0 = image, 1 = header, 2 = recent overlay
            key = { i, item ->
                when (item.viewType) {
                    0 -> {
                        // Items without an id are keyed by position, so their key changes when
                        // earlier entries are inserted or removed; for example, index 5 with date
                        // D gives "Image-index-5-D".
                        if (item.idData == 0) {
                            "Image-index-${i}-${item.imageDate}"
                        } else {
                            "Image-${item.idData}-${item.imageDate}"
                        }
                    }

                    // Lazy grid keys must be unique, so header titles must not repeat within the
                    // list.
                    1 -> {
                        "Header-${item.headerTitle}"
                    }

                    // A fixed key, so the list can hold only one overlay entry.
                    2 -> {
                        "recent-Data"
                    }

                    else -> {
                        "Item-${i}"
                    }
                }
            },
            span = { index: Int, item: ImageVideoModel ->
                when (item.viewType) {
                    1 -> {
                        // Spans every column: with 4 columns, the header takes span 4.
                        GridItemSpan(if (isHiddenShown) photosGridSize else photosGridSize)
                    }

                    2 -> {
                        GridItemSpan(photosGridSize)
                    }

                    else -> {
                        // Images and any unknown view type take a single cell.
                        GridItemSpan(1)
                    }
                }
            }
        ) { i: Int, item: ImageVideoModel ->
            when (item.viewType) {
                0 -> {

                    // Wraps each image in the selection indicator with a 1 dp border and 10 dp
                    // corners, and forwards clicks to the caller.
                    SelectableItem1(
                        item,
                        onItemClick,
                        options = AnimateSelectionOptions(borderWidth = 1.dp, cornerRadius = 10.dp, null)
                    ) {
                        // Keyed by the image path, so that path identifies the item's
                        // shared-element container.
                        SharedMaterialContainer(
                            key = item.imagePath,
                            screenKey = "list",
                            backgroundShape = RectangleShape,
                            backgroundColor = colorResource(R.color.img_item_transparent),
                            contentColor = colorResource(R.color.img_item_transparent),
                            shadowElevation = 2.dp,
                            transitionSpec = UtilsTerms.materialFadeInTransitionSpec
                        ) {

                            PhotosItemsData(
                                item,
                                item,
                                errorImg
                            )

                        }

                    }
                }

                1 -> {
                    // Gets whether this header is itself selected and whether any selection exists
                    // at all.
                    HeaderItem(
                        item,
                        onItemClick,
                        selectedItems.contains(item),
                        selectedItems.isNotEmpty()
                    )

                }

                2 -> {
                    // The overlay row has its own callback and no selection handling.
                    TopOverlaySection(
                        overlayEnableClick
                    )
                }

                else -> {
                }
            }
        }
    }
}
