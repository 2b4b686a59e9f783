/*
 * Shows CustomProcessView inside a modal dialog that the user cannot close, plus a design-time
 * preview.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun CustomProcessDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
        CustomProcessView()
    }
}

@Preview(showBackground = false)
@Composable
fun CustomProcessDialogPreview(){
    CustomProcessDialog()
}
