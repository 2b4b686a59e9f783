/*
 * Checks the preference helpers `preferences`, PrefUtils and LoginPreferenceManager against a
 * fresh test application. Each test first reads the default, then writes a value and reads it
 * back.
 */
package com.bramerel.gallery.photo.albums.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceKeysTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun languageScreenCountsAsFirstUntilALanguageIsChosen() {
        // Before anything is saved, the first-time language flag reads true.
        assertTrue(preferences.getFirstTimeLanguage(context))
        preferences.setFirstTimeLanguage(context, false)
        assertFalse(preferences.getFirstTimeLanguage(context))
    }

    @Test
    fun settingsReadBackWhatWasSaved() {
        // All values are written before any is read, so two setters sharing a key would show up as
        // a wrong read below.
        preferences.setPhotoSortType(context, "Name")
        preferences.setSortASCDES(context, "Ascending")
        preferences.setGridSize1(context, 5)
        preferences.setGridSizeset(context, 2)
        preferences.setFilterBy(context, "Videos")
        preferences.setSortBy(context, 3)
        preferences.setShowLable(context, false)
        // The URI is kept as a plain string and read back unchanged.
        PrefUtils.putHideUri("content://tree/.Photos", context)
        // Utills.PASSWORD is the key the PIN is saved under.
        LoginPreferenceManager.SaveStringData(context, Utills.PASSWORD, "1234")
        assertEquals("Name", preferences.getPhotoSortType(context))
        assertEquals("Ascending", preferences.getSortASCDES(context))
        assertEquals(5, preferences.getGridSize1(context))
        assertEquals(2, preferences.getGridSizeset(context))
        assertEquals("Videos", preferences.getFilterBy(context))
        assertEquals(3, preferences.getSortBy(context))
        assertFalse(preferences.isShowLable(context))
        assertEquals("content://tree/.Photos", PrefUtils.getHideUri(context))
        assertEquals("1234", LoginPreferenceManager.GetStringData(context, Utills.PASSWORD))
    }

    @Test
    fun darkThemeIsOnUnlessTurnedOff() {
        // Dark theme reads true by default; setDarkTheme takes an Int, and 0 turns it off.
        assertTrue(PrefUtils.isDarkTheme(context))
        preferences.setDarkTheme(context, 0)
        assertFalse(PrefUtils.isDarkTheme(context))
    }
}
