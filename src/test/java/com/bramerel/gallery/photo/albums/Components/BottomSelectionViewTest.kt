/*
 * Checks the bottom selection bar through its single callback. Each action label, when clicked,
 * hands the callback an integer code, and the test's list records the codes in click order. The
 * favourites flag and the selection count decide which labels exist at all.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selection bar of the home and album screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSelectionViewTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun actionsReportTheirCodesAndShareStopsAfterTen() {
        val codes = mutableListOf<Int>()
        showComposable { BottomSelectionView(visible = true, isFavShown = false, selectionCount = 10) { codes += it } }
        for (label in listOf("Share", "Delete", "Copy to", "Move to", "Move to secure vault")) {
            rule.onNodeWithText(label).performClick()
        }
        // Codes 0 to 4 follow the click order of the five labels above. A label missing from the
        // bar would make onNodeWithText fail before this check.
        assertEquals(listOf(0, 1, 2, 3, 4), codes)
    }

    @Test
    fun favouritesOfferUnfavouriteAndNoShareForElevenItems() {
        val codes = mutableListOf<Int>()
        showComposable { BottomSelectionView(visible = true, isFavShown = true, selectionCount = 11) { codes += it } }
        // With the favourites flag on and eleven items, neither Share nor the vault action is
        // present, and Unfavourite reports code 5.
        rule.onNodeWithText("Share").assertDoesNotExist()
        rule.onNodeWithText("Move to secure vault").assertDoesNotExist()
        rule.onNodeWithText("Unfavourite").performClick()
        assertEquals(listOf(5), codes)
    }
}
