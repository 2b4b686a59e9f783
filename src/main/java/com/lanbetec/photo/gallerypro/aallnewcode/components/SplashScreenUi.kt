/*
 * Draws a full-screen splash layout: an icon and app name centred in an upper block, with a
 * tagline and a looping progress bar in a bottom block. A stored dark-theme preference, read
 * through the current context on each composition, picks black or white for the backgrounds. Text
 * always takes the opposite colour from the background. Both previews call the same composable
 * with no arguments, so each shows whichever theme the stored preference selects.
 */
package com.lanbetec.photo.gallerypro.aallnewcode.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.ThemeColorTransparent
import com.bramerel.gallery.photo.albums.util.preferences

@Composable
fun SplashScreenUi() {

    val context = LocalContext.current

    // Both colours are resolved up front because each is used twice, once as a background and once
    // as the contrasting text colour.
    val whiteColor = colorResource(id = R.color.whiteOnly)
    val blackColor = colorResource(id = R.color.black1)

    // Any non-zero stored value counts as dark, so a stored 1 or 2 both give a black background,
    // and only 0 gives white.
    val isDarkTheme = preferences.getDarkTheme(context) != 0

    Log.e("ATGSFCSFhgcvhg", ":::bsghvjh::" + isDarkTheme+"::")

    Column(
        Modifier
            .fillMaxSize()
            .background(if (isDarkTheme)blackColor else whiteColor), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The weight makes this block take all height left after the bottom block is measured, so
        // the icon and name centre in the remaining space and the tagline block stays pinned to
        // the bottom edge.
        Column(
            Modifier
                .weight(1f)
                .background(if (isDarkTheme) blackColor else whiteColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val icon = painterResource(com.example.storymaker.R.drawable.appicon)
            Image(
                painter = icon,
                contentDescription = "App Icon",
                modifier = Modifier.size(120.dp)
            )

            Spacer(modifier = Modifier.size(20.dp))

            val appName =R.string.in_app_name

            Text(
                text = stringResource(id = appName),
                color = if (isDarkTheme) whiteColor else blackColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

        }

        // This block wraps its own content height, so it is measured before the weighted block and
        // keeps its size on any screen height.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(if (isDarkTheme) blackColor else whiteColor)
                .padding(vertical = 30.dp, horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                text = stringResource(id = R.string.your_photo_manager),
                color = if (isDarkTheme) whiteColor else blackColor,
                fontSize =16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(20.dp))

            // With no progress value, this indicator animates without end. Its width is 72 percent
            // of the width left inside the 30dp padding. RoundedCornerShape(50) means 50 percent
            // of the shorter side, so the 6dp bar gets 3dp corner radii and fully rounded ends.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth(0.72f)
                    .height(6.dp)
                    .clip(RoundedCornerShape(50)),
                color = colorResource(id = com.example.storymaker.R.color.theme_color),
                trackColor = ThemeColorTransparent,
                strokeCap = StrokeCap.Round
            )
            // This spacer adds 20dp below the bar on top of the 30dp bottom padding, so the bar
            // sits 50dp above the bottom edge.
            Spacer(modifier = Modifier.size(20.dp))
        }
    }

}

@Preview
@Composable
fun SplashScreenUiPreview() {
    SplashScreenUi()
}

/**
 * The name only labels this preview. The theme still comes from the stored preference, because no
 * theme is passed in.
 */
@Preview(name = "Dark Theme")
@Composable
fun SplashScreenUiDarkPreview() {
    SplashScreenUi()
}
