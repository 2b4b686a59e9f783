/*
 * Shows a bottom-sheet exit dialog from inside Compose; the dialog is built from a view-binding
 * layout and may carry a preloaded native ad. The dialog and binding are remembered per activity,
 * while the click, show, dismiss and cancel handlers are set again on each composition. Showing
 * and dismissing the dialog toggle AppOpenAdHelper.isShowingAd and recolor the navigation bar.
 * Tapping exit calls onTapExitClick and closes the dialog, while a cancel without that tap calls
 * onCancel.
 */
package com.bramerel.gallery.photo.albums.ads.newAds

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.databinding.LayoutBottomMainExitBinding
import com.bramerel.gallery.photo.albums.util.preferences

@Composable
fun ExitNativeDialogComponent1(
    activity: Activity,
    onCancel: () -> Unit,
    onTapExitClick: () -> Unit
) {
    // Set by the exit tap and read by the cancel listener.
    var hasExited = false
    val dialog = remember(activity) { BottomSheetDialog(activity) }
    val binding = remember(activity) { LayoutBottomMainExitBinding.inflate(LayoutInflater.from(activity)) }

    binding.tvExit.setOnClickListener {
        hasExited = true
        // The flag is cleared before onTapExitClick runs, so the caller's exit logic sees no ad as
        // showing.
        AppOpenAdHelper.isShowingAd = false
        onTapExitClick()
        dialog.dismiss()
    }

    // The ad section is filled only when NativeAdManager already holds a loaded exit ad; otherwise
    // the layout is shown without one.
    NativeAdManager.getInstance(activity)?.mNativeExitAdmob?.let {
        NativeAdManager.getInstance(activity)?.populateUnifiedNativeAdView1(
            activity, binding.adLayout, it, true, R.layout.layout_big_native_ad_admob_for_exit_dialog)
    }
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
    val onShowListener = remember(dialog, activity) {
        DialogInterface.OnShowListener {
            // Marks an ad as showing for as long as the dialog is visible; the dismiss listener
            // clears the flag again.
            AppOpenAdHelper.isShowingAd = true
            dialog.window?.let {
                it.navigationBarColor = activity.getResources().getColor(R.color.exit_dialog_tap_bg, null)
                // When getDarkTheme returns 0, the navigation bar uses dark icons suited to a
                // light bar; any other value gives light icons.
                if (preferences.getDarkTheme(activity) == 0) {
                    WindowInsetsControllerCompat(it, it.decorView)
                        .isAppearanceLightNavigationBars = true
                } else {
                    WindowInsetsControllerCompat(it, it.decorView)
                        .isAppearanceLightNavigationBars = false
                }
                // A transparent window background means only the layout's own background is drawn
                // around the sheet.
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }
    dialog.setOnShowListener(onShowListener)


    val onDismissListener = remember(dialog, activity) {
        DialogInterface.OnDismissListener {
            AppOpenAdHelper.isShowingAd = false
            // On dismiss, the bar is reset to the platform's dark background color.
            dialog.window?.setNavigationBarColor(
                activity.getResources().getColor(
                    android.R.color.background_dark,
                    null
                )
            )
        }
    }
    dialog.setOnDismissListener(onDismissListener)
    dialog.setOnCancelListener {
        // Only call onCancel if the user hasn't taken an action
        if (!hasExited) {
            onCancel()
        }
    }
    // The dialog is shown once while this composable is in composition and dismissed when it leaves.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose { dialog.dismiss() }
    }
}

@Preview(showBackground = true)
@Composable
fun ExitNativeDialogComponent1Preview() {
    // Provide empty lambdas for the callbacks.
    val dummyActivity = Activity() // This is a placeholder; it won't be a fully functioning Activity.

    ExitNativeDialogComponent1(
        activity = dummyActivity,
        onCancel = {},
        onTapExitClick = {}
    )
}
