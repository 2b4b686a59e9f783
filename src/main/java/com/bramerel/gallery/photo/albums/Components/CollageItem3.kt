/*
 * Shows a collage card with three images in Compose by inflating an XML layout through AndroidView
 * and binding it in setData. The factory inflates the layout, and the update lambda then fills in
 * that view. setData sizes the collage container, clears the three image slots and reloads them
 * from the list with Glide. It also wires the Save, Edit and Delete texts to the caller's
 * callbacks: Save gets the container view, Edit gets the key, the list and a fixed number, and
 * Delete gets the key.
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
fun CollageItem3(
    keyData: String,
    listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    onSaveClick: (View) -> Unit
) {
    val context = LocalContext.current
    // A new lambda is built on each recomposition and captures the current parameters, so each
    // bind through it uses the latest key, list and callbacks.
    val update = { view: View ->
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
    // The factory inflates with no parent, so only the XML sets the root's attributes; update is
    // then applied to the inflated view.
    AndroidView(
        factory = { context ->
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_collage_3, null)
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
    val img1 = view.findViewById<ImageView>(R.id.image31)
    val img2 = view.findViewById<ImageView>(R.id.image32)
    val img3 = view.findViewById<ImageView>(R.id.image33)
    val layout = view.findViewById<LinearLayout>(R.id.layout3)
    val txtEdit = view.findViewById<TextView>(R.id.txt_edit)
    val txtSave = view.findViewById<TextView>(R.id.txt_save)
    val txtDelete = view.findViewById<TextView>(R.id.txt_delete)
    // The cast requires the collage container to sit inside a LinearLayout in the layout file; any
    // other parent type throws ClassCastException here.
    val params: LinearLayout.LayoutParams =
        layout.layoutParams as LinearLayout.LayoutParams
    // Despite its name, wid holds the height: one third of the screen height, so a 2400 px tall
    // screen gives 800 px, while the width takes the full screen width in pixels.
    val wid = context.resources.displayMetrics.heightPixels / 3
    params.height = wid
    params.width = context.resources.displayMetrics.widthPixels
    layout.layoutParams = params
    // The same view can be bound again, so clearing first stops a slot with no list item from
    // keeping an image from an earlier bind.
    img1.setImageDrawable(null)
    img2.setImageDrawable(null)
    img3.setImageDrawable(null)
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
        ).into(img1)
    }
    // The checks are nested: a list of 2 loads image31 and image32 and leaves image33 empty, and
    // any item past index 2 is ignored.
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
        }
    }
    // Each bind replaces the listeners, so a click uses the values captured by the most recent
    // bind.
    txtSave.setOnClickListener {
        onSaveClick(
            layout
        )
    }
    // The third argument here is the fixed value 15.
    txtEdit.setOnClickListener {
        onEditData(
            key,
            list,
            15
        )
    }
    txtDelete.setOnClickListener { onDeleteClick(key) }
}

@Preview
@Composable
fun PreviewCollageItem3() {
    // The key and list are empty, so every image slot stays cleared in the preview.
    CollageItem3("", ArrayList(), {}, {}, { _, _, _ -> }, {})
}
