/*
 * Renders the title slot of an album folder top bar, switching between a plain title and a
 * selection chip. While the selection list is empty, it shows a fixed string for the hidden or
 * favourite view, or otherwise the last path segment of the subfolder title. Once anything is
 * selected, it shows a close icon and a count of the selected items. Tapping close calls the view
 * model's setCloseClick through debounceClick.
 */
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
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

@Composable
fun AlbumsFolderTitleContent(
    selectedItemsData: State<List<ImageVideoModel>>,
    isHiddenShown: State<Boolean>,
    isFavShown: State<Boolean>,
    subFolderTitle: State<String>,
    viewModel: HomePhotosViewModel
) {
    if (selectedItemsData.value.isEmpty()) {
        // Hidden wins over favourite when both flags are true. Otherwise the folder path is cut to
        // its last segment: "DCIM/Camera" gives "Camera", and a title with no slash is shown
        // whole.
        val title = when {
            isHiddenShown.value -> stringResource(R.string.title_secure_vault)
            isFavShown.value -> stringResource(R.string.title_favourite)
            else -> subFolderTitle.value.substringAfterLast("/")
        }

        Text(
            text = title,
            color = MaterialTheme.extendedColors.black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    } else {
        // The shadow is applied before the background, and both use the same 20 dp rounded shape,
        // so the chip's shadow and fill share one outline.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .shadow(10.dp, RoundedCornerShape(20.dp))
                .background(colorResource(R.color.selection_bottom), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 5 dp row padding plus this 5 dp spacer puts the close icon 10 dp from the
                // chip's left edge, before the icon's own 5 dp padding.
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close selection",
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable(onClick = debounceClick { viewModel.setCloseClick() }),
                    tint = MaterialTheme.extendedColors.black
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Only items whose viewType is not 1 are counted. A selection of three entries,
                // one of them with viewType 1, shows 2.
                Text(
                    text = selectedItemsData.value.filter { it.viewType != 1 }.size.toString(),
                    color = MaterialTheme.extendedColors.black,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
    }
}
