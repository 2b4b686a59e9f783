/*
 * Shows a modal dialog where the user picks a photo grid of one, two or three columns. The
 * starting choice is read from preferences and then kept in local state, and tapping a row only
 * changes that state. Save passes the chosen count to onGridChange and does nothing else, so
 * storing the value and closing the dialog are left to the caller. Cancel, back press and tapping
 * outside all call onClose without reporting a value.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.annotation.StringRes
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.theme.ThemeColor
import com.bramerel.gallery.photo.albums.util.preferences

@Composable
fun GridSelectionDialog(
    onGridChange: (Int) -> Unit = {},
    onClose: () -> Unit = {}
) {
    val context = LocalContext.current
    // remember has no keys, so preferences are read only on first composition. Later
    // recompositions keep the user's pick, for example stored 2 then tapping the third row gives
    // 3, until the dialog leaves composition.
    var photosGridSize by remember { mutableStateOf(preferences.getGridSizeset(context)) }

    // Both dismiss paths go straight to onClose, so dismissing behaves like Cancel and discards
    // the local pick.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true, dismissOnClickOutside = true
        )
    ) {
        Box(
            contentAlignment = Alignment.Center, modifier = Modifier
                .background(MaterialTheme.extendedColors.c_F6F6F6, RoundedCornerShape(16.dp))
                .wrapContentSize()
                .padding(18.dp)
        ) {
            // The inner box repeats the outer background and shape but has no padding, so its
            // content sits inside the outer box's 18 dp inset.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .wrapContentSize()
                    .background(MaterialTheme.extendedColors.c_F6F6F6, RoundedCornerShape(16.dp))
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                ) {
                    Text(
                        stringResource(R.string.title_grid_size),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.extendedColors.black1,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.padding(8.dp))
                    // Each row is selected by comparing against a fixed count, so at most one row
                    // is marked. If the stored value is not 1, 2 or 3, no row shows as selected
                    // until one is tapped.
                    GridSelectionItem(R.string.one_column, photosGridSize == 1) {
                        photosGridSize = 1
                    }
                    GridSelectionItem(R.string.two_column, photosGridSize == 2) {
                        photosGridSize = 2
                    }
                    GridSelectionItem(R.string.three_column, photosGridSize == 3) {
                        photosGridSize = 3
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel passes onClose through debounceClick before handing it to
                        // clickable, and does not touch photosGridSize.
                        Text(
                            text = stringResource(R.string.cancel),
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable(true, onClick = debounceClick { onClose() }),
                            color = MaterialTheme.extendedColors.grey,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            text = stringResource(R.string.save),
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable(enabled = true, onClick = debounceClick {
                                    // Reports whatever count is held locally at tap time, for
                                    // example 3 after tapping the third row even if preferences
                                    // held 2.
                                    onGridChange(photosGridSize)
                                }),
                            color = ThemeColor,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

            }

        }
    }
}

/**
 * Holds no state of its own: the caller decides selected and updates it in onClick, so the radio
 * mark changes only when the caller's state changes.
 */
@Composable
fun GridSelectionItem(
    @StringRes stringRes: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition and the
    // row's press feedback is not lost.
    val source = remember { MutableInteractionSource() }
    // The whole row is clickable, so tapping the label selects the option just as tapping the
    // radio button does, since both use the same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = LocalIndication.current,
                enabled = true
            ) { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Starts from the default radio colors and replaces only the selected and unselected
        // colors, so the disabled colors stay at their defaults.
        RadioButton(
            selected = selected, onClick = onClick, colors = RadioButtonDefaults
                .colors()
                .copy(
                    selectedColor = ThemeColor,
                    unselectedColor = MaterialTheme.extendedColors.black1
                )
        )
        Spacer(
            modifier =
                Modifier.size(8.dp)
        )
        Text(
            text = stringResource(stringRes),
            color = MaterialTheme.extendedColors.black1,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Preview(showBackground = true)
@Composable
fun GridSelectionDialogPreview() {
    // Uses the default empty callbacks, so Save and Cancel have no effect in the preview.
    GridSelectionDialog()
}
