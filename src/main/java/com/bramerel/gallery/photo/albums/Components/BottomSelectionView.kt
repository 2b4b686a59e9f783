/*
 * A bottom action bar for a multi-item selection and the reusable icon-and-label button it is
 * built from. BottomSelectionView lays out up to five BottomSelectionItem buttons in one row and
 * reports each tap to the caller as a fixed integer code through onItemPosClick. Which buttons
 * appear depends on selectionCount, which gates sharing, and on isFavShown, which swaps the last
 * action. The caller has to map those codes to actions, because the code a button sends does not
 * change with its place in the row.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R

/**
 * Action codes are share 0, delete 1, copy 2, move 3, secure vault 4 and unfavourite 5, and they
 * stay the same even when share is hidden. For example, with selectionCount 12 the first visible
 * button is delete and it still sends 1.
 */
@Composable
fun BottomSelectionView(
    visible: Boolean,
    isFavShown: Boolean,
    selectionCount: Int,
    onItemPosClick: (Int) -> Unit = {},
)
{
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment =Alignment.Start) {
        // The shadow and the clip use the same top-rounded shape as the Surface, so the shadow
        // follows the 25dp corners and content cannot draw past them. The height is fixed at
        // 128dp, and the column inside must fit in it.
        Surface(
            shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
            color = colorResource(id = R.color.selection_bottom),
            elevation = 10.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .padding(horizontal = 2.dp)
                .shadow(
                    10.dp, shape = RoundedCornerShape(
                        topStart = 25.dp,
                        topEnd = 25.dp
                    )
                )
                .clip(shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
        ) {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(8.dp))
                // A Spacer with a background serves as a 30 by 3 dp drag-handle bar drawn in the
                // divider colour.
                Spacer(modifier = Modifier.background(colorResource(id = R.color.selection_bottom_divider)).width(30.dp).height(3.dp))
                Spacer(modifier = Modifier.height(26.dp))
                // Each item takes weight 1f, so the visible buttons split the row width equally.
                // With five buttons each gets a fifth, and with share hidden each of the four gets
                // a quarter.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Sharing is only offered for selections of up to 10 items
                    if (selectionCount < 11)
                    {
                        BottomSelectionItem(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.img_home_option_share,
                            textRes = R.string.share,
                            onClick = {
                                onItemPosClick(0)
                            }
                        )
                    }
                    BottomSelectionItem(
                        modifier = Modifier.weight(1f),
                        iconRes = R.drawable.img_home_option_delete,
                        textRes = R.string.delete,
                        onClick = {
                            onItemPosClick(1)
                        }
                    )
                    BottomSelectionItem(
                        modifier = Modifier.weight(1f),
                        iconRes = R.drawable.img_home_option_copy,
                        textRes = R.string.copy_to,
                        onClick = {
                            onItemPosClick(2)
                        }
                    )
                    BottomSelectionItem(
                        modifier = Modifier.weight(1f),
                        iconRes = R.drawable.img_home_option_move,
                        textRes = R.string.move_to,
                        onClick = {
                            onItemPosClick(3)
                        }
                    )
                    // Only one of these two buttons appears. When favourites are shown, the
                    // hide-to-vault action with code 4 is replaced by unfavourite with code 5.
                    if (!isFavShown) {
                        BottomSelectionItem(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.img_home_option_hide,
                            textRes = R.string.move_to_secure_vault,
                            onClick = {
                                onItemPosClick(4)
                            }
                        )
                    } else {
                        BottomSelectionItem(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.img_home_option_un_fav,
                            textRes = R.string.title_un_favourite,
                            onClick = {
                                onItemPosClick(5)
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(26.dp))
            }


        }
    }
}


/**
 * A single button with a tinted icon above a text label, filling whatever width the caller's
 * modifier gives it.
 */
@Composable
fun BottomSelectionItem(
    modifier: Modifier=Modifier,
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit
)
{
    // The click handler is added to the modifier the caller passed in, so the row weight is kept
    // and the whole column, icon and label together, is the tap target.
    Column(modifier = modifier.clickable(onClick = onClick), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The content description is null because the text label below names the action. The tint
        // recolours the drawable to black while keeping its alpha.
        Image(painter = painterResource(id = iconRes),
            contentDescription = null ,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(
            color = colorResource(id = R.color.black)
            ))
        Spacer(modifier = Modifier.size(10.dp))
        // The label is limited to two lines and centred, so a long string wraps inside its
        // equal-width slot.
        Text(text = stringResource(id = textRes),
            color = colorResource(id = R.color.black),
            fontSize = 12.sp,
            fontWeight= FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}


@Preview
@Composable
fun PreviewBottomSelectionView() {
    // With isFavShown true and selectionCount 5, which is below the share cutoff, the preview
    // shows five buttons: share, delete, copy, move and unfavourite.
    BottomSelectionView(visible = false, isFavShown = true, selectionCount = 5)
}
