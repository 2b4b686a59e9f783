/*
 * Runs on each alarm broadcast. It first re-arms the alarm, then walks all images from the newest
 * date taken. It sends one notification for the first image whose date taken passes isOldMemory,
 * with that year and a downscaled bitmap. If no image passes, nothing is sent.
 */
package com.example.storymaker.data.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.example.storymaker.data.util.NotificationUtil
import com.example.storymaker.data.util.isOldMemory
import com.example.storymaker.data.util.setAlarm
import com.example.storymaker.data.util.toOnlyYear

/**
 * The midnight alarm (setAlarm): arms the next one, then tells of the newest photo taken on this
 * day in an earlier year.
 */
class AlarmRingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Re-armed before the query, so an empty or failing query still leaves the next alarm set.
        context.setAlarm()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val taken = cursor.getLong(1)
                if (taken.isOldMemory()) {
                    // inSampleSize 4 decodes a quarter of each side, so a 4000×3000 photo becomes
                    // 1000×750, about one sixteenth of the memory.
                    val options = BitmapFactory.Options().apply { inSampleSize = 4 }
                    NotificationUtil(context).sendNotification(
                        taken.toOnlyYear(), BitmapFactory.decodeFile(cursor.getString(0), options)
                    )
                    // Stops at the first match, so each alarm sends at most one notification.
                    return
                }
            }
        }
    }
}
