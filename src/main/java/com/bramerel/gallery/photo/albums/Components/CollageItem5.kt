/*
 * Shows one saved five-image collage as an inflated Android layout inside Compose. The composable
 * inflates the layout, and its update block passes the view to setData. setData resizes the
 * container to the screen, fills up to five image slots from the list with Glide, and wires the
 * save, edit and delete texts to the caller's callbacks. keyData is handed unchanged to the edit
 * and delete callbacks.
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
fun CollageItem5(keyData: String,listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onEditData: (String, ArrayList<ImagesData>,Int) -> Unit,
    onSaveClick: (View) -> Unit,) {

    val context = LocalContext.current
    // factory inflates the layout once, while update runs after creation and again on
    // recomposition, so setData must tolerate running repeatedly on the same view.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.item_collage_5, null)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(),
        update = { view ->
            setData(onSaveClick,onEditData,view, context, listData ,keyData,onDeleteClick)
        }
    )


}

/**
 * Binds one list to an already inflated collage view; views are looked up each call rather than
 * cached.
 */
private fun setData(onSaveClick: (View) -> Unit, onEditData: (String, ArrayList<ImagesData>, Int) -> Unit, view: View, context: Context, list: ArrayList<ImagesData>, keyData: String, onDeleteClick: (String) -> Unit){

    val imageview1: ImageView = view.findViewById(R.id.image51)
    val imageview2: ImageView = view.findViewById(R.id.image52)
    val imageview3: ImageView = view.findViewById(R.id.image53)
    val imageview4: ImageView = view.findViewById(R.id.image54)
    val imageview5: ImageView = view.findViewById(R.id.image55)
    val main_layout: LinearLayout = view.findViewById(R.id.layout5)
    val txtEdit: TextView = view.findViewById(R.id.txt_edit)
    val txtSave: TextView = view.findViewById(R.id.txt_save)
    val txtDelete: TextView = view.findViewById(R.id.txt_delete)




    // Clearing first means a slot the current list doesn't reach shows no image left over from an
    // earlier binding.
    imageview1.setImageDrawable(null)
    imageview2.setImageDrawable(null)
    imageview3.setImageDrawable(null)
    imageview4.setImageDrawable(null)
    imageview5.setImageDrawable(null)

    // The container is sized to the full screen width and a third of its height; on a 1080×2400
    // screen that gives 1080 wide and 800 tall.
    val params = main_layout!!.getLayoutParams() as LinearLayout.LayoutParams
    val displayMetrics = context.resources.displayMetrics
    params.height = displayMetrics.heightPixels / 3
    params.width = displayMetrics.widthPixels
    main_layout.setLayoutParams(params)
    // Slot n loads list[n-1] only when the list is long enough: a three-item list fills slots 1–3
    // and leaves 4 and 5 empty, and items after the fifth are never shown. A transparent colour
    // stands in while each image loads.
    if (list.size != 0) {
        Glide.with(context).load(list[0].path).apply(
            RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(context,
                R.color.img_item_transparent)))
        ).into(imageview1)
    }
    if (list.size > 1) {
        Glide.with(context).load(list[1].path).apply(
            RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(context,
                R.color.img_item_transparent)))
        ).into(imageview2)
    }
    if (list.size > 2) {
        Glide.with(context).load(list[2].path).apply(
            RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(context,
                R.color.img_item_transparent)))
        ).into(imageview3)
    }
    if (list.size > 3) {
        Glide.with(context).load(list[3].path).apply(
            RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(context,
                R.color.img_item_transparent)))
        ).into(imageview4)
    }
    if (list.size > 4) {
        Glide.with(context).load(list[4].path).apply(
            RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(context,
                R.color.img_item_transparent)))
        ).into(imageview5)
    }


    // Save receives the sized image container, not the whole item view with its text buttons.
    txtSave.setOnClickListener { onSaveClick(main_layout) }


    // Edit receives the key, the same list instance and the fixed value 13.
    txtEdit.setOnClickListener { onEditData(keyData, list,13) }
    txtDelete.setOnClickListener { onDeleteClick(keyData) }
}

@Preview(showBackground = true)
@Composable
fun PreviewCollageItem5() {
    // An empty list renders the layout with all five slots blank.
    val sampleList = ArrayList<ImagesData>()
    CollageItem5(
        keyData = "",
        listData = sampleList,
        onDeleteClick = {},
        onBackClick = {},
        onEditData = { _, _, _ -> },
        onSaveClick = {}
    )
}
