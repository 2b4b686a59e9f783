/*
 * Dialog button handler that cancels the dialog it belongs to, so the dialog's cancel handling
 * runs.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.DialogInterface

internal class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
