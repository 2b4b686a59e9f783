/*
 * Posts a notification about a photo taken in a given year, and tapping it opens ActMain1. The
 * constructor fetches the NotificationManager once. Each sendNotification call builds a fresh tap
 * intent and branches on the API level. From API 26 it creates the channel and uses the platform
 * builder with a big-picture style. Older versions use NotificationCompat with the picture as the
 * large icon. Both paths post under id 1234, so each call replaces the previous notification.
 */
package com.example.storymaker.data.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.storymaker.R
import com.example.storymaker.view.activity.ActMain1

class NotificationUtil(var mContext: Context) {

    private var notificationManager: NotificationManager
    private val channelId = "gallery notification"
    private val description = "Gallery"
    private lateinit var notificationChannel: NotificationChannel
    /**
     * This is assigned only in the API 26+ branch of sendNotification. Reading it before that
     * branch runs throws UninitializedPropertyAccessException.
     */
    lateinit var builder: Notification.Builder
    private lateinit var builderCompact: NotificationCompat.Builder
    init {
        notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun sendNotification(year: String, picture: Bitmap?) {
        val title = "Today $year"
        val details = "We found picture you clicked $year"

        val intent = Intent(mContext, ActMain1::class.java)
        val pendingIntent =
            PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Importance 4 equals IMPORTANCE_HIGH. Creating a channel whose id already exists is
            // allowed, so repeated calls do not fail.
            notificationChannel = NotificationChannel(
                channelId,
                description,
                4
            )

            notificationChannel.apply {
                enableLights(true)
                lightColor = Color.GREEN
                setDescription(this@NotificationUtil.description)
                enableVibration(false)
            }

            notificationManager.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.noti_icon)
                .setContentIntent(pendingIntent)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        mContext.resources, R.drawable.ic_notification
                    )
                )


            builder.setContentTitle(title)
            builder.setContentText(details)
            builder.setStyle(Notification.BigPictureStyle().bigPicture(picture))
            notificationManager.notify(1234, builder.build())

        } else {

            // Below API 26, NotificationCompat ignores the channel id.
            builderCompact = NotificationCompat.Builder(mContext, channelId)

            builderCompact.setSmallIcon(R.drawable.noti_icon)
            builderCompact.setTicker(description)
            builderCompact.setContentIntent(pendingIntent)
            builderCompact.setContentTitle(title)
            builderCompact.setContentText(details)
            builderCompact.setLargeIcon(picture)

            notificationManager.notify(1234, builderCompact.build())
        }
    }
}
