/*
 * Renders one collage card for three photos through showComposable, then works on the Android
 * views the card inflates rather than on compose nodes, reaching them inside scenario.onActivity.
 * Local counters and a list stand in for the save, delete and edit callbacks, so each click's
 * effect is read back once the activity block returns.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Application
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A collage card: its layout follows the photo count; save, edit and delete reach the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollageCardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun threePhotosGetTheThreePhotoLayoutAndItsActions() {
        val photos = ArrayList((1..3).map { ImagesData().apply { path = "/sdcard/DCIM/p$it.jpg" } })
        val saved = mutableListOf<View>()
        var deleted = 0
        var edited = 0
        val scenario = showComposable {
            ImageViewItem("2024-05-01", LocalContext.current, photos, { saved += it }, { deleted++ }, { edited++ }, 1)
        }
        // waitForIdle lets the composition inflate the card's views before findViewById looks for
        // them. Without it the lookups could come back empty.
        rule.waitForIdle()
        scenario.onActivity { activity ->
            assertNotNull(activity.findViewById<View>(R.id.image33))
            assertNull(activity.findViewById<View>(R.id.image44))
            activity.findViewById<View>(R.id.txt_save).performClick()
            activity.findViewById<View>(R.id.txt_edit).performClick()
            activity.findViewById<View>(R.id.txt_delete).performClick()
        }
        // Save hands over a view to capture. For three photos that view is the layout3 container,
        // which matches the image33 slot found above.
        assertEquals(listOf(R.id.layout3), saved.map { it.id })
        assertEquals(1 to 1, edited to deleted)
    }
}
