/*
 * Covers the home grid's selection and what acts on it. Long press, tap, drag and the All button
 * build the selection, Close clears it, and Share, Delete and Unfavourite act on it. The selection
 * is read back both from the Selected semantics of the cells and from the count shown beside the
 * close button. Each action is followed by running home through AppRun, and results that arrive
 * later are awaited with waitUntil. The favourite test also reads the favourites database through
 * AppModuleTemplate to check what is stored.
 */
package com.bramerel.gallery.photo.albums.media

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.swipeLeft
import com.bramerel.gallery.photo.albums.database.di.AppModuleTemplate
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.bramerel.gallery.photo.albums.activity.HomePageActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Selecting pictures on the home grid by tap, long press, drag and "All"; close; a tap opens the viewer. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SelectionTest {
    @get:Rule val rule = createEmptyComposeRule()
    /** A picture of the grid (the tabs are selectable too, with a role). */
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
    /**
     * Cells whose Selected value is true; cells that are not selected still match cell but not
     * this.
     */
    private val selected = cell and SemanticsMatcher.expectValue(SemanticsProperties.Selected, true)

    /** The count beside the close button of the selection chip. */
    private fun count(n: String) = rule.onNode(hasText(n) and hasAnySibling(hasContentDescription("Close selection")))

    @Test fun selectByLongPressTapDragAndAllThenCloseAndOpen() {
        val run = AppRun().device()
        for (i in 1..3) run.photo("DCIM/Camera/IMG_$i.jpg", 1_700_000_000_000 + i * 1000)
        run.video("Movies/clip.mp4", 65_000, 1_700_000_010_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        val cells = rule.onAllNodes(cell)
        // Three pictures and the video make four cells.
        cells.assertCountEquals(4)

        cells[0].performTouchInput { longClick() }
        run.use(home, 300)
        count("1").assertExists()
        // Once a selection is open, a plain tap on another cell adds it to the selection.
        cells[2].performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(2)
        // Share appears only while something is selected, and it is gone again after Close.
        rule.onNodeWithText("Share").assertExists()

        rule.onNodeWithText("All").performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(4)
        count("4").assertExists()
        rule.onNodeWithContentDescription("Close selection").performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(0)
        rule.onNodeWithText("Share").assertDoesNotExist()

        // A drag from the first picture to the third after a long press selects the three.
        val grid = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
        val origin = grid.fetchSemanticsNode().boundsInRoot.topLeft
        // Touch input is given in the grid's own coordinates, so each cell center in root
        // coordinates is shifted by the grid's top left corner.
        val (first, third) = listOf(0, 2).map { cells[it].fetchSemanticsNode().boundsInRoot.center - origin }
        grid.performTouchInput {
            down(first)
            // Holding for 1000 ms before moving turns the press into a long press, so the move
            // drags the selection across cells 0 to 2.
            advanceEventTime(1000)
            moveTo(third)
            up()
        }
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(3)
        rule.onNodeWithContentDescription("Close selection").performClick()
        run.use(home, 300)

        // With the selection closed, a tap on a cell opens the viewer, and exactly one Edit text
        // must show.
        rule.onAllNodes(cell)[1].performClick()
        run.use(home, 300)
        rule.onAllNodesWithText("Edit").assertCountEquals(1)
    }

    /** Starts the app over [run]'s pictures, shows the grid and selects its first [n] items. */
    private fun homeWithSelection(run: AppRun, n: Int): HomePageActivity {
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        val cells = rule.onAllNodes(cell)
        cells[0].performTouchInput { longClick() }
        // n must be at least 1, because the long press always selects the first cell and the taps
        // add cells 1 to n minus 1; for example, n = 2 selects cells 0 and 1.
        for (i in 1 until n) cells[i].performClick()
        run.use(home, 300)
        return home as HomePageActivity
    }

    @Test fun shareSendsContentUrisTheReceiverCanRead() {
        val run = AppRun().device()
        val files = (1..3).map { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 + it * 1000, color = it) }
        val home = homeWithSelection(run, 2)
        rule.onNodeWithText("Share").performClick()
        run.use(home, 300)
        val sent = run.outside.last()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // The send intent must carry the read grant flag for its stream URIs.
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uris = sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, uris.size)
        val contents = files.map { it.readBytes().toList() }
        for (uri in uris) {
            // Every URI must belong to the app's provider and must open to the exact bytes of one
            // of the three pictures.
            assertEquals("com.bramerel.gallery.photo.albums.provider", uri.authority)
            assertTrue(run.app.contentResolver.openInputStream(uri)!!.use { it.readBytes().toList() } in contents)
        }
    }

    @Test fun deleteAsksTheSystemAndOnAllowRemovesTheFilesFromGridAndAlbums() {
        val run = AppRun().device()
        val camera = (1..2).map { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 + it * 1000) }
        val trip = run.photo("Pictures/Trip/IMG_3.jpg", 1_700_000_003_000)
        val home = homeWithSelection(run, 2)
        rule.onNodeWithText("Delete").performClick()
        run.use(home, 300)
        rule.waitForIdle()
        // Denying the system request must leave every file in place.
        run.answerDeleteRequest(home, allow = false)
        assertTrue(camera.all { it.exists() } && trip.exists())

        rule.onNodeWithText("Delete").performClick()
        run.use(home, 300)
        rule.waitForIdle()
        run.answerDeleteRequest(home, allow = true)
        // Only camera[0] is kept, so the two selected first cells are IMG_2.jpg and IMG_3.jpg.
        assertEquals(listOf(true, false, false), listOf(camera[0], camera[1], trip).map { it.exists() })
        // the grid reloads off the main thread after the delete
        rule.waitUntil(10_000) { run.use(home, 100) == null && rule.onAllNodes(cell).fetchSemanticsNodes().size == 1 }
        rule.onAllNodes(cell).assertCountEquals(1)
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        rule.onNode(hasText("Camera") and hasText("1 items")).assertExists()
        // Trip's only picture is gone, so its card disappears.
        rule.onNodeWithText("Trip").assertDoesNotExist()
    }

    @Test fun favouritesFromTheViewerListRemoveAndStayInRoom() {
        val run = AppRun().device()
        val photos = (1..3).map { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 + it * 1000) }
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        rule.onAllNodes(cell)[0].performClick()
        run.use(home, 300)
        // The viewer's top bar: the heart, then the info button (icons without labels).
        val heart = rule.onAllNodes(hasClickAction() and hasParent(hasClickAction()))[0]
        val pager = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        fun tapHeart() {
            heart.performClick()
            run.use(home, 500)
            rule.mainClock.advanceTimeBy(1000)
        }
        // Hearts the first, second and third picture in turn, then taps the third one's heart
        // again; that unfavourites it and leaves two stored.
        tapHeart()
        pager.performTouchInput { swipeLeft() }
        tapHeart()
        pager.performTouchInput { swipeLeft() }
        tapHeart()
        assertEquals("Favourite successfully", ShadowToast.getTextOfLatestToast())
        tapHeart()
        assertEquals("Unfavourite successfully", ShadowToast.getTextOfLatestToast())
        val stored = runBlocking { AppModuleTemplate.provideFavDb(run.app).favoriteDao.getAllHistory() }
        assertEquals(2, stored.size)

        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        run.use(home, 300)
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNodeWithText("Favourite").performClick()
        // The Favourite album opens as its own screen with the two stored pictures.
        val favourites = run.open(run.use(home, 300)!!)
        run.use(favourites, 500)
        val favouriteCells = rule.onAllNodes(cell)
        favouriteCells.assertCountEquals(2)
        favouriteCells[0].performTouchInput { longClick() }
        // The selection is shared with the home screen behind, whose bar shows it too.
        rule.onAllNodesWithText("All").onLast().performClick()
        rule.onNodeWithText("Unfavourite").performClick()
        // Waits up to 10 s for running the favourites screen to return null and for its grid to
        // empty.
        rule.waitUntil(10_000) { run.use(favourites, 100) == null && rule.onAllNodes(cell).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, runBlocking { AppModuleTemplate.provideFavDb(run.app).favoriteDao.getAllHistory() }.size)
        // Unfavouriting empties the database but deletes no file.
        assertTrue(photos.all { it.exists() })
    }
}
