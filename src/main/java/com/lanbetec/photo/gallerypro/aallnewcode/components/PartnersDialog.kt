/*
 * Shows a bottom-anchored dialog with a title and a scrollable list of string pairs, each drawn as
 * a PartnersItem. Tapping a row stores that pair and hands it to onPrivacyClick, while a tap on
 * the dimmed area outside the sheet, or a dismiss request, calls onCancel. The sheet slides up and
 * fades in once when first composed, driven by a transition state that starts hidden.
 */
package com.lanbetec.photo.gallerypro.aallnewcode.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bramerel.gallery.photo.albums.models.PartenersModel
import com.bramerel.gallery.photo.albums.theme.dividerGray

/**
 * Each listData pair is read as (first, second) and passed to onPrivacyClick in reversed order,
 * second then first, so callers receive the pair's second element as the first argument.
 */
@Composable
fun PartnersDialog(
    title: String = "Welcome to the App",
    listData: ArrayList<Pair<String, String>> = ArrayList(),
    onCancel: () -> Unit,
    onPrivacyClick: (String, String) -> Unit
) {
    // Animation state for smooth appearance
    val visibleState = remember { MutableTransitionState(false) }
    // The state is created as false and then targeted to true, so AnimatedVisibility runs the
    // enter animation on first composition; re-assigning true on later recompositions changes
    // nothing.
    visibleState.targetState = true

    // These two states are written only inside a row's click handler, just before the callback
    // reads them, so they always hold the most recently tapped pair.
    val lastPrivacyTitle = remember { mutableStateOf("") }
    val lastPrivacy = remember { mutableStateOf("") }

    // Turning off the platform default width lets the outer Box fill the whole window, which is
    // what makes the area around the sheet tappable.
    Dialog(onDismissRequest = { onCancel() }, properties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)) {
        // The full-window Box calls onCancel on any tap that reaches it and aligns the sheet to
        // the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onCancel, interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = true, color = Color.White)),
            contentAlignment = Alignment.BottomCenter
        ) {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
            ) {
                // The empty click handler with no indication consumes taps on the sheet itself, so
                // they never reach the outer Box and cancel the dialog.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
                        .background(
                            Color.White, shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                        ), contentAlignment = Alignment.BottomCenter
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(
                            modifier = Modifier
                                .height(5.dp)
                        )
                        // Padding is applied before height, so the spacer is 10 + 4 + 10 = 24dp
                        // tall but the gray background covers only the inner 4dp, giving a 50dp
                        // wide bar.
                        Spacer(
                            modifier = Modifier
                                .width(50.dp)
                                .padding(vertical = 10.dp)
                                .height(4.dp)
                                .background(dividerGray)
                        )
                        Spacer(
                            modifier = Modifier
                                .height(30.dp)
                        )
                        Text(
                            text = title,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 10.dp),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        // With no background this draws nothing; it only adds 21dp of vertical
                        // space (10 + 1 + 10) above the list.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                                .height(1.dp)
                        )
                        // An empty listData renders no rows, leaving only the title and spacers on
                        // the sheet.
                        LazyColumn() {
                            items(listData) { item ->
                                PartnersItem(
                                    PartenersModel(item.first, item.second),
                                    onPrivacyClick = {
                                        lastPrivacy.value = item.second
                                        lastPrivacyTitle.value = item.first
                                        onPrivacyClick.invoke(lastPrivacy.value, lastPrivacyTitle.value)
                                    })
                            }
                        }

                        // Adds the same 21dp of blank space below the list so the last row does
                        // not touch the sheet's bottom edge.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                                .height(1.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun AllPartenersDialogPreview() {
    // The preview relies on the default empty list, so it shows only the title; the callback just
    // prints the two strings it receives.
    PartnersDialog(
        title = "We collect ",
        onCancel = {},
        onPrivacyClick = { response, privacyTitle ->
            System.out.println("response $response")
            System.out.println("privacyTitle $privacyTitle")
        })
}
