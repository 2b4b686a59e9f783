/*
 * Photos are grouped into moments by their time. MomentDataActivity lists a row per moment, with a
 * date label and an image count, and the moments fragment in ToolsActivity shows the same rows. A
 * row opens ParticularMomentDataActivity, which lays out the moment's photos. From there a cover
 * opens the viewer, Play starts a Ken Burns slideshow and the share menu sends the chosen tiles. A
 * separate test pins MomentDataService.difftime to whole hours.
 */
package com.bramerel.gallery.photo.albums.old

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity
import com.bramerel.gallery.photo.albums.activity.MomentDataActivity
import com.bramerel.gallery.photo.albums.activity.ParticularMomentDataActivity
import com.bramerel.gallery.photo.albums.activity.PlayImagesActivity
import com.bramerel.gallery.photo.albums.activity.ShareActivity
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.kensburnview.KenBurnsView
import com.bramerel.gallery.photo.albums.services.MomentDataService
import java.text.SimpleDateFormat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older moment screens group photos by time, show one, play it and share from it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldMomentsTest {
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    /**
     * The same pattern the rows use for their date label, so the expected labels are built from
     * the test's own timestamps.
     */
    private val day = SimpleDateFormat("EEEE, MMM dd yyyy")

    /**
     * Reads one text view from each laid-out row.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun momentsGroupPhotosThenOneIsShownPlayedAndShared() {
        val run = AppRun().device()
        val now = System.currentTimeMillis()
        // Three bursts, each photo a minute apart: seven now, six 72 hours back and three 240
        // hours back.
        for (i in 0 until 7) run.photo("DCIM/Camera/NOW_$i.jpg", now - i * 60_000)
        for (i in 0 until 6) run.photo("DCIM/Camera/OLD_$i.jpg", now - 72 * hour - i * 60_000)
        for (i in 0 until 3) run.photo("DCIM/Camera/FEW_$i.jpg", now - 240 * hour - i * 60_000)
        val tools = run.startOld() as ToolsActivity
        val moments = Robolectric.buildActivity(MomentDataActivity::class.java).setup().get()
        run.use(moments, 1000)
        val rows = moments.findViewById<RecyclerView>(R.id.recyclerview_moment_data)
        // Only two moments are listed, the bursts of seven and six; the burst of three gets no
        // row.
        assertEquals(listOf(day.format(now), day.format(now - 72 * hour)), rows.texts(R.id.txt_moment_date))
        // The count label starts with a space.
        assertEquals(listOf(" 7 images", " 6 images"), rows.texts(R.id.txt_no_image_count))
        // Moment fragment index 4 of ToolsActivity must show the same two rows.
        tools.openFragment(4)
        run.use(tools, 1000)
        assertEquals(2, tools.findViewById<RecyclerView>(R.id.recyclerview_moment_data).adapter!!.itemCount)

        rows.getChildAt(0).performClick()
        val opened = shadowOf(moments).nextStartedActivity
        // The opened moment is named by folder and date.
        assertEquals("Camera/" + day.format(now), opened.getStringExtra("date"))
        // The "count" extra is compared as the literal string "7,0".
        assertEquals("7,0", opened.getStringExtra("count"))
        val moment = run.open(opened) as ParticularMomentDataActivity
        // The detail label says "image" for any count, here "7 image".
        assertEquals("7 image", moment.findViewById<TextView>(R.id.txt_no_image_count).text)
        // All seven photos are laid out in the asymmetric grid, counted by their imag_momnt views.
        assertEquals(7, cells(moment.findViewById(R.id.asymmetric_gridView)))
        (moment.findViewById<View>(R.id.cover_image).parent as View).performClick()
        assertEquals(FullImageViewActivity::class.java.name, shadowOf(moment).nextStartedActivity.component!!.className)

        moment.findViewById<View>(R.id.btn_play).performClick()
        val play = run.open(shadowOf(moment).nextStartedActivity) as PlayImagesActivity
        run.use(play, 4000)
        // The third child of layout1 is the KenBurnsView that shows the current slide.
        val slide = play.findViewById<RelativeLayout>(R.id.layout1).getChildAt(2) as KenBurnsView
        assertNotNull(slide.drawable)
        val frame = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        slide.draw(frame)
        // The matrix is copied, because the view may update its own matrix in place.
        val before = Matrix(slide.imageMatrix)
        shadowOf(play.mainLooper).idleFor(Duration.ofMillis(1500))
        slide.draw(frame)
        // Drawing again 1500 ms later gives a different image matrix, so the pan and zoom moved.
        assertNotEquals(before, slide.imageMatrix)

        shadowOf(moment).clickMenuItem(R.id.menu_share)
        val share = run.open(shadowOf(moment).nextStartedActivity) as ShareActivity
        val tiles = share.findViewById<RecyclerView>(R.id.share_recyclerview)
        tiles.getChildAt(0).performClick()
        tiles.getChildAt(2).performClick()
        share.findViewById<View>(R.id.btn_share).performClick()
        val sent = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // The first and third tiles are chosen, so the share intent carries two URIs.
        assertEquals(2, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    /**
     * Counts the imag_momnt views in a tree: a match counts 1, a group sums its children and any
     * other view counts 0.
     */
    private fun cells(view: View): Int = if (view.id == R.id.imag_momnt) 1 else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { cells(group.getChildAt(it)) } } ?: 0

    @Test
    fun photosHoursApartCountTheWholeDays() {
        val service = MomentDataService()
        val now = System.currentTimeMillis()
        assertEquals(0, service.difftime(now, now - 50 * 60_000))
        assertEquals(5, service.difftime(now, now - 5 * hour))
        assertEquals(26, service.difftime(now, now - 26 * hour))
        assertEquals(50, service.difftime(now, now - 50 * hour))
    }
}
