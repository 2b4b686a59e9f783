/*
 * Checks the file information screen in two ways. In one, it is reached from the viewer of a home
 * grid picture. In the other, it is built directly with Robolectric from an intent that names a
 * video. Each test then looks for the exact texts shown, including the trailing space after the
 * size unit.
 */
package com.bramerel.gallery.photo.albums.media

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.activity.FileInfoActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The file information screen of the picture the viewer shows. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class FileInfoTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun infoShowsNamePathSizeDimensionsAndDate() {
        val run = AppRun().device()
        val time = 1_700_049_600_000 // 15 Nov 2023, noon UTC
        val photo = run.photo("DCIM/Camera/IMG_1.jpg", time, width = 160, height = 120)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[0].performClick()
        // The last clickable node inside a clickable parent is the viewer's info button, which
        // comes after the heart.
        rule.onAllNodes(hasClickAction() and hasParent(hasClickAction())).onLast().performClick()
        run.open(run.use(home, 300)!!)
        rule.onNodeWithText("IMG_1.jpg").assertExists()
        rule.onNodeWithText(photo.path).assertExists()
        rule.onNodeWithText("160").assertExists()
        rule.onNodeWithText("120").assertExists()
        // The size is shown in bytes here, as the file length followed by Byte and a space.
        rule.onNodeWithText("${photo.length()} Byte ").assertExists()
        // The time part uses HH:mm in the default time zone of the test run.
        rule.onNodeWithText("Modified Nov 15 at " + SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(time))).assertExists()
    }

    @Test fun aVideoShowsTheDimensionsOfItsMetadata() {
        val run = AppRun().device()
        val clip = run.video("Movies/clip.mp4", 65_000)
        // Only the path, keyPath and isVideo extras are given, with no viewer in between.
        Robolectric.buildActivity(FileInfoActivity::class.java, Intent(run.app, FileInfoActivity::class.java)
            .putExtra("path", clip.path).putExtra("keyPath", clip.path).putExtra("isVideo", true)).setup()
        // 320 by 240 and 2 KB are what the screen must report for the clip written by run.video.
        rule.onNodeWithText("320").assertExists()
        rule.onNodeWithText("240").assertExists()
        rule.onNodeWithText("2 KB ").assertExists()
    }
}
