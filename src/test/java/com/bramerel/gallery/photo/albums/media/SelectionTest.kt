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
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** S6: selecting pictures on the home grid by tap, long press, drag and "All"; close; a tap opens the viewer. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SelectionTest {
    @get:Rule val rule = createEmptyComposeRule()
    /** A picture of the grid (the tabs are selectable too, with a role). */
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
    private val selected = cell and SemanticsMatcher.expectValue(SemanticsProperties.Selected, true)

    /** The count beside the close button of the selection chip. */
    private fun count(n: String) = rule.onNode(hasText(n) and hasAnySibling(hasContentDescription("Open Drawer")))

    @Test fun s6SelectByLongPressTapDragAndAllThenCloseAndOpen() {
        val run = AppRun().device()
        for (i in 1..3) run.photo("DCIM/Camera/IMG_$i.jpg", 1_700_000_000_000 + i * 1000)
        run.video("Movies/clip.mp4", 65_000, 1_700_000_010_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        val cells = rule.onAllNodes(cell)
        cells.assertCountEquals(4)

        cells[0].performTouchInput { longClick() }
        run.use(home, 300)
        count("1").assertExists()
        cells[2].performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(2)
        rule.onNodeWithText("Share").assertExists()

        rule.onNodeWithText("All").performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(4)
        count("4").assertExists()
        rule.onNodeWithContentDescription("Open Drawer").performClick()
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(0)
        rule.onNodeWithText("Share").assertDoesNotExist()

        // A drag from the first picture to the third after a long press selects the three.
        val grid = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
        val origin = grid.fetchSemanticsNode().boundsInRoot.topLeft
        val (first, third) = listOf(0, 2).map { cells[it].fetchSemanticsNode().boundsInRoot.center - origin }
        grid.performTouchInput {
            down(first)
            advanceEventTime(1000)
            moveTo(third)
            up()
        }
        run.use(home, 300)
        rule.onAllNodes(selected).assertCountEquals(3)
        rule.onNodeWithContentDescription("Open Drawer").performClick()
        run.use(home, 300)

        rule.onAllNodes(cell)[1].performClick()
        run.use(home, 300)
        rule.onAllNodesWithText("Edit").assertCountEquals(1)
    }
}
