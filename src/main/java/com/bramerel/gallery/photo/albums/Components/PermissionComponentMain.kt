/*
 * Draws one full-width row with a semibold title on the left and a tappable down-arrow icon on the
 * right, and forwards arrow taps to the caller through onArrowClick.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * The row keeps no expanded or collapsed state of its own, so any reaction to a tap must be
 * handled by the caller's onArrowClick.
 */
@Composable
fun PermissionCOmponentMain(title: String, onArrowClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the title takes whatever width is left after the 22dp arrow, so
            // long titles wrap instead of pushing the icon off screen, and the 30dp end padding
            // keeps them clear of it.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 30.dp)
                    .weight(1f),
                color = MaterialTheme.extendedColors.black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
            // Remembering the interaction source keeps the same instance across recompositions, so
            // the ripple state tied to it is not reset.
            val interactionSource = remember { MutableInteractionSource() }
            // Only the 22x22 icon is clickable, and its bounded white ripple stays inside that
            // box; the tint recolours the drawable to the theme black, and the null content
            // description gives screen readers no label for it.
            Image(
                painter = painterResource(R.drawable.img_down_arrow),
                contentDescription = null,
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .clickable(
                        onClick = {
                            onArrowClick()
                        },
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = true,
                            color = Color.White,
                        ),
                        enabled = true,
                    ),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(MaterialTheme.extendedColors.black),
            )
        }
    }
}

/**
 * The preview passes an empty lambda, so tapping the arrow does nothing there.
 */
@Preview
@Composable
fun PermissionCOmponentMainPreview() {
    PermissionCOmponentMain("Permissions") {

    }
}
