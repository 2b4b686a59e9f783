/*
 * Drives the app through AppRun on a simulated 411 by 891 dp screen, opens an album screen from a
 * home card, and checks what that screen shows after each action. The screen is obtained by
 * running home after the tap and passing the returned value to run.open. Each later step runs that
 * screen again and waits for Compose to go idle before reading the semantics tree. Grid pictures
 * are found as nodes with a selected state and no role, and their content descriptions are the
 * file names.
 */
package com.bramerel.gallery.photo.albums.media

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An album screen from home, with its own sort and grid dialogs, selection, delete and back. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AlbumScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)

    private fun videoNames() = rule.onAllNodes(cell).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.ContentDescription].single() }

    /**
     * Applies one menu setting: item picks the submenu, each choice is tapped in order, then Save.
     * The 500 ms run and the idle wait let the grid redraw before the caller reads it.
     */
    private fun menu(run: AppRun, album: Activity, item: String, vararg choices: String) {
        rule.onNodeWithContentDescription("sort").performClick()
        rule.onNodeWithText(item).performClick()
        for (choice in choices) rule.onNodeWithText(choice).performClick()
        rule.onNodeWithText("Save").performClick()
        run.use(album, 500)
        rule.waitForIdle()
    }

    @Test fun videosAlbumSortsResizesSelectsDeletesAndGoesBack() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        val a = run.video("Movies/a.mp4", 5_000, 1_700_000_100_000)
        run.video("DCIM/Camera/b.mp4", 6_000, 1_700_000_200_000)
        val home = run.startHome()
        rule.onNode(hasText("Videos") and hasClickAction()).performClick()
        val videos = run.open(run.use(home, 300)!!)
        run.use(videos, 500)
        rule.waitForIdle()
        // Only the two videos appear although DCIM/Camera also holds a picture, and comparing sets
        // ignores their order.
        assertEquals(setOf("a.mp4", "b.mp4"), videoNames().toSet())

        // Name with New to old sorts descending, so b.mp4 comes before a.mp4; Old to new reverses
        // that.
        menu(run, videos, "Sort by", "Name", "New to old")
        assertEquals(listOf("b.mp4", "a.mp4"), videoNames())
        menu(run, videos, "Sort by", "Name", "Old to new")
        assertEquals(listOf("a.mp4", "b.mp4"), videoNames())
        menu(run, videos, "Grid size", "Two column")
        // With two columns each cell should be about half the 411 width, 205.5, within a tolerance
        // of 3.
        assertEquals(411f / 2, rule.onAllNodes(cell)[0].fetchSemanticsNode().size.width.toFloat(), 3f)

        rule.onNodeWithContentDescription("a.mp4").performTouchInput { longClick() }
        // The selection is shared with the home screen behind (its root comes first), which shows its bar too.
        rule.onAllNodesWithText("Delete").onLast().performClick()
        run.use(videos, 300)
        rule.waitForIdle()
        run.answerDeleteRequest(videos, allow = true)
        rule.waitForIdle()
        // Allowing the system request removes a.mp4 from storage and from the grid.
        assertFalse(a.exists())
        assertEquals(listOf("b.mp4"), videoNames())

        videos.onBackPressed()
        assertTrue(videos.isFinishing)
    }

    @Test fun anAlbumCardOpensTheGridOfThatFolderOnly() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        run.video("DCIM/Camera/b.mp4", 6_000, 1_700_000_200_000)
        run.photo("Pictures/Trip/IMG_2.jpg", 1_700_000_300_000)
        val home = run.startHome()
        // The Camera card counts IMG_1.jpg and b.mp4 as 2 items; the Trip picture must not appear
        // in its grid.
        rule.onNode(hasText("Camera") and hasText("2 items")).performClick()
        val camera = run.open(run.use(home, 300)!!)
        run.use(camera, 500)
        rule.waitForIdle()
        rule.onAllNodes(cell).assertCountEquals(2)
        rule.onNodeWithContentDescription("b.mp4").assertExists()
    }
}
