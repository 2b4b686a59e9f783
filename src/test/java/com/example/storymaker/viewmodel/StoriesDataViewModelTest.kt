package com.example.storymaker.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.storymaker.viewmodel.repository.SharedStoriesRepo1
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.MediaStoreProvider

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StoriesDataViewModelTest {

    private fun photos(root: File, count: Int, month: Int, day: Int) = (1..count).forEach {
        File(root, "$month-$day-$it.jpg").apply {
            writeBytes(ByteArray(0))
            setLastModified(Calendar.getInstance().apply { set(2024, month, day, 9, it) }.timeInMillis)
        }
    }

    @Test
    fun monthsWithAStoryAreListedNewestFirstAndTheirPhotosShared() {
        val root = Files.createTempDirectory("photos").toFile()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").setRoot(root)
        photos(root, 5, Calendar.MARCH, 5)
        photos(root, 4, Calendar.APRIL, 2)
        photos(root, 6, Calendar.MAY, 20)
        photos(root, 5, Calendar.MAY, 21)
        val repo = SharedStoriesRepo1()

        StoriesDataViewModel(repo).loadAllImages(Robolectric.buildActivity(Activity::class.java).get())
        val monthPhotos = MonthPhotosViewModel(repo)
        shadowOf(Looper.getMainLooper()).idle()
        monthPhotos.loadAllImages()
        shadowOf(Looper.getMainLooper()).idle()

        val months = repo.mYearsListData.value!!
        assertEquals(listOf("May" to "2024", "March" to "2024"), months.map { it.month to it.year })
        assertEquals("May 2024", months[0].monthSubtitle)
        assertEquals(File(root, "4-21-5.jpg").path, months[0].monthCover)
        assertEquals(20, monthPhotos.mImageList1.value!!.size)
    }
}
