/*
 * Renders a two-image collage card with edit, save and delete actions by inflating an XML layout
 * inside Compose. The update block calls setData, which clears both images and sizes the container
 * to a third of the screen height and the full width. It then loads up to two image paths and
 * attaches the click listeners. Save renders the container to a PNG in an app-named folder under
 * Downloads, asks the media scanner to index it and reports the path in a toast. Edit hands the
 * key, the list and index 0 to onEditData, and delete hands the key to onDeleteClick. Unlike
 * CollageItem1, onEditData comes before onBackClick in the parameter order.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import java.io.File
import java.io.FileOutputStream

@Composable
fun CollageItem2(
    keyData: String,
    listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: (View) -> Unit
) {
    val context = LocalContext.current
    AndroidView(
        factory = { ctx ->
            android.view.LayoutInflater.from(ctx).inflate(R.layout.item_collage_2, null)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(),
        update = {
            setData(onEditData, it, context, listData, keyData, onDeleteClick)
        }
    )
}

/**
 * Listeners are set again on every update, so they always capture the latest list and key.
 */
private fun setData(
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    view: View,
    context: Context,
    list: ArrayList<ImagesData>,
    keyData: String,
    onDeleteClick: (String) -> Unit
) {
    val imageView1 = view.findViewById<ImageView>(R.id.image21)
    val imageView2 = view.findViewById<ImageView>(R.id.image22)
    val layout = view.findViewById<LinearLayout>(R.id.layout2)
    val txtEdit = view.findViewById<TextView>(R.id.txt_edit)
    val txtSave = view.findViewById<TextView>(R.id.txt_save)
    val txtDelete = view.findViewById<TextView>(R.id.txt_delete)

    // Both images are reset first, so a reused view cannot keep an image that the current list no
    // longer covers.
    imageView1.setImageDrawable(null)
    imageView2.setImageDrawable(null)

    val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
    val displayMetrics = context.resources.displayMetrics
    val screenHeight = displayMetrics.heightPixels
    val screenWidth = displayMetrics.widthPixels

    layoutParams.height = screenHeight / 3
    layoutParams.width = screenWidth

    layout.layoutParams = layoutParams

    // A one-item list fills only the first view, and items beyond the second are never shown.
    if (list.size != 0) {
        Glide.with(context)
            .load(list[0].path)
            .apply(
                RequestOptions()
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.img_item_transparent
                            )
                        )
                    )
            )
            .into(imageView1)
    }
    if (list.size > 1) {
        Glide.with(context)
            .load(list[1].path)
            .apply(
                RequestOptions()
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                               R.color.img_item_transparent
                            )
                        )
                    )
            )
            .into(imageView2)
    }

    txtSave.setOnClickListener {
        try {
            // Turning the cache on lets getDrawingCache return a bitmap of the layout as currently
            // drawn. If no bitmap can be built, compress throws below and the catch reports it.
            layout.setDrawingCacheEnabled(true)
            val drawingCache = layout.getDrawingCache()
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" +context.getString(R.string.in_app_name) //FolderName
            )

            // mkdir creates only the last folder; if it fails, the stream below throws and the
            // catch ends the save with an error message.
            if (!file.exists()) file.mkdir()

            // The millisecond timestamp names each file, so saves made in different milliseconds
            // never overwrite each other.
            val file1 = File(file.absolutePath + "/" + System.currentTimeMillis() + ".png")
            // use closes the stream even when compress throws. The quality value has no effect on
            // PNG, because PNG is lossless.
            FileOutputStream(file1).use { fos ->
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }

            // This broadcast asks the media scanner to index the new file so gallery apps can list
            // it.
            val intent = android.content.Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")

            intent.data = android.net.Uri.fromFile(file1.absoluteFile)

            context.sendBroadcast(intent)

            Toast.makeText(
                context,
                "${context.getString(R.string.image_save_in)} ${file1.absolutePath}",
                Toast.LENGTH_SHORT
            ).show()

        } catch (e: Exception) {
            // When the exception has no localized message, its toString text is shown instead.
            Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    txtEdit.setOnClickListener {
        // Index 0 is always passed, whichever image the user was looking at.
        onEditData(
            keyData, list, 0
        )
    }

    txtDelete.setOnClickListener {
        onDeleteClick(keyData)
    }
}


@Preview
@Composable
fun PreviewCollageItem2() {
    // The preview uses an empty list, so both images stay cleared.
    CollageItem2("", arrayListOf(), {}, { _, _, _ -> }, {}, {})
}
