/*
 * Holds fixed composable pieces for the view menus: a text and an icon for the sort entry and for
 * the grid-size entry. Because they are kept as object properties, each lambda is created once and
 * shared by every menu that uses it. All four use the extended theme's black color.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * Texts and icons of the view menus (albums screen and home): the first item opens the sort
 * dialog, the second the grid size dialog.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsAlbumsFolderScreenKt {

    /**
     * The sort entry's label, from the string resources.
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.action_sort), color = MaterialTheme.extendedColors.black)
    }

    /**
     * The sort entry's icon. Its content description is a fixed, untranslated string.
     */
    internal val lambda4: @Composable () -> Unit = @Composable {
        Icon(Icons.AutoMirrored.Filled.Sort, "sort", tint = MaterialTheme.extendedColors.black)
    }

    /**
     * The grid-size entry's label, from the string resources.
     */
    internal val lambda5: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.title_grid_size), color = MaterialTheme.extendedColors.black)
    }

    /**
     * The grid-size entry's icon. Its content description is also a fixed string.
     */
    internal val lambda6: @Composable () -> Unit = @Composable {
        Icon(Icons.Filled.GridView, "grid", tint = MaterialTheme.extendedColors.black)
    }
}
