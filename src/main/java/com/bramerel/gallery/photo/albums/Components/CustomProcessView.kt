/*
 * Draws a fixed "please wait" card: a spinner beside a localized message, inside a rounded,
 * outlined box, plus a preview that renders the card alone. It takes no parameters and holds no
 * state, so showing, hiding and placing the card are up to the caller.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * The outer column only wraps its content, so its centering settings affect just the single card
 * inside it.
 */
@Composable
fun CustomProcessView() {
    Column(
        modifier = Modifier
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Background and border use the same 10dp rounded shape so the outline follows the filled
        // corners, and the border is drawn on top of the fill.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.progress_bg),
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, colorResource(R.color.strokeColor), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding sits inside the box, so the card extends 16dp past the content on the left
            // and right and 20dp above and below it.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // No progress value is passed, so the indicator is indeterminate and keeps
                // spinning while it is shown.
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = colorResource(R.color.theme_color)
                )
                Spacer(modifier = Modifier.width(12.dp))

                // The message comes from string resources, so it follows the device locale.
                Text(
                    text = stringResource(R.string.please_wait),
                    color = MaterialTheme.extendedColors.black,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * showBackground gives the card a backdrop in the preview, and showSystemUi = false leaves out the
 * system bars.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun CustomProcessViewPreview() {
    CustomProcessView()
}
