/*
 * Shows a consent sentence whose trailing "Privacy Policy" phrase is underlined in the theme color
 * and opens the privacy_policy string resource through a view intent when tapped. The text is
 * built as an annotated string that carries a "URL" annotation over that phrase only. The click
 * handler looks up the annotation at the tapped character offset, and ClickableText draws the text
 * full width and passes each tap to the handler.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.bramerel.gallery.photo.albums.theme.ThemeColor

@Composable
fun ClickableLegalText() {
    val context = LocalContext.current

    val annotatedText = buildAnnotatedString {
        append("By clicking use gallery button, you are agree to the ")
        // The annotation covers only what is appended before pop(). The prefix is 53 characters
        // long, so offsets 53 to 66 carry the value.
        pushStringAnnotation("URL", stringResource(R.string.privacy_policy))
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline,
                color = ThemeColor
            )
        ) {
            append("Privacy Policy")
        }
        pop()
    }

    // A tap at offset 10 finds no annotation and does nothing. A tap at 55 parses the annotation
    // item into a Uri and starts an ACTION_VIEW activity.
    val onClick: (Int) -> Unit = remember(annotatedText, context) {
        { offset ->
            annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { annotation ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                context.startActivity(intent)
            }
        }
    }

    ClickableText(
        modifier = Modifier.fillMaxWidth(),
        text = annotatedText,
        style = TextStyle(
            color = MaterialTheme.extendedColors.black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        ),
        onClick = onClick
    )
}
