package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FileInfoActivity
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.RealPathUtil
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Composable
internal fun AnimatedVisibilityScope.FullScreenTopAppBarContent(
    onBackClick: () -> Unit,
    isFav: MutableState<Boolean>,
    pagerState: PagerState,
    favList: State<List<ImagesData>>,
    viewModel: HomePhotosViewModel,
    context: Context,
    isHiddenShown: State<Boolean>,
    allItemsList: MutableState<List<ImageVideoModel>>
) {
    TopAppBar(
        title = { },
        navigationIcon = { FullScreenNavigationIcon(onBackClick) },
        actions = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.clickable { },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    Spacer(modifier = Modifier.width(10.dp))

                    // The favourite toggle is only shown outside the hidden view, so
                    // performFavAction is never called for hidden items.
                    if (!isHiddenShown.value) {
                        // The icon shows the action a tap will take: un_fav while the item is a
                        // favourite, fav otherwise.
                        Image(
                            painter = painterResource(if (isFav.value) R.drawable.un_fav else R.drawable.fav),
                            contentDescription = null,
                            modifier = Modifier
                                .size(25.dp)
                                .clickable(onClick = debounceClick {
                                    // As with the info button, the item is looked up from
                                    // currentPage when the tap happens, not when this bar was
                                    // composed.
                                    performFavAction(
                                        favList,
                                        isFav,
                                        context,
                                        viewModel,
                                        allItemsList.value[pagerState.currentPage]
                                    )
                                }),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Spacer(modifier = Modifier.size(15.dp))
                    }
                    Image(
                        painter = painterResource(id = R.drawable.info),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .clickable(onClick = debounceClick {

                                // The item is read at click time, so it is the page on screen now.
                                // This assumes allItemsList indexes match the pager pages; a
                                // shorter or empty list throws here.
                                val model = allItemsList.value[pagerState.currentPage]

                                // Hidden items keep a URI in imagePath, so resolve it to a real path
                                val p = if (isHiddenShown.value) {
                                    RealPathUtil.getRealPathFromURI(
                                        context,
                                        Uri.parse(model.imagePath)
                                    )
                                } else model.imagePath

                                // FileInfoActivity gets both the resolved path and the original
                                // imagePath as "keyPath". For non-hidden items the two are the
                                // same string; for hidden items "path" is the resolved file path
                                // and "keyPath" is the stored URI.
                                context.startActivity(
                                    Intent(context, FileInfoActivity::class.java)
                                        .putExtra("path", p)
                                        .putExtra("keyPath", model.imagePath)
                                        .putExtra("isVideo", model.isVideo)
                                )
                            }),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                }
            }
        },
        colors = TopAppBarDefaults
            .topAppBarColors()
            .copy(
                containerColor = colorResource(id = R.color.slide_show_black_transparent)
            )
    )
}
