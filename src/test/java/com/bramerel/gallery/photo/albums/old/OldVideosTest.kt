/*
 * Drives the older video screens on a simulated device. Videos are registered through AppRun
 * before the app starts, the tools screen opens the folder list, and each check reads the texts of
 * the rows currently laid out and the intent that a tap started. The third test skips the screens
 * and feeds videos straight into VideoDataService. It checks the date keys that VideoDataService
 * files them under. Because those maps are static and outlive a single test, that test clears them
 * first.
 */
package com.bramerel.gallery.photo.albums.old

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.activity.VideoDataActivity
import com.bramerel.gallery.photo.albums.activity.VideoViewActivity
import com.bramerel.gallery.photo.albums.services.VideoDataService
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older video screens list the video folders and a folder's videos with their durations. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldVideosTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, used to move video timestamps back by whole
     * days.
     */
    private val day = 86_400_000L

    /**
     * Reads the text of view [id] in each attached child, in child order. Only rows that are laid
     * out count, not the whole adapter. For two rows Camera and Movies with txt_folder_name, the
     * result is ["Camera", "Movies"].
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun videoFoldersOpenTheirVideosWithDurations() {
        val run = AppRun().device()
        // Durations are in milliseconds: 65_000 is 1:05, 3_725_000 is 3725 s = 1 h 2 min 5 s, and
        // 9_000 is 9 s.
        run.video("Movies/clip.mp4", 65_000)
        run.video("DCIM/Camera/long.mp4", 3_725_000)
        run.video("DCIM/Camera/short.mp4", 9_000)
        val tools = run.startOld() as ToolsActivity
        // Tool 0 opens the folder list inside the same activity, so the folder RecyclerView is
        // looked up on tools itself.
        tools.findViewById<RecyclerView>(R.id.rv_tools).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.use(tools, 1000)
        val folders = tools.findViewById<RecyclerView>(R.id.recyclerview_collage)
        val names = folders.texts(R.id.txt_folder_name)
        // Names are paired row by row with their counts and compared as a set, because this test
        // does not fix the row order. The counts read "1 item" in the singular and "2 items" in
        // the plural.
        assertEquals(setOf("Camera" to "2 items", "Movies" to "1 item"), names.zip(folders.texts(R.id.txt_no_images)).toSet())

        // The row is found by name because order is not asserted here. A missing name gives index
        // -1 and a null child, which fails the test.
        folders.getChildAt(names.indexOf("Camera")).performClick()
        // nextStartedActivity pops the oldest intent the activity started, here the one for the
        // tapped folder.
        val folder = shadowOf(tools).nextStartedActivity
        assertEquals("Camera", folder.getStringExtra("name"))
        val screen = run.open(folder) as VideoViewActivity
        assertEquals("Camera", screen.findViewById<TextView>(R.id.toolbar_title).text)
        val videos = screen.findViewById<RecyclerView>(R.id.All_folder_recyclerview)
        // The hour field appears only when a video is an hour or longer: 3_725_000 gives 01:02:05
        // while 9_000 gives 00:09.
        assertEquals(setOf("01:02:05", "00:09"), videos.texts(R.id.time).toSet())

        // The viewer must receive the tapped row's index as "position", here 1.
        videos.getChildAt(1).performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(FullImageViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("position", -1))
    }

    @Test
    fun videoDataActivityListsTheScannedFoldersByName() {
        val run = AppRun().device()
        run.video("Movies/clip.mp4", 65_000)
        run.video("DCIM/Camera/long.mp4", 3_725_000)
        run.startOld()
        // Built after startOld, so the videos registered above have already been scanned when this
        // screen reads them.
        val controller = Robolectric.buildActivity(VideoDataActivity::class.java).setup()
        val screen = controller.get()
        run.use(screen, 1000)
        val folders = screen.findViewById<RecyclerView>(R.id.recyclerview_collage)
        // Here the order is asserted: folders are sorted by name, Camera before Movies.
        assertEquals(listOf("Camera", "Movies"), folders.texts(R.id.txt_folder_name))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txt_nodata).visibility)

        // back from a folder: the list stays, and a tap past its end opens nothing
        controller.pause().resume()
        run.use(screen, 300)
        assertEquals(listOf("Camera", "Movies"), folders.texts(R.id.txt_folder_name))
        // Only indices 0 and 1 exist, so 2 is past the end. If it had started anything, the
        // nextStartedActivity read below would return that intent instead of the one for Movies.
        screen.onItemClick(2)
        folders.getChildAt(1).performClick()
        assertEquals("Movies", shadowOf(screen).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun aVideoIsFiledUnderTodayYesterdayOrItsMonth() {
        val run = AppRun().device()
        // Both maps are static and keep entries from earlier tests in the same process, so they
        // are emptied before the key set is compared.
        VideoDataService.videoDataHashMap.clear()
        VideoDataService.videosWithDateList.clear()
        val now = System.currentTimeMillis()
        // Ages of 0, 1, 3 and 40 days give Today, Yesterday and two month labels. The last two are
        // 37 days apart, so they always fall in different months and the expected set has four
        // keys.
        val times = listOf(now, now - day, now - 3 * day, now - 40 * day)
        times.forEachIndexed { i, time -> VideoDataService.loadDefaultVideo(run.video("Movies/v$i.mp4", 1000, time)) }
        // Uses the default locale, giving the full month name followed by the four-digit year.
        val month = SimpleDateFormat("MMMM yyyy")
        val expected = listOf("Today", "Yesterday", month.format(times[2]), month.format(times[3]))
        assertEquals(expected.toSet(), VideoDataService.videoDataHashMap.keys)
        // Video i must sit under the i-th expected key, so v0.mp4 is under Today and v3.mp4 under
        // its month.
        expected.forEachIndexed { i, key -> assert(VideoDataService.videoDataHashMap[key]!!.any { it.title == "v$i.mp4" }) }
    }
}
