package com.bramerel.gallery.photo.albums.viewmodels.repository

import android.app.Application
import com.bramerel.gallery.photo.albums.models.ImagesData
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollageDataRepositoryTest {
    private fun photos(count: Int) = ArrayList((1..count).map { ImagesData().apply { path = "/p/$it.jpg" } })

    @Test
    fun daysComeNewestFirstWithOneToSixPhotosAndCanBeRemoved() {
        val repository = CollageDataRepository()
        repository.putdata("Monday, Mar 04 2024", photos(3))
        repository.putdata("Friday, Mar 08 2024", photos(2))
        repository.putdata("Sunday, Mar 10 2024", photos(7))
        repository.putdata("Tuesday, Mar 05 2024", photos(0))
        repository.putdata("Wednesday, Mar 06 2024", photos(6))
        assertEquals(listOf("Friday, Mar 08 2024", "Wednesday, Mar 06 2024", "Monday, Mar 04 2024"), repository.collageKeyList.value)
        repository.removeKey("Wednesday, Mar 06 2024")
        assertEquals(listOf("Friday, Mar 08 2024", "Monday, Mar 04 2024"), repository.collageKeyList.value)
        assertEquals(listOf("Friday, Mar 08 2024", "Monday, Mar 04 2024"), repository.cameraHashmapState.value.keys.toList())
    }

    @Test
    fun daysKeptAfterTheLanguageChanges() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val repository = CollageDataRepository()
            repository.putdata("Monday, Mar 04 2024", photos(3))
            repository.putdata("Friday, Mar 08 2024", photos(2))
            repository.putdata("Wednesday, Mar 06 2024", photos(6))
            Locale.setDefault(Locale.FRANCE)
            repository.removeKey("Friday, Mar 08 2024")
            assertEquals(listOf("Wednesday, Mar 06 2024", "Monday, Mar 04 2024"), repository.collageKeyList.value)
            assertEquals(listOf(6, 3), repository.cameraHashmapState.value.values.map { it.size })
        } finally {
            Locale.setDefault(before)
        }
    }
}
