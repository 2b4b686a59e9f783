/*
 * Hosts a classic Android View inside Compose: the given view is placed as the only child of the
 * given FrameLayout, and that layout is shown full width with its own height.
 */
package com.bramerel.gallery.photo.albums.Components

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DisplayAndroidView(frameLayout: FrameLayout, view: View) {
    // This runs on every recomposition, so clearing first stops duplicate children; the view must
    // not have another parent, or addView throws.
    frameLayout.removeAllViews()
    frameLayout.addView(view)
    AndroidView(
        factory = { frameLayout },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    )
}
