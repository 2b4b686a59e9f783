/*
 * Shows a collage card of up to six images by inflating an XML layout inside Compose through
 * AndroidView. The factory builds the view once. The update lambda calls setData to rebind that
 * same view whenever its remembered inputs change. setData clears the six image slots, sizes the
 * collage area from the screen metrics, loads one Glide image per available list entry, and wires
 * the save, edit and delete labels to the caller's callbacks.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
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
import androidx.core.graphics.drawable.toDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData

@Composable
fun CollageItem6(
    keyData: String,
    listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    onSaveClick: (View) -> Unit
)
{
    val context = LocalContext.current
    // The factory lambda is remembered so the same function instance is handed to AndroidView
    // across recompositions.
    val viewLayout = remember {
        { inflaterContext: Context ->
            val inflater = LayoutInflater.from(inflaterContext)
            // The layout is inflated without a parent; AndroidView places the returned view in its
            // own container.
            inflater.inflate(R.layout.item_collage_6, null)
        }
    }

    AndroidView(
        factory = viewLayout,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(),
        update = remember(context, listData, keyData, onDeleteClick, onSaveClick, onEditData) {
            { view: View ->
                setData(
                    onSaveClick,
                    onEditData, view, context, listData, keyData, onDeleteClick
                )
            }
        }
    )
}

/**
 * Binds list data and click handlers onto the inflated view; it may run repeatedly on the same
 * view instance.
 */
private fun setData(
    onSaveClick: (View) -> Unit,
    onEditData: (String, ArrayList<ImagesData>, Int) -> Unit,
    view: View,
    context: Context,
    listData: ArrayList<ImagesData>,
    keyData: String,
    onDeleteClick: (String) -> Unit
) {
    val img61: ImageView = view.findViewById(R.id.image61)
    val img62: ImageView = view.findViewById(R.id.image62)
    val img63: ImageView = view.findViewById(R.id.image63)
    val img64: ImageView = view.findViewById(R.id.image64)
    val img65: ImageView = view.findViewById(R.id.image65)
    val img66: ImageView = view.findViewById(R.id.image66)
    val collageLayout: LinearLayout = view.findViewById(R.id.layout6)
    val edit: TextView = view.findViewById(R.id.txt_edit)
    val save: TextView = view.findViewById(R.id.txt_save)
    val delete: TextView = view.findViewById(R.id.txt_delete)

    // Clearing first matters because the view is reused: with a shorter list, e.g. two items after
    // six, slots three to six would otherwise keep the old bitmaps.
    img61.setImageDrawable(null)
    img62.setImageDrawable(null)
    img63.setImageDrawable(null)
    img64.setImageDrawable(null)
    img65.setImageDrawable(null)
    img66.setImageDrawable(null)

    // The cast needs layout6's parent to be a LinearLayout. On a 1080x2400 screen the collage
    // becomes 1080 px wide and 800 px tall.
    val params = collageLayout.layoutParams as LinearLayout.LayoutParams
    params.height = context.resources.displayMetrics.heightPixels / 3
    params.width = context.resources.displayMetrics.widthPixels
    collageLayout.layoutParams = params

    // Slot i is loaded only when the list has more than i entries, so three items fill image61 to
    // image63 and leave the rest empty. A transparent colour drawable shows while each load is
    // pending.
    if (listData.isNotEmpty()) Glide.with(context).load(listData[0].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img61)

    if (listData.size > 1)Glide.with(context).load(listData[1].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img62)

    if (listData.size > 2)Glide.with(context).load(listData[2].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img63)

    if (listData.size > 3)Glide.with(context).load(listData[3].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img64)

    if (listData.size > 4)Glide.with(context).load(listData[4].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img65)

    if (listData.size > 5)Glide.with(context).load(listData[5].path)
        .apply(RequestOptions().placeholder(ContextCompat.getColor(context, R.color.img_item_transparent).toDrawable()))
        .into(img66)

    // Only the collage region is passed, not the whole card with its text labels.
    save.setOnClickListener{
        onSaveClick(collageLayout)
    }

    edit.setOnClickListener {
        // Forwards the key and the full list together with a fixed integer argument.
        onEditData.invoke(keyData, listData,4)
    }

    delete.setOnClickListener {
        onDeleteClick.invoke(keyData)
    }
}

@Preview
@Composable
fun PreviewCollageItem6() {
    // With an empty list every Glide load in setData is skipped, so the preview shows only the
    // empty frame and labels.
    val list = ArrayList<ImagesData>()
    CollageItem6(
        keyData = "",
        listData = list,
        onDeleteClick = {},
        onBackClick = {},
        onEditData = { str, data, i -> },
        onSaveClick = {}
    )
}
