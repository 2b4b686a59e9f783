/*
 * Builds the action icons at the right end of the full-screen viewer's top bar: a favourite toggle
 * and an info button, both tinted white. Both click handlers act on the item at the pager's
 * current page in allItemsList, so that list's indices must line up with the pager's pages.
 * isHiddenShown switches between normal and hidden-item mode. In hidden-item mode the favourite
 * toggle is left out and the info path is resolved in a different way.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FileInfoActivity
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.RealPathUtil
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Suppress("FunctionName")
@Composable
internal fun RowScope.FullScreenTopBarActions(
    isFav: MutableState<Boolean>,
    pagerState: PagerState,
    favList: State<List<ImagesData>>,
    viewModel: HomePhotosViewModel,
    context: Context,
    isHiddenShown: State<Boolean>,
    allItemsList: MutableState<List<ImageVideoModel>>
) {
    // Created once per composition and shared by both icons, so each draws in white whatever
    // colours its drawable has.
    val tint = ColorFilter.tint(Color.White)
    return Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.clickable(enabled = true) {

            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            // In hidden-item mode both the favourite icon and the spacer after it are left out, so
            // only the info icon remains.
            if (!isHiddenShown.value) {
                Image(
                    painter = painterResource(
                        id = if (isFav.value) {
                            R.drawable.un_fav
                        } else {
                            R.drawable.fav
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp)
                        .clickable(enabled = true, onClick = debounceClick {
                            // The item is looked up inside the click lambda, not at composition,
                            // so it is the page shown when tapped. isFav and favList are passed
                            // along to performFavAction with it.
                            performFavAction(
                                favList,
                                isFav,
                                context,
                                viewModel,
                                allItemsList.value[pagerState.currentPage]
                            )
                        }),
                    colorFilter = tint,
                )
                Spacer(modifier = Modifier.size(15.dp))
            }
            Image(
                painter = painterResource(id = R.drawable.info),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .clickable(enabled = true, onClick = debounceClick {
                        // Read at click time from the current page. If the pager's page is outside
                        // the list's bounds, this indexing throws.
                        val fileModel = allItemsList.value[pagerState.currentPage]
                        // In hidden mode imagePath is parsed as a Uri and turned into a path by
                        // RealPathUtil. Otherwise imagePath is used as it is.
                        val realPathFile = if (isHiddenShown.value) {
                            RealPathUtil.getRealPathFromURI(context, Uri.parse(fileModel.imagePath))
                        } else {
                            fileModel.imagePath
                        }
                        // FileInfoActivity receives the resolved path under "path", the
                        // unconverted imagePath under "keyPath" and the item's video flag under
                        // "isVideo". In normal mode "path" and "keyPath" carry the same value.
                        context.startActivity(
                            Intent(context, FileInfoActivity::class.java)
                                .putExtra("path", realPathFile)
                                .putExtra("keyPath", fileModel.imagePath)
                                .putExtra(
                                    "isVideo",
                                    fileModel.isVideo
                                )
                        )
                    }),
                colorFilter = tint,
            )
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
