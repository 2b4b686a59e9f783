package com.example.mylibrary.calling.Common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PreferencesManagerTest {
    @Test
    fun settersWriteTheKeysTheGettersRead() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = PreferencesManager.getInstance(app)
        prefs.setStartUpDone(app, 2)
        prefs.setMuteNotification(app, 3)
        assertEquals(2, prefs.getStartUpDone(app))
        assertEquals(3, prefs.getIntCount("MUTE_NOTIFICATION"))
    }
}
