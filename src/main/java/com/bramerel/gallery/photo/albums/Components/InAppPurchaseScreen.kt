/*
 * Draws a full-screen purchase screen in Jetpack Compose over a cropped background image: a close
 * icon, a title, three feature rows, two selectable plan cards, a continue button and a
 * privacy-policy link. The only state is selectData, where 0 marks the one-time card (the default)
 * and 1 marks the monthly card. Tapping a card writes its value, and the recomposition recolors
 * both cards' borders and backgrounds. The continue button hands that value to onPurchaseClick and
 * the close icon calls onClose, so the screen itself does no purchase work. The privacy link opens
 * a URL taken from a string resource through an ACTION_VIEW intent.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.PurchaseItemBackSelected
import com.bramerel.gallery.photo.albums.theme.PurchaseItemBackUnSelected
import com.bramerel.gallery.photo.albums.theme.ThemeColor
import com.bramerel.gallery.photo.albums.theme.unSelectedPurchaseStroke

/**
 * Both callbacks run only from click handlers, never during composition. onPurchaseClick receives
 * 0 or 1, because no other value is ever stored in selectData.
 */
@Composable
fun InAppPurchaseScreen(
    onPurchaseClick: (Int) -> Unit,  // Callback with selected type
    onClose: () -> Unit
) {
    // A CompositionLocal can only be read during composition, so the context is captured here for
    // the privacy link's onClick lambda further down.
    val context = androidx.compose.ui.platform.LocalContext.current
    // remember keeps the choice across recompositions but not across configuration changes or
    // leaving composition, so a rotation resets it to 0. Only the two card click handlers write
    // it, with 0 or 1.
    val selectData = remember {
        mutableStateOf(0)

    }

    // ContentScale.Crop scales the drawable to cover the whole box while keeping its aspect ratio,
    // and trims whatever overflows; it is painted behind all the column's content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(id = R.drawable.inapp_purchase_back),
                contentScale = ContentScale.Crop

            )

    ) {

        // fillMaxSize gives this column a fixed height, which the weighted middle section needs in
        // order to have leftover space to claim.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // size(65.dp) is applied before padding(15.dp), so the image draws at 35x35dp.
            // clickable comes after the padding, so the tap target is that inner 35dp square
            // rather than the full 65dp slot.
            Image(
                painter = painterResource(id = R.drawable.img_close_purchase),
                contentDescription = "close",
                modifier = Modifier
                    .size(65.dp)
                    .padding(15.dp)
                    .align(Alignment.End)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = true,
                            color = Color.White
                        ),
                        onClick = {

                            onClose()
                        }
                    )
            )

            // The gap is fixed; when the screen is taller or shorter, the difference comes out of
            // the weighted feature section below, not out of this gap.
            Spacer(modifier = Modifier.size(80.dp))

            // A lineHeight of 60sp on 40sp text gives 1.5x line spacing if the title wraps.
            Text(
                text = stringResource(R.string.unlock_full_features),
                color = Color.White,
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentSize(),
                fontSize = 40.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 60.sp
            )


            // Column measures unweighted children first (header and bottom plan section) and then
            // gives this column all the remaining height. Arrangement.Center places the feature
            // list in the middle of that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center

            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center
                ) {


                    // Each feature row has an icon, an 8dp gap and text that fills the rest of the
                    // width. CenterVertically keeps the icon centered beside the text when the
                    // text wraps.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_hide_image),
                            contentDescription = null,
                            modifier = Modifier
                                .size(35.dp)
                        )
                        Spacer(modifier = Modifier.size(8.dp))

                        Text(
                            text = stringResource(R.string.hide_your_personal_photos_and_videos),
                            color = Color.White,
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal

                        )
                    }
                    Spacer(modifier = Modifier.size(20.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This icon is 33dp, while the other two are 35dp.
                        Image(
                            painter = painterResource(id = R.drawable.img_remove_ads),
                            contentDescription = null,
                            modifier = Modifier
                                .size(33.dp)
                        )
                        Spacer(modifier = Modifier.size(8.dp))

                        Text(
                            text = stringResource(R.string.completely_remove_ads),
                            color = Color.White,
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Spacer(modifier = Modifier.size(20.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_purchase_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(35.dp)
                        )
                        Spacer(modifier = Modifier.size(8.dp))

                        Text(
                            text = stringResource(R.string.support_24),
                            color = Color.White,
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal

                        )
                    }
                }
            }



            // This 10dp padding plus each card's own 10dp padding puts the card borders 20dp from
            // the screen sides. The continue button's box adds the same 10dp, so it lines up with
            // the cards.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)

            ) {




                // Box draws later children on top, so the badge declared after the card overlays
                // the card's top edge.
                Box {


                    // padding comes first, so the border, click area and background all start 10dp
                    // inside this box. The stroke is unSelectedPurchaseStroke when selectData is 1
                    // and ThemeColor otherwise; because only 0 and 1 are stored, the ThemeColor
                    // stroke shows exactly when this card is chosen.
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = if (selectData.value == 1) unSelectedPurchaseStroke else ThemeColor,
                                RoundedCornerShape(10.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    color = Color.White
                                ),
                                onClick = {
                                    selectData.value = 0


                                }
                            )
                            .background(
                                if (selectData.value == 0) PurchaseItemBackSelected else PurchaseItemBackUnSelected,
                                RoundedCornerShape(10.dp)
                            ),


                        ) {
                        Column(
                            modifier = Modifier.padding(20.dp),
                        ) {
                            // The price is a literal string here, not a resource, so it does not
                            // change with the app's language.
                            Text(
                                text = "₹2,400.00",
                                color = Color.White,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.size(8.dp))

                            Text(
                                text = stringResource(R.string.one_time_purchase_use_lifetime),
                                color = Color.White,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )


                        }
                    }



                    // The overlay fills the stack's width and aligns its child TopEnd, so the
                    // badge is pinned to the top-right of the area the card occupies.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopEnd
                    ) {


                        // This 50dp plus the inner 8dp puts the badge's right edge 58dp from the
                        // stack's edge, which is 48dp inside the card's border. The badge's top
                        // sits at the stack's top, 10dp above the border. Its height (12sp text
                        // plus 10dp of vertical padding) is more than that, so it straddles the
                        // border line.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 50.dp),
                            horizontalAlignment = Alignment.End
                        ) {


                            // The border and the fill are both ThemeColor, so the pill reads as
                            // one solid shape in the same color as the selected card's stroke.
                            Column(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 8.dp)
                                    .wrapContentSize()
                                    .border(
                                        width = 1.dp,
                                        color = ThemeColor,
                                        RoundedCornerShape(10.dp)
                                    )
                                    .background(
                                        ThemeColor,
                                        RoundedCornerShape(10.dp)
                                    ),


                                ) {

                                // Unlike the other labels, this text is a literal rather than a
                                // string resource.
                                Text(
                                    text = "Best choice",
                                    color = Color.White,
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }
                }


                // The first card's 10dp bottom padding, this 10dp spacer and the second card's
                // 10dp top padding give a 30dp gap between the two bordered cards.
                Spacer(modifier = Modifier.size(10.dp))



                Box {


                    // Picking this card sets the selection to 1, which moves the ThemeColor stroke
                    // and the selected background here from the one-time card.
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    color = Color.White
                                ),
                                onClick = {
                                    selectData.value = 1


                                }
                            )
                            .border(
                                width = 1.dp,
                                color = if (selectData.value == 0) unSelectedPurchaseStroke else ThemeColor,
                                RoundedCornerShape(10.dp)
                            )
                            .background(

                                if (selectData.value == 1) PurchaseItemBackSelected else PurchaseItemBackUnSelected,
                                RoundedCornerShape(10.dp)
                            ),


                        ) {
                        // The 20dp padding here sits inside the card's border, matching the
                        // one-time card's layout.
                        Column(
                            modifier = Modifier.padding(20.dp),
                        ) {
                            // The price and its suffix share one Text. The span overrides only the
                            // color and size of the suffix, while the price inherits White, 18sp
                            // and Medium from the Text parameters.
                            Text(
                                text = buildAnnotatedString {
                                    append("₹420")
                                    // A BaselineShift of zero leaves the smaller gray suffix on
                                    // the same baseline as the price.
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color.Gray,
                                            fontSize = 12.sp,
                                            baselineShift = BaselineShift(-0.0f)
                                        )
                                    ) {
                                        append("/Months")
                                    }
                                },
                                color = Color.White,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.size(8.dp))

                            Text(
                                text = stringResource(R.string.auto_renewable_cancel_anytime),
                                color = Color.White,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )


                        }
                    }
                }



                // Together with the second card's 10dp bottom padding, this gives a 20dp gap above
                // the continue button.
                Spacer(modifier = Modifier.size(10.dp))
                // The 10dp horizontal padding matches the cards' inset, so the button is as wide
                // as the card borders.
                Box(
                    modifier = Modifier.padding(horizontal = 10.dp)
                        .fillMaxWidth()
                ) {

                    // The cyan-to-blue gradient pill with 30dp corners is drawn at full width
                    // before the padding. clickable follows padding(horizontal = 20.dp, vertical =
                    // 15.dp), so the ripple and tap area cover the inner region. The handler reads
                    // selectData.value at tap time, logs it at error level, then passes it to
                    // onPurchaseClick.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(Color.Cyan, Color.Blue)
                                ), RoundedCornerShape(30.dp)
                            )
                            .padding(horizontal = 20.dp, vertical = 15.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    color = Color.White
                                ),
                                onClick = {
                                    Log.e("kjbvhjbdvh", "InAppPurchaseScreen: ${selectData.value} :::kjnk")
                                    onPurchaseClick(selectData.value)
                                }
                            )

                    ) {
                        // fillMaxWidth together with TextAlign.Center centers the label across the
                        // whole pill.
                        Text(
                            text = stringResource(R.string.continue_text),
                            color = Color.White,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )

                    }

                }
                // This fixed gap separates the continue button from the privacy link.
                Spacer(modifier = Modifier.size(15.dp))

                // stringResource is a composable and cannot be called inside the onClick lambda,
                // so the URL is read here during composition. The lambda then captures the plain
                // string.
                val privacyPolicyUrl = stringResource(R.string.privacy_policy)
                // The whole full-width line is clickable, not just the underlined words. Uri.parse
                // does not validate the string. startActivity throws ActivityNotFoundException if
                // no app resolves the intent, and nothing here catches it.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            // stringResource can be called inside the builder because
                            // buildAnnotatedString and withStyle are inline and run during
                            // composition.
                            append(stringResource(R.string.menu_item_pp))  // Appending underlined text
                        }
                    },
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                color = Color.White
                            ),
                            onClick = {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(privacyPolicyUrl)
                                    )
                                )

                            }
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal

                )
                // This spacer keeps the privacy link 20dp above the bottom of the screen.
                Spacer(modifier = Modifier.size(20.dp))
            }

        }
    }
}


/**
 * showSystemUi renders the preview inside a device frame with system bars. The empty callbacks
 * make the close icon and the continue button do nothing, while the card taps still change the
 * selection.
 */
@Preview(showSystemUi = true)
@Composable
fun InAppPurchaseScreenPreview() {


    InAppPurchaseScreen(

        onPurchaseClick = {},
        onClose = {}
    )
}
