package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * Takes the caller's RowScope because the vertical align modifier exists only inside a Row, so
 * this must be called from within a Row.
 */
@Composable
internal fun HomeScreenGridMoreIcon(rowScope: RowScope) {
    Icon(
        modifier = with(rowScope) {
            Modifier
                .size(25.dp)
                .align(Alignment.CenterVertically)
        },
        painter = painterResource(R.drawable.img_grid_more),
        contentDescription = "grid",
        tint = MaterialTheme.extendedColors.black
    )
}
