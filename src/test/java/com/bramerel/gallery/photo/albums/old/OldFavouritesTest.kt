/*
 * Robolectric tests that drive the older favourites screens on a device prepared by AppRun, with
 * favourites seeded as ImagesData rows in Realm. Each test marks files through favourite, opens
 * ToolsActivity with startOld, waits with run.use, then checks the favourites grid, the intents it
 * starts and the selection title. The last test reads RxBus's private map by reflection to see
 * FavouriteFragment's subscriptions kept and then dropped.
 */
package com.bramerel.gallery.photo.albums.old

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.RxBus
import com.bramerel.gallery.photo.albums.activity.FavouriteActivity
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.fragment.FavouriteFragment
import com.bramerel.gallery.photo.albums.util.ImagesData
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older favourites screens list the favourites kept in Realm, select them and open one. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldFavouritesTest {
    private val realm = Realm.getDefaultInstance()

    private fun favourite(file: File, kind: Int = 1) = realm.executeTransaction {
        it.insertOrUpdate(ImagesData().apply { path = file.path; type = kind })
    }

    /**
     * A set of bare file names, so the check ignores row order and directories; every row is
     * expected to have a path.
     */
    private fun paths() = realm.where(ImagesData::class.java).findAll().map { File(it.path!!).name }.toSet()

    @Test
    fun favouritesListSelectAndOpenInTheViewer() {
        val run = AppRun().device()
        favourite(run.photo("DCIM/Camera/IMG_1.jpg"))
        favourite(run.photo("DCIM/Camera/IMG_2.jpg"))
        // Exists on disk but is not a favourite, so it must not appear in the grid.
        run.photo("DCIM/Camera/IMG_3.jpg")
        // Never created, so after loading, paths() lacks gone.jpg: the stale row is removed,
        // leaving two of four files listed.
        favourite(File(run.storage, "DCIM/Camera/gone.jpg"))
        val tools = run.startOld() as ToolsActivity
        // Tools item at adapter position 2 puts FavouriteFragment into fragmentContainer.
        tools.findViewById<RecyclerView>(R.id.rv_tools).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        run.use(tools, 1000)
        val grid = tools.findViewById<RecyclerView>(R.id.recyclerview_collage)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(setOf("IMG_1.jpg", "IMG_2.jpg"), paths())

        grid.getChildAt(1).performClick()
        val viewer = shadowOf(tools).nextStartedActivity
        assertEquals(FullImageViewActivity::class.java.name, viewer.component!!.className)
        // The second cell passes its grid index, 1, as the position extra.
        assertEquals(1, viewer.getIntExtra("position", -1))

        // A long click starts selection with that cell; later plain clicks add cells instead of
        // opening the viewer.
        grid.getChildAt(0).performLongClick()
        run.use(tools, 200)
        assertEquals("1 item", tools.toolbar_title.text)
        grid.getChildAt(1).performClick()
        assertEquals("2 items", tools.toolbar_title.text)
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById<View>(R.id.rlt_select).visibility)
    }

    @Test
    fun favouriteActivityListsTheFavouritePhotosAndVideos() {
        val run = AppRun().device()
        favourite(run.photo("DCIM/Camera/IMG_1.jpg"))
        run.photo("DCIM/Camera/IMG_2.jpg")
        favourite(run.video("Movies/clip.mp4", 5000), 2)
        run.startOld()
        val screen = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        run.use(screen, 1000)
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerview_collage)
        assertEquals(2, grid.adapter!!.itemCount)
        // The video, favourited after the photo, is the second cell and shows the video badge.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById<View>(R.id.img_video).visibility)
        grid.getChildAt(1).performClick()
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("position", -1))
    }

    @Test
    fun leavingTheFavouritesEndsTheirBusSubscription() {
        val run = AppRun().device()
        val tools = run.startOld() as ToolsActivity
        tools.findViewById<RecyclerView>(R.id.rv_tools).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        run.use(tools, 500)
        val favourites = tools.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as FavouriteFragment
        // kept is the bus's live map, so the later check sees the removal made on leaving.
        val kept = RxBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }
            .get(RxBus.getInstance()) as Map<*, *>
        assertTrue(kept.containsKey(favourites))
        tools.onBackPressed()
        run.use(tools, 500)
        assertFalse(kept.containsKey(favourites))
    }
}
