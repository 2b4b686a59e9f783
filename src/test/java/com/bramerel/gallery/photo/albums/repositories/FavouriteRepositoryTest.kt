/*
 * Runs the favourites repository against the database and DAO from AppModuleTemplate, inside
 * runBlocking. It adds three items, lists them in insertion order, fetches one by the id
 * addHistory returned, and deletes one by path and one by id.
 */
package com.bramerel.gallery.photo.albums.repositories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.database.di.AppModuleTemplate
import com.bramerel.gallery.photo.albums.models.ImagesData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouriteRepositoryTest {
    /**
     * The title is the text after the last slash, so "/sdcard/DCIM/a.jpg" gets the title "a.jpg".
     */
    private fun item(path: String) = ImagesData().apply { this.path = path; title = path.substringAfterLast('/'); type = 1 }

    @Test
    fun addListAndRemoveFavourites() = runBlocking {
        val db = AppModuleTemplate.provideFavDb(ApplicationProvider.getApplicationContext<Application>())
        val repository = AppModuleTemplate.provideFavRepository(AppModuleTemplate.provideFavDao(db))
        // addHistory returns the new row id as a Long. It is narrowed to Int because
        // fetchHistoryById and the id form of deleteHistory take an Int.
        val first = repository.addHistory(item("/sdcard/DCIM/a.jpg")).toInt()
        repository.addHistory(item("/sdcard/DCIM/b.jpg"))
        repository.addHistory(item("/sdcard/DCIM/c.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), repository.getAllHistory().map { it.title })
        assertEquals("/sdcard/DCIM/a.jpg", repository.fetchHistoryById(first).path)

        repository.deleteHistory("/sdcard/DCIM/b.jpg")
        // deleteHistory has two forms, one taking a path String and one taking an Int id; each is
        // used once so that only c.jpg is left.
        repository.deleteHistory(first)
        assertEquals(listOf("/sdcard/DCIM/c.jpg"), repository.getAllHistory().map { it.path })
        db.close()
    }
}
