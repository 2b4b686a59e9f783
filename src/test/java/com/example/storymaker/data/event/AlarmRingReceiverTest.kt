package com.example.storymaker.data.event

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.example.storymaker.view.activity.ActMain1
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The stories screen arms the midnight alarm; run as the alarm, the receiver re-arms it and tells of this day's memory. */
@RunWith(AndroidJUnit4::class)
class AlarmRingReceiverTest {
    private val run = AppRun().device()
    private val alarms = shadowOf(run.app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(run.app.getSystemService(NotificationManager::class.java))
    private val nextMidnight = Calendar.getInstance().apply {
        add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }.timeInMillis

    /** Opens the stories, then rings their alarm as the system does at midnight; the receiver arms the next one. */
    private fun openStoriesThenRing() {
        Robolectric.buildActivity(ActMain1::class.java).setup()
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(nextMidnight / 1000, alarm.triggerAtMs / 1000)
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(nextMidnight / 1000, alarms.peekNextScheduledAlarm()!!.triggerAtMs / 1000)
    }

    @Test
    fun aPhotoOfThisDayInAnEarlierYearIsToldAtMidnight() {
        val threeYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -3) }
        run.photo("DCIM/Camera/then.jpg", threeYearsAgo.timeInMillis)
        run.photo("DCIM/Camera/now.jpg")
        openStoriesThenRing()
        val memory = notifications.allNotifications.single()
        assertEquals("Today ${threeYearsAgo.get(Calendar.YEAR)}", memory.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun withoutAPhotoOfThisDayInAnEarlierYearNothingIsTold() {
        run.photo("DCIM/Camera/now.jpg")
        run.photo("DCIM/Camera/other.jpg", Calendar.getInstance().apply { add(Calendar.YEAR, -1); add(Calendar.DATE, -3) }.timeInMillis)
        openStoriesThenRing()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
