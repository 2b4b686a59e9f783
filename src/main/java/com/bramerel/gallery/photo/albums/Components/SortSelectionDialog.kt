/*
 * Shows a modal dialog where the user picks a sort field, a media filter and a sort order. The
 * three choices live in local Compose state, seeded from `preferences` when the dialog first
 * composes. Clicks on the rows only change that local state. Only the Save action writes all three
 * values back through `preferences` and then calls `onSave`. Cancel, a back press or a tap outside
 * calls `onClose` and saves nothing. Sort field and order are kept as integer codes, and the
 * filter as a string key compared against fixed literals.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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

/**
 * Both callbacks default to no-ops so the preview can call it bare. The dialog never hides itself:
 * it stays on screen while it is composed, so the caller must stop composing it when `onSave` or
 * `onClose` fires.
 */
@Composable
fun SortSelectionDialog(
    onSave: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    val context = LocalContext.current

    // `remember` has no keys, so each value is read from preferences once, when the dialog enters
    // composition. Unsaved picks are lost when it leaves composition, and reopening it reads the
    // stored values again.
    val sortBy = remember { mutableStateOf(preferences.getSortBy(context)) }
    val orderedBy = remember { mutableStateOf(preferences.getOrderedBy(context)) }
    // The filter is a plain string. If the stored value is not exactly "All", "Photos" or "Video",
    // no filter row shows as selected until the user taps one. Likewise, no sort row is selected
    // when `sortBy` is outside 1..3.
    val selectedFilter = remember { mutableStateOf(preferences.getFilterBy(context)) }


    // Back press and outside taps both go through `onDismissRequest` to `onClose`, the same path
    // as Cancel, so neither persists anything.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The outer box's 18dp padding gives the content its inset inside the rounded card. The
        // inner box repeats the same color and shape.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.extendedColors.c_F6F6F6,
                    shape = RoundedCornerShape(16.dp)
                )
                .wrapContentSize()
                .padding(18.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = MaterialTheme.extendedColors.c_F6F6F6,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.action_sort),
                        fontSize = 18.sp,
                        color = MaterialTheme.extendedColors.black1,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.padding(4.dp))
                    // The sort-field codes are 1 for file size, 2 for name and 3 for date taken.
                    // Each row is selected when `sortBy` equals its code, and a click sets that
                    // code. This recomposes so that exactly one row is marked, as in a radio
                    // group.
                    GridSelectionItem(
                        stringRes =
                        R.string.file_size,
                        selected = sortBy.value == 1,
                        onClick = { sortBy.value = 1 })

                    GridSelectionItem(
                        stringRes = R.string.name,
                        selected = sortBy.value == 2,
                        onClick = {
                            sortBy.value = 2
                        })

                    GridSelectionItem(
                        stringRes = R.string.date_taken,
                        selected = sortBy.value == 3,
                        onClick = {
                            sortBy.value = 3
                        })


                    Spacer(modifier = Modifier.padding(8.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = stringResource(id = R.string.category),
                            fontSize = 18.sp,
                            color = MaterialTheme.extendedColors.black1,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis
                        )

                        // This spacer fills the width left after the heading and is drawn as a
                        // dashed line by `dashedBorder`, with dash and gap widths of 10.0 and a
                        // stroke of 2.0. It acts as a divider that trails the title.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .height(2.dp)
                                .dashedBorder(
                                    color = MaterialTheme.extendedColors.black1,
                                    strokeWidth = 2.0f,
                                    gapWidth = 10.0f,
                                    dashWidth = 10.0f
                                )
                        )

                    }


                    Spacer(modifier = Modifier.padding(4.dp))
                    // The filter rows compare exact, case-sensitive strings. The literal used here
                    // is the value that Save stores, so any other code reading the filter must use
                    // the same spelling ("Video", not "Videos").
                    GridSelectionItem(
                        stringRes =
                        R.string.title_all,
                        selected = selectedFilter.value == "All",
                        onClick = { selectedFilter.value = "All" })
                    GridSelectionItem(
                        stringRes = R.string.title_photos,
                        selected = selectedFilter.value == "Photos",
                        onClick = { selectedFilter.value = "Photos" })

                    GridSelectionItem(
                        stringRes = R.string.title_videos,
                        selected = selectedFilter.value == "Video",
                        onClick = { selectedFilter.value = "Video" })



                    Spacer(modifier = Modifier.padding(4.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = stringResource(id = R.string.order),
                            fontSize = 18.sp,
                            color = MaterialTheme.extendedColors.black1,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis
                        )

                        // This is the same dashed trailing divider as the one beside the category
                        // heading, here beside the order heading.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .height(2.dp)
                                .dashedBorder(
                                    color = MaterialTheme.extendedColors.black1,
                                    strokeWidth = 2.0f,
                                    gapWidth = 10.0f,
                                    dashWidth = 10.0f
                                )
                        )

                    }

                    Spacer(modifier = Modifier.padding(4.dp))
                    // The order codes are 1 for old to new and 2 for new to old, stored through
                    // `setOrderedBy` when Save is pressed.
                    GridSelectionItem(
                        stringRes =
                        R.string.old_to_new,
                        selected = orderedBy.value == 1,
                        onClick = { orderedBy.value = 1 })
                    GridSelectionItem(
                        stringRes = R.string.new_to_old,
                        selected = orderedBy.value == 2,
                        onClick = { orderedBy.value = 2 })


                    Spacer(modifier = Modifier.padding(4.dp))
                    // Buttons
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Cancel calls only `onClose`, so edits made in this dialog are dropped.
                        // The click is wrapped in `debounceClick`.
                        Text(
                            text = stringResource(id = R.string.cancel),
                            color = MaterialTheme.extendedColors.grey,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable(onClick = debounceClick(onClick = {
                                    onClose()
                                })),
                            overflow = TextOverflow.Ellipsis
                        )
                        // The three writes run before `onSave`, so a caller that reloads its list
                        // in `onSave` already reads the new values. For example, picking Name,
                        // Photos and New to old stores sortBy 2, filter "Photos" and orderedBy 2,
                        // then calls `onSave`.
                        Text(
                            text = stringResource(id = R.string.save),
                            fontWeight = FontWeight.Medium,
                            color = ThemeColor,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable(onClick = debounceClick(onClick = {
                                    preferences.setSortBy(context,sortBy.value)
                                    preferences.setOrderedBy(context,orderedBy.value)
                                    preferences.setFilterBy(context,selectedFilter.value)
                                    onSave()
                                })),
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                }


            }
        }
    }

}

/**
 * The preview uses the no-op callbacks. The dialog still reads its initial choices from
 * `preferences` through the preview's context.
 */
@Preview
@Composable
fun SortSelectionDialogPreview() {
    SortSelectionDialog()
}
