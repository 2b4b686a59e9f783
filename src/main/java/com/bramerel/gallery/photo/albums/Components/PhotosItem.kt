/*
 * Draws one square gallery grid cell for an ImageVideoModel, loading video thumbnails through
 * Glide inside an AndroidView and still images through Coil, each requested at about 300 pixels.
 * The caller owns selection state and passes it back in through isSelected and showCheckbox. A
 * selected cell insets and rounds its thumbnail over a selection-colored fill and hides the bottom
 * duration, play or name overlay. In selection mode a circular marker sits at the top start, and
 * unselected cells also get a radial dimming layer. Taps and long presses both hand the same item
 * back to the caller's callbacks.
 */
package com.bramerel.gallery.photo.albums.Components

import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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
import com.bramerel.gallery.photo.albums.util.UtilsTerms

/**
 * Keeps no state of its own, so every visual difference comes from the parameters; showLabel
 * switches videos between a duration text and a play icon, and turns the name strip on or off for
 * images.
 */
@Composable
fun PhotosItem(
    showLabel: Boolean,
    item: ImageVideoModel,
    onItemClick: (ImageVideoModel) -> Unit,
    onItemLongClick: (ImageVideoModel) -> Unit,
    isSelected: Boolean = false,
    showCheckbox: Boolean = false
) {
    val context = LocalContext.current
    
    // When selected, both gradient stops are the same color, so the vertical gradient draws as a
    // flat fill. Otherwise three stops give the darker default cell background.
    val colors = if (isSelected) {
         listOf(
             colorResource(R.color.selection_back), // Selection Color
             colorResource(R.color.selection_back)
         )
    } else {
         listOf(
            colorResource(R.color.black_t3),
            colorResource(R.color.black_t2),
            colorResource(R.color.black_t1)
        )
    }
    
    val brush = Brush.verticalGradient(colors)

    // Padding comes before background, so a 1dp gap stays unpainted between neighbouring cells.
    // aspectRatio after fillMaxWidth makes the height match the width, so a cell 120dp wide is
    // also 120dp tall.
    Box(
        modifier = Modifier
            .padding(1.dp)
            .background(brush)
            .fillMaxWidth()
            .combinedClickable(
                onClick = { onItemClick(item) },
                onLongClick = { onItemLongClick(item) }
            )
            .aspectRatio(1.0f),
        contentAlignment = Alignment.Center
    ) {
        // When selected, the 15dp inset lets the outer selection fill show as a frame, and the
        // 10dp rounded clip trims the thumbnail's corners. A 120dp cell then shows a 90dp
        // thumbnail.
        Box(
            modifier = Modifier
                .padding(if (isSelected) 15.dp else 0.dp)
                .clip(if (isSelected) RoundedCornerShape(10.dp) else RoundedCornerShape(0.dp))
                .fillMaxWidth()
                .aspectRatio(1.0f),
            contentAlignment = Alignment.Center
        ) {
            // Videos go through Glide in a classic ImageView and images through Coil. Both use a
            // transparent-colored drawable as placeholder and error image, so a failed load leaves
            // the cell background visible.
            if (item.isVideo) {
                 // Video Thumbnail - use AndroidView with Glide
                 AndroidView(
                     factory = {
                         ImageView(context)
                     },
                     modifier = Modifier.fillMaxSize(),
                     update = { imageView ->
                         imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                         Glide.with(context)
                             .load(item.imagePath)
                             .diskCacheStrategy(DiskCacheStrategy.ALL)
                             .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                             .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                             .dontAnimate()
                             .override(300, 300)
                             .into(imageView)
                     }
                 )
            } else {
                 // Image - use Coil AsyncImage
                 AsyncImage(
                     model = ImageRequest.Builder(context)
                         .data(item.imagePath)
                         .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                         .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                         .crossfade(true)
                         .size(300)
                         .build(),
                     contentDescription = null,
                     modifier = Modifier.fillMaxSize(),
                     contentScale = ContentScale.Crop
                 )
            }
        }
        
        // Checkbox
        if (showCheckbox) {
            // Built as a ShaderBrush so the radial gradient can be sized from the area it paints.
            // createShader receives that size when the brush is drawn.
            val gradientBrush = object : ShaderBrush() {
                override fun createShader(size: Size): Shader {
                     // The radius is the larger side, not half of it. For a 120px square the
                     // radius is 120px, while the corners are only about 85px from the center, so
                     // the outer color stop is never reached inside the cell.
                     val biggerDimension = maxOf(size.width, size.height)
                     return RadialGradientShader(
                         colors = listOf(
                             Color(context.getColor(R.color.black_t3)),
                             Color(context.getColor(R.color.black_t2)),
                             Color(context.getColor(R.color.black_t1)),
                         ),
                         center = size.center,
                         radius = biggerDimension
                     )
                }
            }

            // Only unselected cells in selection mode get this dimming layer. The inner padded box
            // draws nothing and only fills space.
            if (!isSelected) {
                 // Overlay for selection mode non-selected
                 Box(modifier = Modifier.padding(1.dp).fillMaxSize().background(gradientBrush).fillMaxWidth(), contentAlignment = Alignment.Center){
                    Box(modifier = Modifier.padding(15.dp).fillMaxSize())
                }
            }

            // Selected markers use the theme color for both border and fill, while unselected ones
            // get a white ring around a translucent grey fill.
            val borderColor = if (isSelected) colorResource(R.color.theme_color) else Color.White
            // An eight-digit string passed to parseColor is read as alpha followed by red, green
            // and blue.
            val bgColor = if (isSelected) colorResource(R.color.theme_color) else Color(android.graphics.Color.parseColor("#59808080")) // Grey transparent

             // Padding comes before border, so the ring is drawn 10dp in from the cell's top-start
             // corner. It wraps whichever 20dp child is shown below, and align places it within
             // the outer Box.
             Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(10.dp)
                    .border(1.dp, borderColor, CircleShape)
                    .background(bgColor, CircleShape)
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.TopStart
            ){
                 if (isSelected) {
                     // The check icon is tinted white so it reads against the theme-colored
                     // circle. The 3dp padding keeps it inside the ring.
                     Image(painter = painterResource(R.drawable.ic_done), contentDescription = null, modifier = Modifier.size(20.dp).padding(3.dp).align(Alignment.Center), colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.White))
                 } else {
                     // This empty box matches the icon's 20dp size, so the circle does not change
                     // size when the cell toggles selection.
                     Box(modifier = Modifier.size(20.dp).align(Alignment.Center)) // Empty circle
                 }
            }
        }
        
        // Duration / Play Icon
        if (!isSelected) {
             // Duration, play icon and name strip appear only on unselected cells. This runs after
             // the checkbox block, so these overlays are drawn on top of the dimming layer.
             if (item.isVideo) {
                 // Same three stops as the unselected background, giving a dark tint over the
                 // video thumbnail.
                 val videoBg = listOf(
                    colorResource(R.color.black_t3),
                    colorResource(R.color.black_t2),
                    colorResource(R.color.black_t1)
                )
                 // fillMaxSize with aspectRatio(1, true) makes the overlay cover the whole square
                 // cell. Its children align to the bottom edge even though contentAlignment is
                 // TopStart.
                 Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .aspectRatio(1.0f, true)
                        .background(Brush.verticalGradient(videoBg))
                        .align(Alignment.BottomCenter),
                    contentAlignment = Alignment.TopStart
                ){
                    // With labels on, the duration replaces the play icon, so only one video
                    // marker is ever shown.
                    if (showLabel) {
                        // videoDuration is passed as stored on the model, and UtilsTerms does the
                        // formatting. Bottom-end alignment puts the text in the lower right
                        // corner.
                        Text(
                            text = UtilsTerms.formatToDigitalClock(item.videoDuration),
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.BottomEnd)
                                .padding(horizontal = 15.dp, vertical = 4.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    } else {
                        // Tinted white at 25dp, with 5dp padding leaving a 15dp glyph in the lower
                        // right corner.
                        Image(
                            painter = painterResource(R.drawable.video_play1),
                            contentDescription = null,
                            modifier = Modifier.size(25.dp).padding(5.dp).align(Alignment.BottomEnd),
                            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.White)
                        )
                    }
                }
            } else {
                // Image Label/Name
                if (showLabel) {
                    // Images get the dark gradient only when labels are shown, so plain thumbnails
                    // stay unshaded.
                    val imageBg = listOf(
                        colorResource(R.color.black_t3),
                        colorResource(R.color.black_t2),
                        colorResource(R.color.black_t1)
                    )
                     // Covers the full cell like the video overlay so the gradient darkens the
                     // area behind the name.
                     Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxSize()
                             .aspectRatio(1.0f, true)
                            .background(Brush.verticalGradient(imageBg))
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.TopStart
                     ){
                          // Spans the cell width and keeps the name to one ellipsized line, so
                          // long file names never push the cell taller.
                          Text(
                            text = item.imageName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomStart)
                                .padding(horizontal = 3.dp, vertical = 4.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                     }
                }
            }
        }
    }
}

/**
 * Preview of an unselected video cell in selection mode, showing the dimming layer, the empty
 * marker and the duration label together.
 */
@Preview
@Composable
fun PreviewPhotosItem() {
    // The constructor arguments are positional and only placeholder text. isVideo is set
    // afterwards in apply because the constructor call does not set it.
    val item = ImageVideoModel("JHAgscjh sxjgb xkjbcjh", "guygsdsdsdg",
        "21/5/3", "",0).apply {
        isVideo = true
    }

    // Empty lambdas are enough here because the preview only renders and never reacts to clicks.
    PhotosItem(
        showLabel = true,
        item = item,
        onItemClick = { },
        onItemLongClick = { },
        isSelected = false,
        showCheckbox = true
    )
}
