/*
 * Shows a bottom-sheet dialog where the user picks an album grid size from 1 to 4, a sort field
 * (Size, Name or Date) and a sort direction. The controls come from an inflated view-binding
 * layout hosted in AndroidView. Their highlighted state is read from preferences once, when that
 * view is created. Each tap is passed to one of the caller's callbacks, and the shown code writes
 * nothing back itself. A full-screen backdrop behind the sheet cancels the dialog, while the sheet
 * swallows its own taps so they never reach the backdrop.
 */
package com.bramerel.gallery.photo.albums.Components

import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.MainAlbumsBottomLayout1Binding
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.preferences

/**
 * Callers receive three kinds of values. onGridChange gets an Int from 1 to 4 and sortTypeChange
 * gets one of the fixed literals "Size", "Name" or "Date". sortASCChange gets the localized
 * title_ascending or title_descending text, so any code that stores and later compares that value
 * must use the same string resources.
 */
@Composable
fun AlbumsSortingDialog(
    onGridChange: (Int) -> Unit,
    sortTypeChange: (String) -> Unit,
    sortASCChange: (String) -> Unit,
    onCancel: () -> Unit,
) {

    // remember keeps a single transition state for as long as the dialog is composed. Setting
    // targetState to true again on later recompositions therefore changes nothing, and the enter
    // animation plays only once.
    var visibleState = remember { MutableTransitionState(false) }
    // Starts hidden and targets visible so the sheet plays its enter animation
    visibleState.targetState = true

    // Back presses and taps outside the dialog content both arrive as onDismissRequest and go
    // straight to onCancel. Turning off usePlatformDefaultWidth lets the backdrop and sheet span
    // the full window width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnClickOutside = true, usePlatformDefaultWidth = false
        )
    ) {
        // Remembered so the backdrop's press and ripple state survive recomposition instead of
        // being reset.
        val interactionSource = remember { MutableInteractionSource() }
        // This full-size box acts as the backdrop: a tap anywhere outside the sheet calls onCancel
        // and shows a bounded ripple in the sheet colour. BottomCenter alignment keeps the sheet
        // pinned to the bottom edge.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true, color = colorResource(R.color.btm_sheet_color)
                ),
                enabled = true,
                onClick = onCancel
            ), contentAlignment = Alignment.BottomCenter
        ) {

            // The offset lambda receives the content's full height, so returning it starts the
            // sheet exactly one height below its resting place. For example, a 400px-tall sheet
            // begins 400px lower and slides up while fading in.
            val enter = slideInVertically(initialOffsetY = { it }) + fadeIn()
            // Mirrors the enter animation: the sheet slides down by its own full height while
            // fading out.
            val exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()

            // Driving visibility from a transition state that starts at false, not from a plain
            // boolean, is what makes the very first appearance animate.
            AnimatedVisibility(visibleState = visibleState, enter = enter, exit = exit) {

                // The clickable with no indication and an empty onClick consumes taps on the
                // sheet. Without it, a tap on the sheet would fall through to the backdrop and
                // cancel the dialog. The background clips to 30dp rounded top corners only.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                        .background(
                            colorResource(R.color.btm_sheet_color),
                            shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                        ), contentAlignment = Alignment.BottomCenter
                ) {
                    // Stacks the sheet content vertically; it currently holds only the inflated
                    // layout.
                    Column {
                        // The factory runs when the view is first created. It inflates the layout,
                        // reads the grid, sort-type and direction preferences with the view's
                        // context, sets the highlights, wires the listeners and returns the root
                        // view. Because update is empty, later recompositions do not re-read
                        // preferences or refresh the highlights.
                        AndroidView(factory = {
                            val binding = MainAlbumsBottomLayout1Binding.inflate(LayoutInflater.from(it))
                            val selectedGrid = preferences.getGridSize1(it)
                            val selectedSortType = preferences.getSortType(it)
                            val selectedSortASCDES = preferences.getSortASCDES(it)
                            when (selectedGrid) {
                                // Exactly one of the four grid buttons gets the filled background
                                // and white text, and the other three get the unselected
                                // background and black text. A stored grid size outside 1 to 4
                                // matches no branch, so every button keeps the look it was
                                // inflated with.
                                1 -> {
                                    binding.actionOne.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round))
                                    binding.actionOne.setTextColor(ContextCompat.getColor(it, R.color.pure_white))
                                    binding.actionTwo.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionTwo.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionThree.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionThree.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionFour.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionFour.setTextColor(ContextCompat.getColor(it, R.color.black))
                                }

                                // Same pattern with the selection moved to the second button.
                                2 -> {
                                    binding.actionOne.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionOne.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionTwo.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round))
                                    binding.actionTwo.setTextColor(ContextCompat.getColor(it, R.color.pure_white))
                                    binding.actionThree.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionThree.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionFour.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionFour.setTextColor(ContextCompat.getColor(it, R.color.black))
                                }

                                // Same pattern with the selection moved to the third button.
                                3 -> {
                                    binding.actionOne.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionOne.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionTwo.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionTwo.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionThree.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round))
                                    binding.actionThree.setTextColor(ContextCompat.getColor(it, R.color.pure_white))
                                    binding.actionFour.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionFour.setTextColor(ContextCompat.getColor(it, R.color.black))
                                }

                                // Same pattern with the selection moved to the fourth button.
                                4 -> {
                                    binding.actionOne.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionOne.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionTwo.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionTwo.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionThree.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round_unselect))
                                    binding.actionThree.setTextColor(ContextCompat.getColor(it, R.color.black))
                                    binding.actionFour.background = (ContextCompat.getDrawable(it, R.drawable.bg_button_full_round))
                                    binding.actionFour.setTextColor(ContextCompat.getColor(it, R.color.pure_white))
                                }
                            }

                            binding.actionOne.setOnClickListener {
                                // Only reports the choice; the button highlights change only when
                                // a new view is created and re-reads the stored value.
                                onGridChange(1)
                            }
                            binding.actionTwo.setOnClickListener {
                                onGridChange(2)
                            }
                            binding.actionThree.setOnClickListener {
                                onGridChange(3)
                            }
                            binding.actionFour.setOnClickListener {
                                onGridChange(4)
                            }
                            when (selectedSortASCDES) {
                                // The stored direction is matched against localized string
                                // resources rather than fixed keys. A value saved under another
                                // locale's text, or any unknown value, matches neither branch and
                                // leaves both icons as inflated.
                                it.getString(R.string.title_ascending) -> {
                                    binding.imgASC.setImageResource(R.drawable.ic_btm_selected)
                                    binding.imgDESC.setImageResource(R.drawable.ic_btm_unselect)
                                }

                                // Swaps the icons so only the descending row shows as selected.
                                it.getString(R.string.title_descending) -> {
                                    binding.imgASC.setImageResource(R.drawable.ic_btm_unselect)
                                    binding.imgDESC.setImageResource(R.drawable.ic_btm_selected)
                                }
                            }
                            binding.linASC.setOnClickListener { _ ->
                                sortASCChange(it.getString(R.string.title_ascending))
                            }
                            binding.linDESC.setOnClickListener { _ ->
                                sortASCChange(it.getString(R.string.title_descending))
                            }

                            when (selectedSortType) {
                                "Size" -> {
                                    // Unlike the direction, the sort type is matched against fixed
                                    // literals. Each branch marks one of the three icons selected
                                    // and clears the other two, and an unknown value leaves all
                                    // three as inflated.
                                    binding.imgSize.setImageResource(R.drawable.ic_btm_selected)
                                    binding.imgName.setImageResource(R.drawable.ic_btm_unselect)
                                    binding.imgDate.setImageResource(R.drawable.ic_btm_unselect)
                                }

                                "Name" -> {
                                    // Marks only the Name row as selected.
                                    binding.imgSize.setImageResource(R.drawable.ic_btm_unselect)
                                    binding.imgName.setImageResource(R.drawable.ic_btm_selected)
                                    binding.imgDate.setImageResource(R.drawable.ic_btm_unselect)
                                }

                                "Date" -> {
                                    // Marks only the Date row as selected.
                                    binding.imgSize.setImageResource(R.drawable.ic_btm_unselect)
                                    binding.imgName.setImageResource(R.drawable.ic_btm_unselect)
                                    binding.imgDate.setImageResource(R.drawable.ic_btm_selected)
                                }
                            }
                            binding.linSize.setOnClickListener {
                                // Sends the same literal the when above matches on, so a value
                                // stored by the caller highlights the right row the next time the
                                // view is created.
                                sortTypeChange("Size")
                            }
                            binding.linName.setOnClickListener {
                                // Reports the Name choice with the literal the highlight check
                                // above expects.
                                sortTypeChange("Name")
                            }
                            binding.linDate.setOnClickListener {
                                // Reports the Date choice with the literal the highlight check
                                // above expects.
                                sortTypeChange("Date")
                            }
                            binding.root
                        },
                            update = {}, modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 15.dp)
                                .wrapContentHeight()
                                .background(MaterialTheme.extendedColors.c_F6F6F6)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the dialog on a fixed 673dp by 841dp canvas. The stored preferences are still read from
 * the preview's context when the layout is inflated.
 */
@Preview(device = "spec:width=673dp,height=841dp")
@Composable
fun AlbumsSortingDialogPreview() {
    // Every callback is a no-op, so taps in the preview neither change anything nor close the
    // dialog.
    AlbumsSortingDialog(
        onGridChange = {},
        sortTypeChange = {},
        sortASCChange = {},
        onCancel = {},
    )
}
