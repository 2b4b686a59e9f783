/*
 * Renders a fixed-column lazy grid from a list of string keys. The keys "AdsItem" and
 * "OverlayView" each fill a whole row, showing an ad block or a top overlay. Any other key is
 * looked up in the view model's album collection and shown as an album tile. The column count,
 * album data and label flag are collected from the view model's state flows, so a change in any of
 * them recomposes the grid. Clicks go back to the caller through the folder and overlay callbacks,
 * or launch external activities.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Composable
fun AlbumListData(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    allItemsList: List<String>,
    onFolderClick: (String) -> Unit,
    overlayEnableClick: () -> Unit
) {

    // Collected as Compose state so that a new grid size redraws both the column count and the
    // full-row spans below.
    val photosGridSize by viewModel.photosGridSize.collectAsState()
    val allAlbumsList by viewModel.allAlbumsList.collectAsState()
    val isShowLable by viewModel.isShowLable.collectAsState()

    val context = LocalContext.current
    LazyVerticalGrid(
        GridCells.Fixed(photosGridSize),
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 70.dp),
    ) {

        // No key lambda is given, so cells are identified by their position in allItemsList.
        itemsIndexed(
            items = allItemsList,
            span = { _, item ->
                // Ads and overlay rows take the full grid width
                when (item) {
                    "AdsItem", "OverlayView" -> {
                        // With photosGridSize of 3, the span is 3, so the ad or overlay occupies
                        // one entire row and album cells resume on the next row.
                        GridItemSpan(photosGridSize)
                    }

                    else -> {
                        GridItemSpan(1)
                    }
                }
            }) { _, item ->
            when (item) {
                "AdsItem" -> {

                    AdsItemsView(
                        onItemClick = {
                            try {
                                // Opens the ad's appLink in a new task. A malformed link or a
                                // missing handler throws, and the outer catch only prints the
                                // stack trace.
                                val i = Intent(Intent.ACTION_VIEW)
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                i.data = Uri.parse(it.appLink)
                                context.startActivity(i)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        onFeedBackClick = {

                            try {
                                // The address comes from resources and is URI-encoded before it is
                                // appended to "mailto:". The app name is added as the subject.
                                val emailIntent = Intent(
                                    Intent.ACTION_SENDTO, Uri.parse(
                                        "mailto:" + Uri.encode(
                                            context.resources.getString(
                                                R.string.email
                                            )
                                        )
                                    )
                                )
                                emailIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    context.resources.getString(R.string.app_name)
                                )
                                // The inner catch turns a missing email handler into a short
                                // toast. Any other failure falls through to the outer catch and is
                                // printed.
                                try {
                                    context.startActivity(
                                        Intent.createChooser(
                                            emailIntent,
                                            context.getString(R.string.send_email_via)
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.no_email_installed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    )

                }

                "OverlayView" -> {
                    // Forwards the enable tap straight to the caller's overlayEnableClick.
                    TopOverlaySection(onEnableClick = {
                        overlayEnableClick()
                    })
                }

                else -> {

                    // A key with no entry, or with an empty list, draws nothing, but its cell
                    // still takes a one-column slot in the grid.
                    val albumList = allAlbumsList[item]
                    if (albumList != null && albumList.size > 0) {
                        // The first entry serves as the album's representative item, and the list
                        // size is passed as its count.
                        val singleAlbum = albumList[0]
                        AlbumsItem(
                            isShowLable, item, albumList.size, singleAlbum, onFolderClick
                        )
                    }


                }
            }

        }

    }

}

@Preview(showBackground = true)
@Composable
fun PreviewAlbumListData() {

    // The preview needs a Hilt-provided view model and passes an empty list, so it shows an empty
    // grid.
    val model: HomePhotosViewModel = hiltViewModel()
    val state = rememberLazyGridState()
    val list = mutableListOf<String>()

    AlbumListData(model, state, list, {}, {})
}
