/*
 * Builds the older home inside ToolsActivity from four files in three folders, then switches its
 * tabs. The photos tab supports selection by long click, tap and drag. The filter and sort dialogs
 * save their choices in preferences and show them again when reopened. The album and photo tabs
 * inflate grids with the same id, so each lookup is scoped to the tab's container.
 */
package com.bramerel.gallery.photo.albums.old

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.activity.VideoDataActivity
import com.bramerel.gallery.photo.albums.fragment.FilterDialogFragment
import com.bramerel.gallery.photo.albums.fragment.HomeFragment
import com.bramerel.gallery.photo.albums.fragment.SortDialogFragment
import com.bramerel.gallery.photo.albums.util.preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The older home's tabs (albums, photos, more) and its filter and sort dialogs. Nothing in the
 * tree hosts the older home any more; ToolsActivity, which stands for its activity, loads it here.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldHomeTabsTest {

    /**
     * Camera gets two photos, Screens one and Movies one video, so the albums tab shows three
     * folders and the photos tab four items.
     */
    private fun home(run: AppRun): ToolsActivity {
        run.photo("DCIM/Camera/IMG_1.jpg")
        run.photo("DCIM/Camera/IMG_2.jpg")
        run.photo("Pictures/Screens/SHOT_1.jpg")
        run.video("Movies/clip.mp4", 5000)
        val tools = run.startOld() as ToolsActivity
        // HomeFragment is loaded by hand, and the 500 ms lets its grids fill.
        tools.loadFragment(HomeFragment())
        run.use(tools, 500)
        return tools
    }

    /** Shows the dialog over the home, as its old activity did, and returns its view. */
    private fun DialogFragment.open(run: AppRun, tools: ToolsActivity): View {
        // The dialog is shown with no tag, and the wait lets its view exist before requireView.
        show(tools.supportFragmentManager, null)
        run.use(tools, 200)
        return requireView()
    }

    /**
     * Both tabs use the All_folder_recyclerview id, so the search starts from the container passed
     * in.
     */
    private fun ToolsActivity.grid(container: Int) = findViewById<View>(container).findViewById<RecyclerView>(R.id.All_folder_recyclerview)

    /**
     * Reads only the children laid out now, not every adapter item.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.txt_folder_name).text.toString() }

    /**
     * Sends only a move and an up at the centre of child to, with no down, so it relies on a
     * selection already begun by a long click; the up is stamped 10 ms after the move.
     */
    private fun RecyclerView.drag(to: Int) {
        val target = getChildAt(to)
        val time = SystemClock.uptimeMillis()
        val x = target.left + target.width / 2f
        val y = target.top + target.height / 2f
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tabsShowTheAlbumsThePhotosWithDragSelectAndTheTools() {
        val run = AppRun().device()
        val tools = home(run)
        assertEquals(setOf("Camera", "Screens", "Movies"), tools.grid(R.id.fragment_album).names().toSet())

        tools.findViewById<View>(R.id.layout_photos).performClick()
        run.use(tools, 500)
        val photos = tools.grid(R.id.fragment_photo)
        assertEquals(View.VISIBLE, tools.findViewById<View>(R.id.fragment_photo).visibility)
        // Four items: three photos plus the video.
        assertEquals(4, photos.adapter!!.itemCount)
        photos.getChildAt(0).performLongClick()
        run.use(tools, 200)
        photos.getChildAt(2).performClick()
        run.use(tools, 200)
        // The long click on child 0 and the tap on child 2 make two items.
        assertEquals("2 items", tools.toolbar_title.text)
        photos.drag(3)
        // Dragging from the selection to child 3 covers children 0 to 3, which makes four items.
        assertEquals("4 items", tools.toolbar_title.text)

        tools.findViewById<View>(R.id.layout_more).performClick()
        tools.findViewById<View>(R.id.layout_video).performClick()
        // The More tab's video tile starts VideoDataActivity.
        assertEquals(VideoDataActivity::class.java.name, shadowOf(tools).nextStartedActivity.component!!.className)
    }

    @Test
    fun filterDialogChoicesMarkSizeAndSortTheGrids() {
        val run = AppRun().device()
        val tools = home(run)
        var applied = 0
        // Each call builds a fresh dialog; applied counts calls of its listener.
        fun filter() = FilterDialogFragment().apply { setFilterClickListener { applied++ } }.open(run, tools)
        val dialog = filter()
        // Chooses photos, name order, descending and a two-column grid, then applies.
        listOf(R.id.actionPhoto, R.id.actionName, R.id.actionDes, R.id.actionTwo, R.id.actionApply)
            .forEach { dialog.findViewById<View>(it).performClick() }
        // Only Apply calls the listener, once.
        assertEquals(1, applied)
        assertEquals(tools.getString(R.string.title_photos), preferences.getFilterBy(tools))
        assertEquals(2, preferences.getGridSize(tools))
        val white = ContextCompat.getColor(tools, R.color.white)
        val marked = filter()
        // On reopening, the four chosen options have white text, which is how the dialog marks a
        // choice.
        assertEquals(listOf(white, white, white, white), listOf(R.id.actionPhoto, R.id.actionName, R.id.actionDes, R.id.actionTwo)
            .map { marked.findViewById<TextView>(it).currentTextColor })
        marked.findViewById<View>(R.id.actionCancel).performClick()

        tools.findViewById<View>(R.id.layout_photos).performClick()
        run.use(tools, 500)
        // The saved grid size of 2 becomes the photo grid's span count.
        assertEquals(2, (tools.grid(R.id.fragment_photo).layoutManager as GridLayoutManager).spanCount)
        tools.findViewById<View>(R.id.layout_album).performClick()
        run.use(tools, 500)
        // Names in descending order: Screens, then Movies, then Camera, since S > M > C.
        assertEquals(listOf("Screens", "Movies", "Camera"), tools.grid(R.id.fragment_album).names())
    }

    @Test
    fun sortDialogKeepsTheChosenOrderForItsNextOpening() {
        val run = AppRun().device()
        val tools = home(run)
        var sorted = 0
        fun sort() = SortDialogFragment().apply { setSortClickListener { sorted++ } }.open(run, tools)
        val dialog = sort()
        dialog.findViewById<View>(R.id.rbName).performClick()
        dialog.findViewById<View>(R.id.rbDescending).performClick()
        dialog.findViewById<View>(R.id.actionOk).performClick()
        // Only OK calls the listener.
        assertEquals(1, sorted)
        assertEquals("Name", preferences.getSortType(tools))
        val reopened = sort()
        // The reopened dialog checks Name and Descending again, read back from preferences.
        assertEquals(listOf(true, true), listOf(R.id.rbName, R.id.rbDescending).map { reopened.findViewById<RadioButton>(it).isChecked })
    }
}
