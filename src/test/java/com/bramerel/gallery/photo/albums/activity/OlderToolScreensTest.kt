/*
 * Opens each older tool screen the way its callers do and checks what it produces. The slide show
 * starts at the opened picture and turns at the stored interval. The editor writes a cropped JPEG
 * beside its source and registers it in the media store. The collage list groups camera pictures
 * by day and saves a PNG, and the bug report validates answers before logging one event. The
 * moment screen shows the edited title after it resumes. Screens that take their pictures through
 * setters get them before launch, and later screens are reached by handing the intent from run.use
 * to run.open.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.services.CameraDataService
import com.bramerel.gallery.photo.albums.services.LoadDataService
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.daimajia.slider.library.SliderLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The older slide show, photo editor, camera collages, bug report and moment editor, each opened as its callers open it. */
@RunWith(AndroidJUnit4::class)
class OlderToolScreensTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own device and photos
     * do not carry over.
     */
    private val run = AppRun().device()

    /**
     * After the click, lets the screen run 200 ms so work it posted is done before the next step
     * reads its views.
     */
    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        run.use(screen, 200)
    }

    @Test
    fun slideshowShowsThePicturesFromTheOpenOneAtTheStoredSlideTime() {
        (1..3).forEach { run.photo("DCIM/Trip/IMG_$it.jpg", 1_700_000_000_000 + it * 60_000L) }
        // The slide interval is stored as a string of seconds, here 2, in the preferences file
        // named ConnectPreferences.
        run.app.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit().putString("SlideTime", "2").commit()
        // setData on a throwaway instance hands over the list the viewer reads once launched.
        // Position 1 is the middle of three pictures, so IMG_2 is expected whatever the sort
        // direction.
        FullImageViewActivity().setData(run.loadForOlderScreens())
        val viewer = run.open(Intent(run.app, FullImageViewActivity::class.java).putExtra("position", 1))
        viewer.findViewById<View>(R.id.layout_slideshow).performClick()
        val slides = run.open(run.use(viewer)!!)
        val slider = slides.findViewById<SliderLayout>(R.id.slider)
        assertEquals(1, slider.currentPosition)
        assertEquals("IMG_2", slider.currentSlider.description)

        // The slider turns on its own clock, so this polls in real time. Every 50 ms it idles the
        // main looper and records when the position changes. It stops after two changes or 8 s.
        val turns = mutableListOf<Long>()
        var shown = 1
        val start = System.currentTimeMillis()
        while (turns.size < 2 && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            if (slider.currentPosition != shown) turns += System.currentTimeMillis().also { shown = slider.currentPosition }
        }
        // Two turns from position 1 go to 2 and then wrap to 0 in a three-slide show.
        assertEquals(0, shown)
        // With SlideTime 2 the gap between the two turns should be about 2000 ms. The 1500 to 2600
        // window allows for the 50 ms polling and scheduling delay.
        assertTrue("${turns[1] - turns[0]} ms a slide", turns[1] - turns[0] in 1500..2600)
        // A click on the first child of the slider's pager closes the show.
        slider.findViewById<ViewGroup>(com.daimajia.slider.library.R.id.daimajia_slider_viewpager).getChildAt(0).performClick()
        assertTrue(slides.isFinishing)
    }

    @Test
    fun editorRotatesCropsAndSavesANewJpegBesideThePicture() {
        // The source picture is 160 by 120 pixels.
        val photo = run.photo("DCIM/Trip/IMG_1.jpg", width = 160, height = 120)
        val editor = run.open(Intent(run.app, ImageCropActivity::class.java).putExtra("imagePath", photo.path))
        run.use(editor, 500)
        // Rotate and rotate-all, then a save, turn the picture. Then the crop tool picks ratio
        // entry 11, and saveEdit and save write the file. The expected size traces these steps: a
        // quarter turn makes 160x120 into 120x160. The crop then keeps the width 120 and a height
        // of 120*9/16 = 67.5, which is checked to within 2 px.
        click(editor, R.id.rotate)
        click(editor, R.id.rotateAll)
        click(editor, R.id.saveEdit)
        click(editor, R.id.img_crop)
        editor.findViewById<ViewGroup>(R.id.ratio_list_group).getChildAt(11).performClick()
        click(editor, R.id.saveEdit)
        click(editor, R.id.save)
        // Gives the save 1500 ms to finish before the result code and intent are read.
        run.use(editor, 1500)

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The editor returns the new file's path in the cropPath extra of its result intent.
        val saved = File(shadowOf(editor).resultIntent.getStringExtra("cropPath")!!)
        assertEquals(photo.parent, saved.parent)
        assertTrue(saved.name.matches(Regex("IMG_\\d{6}_\\d{4,6}\\.jpeg")))
        // inJustDecodeBounds fills in the size and MIME type from the file header without decoding
        // the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        assertEquals(120, bounds.outWidth)
        assertEquals(120 * 9 / 16.0, bounds.outHeight.toDouble(), 2.0)
        // The saved file must also be in the media store. It is looked up by its path in the DATA
        // column, and its stored MIME type is checked.
        run.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.MIME_TYPE),
            MediaStore.MediaColumns.DATA + "=?", arrayOf(saved.path), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("image/jpeg", it.getString(0))
        }
    }

    @Test
    fun cameraCollagesOfADaySaveAsPictures() {
        (1..3).forEach { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 + it * 600_000L) }
        // and two of the day before, at the same hours
        (4..5).forEach { run.photo("DCIM/Camera/IMG_$it.jpg", 1_700_000_000_000 - 86_400_000L + (it - 3) * 600_000L) }
        val collages = run.open(Intent(run.app, ImageCollageActivity::class.java))
        val list = collages.findViewById<RecyclerView>(R.id.recyclerview_collage)
        // Polls up to 30 times, 200 ms each, until a collage row with its layout3 view is bound.
        repeat(30) { if (list.findViewById<View>(R.id.layout3) == null) run.use(collages, 200) }
        // cameraHashmap is expected to list the later day first, with the newest picture first
        // within each day.
        assertEquals(listOf(listOf("IMG_3.jpg", "IMG_2.jpg", "IMG_1.jpg"), listOf("IMG_5.jpg", "IMG_4.jpg")),
            CameraDataService.cameraHashmap.values.map { day -> day.map { File(it.path).name } })
        // findViewById on the list returns the first save button in its tree. One PNG should then
        // appear in Download/Gallery, single() fails on zero or several files, and a toast names
        // its path.
        list.findViewById<View>(R.id.txt_save).performClick()
        val saved = File(run.storage, "${Environment.DIRECTORY_DOWNLOADS}/Gallery").listFiles()!!.single()
        assertEquals("Image save in ${saved.path}", ShadowToast.getTextOfLatestToast())
        assertEquals("image/png", BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved.path, it) }.outMimeType)
    }

    @Test
    fun bugReportRefusesEmptyFieldsThenSendsTheReport() {
        val report = run.open(Intent(run.app, ReportBugActivity::class.java))
        // Submitting with nothing filled shows errors under the two text answers and the spinner,
        // and no analytics event is logged.
        click(report, R.id.submit_form)
        for (error in listOf(R.id.error1, R.id.error5, R.id.error6)) {
            assertEquals(View.VISIBLE, report.findViewById<View>(error).visibility)
        }
        assertEquals("This field is required", report.findViewById<TextView>(R.id.error1).text)
        // Events reach the log under the analytics tag, and a message starting with event marks a
        // send.
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").none { it.msg.startsWith("event") })

        report.findViewById<EditText>(R.id.answer1).setText("Viewer closes")
        // Spinner index 2 is the Development answer seen in the event below.
        report.findViewById<Spinner>(R.id.answer5_spinner).setSelection(2)
        report.findViewById<EditText>(R.id.answer6).setText("Opening a photo closes the app")
        // Lets the spinner's selection callback run before submitting.
        run.use(report, 200)
        click(report, R.id.submit_form)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.submit_layout).visibility)
        assertEquals(View.GONE, report.findViewById<View>(R.id.form_layout).visibility)
        val event = ShadowLog.getLogsForTag("YandexMetrica").single { it.msg.startsWith("event") }.msg
        // Only the prefix is matched exactly. The three answers are checked as question=answer
        // pairs anywhere in the message.
        assertTrue(event, event.startsWith("event Report Bug {5f3e9a1c2b7d4e60 robolectric={1={"))
        for (answer in listOf("Your report=Viewer closes", "What is the bug related to?=Development", "Describe the bug=Opening a photo closes the app")) {
            assertTrue(event, event.contains(answer))
        }
        // The stored report id goes from 1 to 2 only after an accepted send. The next test stays
        // at 1 after a refused one.
        assertEquals(2, PrefUtils.getReportBugsId(report))
    }

    @Test
    fun bugReportAnswersMustStartWithALetterOrDigit() {
        val report = run.open(Intent(run.app, ReportBugActivity::class.java))
        report.findViewById<EditText>(R.id.answer1).setText(" Viewer closes")
        report.findViewById<EditText>(R.id.answer6).setText("#2 photo")
        report.findViewById<Spinner>(R.id.answer5_spinner).setSelection(1)
        run.use(report, 200)
        click(report, R.id.submit_form)
        assertEquals("The answer cannot start with a space", report.findViewById<TextView>(R.id.error1).text)
        assertEquals("The answer must start with a letter or a digit", report.findViewById<TextView>(R.id.error6).text)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.form_layout).visibility)
        assertEquals(1, PrefUtils.getReportBugsId(report))
    }

    @Test
    fun momentEditorRenamesTheMomentOverItsCover() {
        (1..3).forEach { run.photo("DCIM/Trip/IMG_$it.jpg", 1_700_000_000_000 + it * 60_000L) }
        // loadForOlderScreens gives the three pictures, handed to the moment screen through
        // setArrayListData on a throwaway instance.
        val pictures = ArrayList(run.loadForOlderScreens())
        val date = "Trip/Tuesday, Nov 14 2023"
        ParticularMomentDataActivity().setArrayListData(pictures)
        val intent = Intent(run.app, ParticularMomentDataActivity::class.java).putExtra("date", date).putExtra("count", "3,0")
        // Built with a Robolectric controller rather than run.open, so the test can pause, stop,
        // restart and resume the moment screen around the editor.
        val screen = Robolectric.buildActivity(ParticularMomentDataActivity::class.java, intent).setup()
        val moment = screen.get()
        // Invokes the toolbar's edit menu item by id, and the editor opened is read as the next
        // started activity.
        moment.findViewById<Toolbar>(R.id.particular_moment_data_toolbar).menu.performIdentifierAction(R.id.menu_edit, 0)
        val edit = run.open(shadowOf(moment).nextStartedActivity)
        // The moment screen is stopped while the editor is shown and restarted after it. The
        // header is therefore expected to refresh on that resume path.
        screen.pause().stop()
        edit.findViewById<EditText>(R.id.edt_title).setText("Beach day")
        edit.findViewById<EditText>(R.id.edt_location).setText("Goa")
        // Leaving the editor by back is expected to keep the typed title and location.
        edit.onBackPressed()
        screen.restart().resume()

        val header = moment.findViewById<TextView>(R.id.txt_title)
        assertEquals("Beach day", header.text)
        // The date line joins the location and the part of the date extra after the slash.
        assertEquals("Goa on Tuesday, Nov 14 2023", moment.findViewById<TextView>(R.id.txt_moment_date).text)
        // Renaming keeps all three pictures in LoadDataService.images.
        assertEquals(3, LoadDataService.images.size)
    }
}
