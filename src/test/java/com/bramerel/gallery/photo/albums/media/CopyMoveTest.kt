/*
 * Exercises copy and move from the home grid: a picture is selected, Copy to or Move to opens a
 * destination list of albums, and the chosen or newly created album is confirmed in an alert
 * dialog. The destination's result is handed back to home, which then asks for a folder tree
 * through the system picker. The test answers that request itself, and for a move it also answers
 * the system delete request for the source. Assertions compare files under run.storage byte for
 * byte and check the grid and album counts that follow.
 */
package com.bramerel.gallery.photo.albums.media

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Copy and move of the selection into an album chosen or created on the destination screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class CopyMoveTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)

    /** Runs the app and lets the screens draw what changed, as frames come on a device. */
    private fun AppRun.settle(activity: Activity, millis: Long = 600) = repeat((millis / 100).toInt()) {
        use(activity, 100)
        rule.waitForIdle()
    }

    private fun AppRun.yes(screen: Activity) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        use(screen, 100)
    }

    /** Selects the first picture of the home grid, taps [action] and returns the destination screen. */
    private fun chooseDestination(run: AppRun, home: Activity, action: String): Activity {
        // A long press starts the selection with that picture, which the action button then uses.
        rule.onAllNodes(cell)[0].performTouchInput { longClick() }
        rule.onNodeWithText(action).performClick()
        rule.waitForIdle()
        // The value returned by running home after the tap is opened as the destination, which
        // then gets 300 ms to load its album list.
        return run.open(run.use(home, 300)!!).also { run.use(it, 300) }
    }

    /** The destination screen's result goes home; the user then grants the folder in the system picker. */
    private fun finishCopy(run: AppRun, home: Activity, destination: Activity) {
        run.returnResult(home, destination)
        val picker = run.outside.last()
        // Fails unless the last intent sent out of the app is the folder-tree picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // Answers the picker with the primary volume's Pictures tree, the folder under which the
        // albums Holiday and New are expected.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures")))
        run.settle(home)
    }

    @Test fun moveIntoANewAlbumThenCopyIntoAnother() {
        val run = AppRun().device()
        val original = run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000, width = 40, height = 30)
        // The original bytes are read before the move so the moved file can still be compared
        // after the source is gone.
        val bytes = original.readBytes()
        val trip = run.photo("Pictures/Trip/IMG_2.jpg", 1_700_000_100_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()

        val moveTo = chooseDestination(run, home, "Move to")
        moveTo.createAlbum("Holiday")
        run.yes(moveTo)
        finishCopy(run, home, moveTo)
        // A move also removes the source, which goes through a system delete request that is
        // allowed here.
        run.answerDeleteRequest(home, allow = true)
        run.settle(home)
        val moved = File(run.storage, "Pictures/Holiday/IMG_1.jpg")
        assertTrue(!original.exists() && moved.readBytes().contentEquals(bytes))
        // Still two pictures, and Share is absent, so the selection bar has closed after the move.
        rule.onAllNodes(cell).assertCountEquals(2)
        rule.onNodeWithText("Share").assertDoesNotExist()

        val copyTo = chooseDestination(run, home, "Copy to")
        assertEquals("Copy to album", copyTo.findViewById<TextView>(R.id.txt_title).text)
        // The grid's first picture is now the one of Trip (the moved one is newer, at the end).
        copyTo.albumRows().single { it.findViewById<TextView>(R.id.txt_folder_name).text == "Holiday" }.performClick()
        run.yes(copyTo)
        finishCopy(run, home, copyTo)
        // Copying keeps the Trip picture in place and adds an identical IMG_2.jpg to Holiday, so
        // the grid grows to three.
        assertTrue(trip.exists() && File(run.storage, "Pictures/Holiday/IMG_2.jpg").readBytes().contentEquals(trip.readBytes()))
        rule.onAllNodes(cell).assertCountEquals(3)
        rule.onNodeWithContentDescription("album").performClick()
        // Holiday now holds the moved and the copied picture, and Camera lost its only one, so no
        // card is left for it.
        rule.onNode(hasText("Holiday") and hasText("2 items")).assertExists()
        rule.onNode(hasText("Trip") and hasText("1 items")).assertExists()
        rule.onNodeWithText("Camera").assertDoesNotExist()
    }

    /**
     * Reads only the rows the RecyclerView has attached as children, not every item of its
     * adapter.
     */
    private fun Activity.albumRows() = findViewById<RecyclerView>(R.id.All_folder_recyclerview).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun Activity.albumNames(): List<CharSequence> = albumRows().map { it.findViewById<TextView>(R.id.txt_folder_name).text }

    /** Types [name] into the create-album dialog and taps Done; returns the toast, if any. */
    private fun Activity.createAlbum(name: String): String? {
        findViewById<android.view.View>(R.id.menu_createalbum).performClick()
        val create = ShadowDialog.getLatestDialog() as Dialog
        create.findViewById<EditText>(R.id.edit1).setText(name)
        create.findViewById<TextView>(R.id.tvDone).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test fun theDestinationListsPhotoAlbumsAndCreatesANamedOne() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000, width = 40, height = 30)
        run.photo("Pictures/Trip/IMG_2.jpg", 1_700_000_100_000)
        run.video("Movies/clip.mp4", 65_000, 1_600_000_000_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        val copyTo = chooseDestination(run, home, "Copy to")
        // Only Camera and Trip are offered for this selection; the Movies folder is not listed.
        assertEquals(setOf("Camera", "Trip"), copyTo.albumNames().map { it.toString() }.toSet())
        // Each rejected name returns its toast and leaves the screen open: a blank name, one
        // starting with a symbol, and an existing album name.
        assertEquals("Enter album name", copyTo.createAlbum("  "))
        assertEquals("The answer must start with a letter or a digit", copyTo.createAlbum("#new"))
        assertEquals("This file already exists", copyTo.createAlbum("Trip"))
        assertFalse(copyTo.isFinishing)
        copyTo.createAlbum("New")
        run.yes(copyTo)
        assertEquals(Activity.RESULT_OK, shadowOf(copyTo).resultCode)
        // Confirming a new album finishes with OK and a path extra of Pictures/New under
        // run.storage.
        assertEquals(File(run.storage, "Pictures/New").path, shadowOf(copyTo).resultIntent.getStringExtra("path"))
    }

    @Test fun videosMayAlsoGoToMovieAlbumsAndBackReturnsNothing() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        run.video("Movies/clip.mp4", 65_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNodeWithContentDescription("clip.mp4").performTouchInput { longClick() }
        rule.onNodeWithText("Move to").performClick()
        rule.waitForIdle()
        val moveTo = run.open(run.use(home, 300)!!).also { run.use(it, 300) }
        assertEquals("Move to album", moveTo.findViewById<TextView>(R.id.txt_title).text)
        // For a selected video the list offers Movies beside Camera.
        assertEquals(setOf("Camera", "Movies"), moveTo.albumNames().map { it.toString() }.toSet())
        moveTo.findViewById<android.view.View>(R.id.imgBack).performClick()
        assertTrue(moveTo.isFinishing)
        // The back button finishes the screen with a canceled result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(moveTo).resultCode)
    }
}
