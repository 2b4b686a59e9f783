/*
 * Builds a Compose section that shows a fixed list of three promoted apps, each as a row with an
 * icon carrying an "AD" badge, a name, an account line and a get button, then a feedback link at
 * the bottom. The list is built from string and drawable resources each time the composable runs,
 * and one row is laid out per entry in list order. Taps are not handled here; they leave through
 * two callbacks, with the get button's tap wrapped in debounceClick. A preview renders the section
 * with no-op callbacks.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.AdsModels

/**
 * The caller decides what an item tap and a feedback tap do; this composable only reports which
 * entry was tapped, or that feedback was tapped.
 */
@Composable
fun AdsItemsView(
    onItemClick: (AdsModels) -> Unit,
    onFeedBackClick: () -> Unit
) {
    val context = LocalContext.current
    // The list is rebuilt on every composition because stringResource can only be called inside a
    // composable. AdsModels takes its arguments by position (name, account text, drawable id,
    // link), so keep that order in each add, and the order of the adds is the order the rows
    // appear in.
    val list = arrayListOf<AdsModels>()
    list.add(AdsModels(stringResource(R.string.ads_appname_1), stringResource(R.string.ads_ac_1), R.drawable.ic_ads_app_1, stringResource(R.string.ads_link_1)))
    list.add(AdsModels(stringResource(R.string.ads_appname_2), stringResource(R.string.ads_ac_2), R.drawable.ic_ads_app_2, stringResource(R.string.ads_link_2)))
    list.add(AdsModels(stringResource(R.string.ads_appname_3), stringResource(R.string.ads_ac_3), R.drawable.ic_ads_app_3, stringResource(R.string.ads_link_3)))

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            text = stringResource(R.string.apps_from_us),
            color = MaterialTheme.extendedColors.black,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.size(10.dp))
        // A plain loop, not a lazy list, so every entry is composed at once and each new entry
        // makes the column taller.
        for (item in list) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 60dp box is larger than the 50dp icon so the badge has room to overlap it:
                // the icon spans 0 to 50dp across and starts 2dp down, while the badge sits at the
                // top end with 8dp end padding, so its right edge lands at 52dp, 2dp past the
                // icon's edge.
                Box(
                    modifier = Modifier
                        .size(60.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // matchParentSize makes this column take the box's size without affecting it,
                    // so the box stays exactly 60dp.
                    Column(
                        modifier = Modifier.matchParentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Image(
                            painter = painterResource(id = item.appImage),
                            contentDescription = null,
                            modifier = Modifier
                                .size(50.dp)
                                .clip(RoundedCornerShape(10.dp))
                        )
                    }
                    // "AD" badge over the top end corner of the icon
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.TopEnd)
                            .padding(end = 8.dp)
                            .background(
                                MaterialTheme.extendedColors.Ad_back1,
                                RoundedCornerShape(
                                    topStart = 6.dp,
                                    topEnd = 6.dp,
                                    bottomEnd = 6.dp,
                                    bottomStart = 1.dp
                                )
                            ),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            text = "AD",
                            color = MaterialTheme.extendedColors.black,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 7.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Text and button share the width left after the fixed pieces by weight, 1 to
                // 0.28. For example, with 256dp left, the text column gets 200dp and the button
                // 56dp, so long names wrap instead of pushing the button off screen.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = item.appName,
                        color = MaterialTheme.extendedColors.black,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = item.appAccount,
                        color = MaterialTheme.extendedColors.tab_grey_light,
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Each button's lambda captures its own loop item, so a tap reports the entry for
                // that row and not the last one in the list.
                Box(
                    modifier = Modifier
                        .weight(0.28f)
                        .clickable(
                            onClick = debounceClick{
                                onItemClick(item)
                            }
                        )
                        .background(
                            MaterialTheme.extendedColors.video_back1,
                            RoundedCornerShape(20.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = 6.dp),
                        text = stringResource(R.string.get),
                        color = MaterialTheme.extendedColors.black,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 12.sp
                    )
                }
            }
        }
        // The 50dp gap separates the app rows from the feedback link.
        Spacer(modifier = Modifier.size(50.dp))
        // The callback is passed by position as the second argument. align overrides the column's
        // Start alignment so the link is centered.
        ClickableTellUs(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .align(Alignment.CenterHorizontally),
            onFeedBackClick
        )
        Spacer(modifier = Modifier.size(30.dp))
    }
}

/**
 * The preview still resolves every string and drawable the rows use, so those resources must exist
 * for it to render.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PreviewAdsItemsView() {
    AdsItemsView(
        onItemClick = {},
        onFeedBackClick = {},
    )
}
