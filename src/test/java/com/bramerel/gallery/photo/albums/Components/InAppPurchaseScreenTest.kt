/*
 * Clicks the paywall's Continue button twice and records each plan code passed to onPurchaseClick.
 * The first click uses the default selection; the second comes after tapping the monthly card's
 * renewal text.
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

/** The paywall: Continue buys the chosen plan, lifetime unless the monthly card is picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class InAppPurchaseScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun continueReportsTheSelectedPlan() {
        val bought = mutableListOf<Int>()
        showComposable { InAppPurchaseScreen(onPurchaseClick = { bought += it }, onClose = {}) }
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Renews every month, cancel anytime").performClick()
        // Advancing the test clock lets the selection settle before the second Continue. The
        // expected list shows lifetime reported as 0 and monthly as 1.
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("Continue").performClick()
        assertEquals(listOf(0, 1), bought)
    }
}
