/*
 * Embeds the view layout item_moment_0 in Compose through AndroidView, filling the width with 5dp
 * padding and wrapping its height. The update block is empty, so the view stays as it was first
 * inflated.
 */
package com.bramerel.gallery.photo.albums.Components

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import java.util.ArrayList

@Composable
fun CollageItem0(
    keyData: String,
    listData: ArrayList<ImagesData>,
    onDeleteClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.item_moment_0, null)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .wrapContentHeight(),
        update = { view ->

        }
    )

}


@Preview(showBackground = true)
@Composable
fun PreviewCollageItem0() {
    val dataList: ArrayList<ImagesData> = ArrayList()
    // Remembered no-op lambdas keep the preview's callbacks as the same instances across
    // recompositions.
    val onImageSelected = remember{{ item: String -> }}
    val onImageSelectedAll= remember{{ }}
    CollageItem0(
        "", dataList,
        onImageSelected,
        onImageSelectedAll
    )

}
