/*
 * Builds the home screen's navigation drawer. A fixed header shows the app icon and three tallies:
 * photos, videos and albums. Below it is a scrolling list of destinations split into groups by
 * thin divider lines. The photo and video tallies are worked out from the media list that the view
 * model exposes as state, so they update whenever that list emits, while the album tally comes
 * from the caller. Each destination row reports a fixed index from 0 to 8 through onItemClick, and
 * drawerItem and drawerCounts supply the shared row and tally layouts.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.theme.ThemeColor
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * model has a default but sits before the required count and albumCount, so a positional call must
 * still pass model first; skipping it needs named arguments for the rest.
 */
@Composable
fun HomeDrawer(
    model: HomePhotosViewModel = hiltViewModel(),
    count: Int,
    albumCount: Int,
    onItemClick: (Int) -> Unit = {}
) {

    val scrollState = rememberScrollState()

    // collectAsState without an initial value reads the flow's current state, and each new list it
    // emits recomposes the drawer and reruns both counts below.
    val totalItems by model.allItemsList.collectAsState()

    var showFullView by remember { mutableStateOf<ImageVideoModel?>(null) }

    // Any media item (view type 0) that is not a video counts as a photo; a date header that a
    // new picture brings into the list is not one. Both counts are recomputed on each
    // recomposition, with one full pass per count.
    val photosCount = totalItems.count { !it.isVideo && it.viewType == 0 }
    // Videos are counted by the flag alone, with no view type check. For example, a list holding
    // one header, three photos and two videos shows 3 and 2, as long as the header's isVideo is
    // false.
    val videosCount = totalItems.count { it.isVideo }

    Column() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
            )
            Image(
                painter = painterResource(R.drawable.appicon),
                contentDescription = "App Icon",
                modifier = Modifier.size(80.dp)
            )

            Spacer(
                modifier = Modifier
                    .height(18.dp)
                    .fillMaxWidth()
            )
            // wrapContentSize keeps the row only as wide as its three tallies, so the parent's
            // CenterHorizontally centres the group as a whole.
            Row(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                drawerCounts(titleRes = R.string.title_photos, subTitle = photosCount.toString())
                // A short vertical bar, 1.5dp wide, in card_background at half opacity separates
                // neighbouring tallies; a second one follows the video tally.
                Spacer(
                    modifier = Modifier
                        .height(22.dp)
                        .width(1.5.dp)
                        .background(colorResource(R.color.card_background).copy(alpha = 0.5f))
                )

                drawerCounts(titleRes = R.string.title_videos, subTitle = videosCount.toString())
                Spacer(
                    modifier = Modifier
                        .height(22.dp)
                        .width(1.5.dp)
                        .background(colorResource(R.color.card_background).copy(alpha = 0.5f))
                )
                drawerCounts(titleRes = R.string.title_albums, subTitle = albumCount.toString())
            }
            Spacer(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
            )
        }
        // Only this lower column scrolls; the icon and tallies above it stay in place while the
        // destinations move.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // The indices passed to onItemClick follow the rows from top to bottom (home 0 through
            // settings 8). The caller maps each number to a screen, so moving a row without
            // keeping its number changes where it leads.
            drawerItem(
                iconRes = R.drawable.home,
                titleRes = R.string.title_home,
            ) {
                onItemClick(0)
            }
            drawerItem(
                iconRes = R.drawable.ic_video,
                titleRes = R.string.title_videos,
            ) {
                onItemClick(1)
            }

            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )
            // Padding comes before background, so the colour fills only the area inside the 20dp
            // insets, giving a divider shorter than the drawer on both sides. Swapping the two
            // would paint the full width.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(colorResource(id = R.color.pin_border_color))
            )

            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )


            drawerItem(
                iconRes = R.drawable.ic_nav_tool,
                titleRes = R.string.title_tools,
            ) {
                onItemClick(2)
            }
            drawerItem(
                iconRes = R.drawable.fav_drawer,
                titleRes = R.string.title_favourite,
            ) {
                onItemClick(3)
            }

            drawerItem(
                iconRes = R.drawable.securevault,
                titleRes = R.string.title_secure_vault,
            ) {
                onItemClick(4)
            }

            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(colorResource(id = R.color.pin_border_color))
            )
            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )

            drawerItem(
                iconRes = R.drawable.collage_drawer,
                titleRes = R.string.title_collage,
            ) {
                onItemClick(5)
            }
            drawerItem(
                iconRes = R.drawable.location_drawer,
                titleRes = R.string.title_location,
            ) {
                onItemClick(6)
            }
            drawerItem(
                iconRes = R.drawable.stories_drawer,
                titleRes = R.string.title_story,
            ) {
                onItemClick(7)
            }


            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(colorResource(id = R.color.pin_border_color))
            )
            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
            )

            drawerItem(
                iconRes = R.drawable.setting,
                titleRes = R.string.title_settings,
            ) {
                onItemClick(8)
            }
        }
    }
}


/**
 * Draws one destination row, with the icon and label on a single line. The whole padded row is the
 * touch target, and indication null turns off the press ripple. The tap passes through
 * debounceClick before it reaches onClick.
 */
@Composable
fun drawerItem(
    iconRes: Int,
    titleRes: Int,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so clickable is not handed a
    // new source on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .padding(horizontal = 25.dp, vertical = 15.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource, indication = null, onClick = debounceClick {
                    onClick()
                }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label beside it already names the row.
        // It is tinted with the same black1 as the text, so drawables of any fill colour follow
        // the theme.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.extendedColors.black1)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(titleRes),
            color = MaterialTheme.extendedColors.black1,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Stacks a number above its label. With 28dp of horizontal padding on each tally, two neighbours
 * sit 56dp apart plus the divider's 1.5dp.
 */
@Composable
fun drawerCounts(
    titleRes: Int,
    subTitle: String,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = subTitle,
            color = ThemeColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis
        )
        // A Spacer with only padding(2.dp) has no content size, so it takes 2dp on each side,
        // giving a 4dp gap between the number and its label.
        Spacer(modifier = Modifier.padding(2.dp))
        Text(
            text = stringResource(titleRes),
            color = MaterialTheme.extendedColors.black1,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Preview entry point that gets the view model through Hilt and fills the drawer with fixed
 * figures.
 */
@Preview
@Composable
fun PreviewHomeDrawer() {
    val model: HomePhotosViewModel = hiltViewModel()
    // The arguments are positional, so model must come first to reach count (25) and albumCount
    // (20). The album tally shows 20, while the photo and video tallies come from whatever list
    // the model holds.
    HomeDrawer(model, 25, 20, {})
}
