/*
 * Checks how device media is grouped once home starts: album cards with their item counts, the
 * dated grid, and the album order chosen in the sort dialog. A last test bypasses the screens: it
 * starts LoadDataService directly and polls its static completion flag before reading its buckets.
 */
package com.bramerel.gallery.photo.albums.media

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.services.LoadDataService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The media of the device loaded into albums with their counts and into the dated grid; the albums' order. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MediaLoadTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun everyPictureAndVideoLoadsIntoItsAlbumAndDay() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        run.photo("DCIM/Camera/IMG_2.jpg", 1_700_000_100_000)
        run.photo("Pictures/Trip/IMG_3.jpg", 1_600_000_000_000)
        run.video("Movies/clip.mp4", 65_000, 1_700_000_200_000)
        val home = run.startHome()
        // Album cards are matched by name and count text together; the card says 1 items even for
        // a single one.
        rule.onNode(hasText("Camera") and hasText("2 items")).assertExists()
        rule.onNode(hasText("Trip") and hasText("1 items")).assertExists()
        rule.onNode(hasText("Movies") and hasText("1 items")).assertExists()

        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        // Both Camera pictures and the clip fall on 14 Nov 2023, so that day has one header, and
        // the Trip picture gives a separate 13 Sep 2020 header.
        rule.onAllNodesWithText("14 Nov 2023").assertCountEquals(1)
        rule.onAllNodesWithText("13 Sep 2020").assertCountEquals(1)
        rule.onNodeWithContentDescription("clip.mp4").assertExists()
    }

    /** The album cards' names, row by row. */
    private fun albumOrder() = rule.onAllNodes(hasText(" items", substring = true)).fetchSemanticsNodes()
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        .map { it.config[SemanticsProperties.Text].first().text }

    @Test fun albumsFollowTheSortDialogsChoiceInBothDirections() {
        val run = AppRun().device()
        (1..3).forEach { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 + it * 1000) }
        run.photo("Pictures/Trip/IMG_4.jpg", 1_600_000_000_000)
        (5..6).forEach { run.photo("Pictures/Beach/IMG_$it.jpg", 1_650_000_000_000 + it * 1000) }
        val home = run.startHome()
        // The sort dialog is offered over the photo grid; the album list then follows its choice.
        fun sort(by: String, order: String) {
            // The album button is tapped once to reach the photo grid, where sort is offered, and
            // once more to return to the album list.
            rule.onNodeWithContentDescription("album").performClick()
            run.use(home, 300)
            rule.onNodeWithContentDescription("sort").performClick()
            rule.onNodeWithText("Sort by").performClick()
            rule.onNodeWithText(by).performClick()
            rule.onNodeWithText(order).performClick()
            rule.onNodeWithText("Save").performClick()
            run.use(home, 300)
            rule.onNodeWithContentDescription("album").performClick()
            run.use(home, 500)
        }
        sort("Name", "Old to new")
        // Name, old to new, gives alphabetical order.
        assertEquals(listOf("Beach", "Camera", "Trip"), albumOrder())
        sort("File size", "New to old")
        // File size, new to old, puts Camera before Beach and Trip, the albums with three, two and
        // one picture.
        assertEquals(listOf("Camera", "Beach", "Trip"), albumOrder())
        sort("Date taken", "Old to new")
        // Date taken, old to new: Trip's picture is at 1_600_000_000_000, Beach's at about
        // 1_650_000_000_000 and Camera's at about 1_700_000_000_000.
        assertEquals(listOf("Trip", "Beach", "Camera"), albumOrder())
    }

    /** The older loader files a picture whose MediaStore row has no bucket name under its folder's name. */
    @Test fun aPictureWithoutBucketNameIsFiledUnderItsFolder() {
        val run = AppRun().device()
        val photo = run.photo("DCIM/Camera/IMG_1.jpg")
        // Clears the bucket name only on the row whose _data column is the photo's path.
        run.app.contentResolver.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { putNull(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) }, "_data=?", arrayOf(photo.path))
        // Creates the service and delivers one start command without going through the app's
        // screens.
        Robolectric.buildService(LoadDataService::class.java).create().startCommand(0, 1)
        while (!LoadDataService.isImageComplate) {
            // Each round advances the paused main looper by 50 ms and sleeps 20 ms of real time,
            // so work on other threads can go on until the flag is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Exactly one bucket, named after the DCIM/Camera folder.
        assertEquals(listOf("Camera"), LoadDataService.buckets.map { it.bucketName })
    }
}
