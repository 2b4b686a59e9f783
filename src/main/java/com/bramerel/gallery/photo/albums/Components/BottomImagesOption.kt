/*
 * Builds the bottom action bar of a media viewer, with share, delete, an optional edit action and
 * a "More" dropdown, all drawn in white over a translucent black sheet with rounded top corners.
 * Each action reports a fixed index to one callback: 0 to 2 from the bar, 3 to 5 from the menu.
 * The menu's open flag and the brightness toggle live in the bar as saveable state. The bar hands
 * the brightness toggle and the hosting Activity down to the menu, which calls applyBrightness to
 * change the window's brightness.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bramerel.gallery.photo.albums.R

/**
 * The parent's onItemPosClick gets only an index, so the parent must map 0 share, 1 delete, 2
 * edit, 3 copy path, 4 set as and 5 slideshow to actions. The default is a no-op, which is what
 * the preview relies on.
 */
@Composable
fun BottomImagesOption(isHiddenShown: Boolean, isVideo: Boolean, onItemPosClick: (Int) -> Unit = {}) {
    val radius = 25.dp

    val context = LocalView.current.context

    // The safe cast yields null when the view's context is not an Activity, for example a wrapped
    // context; applyBrightness then changes nothing.
    val activity = context as? Activity

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only the top corners are rounded, so the sheet sits flush against the bottom edge of the
        // screen.
        val shape = RoundedCornerShape(
            topStart = radius,
            topEnd = radius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

        androidx.compose.material.Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = shape)
                .background(
                    color = colorResource(id = R.color.slide_show_black_transparent),
                    shape = shape
                ),

            color = colorResource(id = R.color.slide_show_black_transparent),
            elevation = 10.dp,
        ) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    modifier = Modifier.padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){


                    // Every bar entry carries weight 1f, so with four entries each takes a quarter
                    // of the row, and with three each takes a third.
                    BottomImageItem(
                        modifier = Modifier.weight(1f),
                        iconId = R.drawable.share,
                        labelId = R.string.share,
                        onClick = { onItemPosClick(0) }
                    )

                    BottomImageItem(
                        modifier = Modifier.weight(1f),
                        iconId = R.drawable.ic_delete,
                        labelId = R.string.delete,
                        onClick = { onItemPosClick(1) }
                    )


                    // Edit shows only for a photo while hidden items are not being shown, so index
                    // 2 is never sent for videos or in the hidden view.
                    if(!isVideo && !isHiddenShown){
                        BottomImageItem(
                            modifier = Modifier.weight(1f),
                            iconId = R.drawable.ic_img_edit,
                            labelId = R.string.edit,
                            onClick = { onItemPosClick(2) }
                        )
                    }


                    //More Item Menu
                    var isMenuShown by rememberSaveable {
                        // rememberSaveable keeps the menu's open state across configuration
                        // changes such as rotation.
                        mutableStateOf(false)
                    }

                    // This is held as a MutableState object, not a delegated var, so the menu can
                    // both read and flip the same value. The tick mark and the window change both
                    // follow it.
                    var isBrightnessSelected = rememberSaveable { mutableStateOf(false) }

                    // The Box takes the weighted slot, so the dropdown anchors to the "More" entry
                    // itself and not to the whole row.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {

                        BottomImageItem(
                            iconId = R.drawable.ic_more_option,
                            labelId = R.string.more,
                            onClick = { isMenuShown = !isMenuShown }
                        )

                        // The animation is given in milliseconds and drives the menu's size change
                        // through tween.
                        val animationDuration = 300

                        DropdownMenu(
                            expanded = isMenuShown,
                            onDismissRequest = { isMenuShown = false },
                            modifier = Modifier
                                .background(colorResource(id = R.color.black_more_back))
                                .graphicsLayer {
                                    // Scale and alpha follow isMenuShown, so an open menu draws at
                                    // full size and opacity. A closed one draws at 80% scale and
                                    // fully transparent, and it shrinks toward its top centre
                                    // because of the transform origin.
                                    scaleX = if (isMenuShown) 1f else 0.8f
                                    scaleY = if (isMenuShown) 1f else 0.8f
                                    alpha = if (isMenuShown) 1f else 0f
                                    transformOrigin = TransformOrigin(0.5f, 0f)
                                }
                                .animateContentSize(animationSpec = tween(animationDuration)),
                        ) {

                            // The video flag is passed by position between named arguments. This
                            // works because it sits in isVideo's own slot.
                            BottomImagesOptionMenu(
                                showDropDownMenu = { isMenuShown = it },
                                item = { onItemPosClick(it) },isVideo,
                                isBrightnessSelected = isBrightnessSelected,
                                activity = activity
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The viewer's "More" menu: copy path (3), set as (4, photos only) and slideshow (5) go to [item];
 * the brightness entry turns the window's brightness override on or off. Every choice closes the
 * menu.
 */
@Composable
fun BottomImagesOptionMenu(
    showDropDownMenu: (Boolean) -> Unit,
    item: (Int) -> Unit,
    isVideo: Boolean,
    isBrightnessSelected: MutableState<Boolean>,
    activity: Activity?
) {
    val textColor = colorResource(id = R.color.whiteOnly)
    DropdownMenuItem(
        text = { Text(stringResource(R.string.copy_path), color = textColor) },
        onClick = {
            showDropDownMenu(false)
            item(3)
        }
    )
    // Set as shows only for photos, so index 4 is never sent for a video.
    if (!isVideo) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.set_as), color = textColor) },
            onClick = {
                showDropDownMenu(false)
                item(4)
            }
        )
    }
    DropdownMenuItem(
        text = { Text(stringResource(R.string.slideshow), color = textColor) },
        onClick = {
            showDropDownMenu(false)
            item(5)
        }
    )
    // The tick icon appears only while the toggle is on. A tap first flips the shared state and
    // then applies the new value, so the window always matches the tick.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.brightness), color = textColor) },
        trailingIcon = {
            if (isBrightnessSelected.value) {
                Image(
                    painter = painterResource(R.drawable.ic_done),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(textColor)
                )
            }
        },
        onClick = {
            showDropDownMenu(false)
            isBrightnessSelected.value = !isBrightnessSelected.value
            applyBrightness(isBrightnessSelected.value, activity)
        }
    )
}

/**
 * On true, the window's brightness is pinned to the current system level; on false, the override
 * is cleared. With a null activity or window, both branches do nothing.
 */
fun applyBrightness(showBrightness: Boolean, activity: Activity?) {
    if (showBrightness) {
        val layoutParams = activity?.window?.attributes
        if (layoutParams != null) {
            // The system's brightness setting (0 to 255) becomes the window's (0 to 1).
            layoutParams.screenBrightness =
                Settings.System.getInt(activity?.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
            // The attributes are assigned back to the window because changing the returned object
            // in place does not make the window apply it.
            activity?.window?.attributes = layoutParams
        }
    } else {
        val layoutParams = activity?.window?.attributes
        if (layoutParams != null) {
            // Turning the override off clears it, so the window follows the system's own level.
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            activity?.window?.attributes = layoutParams
        }
    }
}


/**
 * One bar entry: a 22dp tinted icon over a label, with the whole column clickable. Callers pass
 * the weight through the modifier.
 */
@Composable
fun BottomImageItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    @StringRes labelId: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(
                color = colorResource(
                    id = R.color.whiteOnly
                )
            )
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The label may wrap to two lines, so longer translations stay visible inside the narrow
        // weighted column.
        Text(
            text = stringResource(id = labelId),
            color = colorResource(id = R.color.whiteOnly),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}


/**
 * The preview passes true for both flags, so it shows the hidden-view video case: no edit entry,
 * and no set as in the menu.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewBottomImagesOption() {
    BottomImagesOption(true, true)
}
