/*
 * Drives the place screens end to end on a device prepared by AppRun. It writes three geotagged
 * photos and one video. The places grid then groups the photos, and a tap opens one place's list,
 * where selection, share and delete are checked. A tap on a remaining picture opens its map. Each
 * screen is reached by passing the intent that run.use hands back to run.open, so the steps depend
 * on this order.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GeocoderShadow

/** The older location screens, LocationDataActivity → LocationViewActivity → ViewImageInMapActivity. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [GeocoderShadow::class])
class OldLocationScreensTest {
    /**
     * Builds a timestamp for 10:00 on the 5th of the given month in a fixed year, in the JVM's
     * default time zone. Calendar months count from 0. Only the relative order of these times
     * matters here, with November the newest.
     */
    private fun time(month: Int) = Calendar.getInstance().apply { set(2023, month, 5, 10, 0) }.timeInMillis

    /**
     * Lays the list out at 1080 by 1920 pixels so its adapter binds view holders. Without this
     * layout pass findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun placesThenAPlaceWithSelectShareDeleteThenItsMap() {
        // The places service keeps its map, its list and a completion flag in static fields. They
        // are reset so nothing from an earlier test is reused.
        LocationCameraDataService.locationHashMap.clear()
        LocationCameraDataService.cameraArraylist.clear()
        LocationCameraDataService.isImageComplate = false
        val run = AppRun().device()
        val p1 = run.photo("DCIM/Camera/P1.jpg", time(Calendar.NOVEMBER), latLong = doubleArrayOf(48.857, 2.351))
        val p2 = run.photo("DCIM/Camera/P2.jpg", time(Calendar.OCTOBER), latLong = doubleArrayOf(48.86, 2.34))
        run.photo("DCIM/Camera/B1.jpg", time(Calendar.MAY), latLong = doubleArrayOf(52.52, 13.41))
        run.video("DCIM/Camera/V1.mp4", 5_000)

        // the screen starts the places service itself
        val places = Robolectric.buildActivity(LocationDataActivity::class.java).setup().get()
        val grid = places.findViewById<RecyclerView>(R.id.recyclerview_collage)
        // Polls up to 50 times, 200 ms each, until the service has produced data and the grid has
        // an adapter.
        repeat(50) { if (grid.adapter == null) run.use(places, 200) }
        // The two Paris photos share one row, so Berlin is expected at position 1.
        assertEquals(listOf("Paris", "Berlin"), (0..1).map { grid.row(it).findViewById<TextView>(R.id.txt_folder_name).text })
        grid.row(0).performClick()

        val place = run.open(run.use(places, 300)!!)
        run.use(place, 300)
        assertEquals("Paris", place.findViewById<TextView>(R.id.toolbar_title).text)
        val list = place.findViewById<RecyclerView>(R.id.All_folder_recyclerview)
        // The list has four rows for two Paris photos taken in different months. The delete below
        // shows that row 3 holds P2, and the map step opens P1 from row 1.
        assertEquals(4, list.adapter!!.itemCount)
        // A long click enters selection mode, and select-all then marks both pictures, so the
        // share intent carries two streams.
        list.row(1).performLongClick()
        place.findViewById<View>(R.id.layout_select_all).performClick()
        place.findViewById<View>(R.id.txt_share).performClick()
        val share = shadowOf(place).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(2, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        list.row(3).performLongClick()
        place.findViewById<View>(R.id.txt_delete).performClick()
        // Confirming the dialog deletes P2's file and removes it from the static imagesData,
        // leaving only P1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow).performClick()
        assertFalse(p2.exists())
        assertEquals(listOf(p1.path), LocationViewActivity.imagesData.map { it.path })

        list.row(1).performClick()
        val map = run.open(run.use(place, 300)!!)
        // Waits 1000 ms so the map fragment can add its marker views before they are counted.
        run.use(map, 1000)
        val view = (map as ViewImageInMapActivity).supportFragmentManager.findFragmentById(R.id.map)!!.requireView() as FrameLayout
        // Two image views are expected over the map. The one whose horizontal centre lies nearest
        // the map's centre is clicked, and that click should finish the screen.
        assertEquals(2, view.childCount)
        (0 until view.childCount).map { view.getChildAt(it) as ImageView }
            .minBy { Math.abs(it.translationX + it.width / 2f - view.width / 2f) }.performClick()
        assertTrue(map.isFinishing)
    }
}
