/*
 * Shows a collage card with four images in Compose by inflating an XML layout through AndroidView
 * and binding it in setData. The update lambda is remembered, keyed on every input that setData
 * reads, and AndroidView applies it to the inflated view. setData clears the four image slots,
 * sets the container to full screen width and a third of the screen height, and loads up to four
 * list items with Glide. It then points the Save, Edit and Delete texts at the caller's callbacks.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

@Composable
fun CollageItem4(
    keyData: String,
    listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    onSaveClick: (View) -> Unit
) {
    val context = LocalContext.current
    // remember returns the same lambda across recompositions until one of these six keys changes,
    // compared by equality, and then builds a new one that captures the new values.
    val update = remember(onSaveClick, onEditData, context, listData, keyData, onDeleteClick) {
        { view: View ->
            setData(
                context = context,
                view = view,
                list = listData,
                key = keyData,
                onDeleteClick = onDeleteClick,
                onEditData = onEditData,
                onSaveClick = onSaveClick
            )
        }
    }
    // The factory inflates with no parent, so only the XML sets the root's attributes; setData
    // binds the result through update.
    AndroidView(
        factory = { context ->
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_collage_4, null)
            itemView
        }, modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(), update = update
    )
}

private fun setData(
    context: Context,
    view: View,
    list: ArrayList<ImagesData>,
    key: String,
    onDeleteClick: (String) -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    onSaveClick: (View) -> Unit
) {
    val img1 = view.findViewById<ImageView>(R.id.image41)
    val img2 = view.findViewById<ImageView>(R.id.image42)
    val img3 = view.findViewById<ImageView>(R.id.image43)
    val img4 = view.findViewById<ImageView>(R.id.image44)
    val layout = view.findViewById<LinearLayout>(R.id.layout4)
    val txtEdit = view.findViewById<TextView>(R.id.txt_edit)
    val txtSave = view.findViewById<TextView>(R.id.txt_save)
    val txtDelete = view.findViewById<TextView>(R.id.txt_delete)
    // The same view can be bound again, so clearing first stops a slot with no list item from
    // keeping an image from an earlier bind.
    img1.setImageDrawable(null)
    img2.setImageDrawable(null)
    img3.setImageDrawable(null)
    img4.setImageDrawable(null)
    // The cast requires the collage container's parent in the layout file to be a LinearLayout;
    // any other parent type throws ClassCastException.
    val params: LinearLayout.LayoutParams =
        layout.layoutParams as LinearLayout.LayoutParams
    // wid is the height, not a width: the screen height divided by three with integer division, so
    // 2340 px gives 780 px.
    val wid = context.resources.displayMetrics.heightPixels / 3
    params.height = wid
    params.width = context.resources.displayMetrics.widthPixels
    layout.layoutParams = params
    if (list.isNotEmpty()) {
        Glide.with(context).load(list[0].path).apply(
            RequestOptions().placeholder(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.img_item_transparent
                    )
                )
            )
        ).into(
            img1
        )
    }
    // The checks are nested: a list of 3 fills image41 to image43 and leaves image44 blank, and
    // any item past index 3 is ignored.
    if (list.size > 1) {
        Glide.with(context).load(list[1].path).apply(
            RequestOptions().placeholder(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.img_item_transparent
                    )
                )
            )
        ).into(img2)
        if (list.size > 2) {
            Glide.with(context).load(list[2].path).apply(
                RequestOptions().placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.img_item_transparent
                        )
                    )
                )
            )
                .into(img3)
            if (list.size > 3) {
                Glide.with(context).load(list[3].path).apply(
                    RequestOptions().placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.img_item_transparent
                            )
                        )
                    )
                )
                    .into(img4)
            }
        }
    }
    // Save gets the collage container layout4, not the inflated root.
    txtSave.setOnClickListener {
        onSaveClick(
            layout
        )
    }
    // This edit callback passes the fixed value 12 where the three-image card passes 15.
    txtEdit.setOnClickListener {
        onEditData(
            key,
            list,
            12
        )
    }
    // Delete passes only the key and leaves the list unchanged here.
    txtDelete.setOnClickListener { onDeleteClick(key) }
}

@Preview
@Composable
fun PreviewCollageItem4() {
    // The key and list are empty, so every image slot stays cleared in the preview.
    CollageItem4("", ArrayList(), {}, {}, { _, _, _ -> }, {})
}
