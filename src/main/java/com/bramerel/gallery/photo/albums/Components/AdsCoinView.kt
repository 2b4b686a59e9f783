/*
 * Shows a looping coin animation as a 35 dp tappable icon with a white ripple and passes each tap
 * to the caller's callback. The preview below renders it with a callback that does nothing.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bramerel.gallery.photo.albums.R

@Composable
fun ComponentHomeCoin(onCoinClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The composition loads asynchronously and is null until ready, so the animation draws
        // nothing at first but still takes its 35 dp size.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_coin)).value
        // Remembered so the same source survives recomposition and pressed state isn't lost
        // mid-gesture.
        val interactionSource = remember { MutableInteractionSource() }
        // Bounded, so the ripple stays clipped to the icon's 35 dp area.
        val rippleIndication = ripple(bounded = true, color = Color.White)

        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(35.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication,
                    enabled = true,
                    onClick = { onCoinClick() }
                ),
            iterations = LottieConstants.IterateForever
        )
        Spacer(modifier = Modifier.width(10.dp))
    }
}

@Preview
@Composable
fun ComponentHomeCoinPreview() {
    // The empty callback makes taps in the preview do nothing.
    ComponentHomeCoin(onCoinClick = {  })
}
