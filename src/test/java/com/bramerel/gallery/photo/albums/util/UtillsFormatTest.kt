package com.bramerel.gallery.photo.albums.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtillsFormatTest {

    @Test
    fun gpsRationalsBecomeDegreesWithTwoDecimals() {
        assertEquals(40.45f, Utills.convertToDegree("40/1,26/1,4600/100"), 0f)
        assertEquals(12.5f, Utills.convertToDegree("12/1,30/1,0/1"), 0f)
    }

    @Test
    fun exposureTimesReadAsShutterLabels() {
        assertEquals("1/250", Utills.formatExposureTime(0.004))
        assertEquals("2''", Utills.formatExposureTime(2.0))
        assertEquals("2'' 1/2", Utills.formatExposureTime(2.5))
    }
}
