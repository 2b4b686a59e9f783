package com.lanbetec.photo.gallerypro.aallnewcode.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.lightGray

/* Holder for Compose lambda expressions of the terms and conditions screen. */
internal object ComposableSingletonsTermsConditionScreenKt {
  /* Content shown inside the AnimatedVisibility block: a spacer followed by the welcome sub info text. */
  val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The gap sits inside the animated block, so it appears and disappears together with the
      // text instead of leaving empty space when hidden.
      Spacer(Modifier.size(20.dp))
      // stringResource resolves against the current configuration, so the text follows locale
      // changes on recomposition.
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
