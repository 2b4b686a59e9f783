/*
 * Runs the whole app through AppRun on a device whose storage holds test photos, starting at home.
 * The tools tab's Collage tile opens CollageActivity1, whose card views are found by id across the
 * whole window. run.use advances the app for some milliseconds and returns an intent when a screen
 * is started, and run.open turns that intent into the next activity. The first test checks one
 * card per camera day, then saving and deleting. The second opens a card in PhotoCollageActivity1
 * and drives its StickerView with raw touch events.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.photocollage.StickerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Collage cards per camera day (save, delete) and the collage editor, from home's tools tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class CollageTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A fixed base time in milliseconds. Photos are placed minutes after it, and the next day's
     * photos 86 400 000 ms later.
     */
    private val day = 1_700_000_000_000L

    /**
     * Collects every view with the given id in the tree, children before the parent itself, since
     * each card repeats the same ids.
     */
    private fun View.withId(id: Int): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).withId(id) } + listOfNotNull(takeIf { it.id == id })
        else listOfNotNull(takeIf { it.id == id })

    private fun Activity.views(id: Int) = window.decorView.withId(id)

    /** Home, then the tools tab's Collage tile; returns the collage screen. */
    private fun openCollages(run: AppRun): Activity {
        val home = run.startHome()
        rule.onAllNodesWithText("Tools")[0].performClick()
        rule.onAllNodesWithText("Collage")[0].performClick()
        // The two clicks must start a screen within 500 ms, or the !! throws. The new screen then
        // gets 1500 ms to load.
        return run.open(run.use(home, 500)!!).also { run.use(it, 1500) }
    }

    @Test
    fun oneCardPerCameraDaySavedAsPngAndDeletedForGood() {
        val run = AppRun().device()
        (1..3).forEach { run.photo("DCIM/Camera/A$it.jpg", day + it * 60_000) }
        (1..2).forEach { run.photo("DCIM/Camera/B$it.jpg", day + 86_400_000 + it * 60_000) }
        run.photo("Pictures/Screenshots/S1.jpg", day + 86_400_000)
        run.video("Movies/clip.mp4", 65_000)
        val collage = openCollages(run)
        // Two cards only, since the screenshot and the video add none. One card uses the
        // three-photo layout and the other the two-photo layout.
        assertEquals(2, collage.views(R.id.txt_delete).size)
        assertEquals(listOf(1, 1), listOf(R.id.image22, R.id.image33).map { collage.views(it).size })

        collage.views(R.id.txt_save)[0].performClick()
        // Save writes exactly one PNG into Download/Gallery, and that file must be found by its
        // path in MediaStore's files table.
        val saved = File(run.storage, "Download/Gallery").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        run.app.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external"), arrayOf("_data"), "_data=?", arrayOf(saved.path), null)!!
            .use { assertEquals(1, it.count) }

        collage.views(R.id.txt_delete)[0].performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.use(collage, 500)
        // Confirming the dialog removes the card that has the two-photo layout.
        assertEquals(listOf(0, 1), listOf(R.id.image22, R.id.image33).map { collage.views(it).size })
        // the next start of the app loads the collages again (HomePageActivity.onCreate)
        (collage as CollageActivity1).viewModel.fetchCollageData()
        run.use(collage, 1000)
        // image22 is still absent after the reload, so the deletion persists and is not only
        // hidden.
        assertEquals(listOf(0, 1), listOf(R.id.image22, R.id.image33).map { collage.views(it).size })
    }

    private fun StickerView.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun editorHoldsTheDaysPhotosInALayoutOfThatManyBlocksThenSwapsResizesAndSaves() {
        val run = AppRun().device()
        (1..4).forEach { run.photo("DCIM/Camera/A$it.jpg", day + it * 60_000, color = android.graphics.Color.rgb(60 * it, 0, 0)) }
        val collage = openCollages(run)
        collage.views(R.id.txt_edit)[0].performClick()
        // Edit must start the editor within 300 ms; the cast fails if another screen opens.
        val editor = run.open(run.use(collage, 300)!!) as PhotoCollageActivity1
        run.use(editor, 500)
        val sticker = editor.binding.stickerview
        // "pos" picks a layout of four blocks, one photo each
        assertEquals(4, sticker.images.size)
        assertEquals((1..4).map { File(run.storage, "DCIM/Camera/A$it.jpg").path }.toSet(), sticker.images.map { it.url }.toSet())

        // another layout of the strip: four columns side by side
        val before = sticker.images.map { RectF(it.rectBoundry) }
        // Tapping the strip's first layout moves the blocks: the first two now share a top edge,
        // with a's right edge before b's left.
        editor.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_photo).performClick()
        val (a, b) = sticker.images.take(2)
        assertNotEquals(before, sticker.images.map { it.rectBoundry })
        assertEquals(a.rectBoundry.top, b.rectBoundry.top)
        assertTrue(a.rectBoundry.right < b.rectBoundry.left)

        // a block dragged onto another swaps their photos
        val photoA = a.bitmap
        sticker.touch(MotionEvent.ACTION_DOWN, a.rectBoundry.centerX(), a.rectBoundry.centerY())
        sticker.touch(MotionEvent.ACTION_MOVE, b.rectBoundry.centerX(), b.rectBoundry.centerY())
        sticker.touch(MotionEvent.ACTION_UP, b.rectBoundry.centerX(), b.rectBoundry.centerY())
        // Dropping a's block on b's moves a's bitmap into b, and a receives a different one.
        assertSame(photoA, b.bitmap)
        assertNotSame(photoA, a.bitmap)

        // a long press selects a block; its inner edge then drags to resize it
        sticker.touch(MotionEvent.ACTION_DOWN, b.rectBoundry.centerX(), b.rectBoundry.centerY())
        // Holding 600 ms between down and up counts as a long press, which makes b active.
        run.use(editor, 600)
        sticker.touch(MotionEvent.ACTION_UP, b.rectBoundry.centerX(), b.rectBoundry.centerY())
        assertTrue(b.isActive)
        val right = b.rectBoundry.right
        val edge = b.controlPoint3
        sticker.touch(MotionEvent.ACTION_DOWN, edge.x, edge.y)
        sticker.touch(MotionEvent.ACTION_MOVE, edge.x - 20, edge.y)
        sticker.touch(MotionEvent.ACTION_UP, edge.x, edge.y)
        // Dragging controlPoint3 20 px to the left moves b's right edge 20 px to the left, within
        // half a pixel.
        assertEquals(right - 20, b.rectBoundry.right, 0.5f)

        editor.binding.txtDone.performClick()
        assertTrue(editor.isFinishing)
        // Done finishes the editor and leaves a single non-empty file in Download/Gallery.
        assertTrue(File(run.storage, "Download/Gallery").listFiles()!!.single().length() > 0)
    }
}
