package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.getExtendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

/**
 * Top bar title: the app name when nothing is selected, otherwise a chip with a
 * close button and the number of selected items.
 */
@Composable
internal fun HomeScreenTopBarTitle(
    selectedItemsData: State<List<ImageVideoModel>>,
    viewModel: HomePhotosViewModel
) {
    // An empty list shows the app name. Any non-empty list switches to the selection chip, even
    // one holding only view type 1 items.
    if (selectedItemsData.value.isEmpty()) {
        Text(
            text = stringResource(R.string.in_app_name),
            color = MaterialTheme.getExtendedColors().black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    } else {
        // The shadow comes before the background so it is drawn beneath it. Both use the same
        // 20.dp rounded shape so the shadow edge follows the chip corners.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .shadow(10.dp, RoundedCornerShape(20.dp))
                .background(colorResource(R.color.selection_bottom), RoundedCornerShape(20.dp))
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(5.dp))
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Open Drawer",
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable(onClick = debounceClick { viewModel.setCloseClick() }),
                    tint = MaterialTheme.getExtendedColors().black
                )
                // Because view type 1 items are filtered out below, the chip can read 0. For
                // example, a selection of one view type 1 item and no media still shows the chip
                // with 0.
                Spacer(Modifier.width(2.dp))
                // Items with view type 1 are not counted as selected media.
                Text(
                    text = selectedItemsData.value.filter { it.viewType != 1 }.size.toString(),
                    color = MaterialTheme.getExtendedColors().black,
                    fontSize = 16.sp
                )
                Spacer(Modifier.width(10.dp))
            }
        }
    }
}
