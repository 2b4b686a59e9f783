/*
 * Renders one entry of a partner list as a Compose item: the partner's title, a tappable "Privacy
 * Policy" row with a tinted icon, and a thin divider line beneath. The item holds no state of its
 * own apart from the remembered interaction source for the ripple. Taps are not handled here; they
 * are passed up through a callback, so the caller decides what opening a policy means. A preview
 * function renders the item with sample data.
 */
package com.lanbetec.photo.gallerypro.aallnewcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.PartenersModel
import com.bramerel.gallery.photo.albums.theme.questionsOutline
import com.bramerel.gallery.photo.albums.theme.ThemeColor

/**
 * The callback receives the same PartenersModel instance that was passed in, so the caller can
 * tell which partner was tapped without tracking any index.
 */
@Composable
fun PartnersItem(partenersModel: PartenersModel, onPrivacyClick: (PartenersModel) -> Unit) {
    Column {

        // The vertical padding adds 10dp above and below the text block, and the 15dp Spacer
        // serves as the left inset in place of start padding.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp),
        ) {
            Spacer(
                modifier = Modifier
                    .width(15.dp)
            )
            Column(verticalArrangement = Arrangement.Center) {
                Text(
                    text = partenersModel.partnerTitle,
                    modifier = Modifier.wrapContentSize(),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                // remember keeps one MutableInteractionSource across recompositions, so the
                // ripple's pressed state survives while the item recomposes.
                val interactionSource = remember { MutableInteractionSource() }

                // Padding comes before clickable in the chain, so the 5dp gap above the row is not
                // tappable; the text, spacer and icon together form the hit area.
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = Color.White),
                            enabled = true,
                            onClick = { onPrivacyClick(partenersModel) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = "Privacy Policy",
                        modifier = Modifier.wrapContentSize(),
                        color = ThemeColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(
                        modifier = Modifier.width(10.dp)
                    )
                    // The tint recolours the drawable to ThemeColor so it matches the link text.
                    // FillHeight scales it to the 20dp height.
                    Image(
                        painter = painterResource(id = R.drawable.img_share_p),
                        contentDescription = "App Icon",
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(ThemeColor)
                    )
                }
            }

        }
        // Padding comes before height and background, so the line is drawn 1dp tall, inset 10dp
        // from each side, with 10dp of space above and below it, for 21dp of total height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .height(1.dp)
                .background(questionsOutline)
        )

    }
}

@Preview
@Composable
fun PartnersItemPreview() {
    // The preview passes a sample title and URL to the model's constructor, and it hands in an
    // empty lambda, so taps do nothing in the preview.
    val model = PartenersModel("Partner Title", "https://www.google.com")
    PartnersItem(model, {})
}
