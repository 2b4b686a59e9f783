/*
 * Draws one album tile: a rounded, shadowed card with a thumbnail on top and the album's name and
 * item count below. The caller supplies the title, the count and one ImageVideoModel whose
 * imagePath feeds the thumbnail. Tapping anywhere on the card passes the title back through
 * onItemClick. Videos go through a Glide-loaded ImageView embedded with AndroidView, and other
 * items through Coil's AsyncImage. Both use the same transparent color as placeholder and error
 * fallback and decode at about 300 px.
 */
package com.bramerel.gallery.photo.albums.Components

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors

@Composable
fun AlbumsItem(
    selected: Boolean,
    title: String,
    itemCount: Int,
    item: ImageVideoModel,
    onItemClick: (String) -> Unit
) {
    // The context is captured once so the Glide request and the ContextCompat color lookups inside
    // the non-composable AndroidView lambdas can reach it.
    val context = LocalContext.current

    // Modifier order matters here: padding comes first, so the 5 dp gap sits outside the
    // clickable, shadowed area. The shadow is applied before the background so both follow the
    // same 10 dp rounded shape.
    Column(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .wrapContentSize()
            .combinedClickable(
                onClick = { onItemClick(title) }
            )
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(10.dp))
            .background(
                color = MaterialTheme.extendedColors.forget_card_color_new,
                shape = RoundedCornerShape(10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // Only the top corners are rounded, so the thumbnail meets the text area flush at the
        // bottom. aspectRatio(1.2f) makes the height width/1.2, so a 120 dp wide tile gives a 100
        // dp tall image. The 1 dp padding keeps the image just inside the card edge.
        Box(
            modifier = Modifier
                .padding(1.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(color = MaterialTheme.extendedColors.video_back)
                .fillMaxWidth()
                .aspectRatio(1.2f),
            contentAlignment = Alignment.Center,
        ) {
            // Videos are loaded with Glide, images with Coil
            if (item.isVideo) {
                Log.e("jdgcvdghvhg", "AlbumsItem: ISVIDEO:::")
                // update runs on first composition and again on recomposition, so Glide reissues
                // the load into the same ImageView each time. dontAnimate stops the fade when the
                // placeholder is swapped out, and override(300, 300) bounds the decoded bitmap.
                AndroidView(
                    factory = { ImageView(context) },
                    modifier = Modifier.fillMaxSize(),
                    update = { imageView ->
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(context)
                            .load(item.imagePath)  // Path of the video or image
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                            .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                            .dontAnimate()
                            .override(300, 300)
                            .into(imageView)
                    }

                )

            } else {
                Log.e("jdgcvdghvhg", "AlbumsItem: ISVIDEO:::ssdddsds")
                // size(300) asks Coil to decode to about 300 px, and crossfade fades the image in
                // once it loads. ContentScale.Crop fills the box the same way CENTER_CROP does on
                // the video side.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imagePath)
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent))) // Placeholder image
                        .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                        .crossfade(true)
                        .size(300)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        Spacer(modifier = Modifier.size(10.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.extendedColors.forget_card_color_new)
                .padding(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is treated as a path, and only the part after the last slash is shown, so
            // "/storage/DCIM/Camera" displays as "Camera". A title without a slash is shown whole,
            // while onItemClick still receives the full title.
            Text(
                text = title.substringAfterLast("/"),
                color = MaterialTheme.extendedColors.black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The count is shown as given, followed by the word "items", on one line that ends in
            // an ellipsis if the tile is too narrow.
            Text(
                text = "$itemCount items",
                color = colorResource(R.color.toolbar_bottom_text),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1

            )
            // This trailing spacer gives the text 10 dp of room above the card's rounded bottom
            // edge.
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}


@Preview
@Composable
fun PreviewAlbumsItem() {
}
