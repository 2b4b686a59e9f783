/*
 * Draws a card that asks the user to enable the overlay permission, showing the app icon, a title,
 * a short description and an "Enable" text action. Tapping the icon or the Enable text calls the
 * same onEnableClick callback, and the caller decides what happens next. The only state is a
 * remembered interaction source used for the Enable ripple.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

@Composable
fun TopOverlaySection(onEnableClick: () -> Unit) {

    // Modifier order matters here: padding comes first, so the white background fills only the
    // inset area. The shadow is applied after the background, so the white layer is not clipped to
    // the 10dp rounded shape, while everything inside is clipped because a positive elevation
    // turns on shadow clipping.
    Column(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .background(MaterialTheme.extendedColors.white)
            .shadow(2.dp, RoundedCornerShape(10.dp))
    ) {
        // The rounded background comes before the inner padding, so the card colour also fills the
        // 10dp and 5dp padding around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.forget_card_color_new),
                    shape = RoundedCornerShape(10.dp),
                )
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            // This spacer, together with the Enable text's vertical padding, sets the space above
            // and below the content.
            Spacer(Modifier.size(10.dp))
            Row {
                Column {
                    // A 2dp spacer pushes the 25dp icon down a little so it lines up with the
                    // title text.
                    Spacer(Modifier.size(2.dp))
                    Image(
                        painter = painterResource(R.drawable.appicon),
                        contentDescription = "App Icon",
                        modifier = Modifier
                            .size(25.dp)
                            .clickable {
                                onEnableClick()
                            },
                        contentScale = ContentScale.FillHeight
                    )
                }

                Spacer(Modifier.size(10.dp))

                Column {
                    Text(
                        stringResource(R.string.enable_overlay_permission),
                        color = MaterialTheme.extendedColors.black,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        stringResource(R.string.overlay_per_dialog_desc_short),
                        color = colorResource(R.color.toolbar_bottom_text),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // remember keeps one interaction source across recompositions, so a ripple in progress
            // is not reset when the card recomposes.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                stringResource(R.string.enable),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .align(Alignment.End)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = Color.White),
                        enabled = true
                    ) {
                        onEnableClick()
                    },
                color = MaterialTheme.extendedColors.blue,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

}

@Preview
@Composable
fun TopOverlaySectionPreview() {
    // The callback does nothing here, so taps in the preview have no effect.
    TopOverlaySection(onEnableClick = {})
}
