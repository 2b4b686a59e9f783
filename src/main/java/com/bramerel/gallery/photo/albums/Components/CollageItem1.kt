/*
 * Shows one saved moment as a card by inflating an XML layout inside Compose and binding it
 * through setData. The factory inflates the view once, and the update block rebinds it whenever
 * the composable updates. Binding sizes the card's container to a third of the screen height and
 * the full screen width. It then loads the first image's path into the card's single ImageView
 * with Glide.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData

@Composable
fun CollageItem1(
    keyData:String,
    listData:ArrayList<ImagesData>,
    onDeleteClick:(String)->Unit,
    onBackClick:()->Unit,
    onEditData:(String,ArrayList<ImagesData>,Int)->Unit,
    onSaveClick:(View)->Unit
) {

    // The composition's context is captured here and passed to setData for display metrics, colors
    // and Glide.
    val context = LocalContext.current
    // Because update can run many times on the same inflated view, setData must give the same
    // result each time it is called.
    AndroidView(
        factory = { ctx ->
            android.view.LayoutInflater.from(ctx).inflate(R.layout.item_moment_1, null)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(),
        update = {
            setData(it,context, listData,keyData,onDeleteClick)
        }
    )
}

/**
 * Rebinds the inflated card, so it has to work on a view that already shows an earlier image.
 */
private fun setData(
    view: View,
    context: Context,
    list: ArrayList<ImagesData>,
    keyData: String,
    onDeleteClick: (String) -> Unit
) {
    // Any failure in lookup, cast or loading is swallowed, which can leave the card partly bound.
    try {
        val imgView1 = view.findViewById<ImageView>(R.id.image11)
        val layout = view.findViewById<LinearLayout>(R.id.layout1)

        // The cast only holds while layout1's parent is a LinearLayout; otherwise the catch below
        // absorbs the ClassCastException.
        val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
        val displayMetrics = context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // On a 1080×2400 display the container becomes 1080 wide and 800 tall.
        layoutParams.height = screenHeight / 3
        layoutParams.width = screenWidth

        layout.layoutParams = layoutParams
        // With an empty list the image view keeps whatever it showed before.
        if (list.size != 0) {
            // Clearing first cancels any pending load on this view, so an older image cannot land
            // after the new one.
            Glide.with(context).clear(imgView1)
            Glide.with(context)
                .load(list[0].path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.img_item_transparent
                        )
                    )
                )
                .into(imgView1)
        }
    }catch (e:Exception){
        // binding failures are ignored
    }
}


@Preview
@Composable
fun PreviewCollageItem1() {
    // The empty list drives the branch where no image is loaded.
    CollageItem1("", arrayListOf(), {},{},{_,_,_->},{})
}
