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

    @Test
    fun durationsReadAsAClock() {
        assertEquals("00:00", UtilsTerms.formatToDigitalClock(999))
        assertEquals("00:05", UtilsTerms.formatToDigitalClock(5_000))
        assertEquals("01:05", UtilsTerms.formatToDigitalClock(65_000))
        assertEquals("1:02:05", UtilsTerms.formatToDigitalClock(3_725_000))
    }

    @Test
    fun datesAndFileKinds() {
        val noon = java.util.Calendar.getInstance().apply { set(2024, 2, 5, 12, 0) }.timeInMillis
        assertEquals("05 Mar 2024", UtilsTerms.getDate(noon.toString()))
        assertEquals(0, UtilsTerms.isImageFile("IMG_1.jpg"))
        assertEquals(1, UtilsTerms.isImageFile("VID_1.mp4"))
        assertEquals(-1, UtilsTerms.isImageFile("notes.txt"))
    }
}
