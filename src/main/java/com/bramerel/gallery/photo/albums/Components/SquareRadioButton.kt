/*
 * Draws a square toggle box with 3dp rounded corners. When selected, the box is filled with the
 * theme color and shows a white check icon; otherwise it has a white outline and is empty. It
 * holds no state of its own: the caller passes selected and is expected to flip it in onClick,
 * which reaches the box through debounceClick. A preview renders the selected look.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bramerel.gallery.photo.albums.R

@Composable
fun SquareRadioButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Clickable comes before padding, so the 10dp padding counts as tap area, while the border
        // and background are drawn inside it around the 20dp content. The padding is 10dp in both
        // states, so toggling never changes the outer size.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    enabled = true,
                    onClick = debounceClick(onClick = onClick)
                )
                .padding(if (selected) 10.dp else 10.dp)
                .border(1.dp, if (selected) colorResource(R.color.theme_color) else Color.White, RoundedCornerShape(3.dp))
                .background(
                    color = if (selected) colorResource(R.color.theme_color) else Color.Transparent,
                    shape = RoundedCornerShape(3.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected) {
                // The icon is 20dp with 3dp inner padding, so the check itself occupies 14dp and
                // is tinted white against the theme-colored fill.
                Image(
                    painter = painterResource(id = R.drawable.ic_done),
                    null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(3.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            } else {
                // This empty box matches the icon's 20dp, so the outlined box is the same size as
                // the selected one and the layout does not jump when toggled.
                Box(modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center)
                )
            }
        }
    }

}


@Preview()
@Composable
fun SquareRadioButtonPreview() {
    // Renders the selected look only; the click lambda is empty, so tapping in the preview changes
    // nothing.
    SquareRadioButton(selected = true){

    }
}
