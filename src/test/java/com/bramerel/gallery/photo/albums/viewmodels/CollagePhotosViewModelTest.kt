package com.bramerel.gallery.photo.albums.viewmodels

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.viewmodels.repository.CollageDataRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import standin.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollagePhotosViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val viewModel = CollagePhotosViewModel(CollageDataRepository(), ResourceProvider(context))
    private val day = 1_700_000_000_000L

    private fun photo(folder: String, name: String, time: Long) =
        File(Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }, name).apply { writeText(name); setLastModified(time) }

    private fun fetch() {
        viewModel.fetchCollageData()
        val end = System.currentTimeMillis() + 5000
        while (viewModel.isDataProcessing.value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(!viewModel.isDataProcessing.value)
    }

    @Test
    fun collagesGroupSameDayCameraPhotosAndADeletedOneStaysDeleted() {
        // one storage root, as on a device: the public folders lie under the provider's root
        val storage = File(context.filesDir, "storage").toPath()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        photo(Environment.DIRECTORY_PICTURES, "a.jpg", day)
        photo(Environment.DIRECTORY_DCIM + "/Camera", "b.jpg", day + 3_600_000)
        photo(Environment.DIRECTORY_DCIM + "/Camera", "lonely.jpg", day - 3 * 86_400_000L)
        photo(Environment.DIRECTORY_DOWNLOADS, "other.jpg", day)
        fetch()
        val key = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.getDefault()).format(day)
        assertEquals(listOf(key), viewModel.collageKeyList.value)
        assertEquals(setOf("a.jpg", "b.jpg"), viewModel.cameraHashmap.value[key]!!.map { File(it.path!!).name }.toSet())

        // the collage screen's delete: remember the day, then drop it
        LoginPreferenceManager.SavebooleanData(context, key, true)
        viewModel.removeKey(key)
        assertTrue(viewModel.collageKeyList.value.isEmpty())
        fetch()
        assertTrue(viewModel.collageKeyList.value.isEmpty())
    }
}
