/*
 * Drives the Compose viewer from the home grid and from a Camera album in a 411 by 891 dp window,
 * and learns which file a page shows by opening the info screen and reading the path it is started
 * with. Three photos 40, 80 and 120 pixels wide give a fixed grid order, so a cell index maps to a
 * known file. The tests share matchers for grid cells, the pager and the top-bar icons. infoPath
 * only works while the viewer is open with its bars shown, because it taps a top-bar icon. The
 * video test digs the ExoPlayer out of the view tree to check its media item and position.
 */
package com.bramerel.gallery.photo.albums.media

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.test.doubleClick
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.hasText
import com.bramerel.gallery.photo.albums.activity.ImageCropActivity1
import org.junit.Assert.assertFalse
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.pinch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.activity.FileInfoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The full-screen viewer over the home grid and an album, its pages, bars, zoom and actions. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ViewerTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A grid cell is a node that reports a Selected state but declares no Role, so selectable
     * controls that do declare a role are not matched.
     */
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
    /**
     * The pager is the node with a horizontal scroll range; each onNode(pager) call expects
     * exactly one such node on screen.
     */
    private val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    /** The top bar's heart and info icons (without labels). */
    private val topIcons = hasClickAction() and hasParent(hasClickAction())

    /** Taps the info icon and returns the path that FileInfoActivity is started with. */
    private fun AppRun.infoPath(screen: Activity): String {
        // The info icon is the last node matching topIcons, after the heart, so the index is the
        // node count minus one.
        rule.onAllNodes(topIcons).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // use returns the intent that tapping the icon started; the !! fails the test when nothing
        // was started.
        val info = use(screen, 300)!!
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(FileInfoActivity::class.java.name, info.component!!.className)
        // The "path" extra names the file on the current page, which is how every test identifies
        // the page.
        return info.getStringExtra("path")!!
    }

    /** Three photos, smallest first in the grid (sorted by size). */
    private fun AppRun.photos() = listOf(40, 80, 120).mapIndexed { i, w ->
        photo("DCIM/Camera/IMG_$i.jpg", 1_700_000_000_000 + i * 1000, width = w, height = w)
    }

    /**
     * Cell 1 is the 80-pixel photo, so the viewer must open on photos[1]. A left swipe goes to
     * photos[2], and two right swipes go back through photos[1] to photos[0]. Tapping the pager
     * hides the bars and tapping again brings them back, with the Share label as the sign. An
     * outward pinch then zooms the picture.
     */
    @Test fun viewerOpensOnTheTappedPicturePagesTogglesBarsAndZooms() {
        val run = AppRun().device()
        val photos = run.photos()
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        // Photos sort smallest first, so index 1 is photos[1], the 80-pixel one.
        rule.onAllNodes(cell)[1].performClick()
        run.use(home, 300)
        assertEquals(photos[1].path, run.infoPath(home))
        rule.onNode(pager).performTouchInput { swipeLeft() }
        assertEquals(photos[2].path, run.infoPath(home))
        rule.onNode(pager).performTouchInput { swipeRight() }
        rule.onNode(pager).performTouchInput { swipeRight() }
        assertEquals(photos[0].path, run.infoPath(home))

        val image = rule.onNode(hasClickAction() and hasParent(pager), useUnmergedTree = false)
        rule.onNodeWithText("Share").assertExists()
        // A tap on the page toggles the bars, and the Share label disappears with them.
        rule.onNode(pager).performClick()
        rule.onNodeWithText("Share").assertDoesNotExist()
        rule.onNode(pager).performClick()
        rule.onNodeWithText("Share").assertExists()

        // The fingers start 20 px and end 150 px either side of the centre, a spread from 40 to
        // 300 px, which is 7.5 times; the assertion below expects a width of only three screens.
        rule.onNode(pager).performTouchInput { pinch(center - Offset(20f, 0f), center - Offset(150f, 0f), center + Offset(20f, 0f), center + Offset(150f, 0f)) }
        val picture = rule.onAllNodes(hasClickAction())[0].fetchSemanticsNode().layoutInfo.coordinates
        // Mapping the right edge and the origin to root coordinates measures the width after the
        // zoom transform: 3 × 411 = 1233 px at one pixel per dp, within 1 px.
        assertEquals(3 * 411f, picture.localToRoot(Offset(picture.size.width.toFloat(), 0f)).x - picture.localToRoot(Offset.Zero).x, 1f)
    }

    @Test fun theViewerOfAnAlbumOpensOnTheTappedPicture() {
        val run = AppRun().device()
        val photos = run.photos()
        val home = run.startHome()
        // The album tile is matched by both its name and its count of 3 items.
        rule.onNode(hasText("Camera") and hasText("3 items")).performClick()
        // Tapping the tile starts an intent, and open turns it into the album activity.
        val album = run.open(run.use(home, 300)!!)
        run.use(album, 500)
        // Index 2 in the album is the largest photo, photos[2].
        rule.onAllNodes(cell)[2].performClick()
        run.use(album, 300)
        // The open viewer is shared state: the home screen behind shows it too, and its root comes first.
        assertEquals(photos[2].path, run.infoPath(album))
    }

    /**
     * Opens the viewer on photos[0], then checks each action. Share must send the file's exact
     * bytes, Copy path fills the clipboard, Set as wraps an ATTACH_DATA intent, and Brightness
     * toggles a window override. Edit starts the crop screen with the path. Delete, once the
     * system request is allowed, removes the file and leaves the viewer on photos[1]. Slideshow
     * hides the bars and advances on its own.
     */
    @Test fun viewerActionsShareCopyPathSetAsBrightnessEditDeleteAndSlideshow() {
        val run = AppRun().device()
        val photos = run.photos()
        // A system level of 102 out of 255 is why the override below is expected to be 0.4.
        Settings.System.putInt(run.app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 102)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onAllNodes(cell)[0].performClick()
        run.use(home, 300)
        // Opens the More menu, picks the named item and waits 300 ms for any intent it starts.
        fun more(item: String) {
            rule.onNodeWithText("More").performClick()
            rule.onNodeWithText(item).performClick()
            run.use(home, 300)
        }

        rule.onNodeWithText("Share").performClick()
        run.use(home, 300)
        // The last intent sent outside the app carries its URIs in EXTRA_STREAM; single() fails
        // unless exactly one file is shared.
        val shared = run.outside.last().getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // Reading the URI through the content resolver must give the same bytes as the file on
        // disk.
        assertTrue(run.app.contentResolver.openInputStream(shared)!!.readBytes().contentEquals(photos[0].readBytes()))
        more("Copy path")
        assertEquals(photos[0].path, run.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        more("Set as")
        // The outgoing intent holds the real request in EXTRA_INTENT, and that request must be
        // ATTACH_DATA.
        val setAs = run.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
        more("Brightness")
        // The first toggle copies the system level into the window: 102 / 255 = 0.4.
        assertEquals(0.4f, home.window.attributes.screenBrightness, 0.01f)
        more("Brightness") // off again: the window follows the system's level, not full brightness
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, home.window.attributes.screenBrightness)
        rule.onNodeWithText("Edit").performClick()
        val edit = run.use(home, 300)!!
        assertEquals(ImageCropActivity1::class.java.name, edit.component!!.className)
        // The crop screen gets the file under the "imagePath" extra, not "path".
        assertEquals(photos[0].path, edit.getStringExtra("imagePath"))

        rule.onNodeWithText("Delete").performClick()
        run.use(home, 300)
        rule.waitForIdle()
        // The deletion waits for the system's confirmation, which is answered with allow here;
        // until then the file stays.
        run.answerDeleteRequest(home, allow = true)
        rule.waitForIdle()
        assertFalse(photos[0].exists())
        // With photos[0] gone, the page now shows the next file, photos[1].
        assertEquals(photos[1].path, run.infoPath(home))

        more("Slideshow")
        rule.onNodeWithText("Share").assertDoesNotExist()
        // After 1500 ms the slideshow has moved one page on, from photos[1] to photos[2].
        rule.mainClock.advanceTimeBy(1500)
        rule.onNode(pager).performClick()
        rule.onNodeWithText("Share").assertExists()
        assertEquals(photos[2].path, run.infoPath(home))
    }

    /**
     * Searches the view tree depth first and returns the player of the first PlayerView found,
     * cast to ExoPlayer, or null when there is none.
     */
    private fun playerOf(view: View): ExoPlayer? = when (view) {
        is PlayerView -> view.player as ExoPlayer
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A 65 000 ms clip opens in the viewer playing its own file, with the time label "00:00 /
     * 01:05". A double tap near the right edge seeks 10 s forward, and one near the left edge
     * seeks back to 0. The play button then switches to pause.
     */
    @Test fun aVideoPagePlaysItsFileWithControlsAndDoubleTapSeeks() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        val clip = run.video("Movies/clip.mp4", 65_000, 1_700_000_300_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNodeWithContentDescription("clip.mp4").performClick()
        run.use(home, 300)
        rule.waitForIdle()
        // The player lives in a classic view inside the Compose window, so it is found from the
        // decor view, not through semantics.
        val player = playerOf(home.window.decorView)!!
        assertEquals(Uri.fromFile(clip), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        rule.onNodeWithText("00:00 / 01:05").assertExists()

        val video = rule.onNode(pager)
        // 95% of the width is the right edge; the double tap moves the position from 0 to 10 000
        // ms, shown as "00:10".
        video.performTouchInput { doubleClick(Offset(width * 0.95f, centerY)) }
        rule.mainClock.advanceTimeBy(500)
        assertEquals(10_000L, player.currentPosition)
        rule.onNodeWithText("00:10 / 01:05").assertExists()
        // 5% of the width is the left edge; seeking back 10 s from 10 000 ms lands on 0.
        video.performTouchInput { doubleClick(Offset(width * 0.05f, centerY)) }
        rule.mainClock.advanceTimeBy(500)
        assertEquals(0L, player.currentPosition)
        rule.onNodeWithContentDescription("play").performClick()
        rule.onNodeWithContentDescription("pause").assertExists()
        assertTrue(player.playWhenReady)
    }
}
