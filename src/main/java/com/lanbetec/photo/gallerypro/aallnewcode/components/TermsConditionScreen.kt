/*
 * Draws a full-screen consent page in Jetpack Compose: a scrolling body with a title, an
 * illustration and two collapsible info cards, then a thin divider and a bottom bar with two
 * actions. The screen makes no decisions itself. It passes taps to the three callbacks from the
 * caller: "No thanks" calls onTimeout, the glowing button calls askOverlay, and three underlined
 * phrases in the partner text call showAdmobPartnerDialog with 0, 1 or 2. A fourth underlined
 * phrase opens a URI taken from a string resource. The scroll position and the two expand flags
 * are remembered Compose state, so they reset when the screen leaves composition.
 */
package com.lanbetec.photo.gallerypro.aallnewcode.components

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bramerel.gallery.photo.albums.Components.ClickableLegalText
import com.bramerel.gallery.photo.albums.Components.PermissionCOmponentMain
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.dividerGray
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.theme.lightGray
import com.bramerel.gallery.photo.albums.theme.ThemeColor
import com.bramerel.gallery.photo.albums.theme.ThemeColorDark
import com.bramerel.gallery.photo.albums.theme.ThemeColorTransparent

/**
 * Builds the whole screen. The outer Column stacks three parts from top to bottom: a weighted
 * body, an optional divider and the action Row. Because the body has weight(1f), it takes whatever
 * height the divider and Row leave, so the buttons stay at the bottom while only the body scrolls.
 * The callbacks run only from click handlers and never during composition, so a caller can change
 * navigation or state inside them.
 */
@Composable
fun termsConditionScreen(
    onTimeout: () -> Unit,
    askOverlay: () -> Unit,
    showAdmobPartnerDialog: (Int) -> Unit
) {

    // The click handler below cannot read LocalContext, because it is not a composable scope, so
    // the context is captured here during composition and used later to start the browser intent.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.extendedColors.white),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is created outside the scrolling Column so that the divider, a sibling of the body,
        // can read the same scroll position.
        val state = rememberScrollState() // Track scroll state
        // Reading state.value during composition makes the screen recompose as the scroll position
        // changes. At offset 0 the divider is drawn, and after any scroll, even 1 px, it is
        // removed.
        val showDivider = state.value == 0 // Show divider when content is not scrolled

        // weight(1f) is only allowed because this is a direct child of the outer Column. If it
        // were removed, the body would measure at its full content height and push the action Row
        // off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.extendedColors.red112),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // verticalScroll(state) comes before padding, so the 25.dp side padding scrolls with
            // the content instead of staying fixed.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state)
                    .padding(horizontal = 25.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.size(30.dp))

                // align(Alignment.Start) overrides the parent's CenterHorizontally, but only for
                // this icon.
                Image(
                    painter = painterResource(id = com.example.storymaker.R.drawable.appicon),
                    contentDescription = "App Icon",
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Start)
                )

                // Start alignment here keeps the title and both cards left-aligned, while the
                // parent still centers anything not wrapped in this Column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.size(20.dp))
                    Text(
                        text = stringResource(R.string.main_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 20.dp),
                        color = MaterialTheme.extendedColors.black,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    // This is the first card. It has a white rounded background, and the 15.dp
                    // padding is applied after the background, so it pads the content inside the
                    // card.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.extendedColors.white,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(15.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_1),
                            contentDescription = "App Icon11",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                        )

                        // The card starts collapsed: only the title row and start_main_info show
                        // until the flag is flipped. The flag is kept in remember and not
                        // rememberSaveable, so it resets to false after a configuration change.
                        val showContent1 = remember { mutableStateOf(false) }

                        Spacer(modifier = Modifier.size(20.dp))

                        // Each time PermissionCOmponentMain invokes its trailing lambda, the flag
                        // flips. Two invocations therefore return the card to its starting state.
                        PermissionCOmponentMain(
                            stringResource(R.string.title_1)
                        ) {
                            showContent1.value = !showContent1.value
                        }

                        Spacer(modifier = Modifier.size(15.dp))

                        // start_main_info sits outside AnimatedVisibility, so it stays visible
                        // whatever the flag holds. Only welcome_main_sub_info below is toggled.
                        Text(
                            text = stringResource(R.string.start_main_info),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = lightGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )

                        // expandVertically and shrinkVertically animate the height, so the card
                        // grows and shrinks smoothly instead of jumping. The fade runs at the same
                        // time.
                        AnimatedVisibility(
                            visible = showContent1.value, // Content visibility
                            enter = expandVertically() + fadeIn(), // Smooth open animation
                            exit = shrinkVertically() + fadeOut()  // Smooth close animation
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(Modifier.size(20.dp))
                                Text(
                                    text = stringResource(R.string.welcome_main_sub_info),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = lightGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            }
                        }

                    }
                    Spacer(modifier = Modifier.size(10.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.extendedColors.white,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(15.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Unlike the first card, this one starts expanded, so the partner text is
                        // visible on first display.
                        val showContent2 =
                            remember { mutableStateOf(true) } // Track visibility of content


                        PermissionCOmponentMain(
                            stringResource(R.string.title_2)
                        ) {
                            showContent2.value = !showContent2.value
                        }

                        // The whole partner block, including the clickable links, is inside this
                        // AnimatedVisibility, so the links cannot be tapped while the card is
                        // collapsed.
                        AnimatedVisibility(
                            visible = showContent2.value, // Content visibility
                            enter = expandVertically() + fadeIn(), // Smooth open animation
                            exit = shrinkVertically() + fadeOut()  // Smooth close animation
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.Start
                            ) {

                                Spacer(modifier = Modifier.size(15.dp))

                                // The paragraph alternates plain strings with four underlined
                                // spans. Each span sits between pushStringAnnotation and pop,
                                // which marks that span's character range with a tag. The string
                                // is rebuilt on every recomposition, because stringResource is
                                // read inside the builder.
                                val annotatedString = buildAnnotatedString {

                                    append(stringResource(R.string.partner_info_1))

                                    // The click handler reads only the tag. For this span and the
                                    // next two, the annotation value does not affect what happens.
                                    pushStringAnnotation(tag = "reputed_partners", annotation = "https://example.com")
                                    withStyle(
                                        style = SpanStyle(
                                            color = ThemeColor,
                                            textDecoration = TextDecoration.Underline
                                        )
                                    ) {
                                        append(stringResource(R.string.reputed_partners))
                                    }
                                    // pop() closes the annotation range. Without it, later text
                                    // would be tagged too, and a tap on the following plain text
                                    // would also call showAdmobPartnerDialog(0).
                                    pop()

                                    append( stringResource(R.string.partner_info_3))

                                    pushStringAnnotation(tag = "analytics_tools", annotation = "https://example.com")
                                    withStyle(
                                        style = SpanStyle(
                                            color = ThemeColor,
                                            textDecoration = TextDecoration.Underline
                                        )
                                    ) {
                                        append(stringResource(R.string.analytics_tools))
                                    }
                                    pop()

                                    append(stringResource(R.string.partner_info_5))

                                    pushStringAnnotation(tag = "partners", annotation = "https://example.com")
                                    withStyle(
                                        style = SpanStyle(
                                            color = ThemeColor,
                                            textDecoration = TextDecoration.Underline
                                        )
                                    ) {
                                        append(stringResource(R.string.partners))
                                    }
                                    pop()

                                    append( stringResource(R.string.partner_info_7))

                                    // This is the only span whose annotation value is used: the
                                    // text of R.string.privacy_policy becomes the Uri that the
                                    // click handler opens, while the visible label comes from
                                    // menu_item_pp.
                                    pushStringAnnotation(tag = "privacy_policy", annotation = stringResource(R.string.privacy_policy))
                                    withStyle(
                                        style = SpanStyle(
                                            color = ThemeColor,
                                            textDecoration = TextDecoration.Underline
                                        )
                                    ) {
                                        append(stringResource(R.string.menu_item_pp))
                                    }
                                    pop()

                                    append( stringResource(R.string.partner_info_8))
                                }

                                // On a tap, onClick receives the character offset, and each
                                // getStringAnnotations(tag, offset, offset) call returns the
                                // tagged ranges that cover it. The spans do not overlap, so at
                                // most one branch runs per tap, and a tap on plain text runs none.
                                // For example, if partner_info_1 were 20 characters and
                                // reputed_partners 15, offsets 20 to 34 would call
                                // showAdmobPartnerDialog(0), and offset 35 would start
                                // partner_info_3.
                                ClickableText(
                                    text = annotatedString,
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyle(
                                        color = lightGray,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Start
                                    ),
                                    onClick = { offset ->
                                        annotatedString.getStringAnnotations(
                                            tag = "reputed_partners",
                                            start = offset,
                                            end = offset
                                        ).firstOrNull()?.let { annotation ->
                                            showAdmobPartnerDialog(0)
                                        }

                                        annotatedString.getStringAnnotations(
                                            tag = "analytics_tools",
                                            start = offset,
                                            end = offset
                                        ).firstOrNull()?.let { annotation ->
                                            showAdmobPartnerDialog(1)
                                        }

                                        annotatedString.getStringAnnotations(
                                            tag = "partners",
                                            start = offset,
                                            end = offset
                                        ).firstOrNull()?.let { annotation ->
                                            showAdmobPartnerDialog(2)
                                        }

                                        annotatedString.getStringAnnotations(
                                            tag = "privacy_policy",
                                            start = offset,
                                            end = offset
                                        ).firstOrNull()?.let { annotation ->
                                            // Launch the external browser
                                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                                        }
                                    }
                                )

                                // These three paragraphs are plain Text with no annotations, so
                                // taps on them do nothing.
                                Spacer(modifier = Modifier.size(20.dp))

                                Text(
                                    text = stringResource(R.string.partner_info_9),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = lightGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )

                                Spacer(modifier = Modifier.size(20.dp))

                                Text(
                                    text = stringResource(R.string.partner_info_10),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = lightGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )

                                Spacer(modifier = Modifier.size(20.dp))

                                Text(
                                    text = stringResource(R.string.partner_info_11),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = lightGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            }
                        }
                    }
                    // This sits outside both cards, so it stays visible whichever cards are
                    // collapsed.
                    Spacer(modifier = Modifier.size(20.dp))

                    ClickableLegalText()

                    Spacer(modifier = Modifier.size(20.dp))
                }
            }
        }
        // Divider with conditional visibility
        if (showDivider) {
            // A 1.dp Spacer with a background serves as the divider. It lies between the weighted
            // body and the Row, so removing it changes the body's height by 1.dp.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dividerGray)
                    .height(1.dp)
            )
        }

        // SpaceBetween puts the decline action at the left edge and the main button at the right,
        // and wrapContentHeight sizes the bar to the taller of the two.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ThemeColorTransparent)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // The Box and the Text inside it each have their own clickable. A tap on the text is
            // handled by the Text's modifier, which calls onTimeout.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(5.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = true, color = MaterialTheme.extendedColors.white
                        ),
                        enabled = true,
                        onClick = {

                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Here padding comes before clickable, so the 16.dp above and below the text lies
                // outside the area this handler covers.
                Text(
                    text = stringResource(R.string.no_thanks),
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                color = MaterialTheme.extendedColors.white
                            ),
                            enabled = true,
                            onClick = {
                                onTimeout()
                            }
                        ),
                    color = lightGray,
                    fontSize = 14.sp
                )
            }


            // The composition loads asynchronously from a raw resource and is null until it is
            // ready. Until then LottieAnimation draws nothing, and the button shows only its dark
            // background and label.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.button_glow))
            // The Box takes its size from the Text label, because the animation uses
            // matchParentSize and does not add to the measured size. clip comes before clickable,
            // so the ripple stays inside the 30.dp rounded shape.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(30.dp))
                    .background(ThemeColorDark, shape = RoundedCornerShape(30.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = true, color = MaterialTheme.extendedColors.white
                        ),
                        enabled = true,
                        onClick = {
                            askOverlay()
                        }
                    ), contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the animation to the button's width and height, whatever
                // the label length, and IterateForever keeps it looping for as long as the button
                // is in composition.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(30.dp)),
                    contentScale = ContentScale.FillBounds,
                    iterations = LottieConstants.IterateForever
                )
                // The label is declared after the animation, so it is drawn on top of the glow.
                // Its fixed Color.White does not follow the theme's extendedColors.
                Text(
                    stringResource(R.string.use_app),
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }

    }
}

/**
 * Shows the screen in the IDE with empty callbacks, so taps in interactive preview have no effect
 * beyond the local expand and scroll state.
 */
@Preview(showBackground = true)
@Composable
fun termsConditionScreenPreview() {
    termsConditionScreen(
        onTimeout = {

        },
        askOverlay = {

        },
        showAdmobPartnerDialog = {

        }
    )
}

/**
 * Renders the same screen with the night UI mode flag set, to check how the theme colors read
 * against a dark configuration.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun termsConditionScreenDarkPreview() {
    termsConditionScreen(
        onTimeout = {

        },
        askOverlay = {

        },
        showAdmobPartnerDialog = {

        }
    )
}
