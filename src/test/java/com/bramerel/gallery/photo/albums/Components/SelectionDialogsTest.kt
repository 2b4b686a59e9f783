/*
 * Tests both dialogs against the real preferences store on the application context. Each test
 * writes starting values with the preferences setters, shows the dialog and clicks by visible
 * text. It then reads back either the callback's list or the stored values. Stored values carry
 * over between steps, so the first Save or Cancel shows what the dialog started from.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.util.preferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home and album screens' grid size and sort dialogs. */
@RunWith(RobolectricTestRunner::class)
// a phone-sized screen: the sort dialog is taller than Robolectric's default 470dp
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class SelectionDialogsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun gridDialogStartsFromTheStoredSizeAndHandsOnThePick() {
        // The grid dialog preselects the stored size, so the first Save reports 2 before any pick.
        // Picking Three column and saving then reports 3.
        preferences.setGridSizeset(context, 2)
        val picked = mutableListOf<Int>()
        showComposable { GridSelectionDialog(onGridChange = { picked += it }) }
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Three column").performClick()
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf(2, 3), picked)
    }

    @Test
    fun sortDialogStoresTheChoicesOnSaveOnly() {
        preferences.setSortBy(context, 3)
        preferences.setOrderedBy(context, 2)
        preferences.setFilterBy(context, "All")
        var saved = 0
        var closed = 0
        showComposable { SortSelectionDialog(onSave = { saved++ }, onClose = { closed++ }) }
        rule.onNodeWithText("Name").performClick()
        rule.onNodeWithText("Old to new").performClick()
        rule.onNodeWithText("Photos").performClick()
        // Cancel must leave sort 3, order 2 and filter All untouched even though three options
        // were clicked. It still calls onClose once.
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(listOf(3, 2), listOf(preferences.getSortBy(context), preferences.getOrderedBy(context)))
        assertEquals("All", preferences.getFilterBy(context))
        rule.onNodeWithText("Save").performClick()
        // After Save, Name is stored as sort 2 and Old to new as order 1. onSave and onClose have
        // each run once.
        assertEquals(listOf(2, 1), listOf(preferences.getSortBy(context), preferences.getOrderedBy(context)))
        assertEquals("Photos", preferences.getFilterBy(context))
        assertEquals(listOf(1, 1), listOf(saved, closed))
    }
}
