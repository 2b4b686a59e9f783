/*
 * Builds a tools card in Compose: a banner image above a two-column grid of six tool tiles, where
 * each tile is an inflated View layout hosted through AndroidView. Tile labels and icons come from
 * string and drawable resources collected into a list of pairs. The position of a tool in that
 * list is the index passed to onItemClick when its tile is clicked. Tile text and background
 * colors follow the theme color and preferences.getDarkTheme(context), and they are reapplied on
 * every update pass.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ItemToolsNewBinding
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.preferences

@Composable
fun HomeToolsScreen(onItemClick: (Int) -> Unit) {

    val context = LocalContext.current
    // The list is rebuilt on every recomposition. Its order defines the click index: videos is 0
    // and vault is 5, so inserting or reordering entries shifts the meaning of every index the
    // caller receives.
    val tools = ArrayList<Pair<String, Int>>()

    tools.add(Pair(stringResource(id = R.string.videos), R.drawable.ic_video))
    tools.add(Pair(stringResource(id = R.string.title_collage), R.drawable.iv_tool_collage))
    tools.add(Pair(stringResource(id = R.string.title_favourite), R.drawable.iv_tool_fav))
    tools.add(Pair(stringResource(id = R.string.title_location), R.drawable.iv_tool_location))
    tools.add(Pair(stringResource(id = R.string.title_story), R.drawable.iv_tool_stories))
    tools.add(Pair(stringResource(id = R.string.title_Vault), R.drawable.iv_tool_secure))



    // All four corners are rounded by 20dp, and the shadow and background share this shape so the
    // shadow matches the filled outline.
    val shadowShape = RoundedCornerShape(
        bottomEnd = 20.dp,
        bottomStart = 20.dp,
        topEnd = 20.dp,
        topStart = 20.dp
    )

    // Only the top corners are rounded, so the banner follows the card's top curve while its
    // bottom edge meets the grid squarely.
    val shadowShape1 = RoundedCornerShape(
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
        topEnd = 20.dp,
        topStart = 20.dp
    )
    Column {
        Spacer(modifier = Modifier.size(10.dp))
        // Padding comes before shadow and background in the chain, so the 15dp gap stays outside
        // the drawn card and leaves room for the 8dp shadow.
        Column(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .wrapContentSize()
                .shadow(elevation = 8.dp, shape = shadowShape)
                .background(
                    color = MaterialTheme.extendedColors.forget_card_color_new,
                    shape = shadowShape
                )
        ) {
            Column {
                // FillBounds stretches the banner to the full width by exactly 150dp and ignores
                // the image's aspect ratio.
                Image(
                    painter = painterResource(R.drawable.banner_tools),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .clip(shadowShape1),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.size(10.dp))
                Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp)) {
                    // The color is read once during composition and captured by both the factory
                    // and update lambdas below.
                    val color = MaterialTheme.extendedColors.black
                    val filterBg = if (preferences.getDarkTheme(context) == 0) {
                        colorResource(R.color.forget_card_color)
                    } else {
                        colorResource(R.color.forget_card_color_dark)
                    }
                    // Fixed(2) with six entries gives three rows of two tiles. An index equals row
                    // * 2 + column, so the right tile of the third row is index 5.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),

                    ) {
                        // index and tool are captured by the factory closure, so each tile's view
                        // keeps the values it was created with.
                        itemsIndexed(tools.toList()) { index, tool ->
                            AndroidView(
                                factory = { context ->
                                    val layoutNewBinding = ItemToolsNewBinding.inflate(
                                        LayoutInflater.from(context)
                                    ).apply {
                                        // The factory runs only when the tile's view is created.
                                        // The icon, tint, title and click listener set here are
                                        // not reapplied by update.
                                        imgIcon.setImageResource(tool.second)
                                        // A single-color tint list replaces the drawable's own
                                        // colors with the theme color in every state.
                                        imgIcon.imageTintList = ColorStateList.valueOf(color.toArgb())
                                        txtTitle.text = tool.first
                                        root.setOnClickListener {
                                            // Reports the list position: for example, tapping the
                                            // collage tile calls onItemClick(1).
                                            onItemClick(index)
                                        }
                                    }
                                    layoutNewBinding.root
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 5.dp)
                                    .wrapContentHeight()
                                    .clip(RoundedCornerShape(10.dp)),

                                update = { view ->
                                    view.findViewById<TextView>(R.id.txt_title).setTextColor(color.toArgb())

                                    view.findViewById<CardView>(R.id.cardMain).setCardBackgroundColor(if (preferences.getDarkTheme(context) == 0) {
                                        // Inside update, context refers to the composable's
                                        // LocalContext, because the factory's context parameter is
                                        // not in scope. A stored dark-theme value of 0 selects the
                                        // light card color, and any other value selects the dark
                                        // one.
                                        ContextCompat.getColor(
                                            context,
                                            R.color.forget_card_color_light
                                        )
                                    } else {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.forget_card_color_dark
                                        )
                                    })

                                    view.findViewById<RelativeLayout>(R.id.rlMain).backgroundTintList = ColorStateList.valueOf(if (preferences.getDarkTheme(
                                            context) == 0) {
                                        // The same light/dark choice is applied as a tint to
                                        // rlMain so it matches the card. Both lookups must change
                                        // together or the inner layout and the card will disagree.
                                        ContextCompat.getColor(
                                            context,
                                            R.color.forget_card_color_light
                                        )
                                    } else {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.forget_card_color_dark
                                        )
                                    })

                                }
                            )
                        }
                    }
                }
                // Adds bottom space inside the card so the last grid row does not touch the
                // rounded bottom edge.
                Spacer(modifier = Modifier.size(10.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeToolsScreen() {
    // The preview passes a no-op handler, so tapping a tile there does nothing.
    HomeToolsScreen(
        onItemClick = {}
    )
}
