/*
 * Shows a bottom-sheet dialog where the user picks a grid column count, whether labels show, a
 * sort field, a sort direction and a media filter. A full-screen Dialog holds a scrim Box that
 * cancels on tap, and an inner sheet that swallows taps so they never reach the scrim. The sheet's
 * content is an inflated view-binding layout hosted in AndroidView. Its factory reads the current
 * choices from `preferences` once, highlights the matching buttons and icons, and wires listeners
 * that only forward the picked value to the callbacks. The dialog itself never writes preferences,
 * so persisting a choice is up to the caller.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import com.bramerel.gallery.photo.albums.databinding.MainPhotosBottomLayout1Binding
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.preferences

/**
 * Each callback receives the raw value a control stands for: 1 to 4 for the grid, the checkbox
 * state for labels, the fixed keys for sort type and filter, and a localized resource string for
 * direction. onCancel runs on a tap outside the sheet or on a dialog dismiss request.
 */
@Composable
fun PhotosSortingDialog(
    onGridChange: (Int) -> Unit,
    onLableChange: (Boolean) -> Unit,
    sortTypeChange: (String) -> Unit,
    sortASCChange: (String) -> Unit,
    onFilterChange: (String) -> Unit,
    onCancel: () -> Unit
) {
    // Starts hidden and is switched to visible so the sheet animates in
    val visibleState = remember { MutableTransitionState(false) }
    // Runs on every recomposition, but once the state is already true the assignment changes
    // nothing, so the enter animation plays only once per dialog instance.
    visibleState.targetState = true

    // usePlatformDefaultWidth = false lets the dialog window span the full screen width, so the
    // sheet below can reach both edges and the scrim can cover the whole window.
    Dialog(
        onDismissRequest = {onCancel()},
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The scrim fills the window and calls onCancel on any tap that the sheet does not
        // consume. BottomCenter pins the sheet to the bottom edge.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                enabled = true,
                onClick = { onCancel() },
                indication = ripple(
                    bounded = true,
                    color = colorResource(R.color.btm_sheet_color),
                )
            ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The offset lambdas receive the sheet's full height, so the sheet enters from exactly
            // one height below its resting place, fading in as it slides up.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
            ) {
                // The clickable has no indication and an empty handler; its job is to consume taps
                // on the sheet so they do not fall through to the scrim and dismiss the dialog.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                        .background(
                            color = colorResource(R.color.btm_sheet_color),
                            shape = RoundedCornerShape(
                                topStart = 30.dp,
                                topEnd = 30.dp
                            )
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // The factory lambda is remembered and keyed on the five callbacks it
                    // captures, so the click listeners it installs refer to the current callback
                    // instances. onCancel is not a key because the factory never uses it.
                    val layoutId = remember(onGridChange, onLableChange, sortASCChange, sortTypeChange, onFilterChange) {
                        { context: Context ->
                            val root = MainPhotosBottomLayout1Binding.inflate(LayoutInflater.from(context))
                            // These preference values are read only when the factory inflates the
                            // view. The empty update block never reapplies them, so the
                            // highlighting shows the values as they were at inflation.
                            val gridSize = preferences.getGridSizeset(context)
                            // Declared var only so the checkbox listener can store the new state
                            // before forwarding it.
                            var lable = preferences.isShowLable(context)
                            val type = preferences.getPhotoSortType(context)
                            val ASCDES = preferences.getPhotoSortASCDES(context)
                            val filter = preferences.getFilterBy(context)

                            // Exactly one of the four grid buttons gets the filled background and
                            // white text, and the other three get the unselected background and
                            // black text. For example, a stored size of 3 fills actionThree only.
                            // Any value outside 1 to 4 matches no branch and leaves the layout's
                            // own default styling.
                            when(gridSize) {
                                1 -> {
                                    root.actionOne.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionOne.setTextColor(ContextCompat.getColor(context, R.color.pure_white))

                                    root.actionTwo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionTwo.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionThree.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionThree.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionFour.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionFour.setTextColor(ContextCompat.getColor(context, R.color.black))
                                }

                                2 -> {
                                    root.actionOne.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionOne.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionTwo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionTwo.setTextColor(ContextCompat.getColor(context, R.color.pure_white))

                                    root.actionThree.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionThree.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionFour.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionFour.setTextColor(ContextCompat.getColor(context, R.color.black))
                                }

                                3 -> {
                                    root.actionOne.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionOne.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionTwo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionTwo.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionThree.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionThree.setTextColor(ContextCompat.getColor(context, R.color.pure_white))

                                    root.actionFour.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionFour.setTextColor(ContextCompat.getColor(context, R.color.black))
                                }

                                4 -> {
                                    root.actionOne.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionOne.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionTwo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionTwo.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionThree.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionThree.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionFour.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionFour.setTextColor(ContextCompat.getColor(context, R.color.pure_white))
                                }
                            }


                            // Each button reports its own column count, with actionOne giving 1
                            // through actionFour giving 4, the same numbers the when above tests.
                            // The listeners do not restyle the buttons themselves.
                            root.actionOne.setOnClickListener {
                                onGridChange(1)
                            }
                            root.actionTwo.setOnClickListener {
                                onGridChange(2)
                            }
                            root.actionThree.setOnClickListener {
                                onGridChange(3)
                            }
                            root.actionFour.setOnClickListener {
                                onGridChange(4)
                            }

                            // The checked state is set before a listener is attached, so restoring
                            // the saved value does not call onLableChange.
                            root.showLable.isChecked = lable

                            // Forwards every toggle as the new checked state.
                            root.showLable.setOnCheckedChangeListener { compoundButton, b ->
                                lable = b
                                onLableChange(lable)
                            }

                            // Sort direction is stored as a localized resource string and compared
                            // against the current locale's title_ascending and title_descending.
                            // If the stored text matches neither, for example after a language
                            // change, both icons keep their layout defaults.
                            if (ASCDES == context.resources.getString(R.string.title_ascending)) {
                                root.imgASC.setImageResource(R.drawable.ic_btm_selected)
                                root.imgDESC.setImageResource(R.drawable.ic_btm_unselect)
                            } else if (ASCDES == context.resources.getString(R.string.title_descending)) {
                                root.imgASC.setImageResource(R.drawable.ic_btm_unselect)
                                root.imgDESC.setImageResource(R.drawable.ic_btm_selected)
                            }

                            // Both direction rows pass the same resource strings used in the
                            // comparison above. A value the caller saves from here therefore
                            // matches on the next inflation, as long as the locale has not
                            // changed.
                            root.linASC.setOnClickListener {
                                sortASCChange(
                                    context.getString(R.string.title_ascending)
                                )
                            }
                            root.linDESC.setOnClickListener {
                                sortASCChange(
                                    context.getString(R.string.title_descending)
                                )
                            }

                            // Unlike direction, the sort type uses fixed English keys. "Name"
                            // marks only imgName as selected, and an unrecognised value leaves all
                            // three icons at their layout defaults.
                            when(type) {
                                "Size" -> {
                                    root.imgSize.setImageResource(R.drawable.ic_btm_selected)
                                    root.imgName.setImageResource(R.drawable.ic_btm_unselect)
                                    root.imgDate.setImageResource(R.drawable.ic_btm_unselect)
                                }
                                "Name" -> {
                                    root.imgSize.setImageResource(R.drawable.ic_btm_unselect)
                                    root.imgName.setImageResource(R.drawable.ic_btm_selected)
                                    root.imgDate.setImageResource(R.drawable.ic_btm_unselect)
                                }
                                "Date" -> {
                                    root.imgSize.setImageResource(R.drawable.ic_btm_unselect)
                                    root.imgName.setImageResource(R.drawable.ic_btm_unselect)
                                    root.imgDate.setImageResource(R.drawable.ic_btm_selected)
                                }
                            }

                            // These keys must stay identical to the cases in the when above, or a
                            // saved choice will no longer be highlighted when the dialog reopens.
                            root.linSize.setOnClickListener {
                                sortTypeChange("Size")
                            }
                            root.linName.setOnClickListener {
                                sortTypeChange("Name")
                            }
                            root.linDate.setOnClickListener {
                                sortTypeChange("Date")
                            }

                            // The filter uses the fixed keys "All", "Photos" and "Video", styled
                            // the same way as the grid buttons: one filled button with white text,
                            // the rest unselected. Any other stored value leaves all three buttons
                            // at their defaults.
                            when(filter) {
                                "All" -> {
                                    root.actionAll.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionAll.setTextColor(ContextCompat.getColor(context, R.color.pure_white))

                                    root.actionPhoto.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionPhoto.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionVideo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionVideo.setTextColor(ContextCompat.getColor(context, R.color.black))
                                }
                                "Photos" ->  {
                                    root.actionAll.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionAll.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionPhoto.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionPhoto.setTextColor(ContextCompat.getColor(context, R.color.pure_white))

                                    root.actionVideo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionVideo.setTextColor(ContextCompat.getColor(context, R.color.black))
                                }
                                "Video" -> {
                                    root.actionAll.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionAll.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionPhoto.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round_unselect)
                                    root.actionPhoto.setTextColor(ContextCompat.getColor(context, R.color.black))

                                    root.actionVideo.background = ContextCompat.getDrawable(context, R.drawable.bg_button_full_round)
                                    root.actionVideo.setTextColor(ContextCompat.getColor(context, R.color.pure_white))
                                }
                            }
                            // The values sent here must match the filter cases above, including
                            // the plural "Photos" and the singular "Video".
                            root.actionAll.setOnClickListener {
                                onFilterChange("All")
                            }

                            root.actionPhoto.setOnClickListener {
                                onFilterChange("Photos")
                            }
                            root.actionVideo.setOnClickListener {
                                onFilterChange("Video")
                            }
                            // The binding's root view is what AndroidView places into the
                            // composition.
                            root.root
                        }
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                    ) {
                        // Hosts the inflated layout inside the sheet, with 20dp side padding and
                        // 15dp top and bottom padding, wrapping its height. Because update is
                        // empty, recomposition never touches the view after the factory has built
                        // it.
                        AndroidView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 15.dp)
                                .wrapContentHeight()
                                .background(color = MaterialTheme.extendedColors.c_F6F6F6)
                            ,
                            factory = layoutId,
                            update = {}
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with no-op callbacks. The factory still reads `preferences` using the preview's context
 * when it inflates the layout.
 */
@Preview
@Composable
fun PhotosSortingDialogPreview() {
    PhotosSortingDialog(
        onGridChange = {},
        onLableChange = {},
        sortTypeChange = {},
        sortASCChange = {},
        onFilterChange = {},
        onCancel = {}
    )
}
