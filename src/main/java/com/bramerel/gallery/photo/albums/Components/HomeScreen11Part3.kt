package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.getExtendedColors

/** Icon that switches between the album and photo layouts, depending on the current view type. */
@Composable
internal fun RowScope.HomeScreenViewTypeIcon(currentViewType: State<Int>) {
    // align is only reachable inside RowScope, which is why this is a RowScope extension.
    val modifier = Modifier
        .size(25.dp)
        .align(Alignment.CenterVertically)
    // Only 0 picks the album icon; every other value, such as 1 or -1, shows the photo icon.
    val painter = if (currentViewType.value == 0) {
        painterResource(R.drawable.img_home_tools_album)
    } else {
        painterResource(R.drawable.img_home_tool_photo)
    }
    Icon(
        painter = painter,
        contentDescription = "album",
        modifier = modifier,
        tint = MaterialTheme.getExtendedColors().black
    )
}
