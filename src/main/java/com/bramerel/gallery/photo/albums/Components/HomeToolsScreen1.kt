/*
 * Builds the home screen's tools section as a two-column grid of tappable cards. HomeToolsScreen1
 * holds a fixed list of six (title string, icon drawable) resource pairs and renders each one with
 * ToolsItem. It reports a tap as the item's position in that list. ToolsItem draws one rounded
 * card with the icon above the title and a tinted arrow at the trailing edge, and two previews
 * render both composables.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * The callback receives the list position (0 to 5), not a resource id, so the caller maps
 * positions to destinations; for example, tapping Favourite reports 2. Reordering or inserting
 * pairs shifts every later index.
 */
@Composable
fun HomeToolsScreen1(onItemClick: (Int) -> Unit) {

    // Pairs of (title string resource, icon drawable resource)
    val drawables = run {
        // The list is built inside run, not remember, so it is recreated on each recomposition of
        // this function.
        val list = arrayListOf<Pair<Int, Int>>()
        list.add(
            Pair(
                R.string.title_videos,
                R.drawable.home_tools_videos,
            )
        )
        list.add(
            Pair(R.string.title_collage, R.drawable.iv_tool_collage)
        )
        list.add(Pair(R.string.title_favourite, R.drawable.iv_tool_fav))
        list.add(
            Pair(R.string.title_location, R.drawable.iv_tool_location)
        )
        list.add(Pair(R.string.title_story, R.drawable.iv_tool_stories))
        // The Vault entry is last, so it reports index 5.
        list.add(Pair(R.string.title_Vault, R.drawable.iv_tool_secure))
        list
    }

    // Holding the state through rememberLazyGridState keeps the scroll position across
    // recompositions.
    val state = rememberLazyGridState()

    // With a fixed count of 2 columns, the six entries lay out as three rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(4.dp),
    ) {
        // Each pair stores the title first and the icon second, while ToolsItem takes the icon
        // first, so the pair members are passed by name.
        itemsIndexed(drawables) { index, item ->
            ToolsItem(icon = item.second, title = item.first) {
                onItemClick(index)
            }

        }

    }
}

@Composable
fun ToolsItem(icon: Int, title: Int, onClick: () -> Unit) {
    // The padding comes before the background, border and clickable modifiers, so the outer 8dp
    // stays a transparent margin outside the tap area. The background and border use the same 18dp
    // shape, so the outline follows the fill.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.extendedColors.tools_back,
                shape = RoundedCornerShape(18.dp)
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.extendedColors.tools_back_border,
                shape = RoundedCornerShape(18.dp)
            )
            .clickable(
                interactionSource = remember {
                    // The interaction source is remembered so press state survives recomposition
                    // of the card.
                    MutableInteractionSource()
                },
                indication = LocalIndication.current, enabled = true,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        Column(
            modifier = Modifier.padding(vertical = 15.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The null description makes the icon decorative, leaving the title text as the
            // readable label.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(42.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(title),
                color = MaterialTheme.extendedColors.black1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The weighted spacer takes all leftover width, which pushes the arrow to the end of the
        // row and overrides the row's centered arrangement.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null,
            modifier = Modifier.size(26.dp), colorFilter = ColorFilter.tint(
                MaterialTheme.extendedColors.black
            )
        )
        // This keeps the arrow 10dp from the card's trailing border.
        Spacer(modifier = Modifier.width(10.dp))
    }

}

@Preview(showBackground = true, name = "ToolsItem")
@Composable
fun ToolsItemPreview() {
    // The arguments are in ToolsItem's order: the drawable id first, then the string id.
    ToolsItem(R.drawable.ic_video, R.string.videos, {})
}

@Preview(showBackground = true, name = "HomeToolsScreen1", showSystemUi = true)
@Composable
fun HomeToolsScreen1Preview() {
    // Uses an empty click handler, so tapping a card in the preview does nothing.
    HomeToolsScreen1 {

    }
}
