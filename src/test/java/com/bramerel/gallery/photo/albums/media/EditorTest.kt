/*
 * Runs the picture editor end to end. A 160 by 120 picture is opened in the viewer and passed to
 * the editor through Edit, then cropped, rotated, flipped and filtered, with each step committed
 * by saveEdit and checked on originalBitmap. Saving writes a new PNG beside the original and
 * returns its path as cropPath. The result then goes back to home, and the grid and the Camera
 * album both count the new file.
 */
package com.bramerel.gallery.photo.albums.media

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.ImageCropActivity1
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The editor opened from the viewer. Its filters' native library belongs to a device; with the
 * editor class instrumented, Robolectric lets its System.loadLibrary call pass as a device's loader does.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.bramerel.gallery.photo.albums.activity.ImageCropActivity1"])
class EditorTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test fun cropRotateFlipFilterAndSaveANewPictureThatShowsInTheLists() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000, width = 160, height = 120)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onAllNodes(cell)[0].performClick()
        rule.onNodeWithText("Edit").performClick()
        val editor = run.open(run.use(home, 300)!!) as ImageCropActivity1
        run.use(editor, 1000)
        // The bitmap as first loaded, kept so a pixel can be compared after the filter.
        val loaded = editor.originalBitmap!!

        editor.tap(R.id.img_crop)
        editor.findViewById<ViewGroup>(R.id.ratio_list_group).getChildAt(11).performClick() // 16:9
        editor.tap(R.id.saveEdit)
        run.use(editor, 300)
        val cropped = editor.originalBitmap!!
        // After the 16:9 crop, the width divided by the height must be within 0.01 of 16/9, about
        // 1.78.
        assertEquals(16f / 9, cropped.width.toFloat() / cropped.height, 0.01f)

        editor.tap(R.id.rotate)
        editor.tap(R.id.rotateAll)
        editor.tap(R.id.rotate_hor)
        editor.tap(R.id.saveEdit)
        // The taps between the two saveEdit calls must leave width and height swapped relative to
        // the crop, as a quarter turn does; a flip alone keeps them.
        assertEquals(cropped.height to cropped.width, editor.originalBitmap!!.let { it.width to it.height })

        editor.tap(R.id.imgFilter)
        run.use(editor, 300)
        // Picks the third filter thumbnail among the list's attached rows; the 1000 ms run gives
        // the filter time to apply before it is saved.
        editor.findViewById<RecyclerView>(R.id.effectRecycle).getChildAt(2).findViewById<View>(R.id.effectThumb).performClick()
        run.use(editor, 1000)
        editor.tap(R.id.saveEdit)
        // The pixel at (5, 5) must differ from the loaded picture's to show that the filter took
        // effect.
        assertNotEquals(loaded.getPixel(5, 5), editor.originalBitmap!!.getPixel(5, 5))

        editor.tap(R.id.save)
        run.use(editor, 1500)
        // The saved path comes back in the cropPath extra of the editor's result.
        val saved = File(shadowOf(editor).resultIntent.getStringExtra("cropPath")!!)
        assertEquals(File(run.storage, "DCIM/Camera"), saved.parentFile)
        // Decoding with inJustDecodeBounds reads only the width, height and MIME type, so no full
        // bitmap is built.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, bounds)
        assertEquals(listOf(cropped.height, cropped.width, "image/png"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        assertEquals(".png", saved.name.takeLast(4))

        run.returnResult(home, editor)
        // Taps the only node with the button role; afterwards the grid must count both the
        // original and the saved picture.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.onAllNodes(cell).assertCountEquals(2)
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNode(hasText("Camera") and hasText("2 items")).assertExists()
    }
}
