/*
 * Draws a file-details screen: a top band with a back button and a 250dp image preview, then a
 * panel showing the file name, the path, the pixel dimensions and size, and a modified date and
 * time line. The caller passes in every shown value already formatted. The composable lays those
 * values out and reads only the name and path from the File itself. The `useAndroidView` flag
 * picks the preview loader: Glide into a classic ImageView hosted through AndroidView, or Coil's
 * AsyncImage. Both loaders use the same transparent color drawable while loading and on error, and
 * the back button forwards straight to `onBackClick`.
 */
package com.bramerel.gallery.photo.albums.Components

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.Image
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors
import java.io.File

/**
 * The dimensions are printed in width-then-height order. `size`, `dateValue` and `timeValue` are
 * shown as given, so formatting and localization of those values is the caller's job. A null
 * `file` makes the name and path texts fall back to fixed strings, and the preview loaders then
 * get a blank path instead of the file's path.
 */
@Composable
fun FileInfoView(   onBackClick: () -> Unit,
                    file: File?,
                    height: Int,
                    width: Int,
                    size: String,
                    timeValue:String,
                    dateValue: String,
                    useAndroidView: Boolean,
                    keyPath: String,
) {
    val (alpha, setAlpha) = remember { mutableStateOf(1f) }
    // The context is captured once during composition because the AndroidView `update` lambda is
    // not a composable scope and cannot read `LocalContext` itself. The ContextCompat color
    // lookups use this same reference.
    val context = LocalContext.current
    // The outer column has no size modifier, so its bounds come from the caller. It stacks the
    // header band above the details panel.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header band shares the fileInfoC1 background with the preview Box nested inside it,
        // so the back button and the image read as one block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.fileInfoC1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconButton(onClick = { onBackClick()}) {
                Icon(
                    painter = painterResource(R.drawable.img_back),
                    contentDescription = "Back",
                    tint = colorResource(R.color.black),
                    modifier = Modifier.size(20.dp)
                )
            }

        // The fixed 250dp height bounds the preview whatever the image's aspect ratio. TopStart
        // anchors the content to the top-left corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .background(color = colorResource(R.color.fileInfoC1)),
            contentAlignment = Alignment.TopStart
        ) {
            if (useAndroidView) {
                // `factory` builds the ImageView once. `update` runs after creation and again on
                // recomposition, so each pass issues a fresh Glide load into the same view, which
                // replaces the earlier request for that target. MATRIX scaling with the default
                // identity matrix draws the bitmap unscaled from the top-left, so an image larger
                // than the box is cropped rather than shrunk. DiskCacheStrategy.ALL keeps both
                // source and transformed data on disk. `dontAnimate` makes the loaded image
                // replace the placeholder without a transition.
                AndroidView(
                    factory = {
                        val imageView = ImageView(context)
                        imageView
                    },
                    update = { imageView ->
                        imageView.scaleType = ImageView.ScaleType.MATRIX
                        imageView.adjustViewBounds = true

                            Glide.with(context)
                                .load(file?.path?:"")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(
                                    ColorDrawable(
                                        ContextCompat.getColor( context, R.color.img_item_transparent)
                                    )
                                )
                                .error(
                                    ColorDrawable(
                                        ContextCompat.getColor( context, R.color.img_item_transparent)
                                    )
                                )

                                .dontAnimate()
                                .into(imageView)
                        },
                    modifier = Modifier.fillMaxSize()
                )
            }else{
                // Coil branch: FillHeight scales the image so its height matches the 250dp box and
                // its width follows the aspect ratio. A wide image therefore spills past the
                // sides, while a narrow one leaves space at the end. This branch reads
                // `LocalContext.current` again, which resolves to the same context captured above.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(file?.path?:"")
                        .placeholder(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    R.color.img_item_transparent
                                )
                            )
                        )
                        .error(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    R.color.img_item_transparent
                                )
                            )
                        )
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight
                )
            }

        }
        }


        // The details panel takes all remaining space and uses the fileInfoC2 background, which
        // sets it apart from the header band.
        Column (
            modifier = Modifier.fillMaxSize()
                .background(color = colorResource(R.color.fileInfoC2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The 15dp padding insets every row inside the panel equally.
            Column (
                modifier = Modifier.fillMaxWidth().padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.size(5.dp))
                // `File.name` is only the last path segment. For example, a path ending in
                // /DCIM/a.jpg shows as "a.jpg".
                Text(
                    text = file?.name?:"GGajhsjhjsjhhh",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.extendedColors.black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(Modifier.size(30.dp))
                // Photo row: an icon, an 18dp gap, then a column with the full path above the
                // dimension and size line.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(R.drawable.img_file_info_photo),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.black)),
                    )

                    Spacer(Modifier.size(18.dp))

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The full path is capped at two lines with an ellipsis, so a deep folder
                        // path cannot push the dimension line down indefinitely.
                        Text(
                            text = file?.path?:"GGajhsjhjsjhhhdscjbsjhcbvjhsgbck/ mkm mkmmkmhsgbckhgb jhbcvjhsbg jshbcxjshbgcsh jhxbgcshugbxcs ixhszbxkis ",
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.black),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Spacer(Modifier.size(6.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,

                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The three texts sit side by side with no spacing. Width 512 and
                            // height 1024 render as "512X1024", with the X set smaller at 8sp.
                            Text(
                                text = width.toString(),
                                color = colorResource(R.color.black),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            Text(
                                text = "X",
                                color = colorResource(R.color.black),
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            Text(
                                text = height.toString(),
                                color = colorResource(R.color.black),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                            Spacer(Modifier.width(6.dp))
                            // A 5dp filled circle with 6dp gaps on each side separates the
                            // dimensions from the size text.
                            Icon(
                                imageVector = Icons.Filled.Circle,
                                contentDescription = "Open Drawer",
                                modifier = Modifier.size(5.dp),
                                tint = colorResource(R.color.black)
                            )
                            Spacer(Modifier.width(6.dp))
                            // The size is shown exactly as passed, followed by one trailing space.
                            Text(
                                text = "$size ",
                                color = colorResource(R.color.black),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }

                Spacer(Modifier.size(30.dp))
                // Date row: it follows the same icon, gap and column layout as the photo row
                // above, so the two icons and their texts line up.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.img_file_info_date),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.black)),
                    )

                    Spacer(Modifier.size(18.dp))

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The sentence is assembled from two string resources around the caller's
                        // values: the "modified" text, the date, the "at" text, then the time.
                        // This gives localized wording while keeping the caller's date and time
                        // formats.
                        Text(
                            text = "${stringResource(R.string.modified)} $dateValue ${stringResource(R.string.at)} $timeValue",
                            color = colorResource(R.color.black),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }


            }

        }
    }
}

/**
 * The preview passes a null file, so it shows the fallback name and path texts. Because
 * `useAndroidView` is false, it also takes the Coil branch, and the Glide branch never appears in
 * the preview.
 */
@Preview(showBackground = true)
@Composable
fun FileInfoViewPreview(){
    FileInfoView(
        onBackClick = {},
        file = null,
        height = 1024,
        width = 512,
        size = "4.38 MB",
        timeValue = "17:15",
        dateValue= "Jan 30 ",
        useAndroidView = false,
        keyPath = "cgvhsg",
    )
}
