/*
 * Schedules one exact wake-up broadcast to AlarmRingReceiver at the start of the next calendar
 * day. Where the platform allows, it uses the call that still fires while the device is idle.
 */
package com.example.storymaker.data.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.storymaker.data.event.AlarmRingReceiver
import java.sql.Timestamp
import java.util.Calendar

fun Context.setAlarm() {
    // Each call uses request code 0 with FLAG_UPDATE_CURRENT, so it gets the same PendingIntent.
    // AlarmManager therefore replaces any earlier alarm instead of adding another.
    val alarmIntent = Intent(this, AlarmRingReceiver::class.java).let { intent ->
        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // Next midnight
    val calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        // The day is added before the time is zeroed, so the target is always tomorrow: at 22:15
        // today it becomes tomorrow 22:15, then tomorrow 00:00.
        add(Calendar.DATE, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }
    val timeStamp = Timestamp(calendar.timeInMillis)
    println("alarm time : " + convertIntoDate(timeStamp.time))

    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // From API 23, the idle-tolerant variant lets the alarm fire during Doze.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmIntent)
    } else {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmIntent)
    }
    println("alarm time : " + convertIntoDate(calendar.timeInMillis))
}
