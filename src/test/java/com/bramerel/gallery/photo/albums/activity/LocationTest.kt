/*
 * Checks the location feature: a service started from SplashActivity2 groups camera photos that
 * carry GPS by place name, using the Geocoder shadow GeocoderShadow. The places screen, a place's
 * screen and the map screen all work on that grouping. Results land in static fields of
 * LocationCameraDataService, which freshStart clears before each test so that no place is found
 * yet. openParis walks from home through the tools tab to the Paris screen. The tests then drive
 * that screen's RecyclerView by measuring it by hand, and delete through a media store request or,
 * below Android 11, directly.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.PhotosHeader
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.GeocoderShadow
import standin.MediaStoreProvider

/** Places from the camera photos' GPS; places, a place's months, select all, share, delete; and the map. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [GeocoderShadow::class])
class LocationTest {
    /**
     * The rule launches nothing; it only attaches to the Compose content of the activities the
     * tests start.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun().device()
    /**
     * Latitude and longitude pairs written into the photos' GPS data.
     */
    private val paris = doubleArrayOf(48.8570, 2.3510)
    private val berlin = doubleArrayOf(52.5210, 13.4100)

    /**
     * Calendar months are zero-based, so the Calendar constants are passed; seconds and
     * milliseconds keep the current time's values, which shifts the times from run to run but not
     * their order.
     */
    private fun time(month: Int, day: Int) = Calendar.getInstance().apply { set(2023, month, day, 10, 0) }.timeInMillis

    /** A new process: the service has found no place yet. The user allowed the media on an earlier start. */
    @Before
    fun freshStart() {
        // These fields are static and outlive a single test, so each one is reset here.
        LocationCameraDataService.locationHashMap.clear()
        LocationCameraDataService.cameraArraylist.clear()
        LocationCameraDataService.isImageComplate = false
        // Media access is granted up front so the service can read the photos.
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The two Paris photos are the newest, November before October; Berlin's photo is older.
        run.photo("DCIM/Camera/P1.jpg", time(Calendar.NOVEMBER, 3), latLong = paris)
        run.photo("DCIM/Camera/P2.jpg", time(Calendar.OCTOBER, 9), latLong = paris)
        run.photo("DCIM/Camera/B1.jpg", time(Calendar.SEPTEMBER, 1), latLong = berlin)
        run.video("DCIM/Camera/V1.mp4", 5_000)
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out the list at 1080 by 1920 px binds its rows, so
        // findViewHolderForAdapterPosition can return a holder; a row that is not laid out fails
        // the null check.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null stays null, so a missing place compares unequal to any list.
     */
    private fun names(list: List<ImagesData>?) = list?.map { File(it.path).name }

    /** Month headers and photo names, as the place's grid shows them. */
    private fun shown(list: List<Any>) = list.map { if (it is ImagesData) File(it.path).name else (it as PhotosHeader).header }

    @Test
    fun cameraPhotosWithGpsGroupUnderTheNearestPlace() {
        // None of these three ends up in a place: not the point at sea, not the photo without GPS,
        // and not the one outside DCIM/Camera.
        run.photo("DCIM/Camera/SEA.jpg", time(Calendar.AUGUST, 1), latLong = doubleArrayOf(0.0, -30.0))
        run.photo("DCIM/Camera/NOGPS.jpg", time(Calendar.AUGUST, 2))
        run.photo("Pictures/P3.jpg", time(Calendar.AUGUST, 3), latLong = paris)
        // The splash screen starts the service, and three seconds give it time to finish, which
        // isImageComplate reports.
        run.use(Robolectric.buildActivity(SplashActivity2::class.java).setup().get(), 3000)
        assertTrue(LocationCameraDataService.isImageComplate)
        // Paris comes before Berlin, and each place lists its photos newest first.
        assertEquals(listOf("Paris", "Berlin"), LocationCameraDataService.locationHashMap.keys.toList())
        assertEquals(listOf("P1.jpg", "P2.jpg"), names(LocationCameraDataService.locationHashMap["Paris"]))
        assertEquals(listOf("B1.jpg"), names(LocationCameraDataService.locationHashMap["Berlin"]))
    }

    @Test
    fun placesAlsoOnADeviceThatWritesDecimalsWithAComma() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma; the places must come out the same.
        Locale.setDefault(Locale.GERMANY)
        try {
            run.use(Robolectric.buildActivity(SplashActivity2::class.java).setup().get(), 3000)
        } finally {
            // The default locale is restored even on failure, so other tests keep their own.
            Locale.setDefault(locale)
        }
        assertTrue(LocationCameraDataService.isImageComplate)
        assertEquals(listOf("Paris", "Berlin"), LocationCameraDataService.locationHashMap.keys.toList())
        assertEquals(listOf("P1.jpg", "P2.jpg"), names(LocationCameraDataService.locationHashMap["Paris"]))
    }

    /** Home, the tools tab's Location tile (the first tap asks for the location), then a place. */
    private fun openParis(): LocationViewActivity1 {
        val home = run.startHome()
        // Index 0 takes the first node with the text when more than one matches.
        rule.onAllNodesWithText("Tools")[0].performClick()
        rule.onAllNodesWithText("Location")[0].performClick()
        run.use(home, 1000)
        rule.mainClock.advanceTimeBy(1000)
        // The first tap asked for location; after the clock has moved on, the second tap opens the
        // places screen.
        rule.onAllNodesWithText("Location")[0].performClick()
        val places = run.open(run.use(home, 500)!!)
        run.use(places, 1000)
        val grid = places.findViewById<RecyclerView>(R.id.recyclerview_collage)
        // Rows 0 and 1 show the two place names.
        assertEquals(listOf("Paris", "Berlin"), (0..1).map { grid.row(it).findViewById<TextView>(R.id.txt_folder_name).text })
        grid.row(0).performClick()
        // Tapping Paris opens its screen, built from the intent the places screen started.
        return run.open(run.use(places, 300)!!).also { run.use(it, 300) } as LocationViewActivity1
    }

    @Test
    fun placesOpenAPlaceByMonthWithSelectAllShareAndDelete() {
        val place = openParis()
        assertEquals("Paris", place.binding.toolbarTitle.text)
        // The place's list puts a month header before each month's photos, newest month first.
        assertEquals(listOf("November 2023", "P1.jpg", "October 2023", "P2.jpg"),
            shown(place.photosWithDateList))

        val list = place.binding.AllFolderRecyclerview
        // Row 0 is a header, so row 1 is P1; a long click starts selection.
        list.row(1).performLongClick()
        assertEquals(View.VISIBLE, place.binding.layoutSelect.visibility)
        assertEquals("1 item", place.binding.txtSelctedCount.text)
        // Select all picks both Paris photos and skips the headers.
        place.binding.layoutSelectAll.performClick()
        assertEquals("2 items", place.binding.txtSelctedCount.text)
        place.binding.txtShare.performClick()
        val share = shadowOf(place).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The shared uris end with the file names, P1 before P2.
        assertEquals(listOf("P1.jpg", "P2.jpg"), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })

        // Row 3 is P2, below the October header.
        list.row(3).performLongClick()
        place.binding.txtDelete.performClick()
        // Deleting goes through one media store request, and the result carries the request code
        // the screen sent.
        assertEquals(1, MediaStoreProvider.approvePendingDeletes())
        shadowOf(place).callOnActivityResult(shadowOf(place).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        assertFalse(File(run.storage, "DCIM/Camera/P2.jpg").exists())
        assertEquals(listOf("P1.jpg"), place.imagesData.map { File(it.path).name })
        assertFalse("P2.jpg" in shown(place.photosWithDateList))
    }

    @Test
    fun deleteBelowAndroid11DeletesTheFilesOnAllow() {
        val place = openParis()
        place.binding.AllFolderRecyclerview.row(3).performLongClick()
        // SDK_INT is lowered only around the click, so the screen takes its path below Android 11;
        // finally restores the level the tests run at.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            place.binding.txtDelete.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        // On this path the Allow button deletes the file at once, with no media store request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow).performClick()
        assertFalse(File(run.storage, "DCIM/Camera/P2.jpg").exists())
        assertEquals(listOf("P1.jpg"), place.imagesData.map { File(it.path).name })
    }

    @Test
    fun mapShowsACountMarkerAtEachPlaceAndClosesOnAMarkerTap() {
        val place = openParis()
        // Tapping a photo opens the map screen.
        place.binding.AllFolderRecyclerview.row(1).performClick()
        val map = run.open(run.use(place, 300)!!) as ViewImageInMapActivity1
        run.use(map, 1000)
        val view = map.supportFragmentManager.findFragmentById(R.id.map)!!.requireView() as FrameLayout
        // The map fragment's view holds only the markers, one ImageView per place, so there are
        // two: Paris and Berlin.
        val markers = (0 until view.childCount).map { view.getChildAt(it) as ImageView }
        assertEquals(2, markers.size)
        // Paris: its first photo and its count of two
        val p1 = File(run.storage, "DCIM/Camera/P1.jpg").path
        // The Paris marker is found by its bitmap, which is drawn from P1 with the count 2.
        val paris = markers.single { it.drawable.toBitmap().sameAs(map.createCustomMarker(p1, 2)) }
        // the camera stands on the photo's place: its marker's tip is at the middle of the map
        assertEquals(view.width / 2f, paris.translationX + paris.width / 2f, 2f)
        assertEquals(view.height / 2f, paris.translationY + paris.height, 2f)
        // Tapping a marker finishes the map screen.
        paris.performClick()
        assertTrue(map.isFinishing)
    }
}
