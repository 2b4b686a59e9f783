/*
 * Dialog button handler that opens the SecurityQuestion1 screen with the set_secure_pin flag
 * through a result launcher, then closes the dialog. The screen's result goes to the launcher's
 * callback, not to this listener.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.DialogInterface
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.bramerel.gallery.photo.albums.securityquestion.SecurityQuestion1

internal class OpenSecurityQuestionListener(
    private val activity: HomePageActivity,
    private val openHidenPhotosIntent: ManagedActivityResultLauncher<Intent, ActivityResult>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val dialogIntent = Intent(activity, SecurityQuestion1::class.java)
        dialogIntent.putExtra("set_secure_pin", true)
        openHidenPhotosIntent.launch(dialogIntent)
        // Dismiss rather than cancel, so any cancel listener on the dialog does not run.
        dialog.dismiss()
    }
}
