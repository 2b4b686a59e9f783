/*
 * Renders a two-part feedback line from string resources, where only the second part reacts to
 * taps by calling the caller's onFeedBackClick. The second part is wrapped in a "URL" annotation.
 * The handler checks for that annotation at the tapped offset and invokes the callback, and the
 * annotation's value is never read.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

@Composable
fun ClickableTellUs(
    modifier: Modifier,
    onFeedBackClick: () -> Unit
) {

    val item1 = stringResource(R.string.got_feedback_or_question)
    val item2 = stringResource(R.string.got_feedback_or_question1)


    val annotatedText = buildAnnotatedString {
        append(item1)
        pushStringAnnotation("URL", stringResource(R.string.privacy_policy))
        // Size, weight and color match the base TextStyle, so the underline is the only visual
        // difference of the tappable part.
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline,
                color = MaterialTheme.extendedColors.tab_grey_light,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(item2)
        }
        pop()

    }

    // If item1 has 20 characters, taps at offsets 0 to 19 find no annotation and are ignored,
    // while taps from 20 to the end fire the callback. Passing a new onFeedBackClick instance
    // rebuilds the handler.
    val onClick: (Int) -> Unit = remember(annotatedText,onFeedBackClick) {
        { offset ->
            annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                onFeedBackClick.invoke()
            }
        }
    }

    ClickableText(
        modifier = modifier,
        text = annotatedText,
        style = TextStyle(
            color = MaterialTheme.extendedColors.tab_grey_light,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        ),
        onClick = onClick
    )
}
