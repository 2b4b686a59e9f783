/*
 * Drives the older full-screen picture viewer through Robolectric, over three photos in one folder
 * on a prepared device. Each test first builds the viewer with open, which hands over the pictures
 * and starts the activity at a pager position. The test then acts through the toolbar menu, the
 * on-screen buttons and the dialogs, letting queued work run with run.use after each step. Results
 * are read back from the files on storage, the started intents, toasts, the clipboard, the default
 * Realm and the static lists of LoadDataService. On the SDK level the tests run at, deletes go
 * through a media store request: the test approves it and then answers with onActivityResult.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.provider.DocumentsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.services.LoadDataService
import com.bramerel.gallery.photo.albums.securityquestion.SecurityQuestion1
import com.bramerel.gallery.photo.albums.util.ImagesData
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import standin.ExternalStorageDocumentsProvider
import standin.MediaStoreProvider

/** The older viewer opened on the device's pictures as its callers open it, and each of its actions. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [FullImageViewActivityTest.PrintSpooler::class])
class FullImageViewActivityTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own device and photos.
     */
    private val run = AppRun().device()
    /**
     * The three photos share DCIM/Trip and grow newer in this order; the viewer lists them newest
     * first, so position 0 is january and position 2 is november.
     */
    private val november = run.photo("DCIM/Trip/IMG_1.jpg", 1_700_000_000_000)
    private val december = run.photo("DCIM/Trip/IMG_2.jpg", 1_702_000_000_000)
    private val january = run.photo("DCIM/Trip/IMG_3.jpg", 1_704_200_000_000)
    /**
     * Set by open; every helper below reads it, so open must run first in each test.
     */
    private lateinit var viewer: FullImageViewActivity
    /**
     * The getters look the views up on each use, since viewer exists only once open has run.
     */
    private val bar get() = viewer.findViewById<Toolbar>(R.id.full_view_toolbar)
    private val pager get() = viewer.findViewById<ViewPager>(R.id.full_imageview_viewpager)

    /** The print service of the device: it takes the jobs handed to the print manager. */
    @Implements(PrintManager::class)
    class PrintSpooler {
        // The shadow replaces PrintManager.print: it records the job's name and hands back no job.
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += name
            return null
        }

        // Companion state lives for the whole test process; only the first test prints, so the
        // list it checks holds one name.
        companion object { val jobs = mutableListOf<String>() }
    }

    /** Opens the viewer on the pictures as PhotosAdapter does. */
    private fun open(position: Int) {
        // The pictures go in before the activity is built; the position extra then picks one of
        // them, with 0 the newest here.
        FullImageViewActivity().setData(run.loadForOlderScreens())
        val intent = Intent(run.app, FullImageViewActivity::class.java).putExtra("position", position)
        // setup takes the activity through create, start and resume, so the toolbar and pager
        // exist when open returns.
        viewer = Robolectric.buildActivity(FullImageViewActivity::class.java, intent).setup().get()
        // Gives the viewer's queued work time to run before the test reads its views.
        run.use(viewer, 300)
    }

    private fun tap(item: Int) {
        // Runs the toolbar menu item with that id as a tap would.
        bar.menu.performIdentifierAction(item, 0)
        run.use(viewer, 200)
    }

    /**
     * Clicks a view of the viewer by id and returns the click's result after the wait.
     */
    private fun click(view: Int) = viewer.findViewById<View>(view).performClick().also { run.use(viewer, 200) }
    /** Taps the positive button of the dialog that shows; its listener runs on the main looper. */
    private fun confirm(screen: Activity = viewer) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.use(screen, 200)
    }

    /**
     * Looks up a view in the latest dialog shown, whichever screen showed it.
     */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)
    /**
     * Each call takes the next started-for-result entry off the shadow's queue, so two calls read
     * two different starts.
     */
    private fun chooser() = shadowOf(viewer).nextStartedActivityForResult
    /**
     * The chooser wraps the real intent in EXTRA_INTENT; this unwraps it and fails on the null
     * check if the chooser carries none.
     */
    private fun Intent.target() = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun pagerAndEachActionWorkOnTheShownPicture() {
        // Position 1 is the middle photo; the title shows its name without the extension.
        open(1)
        assertEquals("IMG_2", bar.title)
        // Position 2 shows the oldest photo, november, and each action below acts on it.
        pager.currentItem = 2
        run.use(viewer, 100)
        assertEquals("IMG_1", bar.title)

        // The first tap sets full brightness, 1f; the second sets a negative value, which for
        // window attributes means the system's own brightness.
        tap(R.id.menu_bright)
        assertEquals(1f, viewer.window.attributes.screenBrightness)
        tap(R.id.menu_bright)
        assertTrue(viewer.window.attributes.screenBrightness < 0)

        // Edit starts the crop screen for a result, with the shown picture's path in imagePath.
        click(R.id.layout_crop)
        val edit = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(ImageCropActivity::class.java.name, edit.component!!.className)
        assertEquals(november.path, edit.getStringExtra("imagePath"))

        tap(R.id.menu_share)
        val share = chooser()
        assertEquals(1001, share.requestCode)
        assertEquals(Intent.ACTION_SEND, share.intent.target().action)
        val stream = share.intent.target().getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared uri, opened through the content resolver, must yield as many bytes as the
        // file holds.
        assertEquals(november.readBytes().size, run.app.contentResolver.openInputStream(stream)!!.use { it.readBytes().size })
        // The target app is not installed on this device, so the button only shows a toast.
        click(R.id.layout_fb)
        assertEquals("Facebook not install", ShadowToast.getTextOfLatestToast())

        tap(R.id.menu_print)
        assertEquals(listOf("droids.jpg - test print"), PrintSpooler.jobs)

        tap(R.id.menu_set_as)
        val setAs = chooser()
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.intent.target().action)
        // An OK result from the set-as chooser is what makes the viewer show its success toast.
        shadowOf(viewer).receiveResult(setAs.intent, Activity.RESULT_OK, null)
        assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast())

        tap(R.id.menu_copypath)
        val clip = (viewer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(november.path, clip.getItemAt(0).text)

        // Favourites are ImagesData rows in the default Realm found by path; the first tap adds
        // exactly one row and retitles the item, the second removes the row.
        tap(R.id.menu_fav)
        val favourites = Realm.getDefaultInstance().where(ImagesData::class.java)
        assertEquals(november.path, favourites.equalTo("path", november.path).findAll().single().path)
        assertEquals("Unfavourite", bar.menu.findItem(R.id.menu_fav).title)
        tap(R.id.menu_fav)
        assertTrue(favourites.equalTo("path", november.path).findAll().isEmpty())
        assertEquals("Favourite", bar.menu.findItem(R.id.menu_fav).title)

        tap(R.id.menu_info)
        assertEquals(november.path, (dialogView(R.id.txt_path) as TextView).text)
        assertEquals("image/jpg", (dialogView(R.id.txt_mime_type) as TextView).text)
        // The size shows as the file's byte count followed by " Byte".
        assertEquals("${november.length()} Byte", (dialogView(R.id.txt_file_size) as TextView).text)
        ShadowDialog.getLatestDialog().dismiss()

        tap(R.id.menu_rename)
        (dialogView(R.id.edit1) as EditText).setText("Beach")
        // Renaming keeps the .jpg extension and the folder; the title then shows the whole new
        // name with its extension.
        confirm()
        val beach = File(november.parentFile, "Beach.jpg")
        assertTrue(beach.exists() && !november.exists())
        assertEquals("Beach.jpg", bar.title)

        tap(R.id.menu_copyto)
        // Copy to puts the shown file, now Beach.jpg, as the single entry of the static copy list,
        // then starts the album picker.
        assertEquals(listOf(beach.path), Utills.Array_CopyList.map { it.path })
        val albums = run.open(chooser().intent)
        // Creating the album Trips from the picker copies the listed file into it byte for byte.
        albums.findViewById<View>(R.id.menu_createalbum).performClick()
        (dialogView(R.id.edit1) as EditText).setText("Trips")
        confirm(albums)
        run.use(albums, 300)
        assertTrue(File(run.storage, "Trips/Beach.jpg").readBytes().contentEquals(beach.readBytes()))

        // Delete shows a dialog whose Allow button sends a media store delete request with request
        // code 1.
        click(R.id.layout_delete)
        dialogView(R.id.btnAllow).performClick()
        assertEquals(1, shadowOf(viewer).lastIntentSenderRequest.requestCode)
        // Approving deletes the one pending file; the viewer learns of it only through
        // onActivityResult with the same code.
        assertEquals(1, MediaStoreProvider.approvePendingDeletes())
        shadowOf(viewer).callOnActivityResult(1, Activity.RESULT_OK, null)
        assertFalse(beach.exists())
        // The pager drops the deleted picture, going from three items to two.
        assertEquals(2, pager.adapter!!.count)
    }

    @Test
    fun moveToTakesThePictureIntoTheNewAlbum() {
        // Position 0 is january, the newest photo.
        open(0)
        // Move to opens the same album picker as copy to, under its own title; creating Trips
        // there moves the file instead of copying it.
        tap(R.id.menu_moveto)
        val albums = run.open(chooser().intent)
        assertEquals("Move to album", albums.findViewById<TextView>(R.id.txt_title).text)
        albums.findViewById<View>(R.id.menu_createalbum).performClick()
        (dialogView(R.id.edit1) as EditText).setText("Trips")
        confirm(albums)
        run.use(albums, 300)
        assertTrue(File(run.storage, "Trips/IMG_3.jpg").exists())
        assertFalse(january.exists())
    }

    @Test
    fun moveToVaultAsksForTheVaultFolderOnceThenHidesThePicture() {
        // A security question and a saved pin make the vault locked, so no offer to set a lock
        // appears.
        LoginPreferenceManager.SavebooleanData(run.app, Utills.ISSECURITYQUESTTIONSET, true)
        LoginPreferenceManager.SaveStringData(run.app, "passwordpin", "1234")
        // The documents provider is rooted at the device's storage, so the tree uri below names a
        // folder in it.
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider::class.java, ExternalStorageDocumentsProvider.AUTHORITY)
            .setRoot(run.storage)
        val storage = run.app.getSystemService(StorageManager::class.java)
        // Registers run.storage as the primary emulated volume.
        shadowOf(storage).addStorageVolume(StorageVolumeBuilder("emulated;0", run.storage, "Internal storage",
            Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        open(0)
        tap(R.id.menu_moveto_secure)
        // No vault folder has been chosen yet, so the viewer asks the system for a document tree,
        // which run.outside records.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, run.outside.last().action)

        // The chosen folder must exist before its tree uri is handed back with request code 3.
        File(run.storage, "Pictures/.PhotoApp/.Photos").mkdirs()
        val vault = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:Pictures/.PhotoApp/.Photos")
        shadowOf(viewer).callOnActivityResult(3, Activity.RESULT_OK, Intent().setData(vault))
        // The longer wait gives the copy into the vault time to finish.
        run.use(viewer, 1000)
        assertTrue(File(run.storage, "Pictures/.PhotoApp/.Photos/IMG_3.jpg").exists())
        // After the copy, the original goes through one media store delete request, answered with
        // request code 1.
        assertEquals(1, MediaStoreProvider.approvePendingDeletes())
        shadowOf(viewer).callOnActivityResult(1, Activity.RESULT_OK, null)
        assertFalse(january.exists())
        // The moved picture leaves the static image list, which keeps the other two newest first.
        assertEquals(listOf("IMG_2", "IMG_1"), LoadDataService.images.map { it.title })
        // The original path is kept in the actualphotopathist preference.
        assertTrue(LoginPreferenceManager.GetStringData(run.app, "actualphotopathist").contains(january.path))
    }

    @Test
    fun moveToVaultWithoutALockOffersToSetOne() {
        open(0)
        // Without a lock, the vault action shows a dialog; confirming it starts SecurityQuestion1
        // for a result.
        tap(R.id.menu_moveto_secure)
        confirm()
        val setLock = shadowOf(viewer).nextStartedActivityForResult
        assertEquals(SecurityQuestion1::class.java.name, setLock.intent.component!!.className)
        assertTrue(setLock.intent.getBooleanExtra("set_secure_pin", false))
        assertEquals(1002, setLock.requestCode)
    }

    @Test
    fun renameRefusesAnEmptyName() {
        open(0)
        tap(R.id.menu_rename)
        (dialogView(R.id.edit1) as EditText).setText(" ")
        // A name of only spaces counts as empty: the toast appears and nothing is renamed.
        confirm()
        assertEquals("Enter album name", ShadowToast.getTextOfLatestToast())
        assertTrue(january.exists())
        // The folder still holds exactly the three original names.
        assertEquals(listOf("IMG_3.jpg", "IMG_2.jpg", "IMG_1.jpg"), november.parentFile!!.list()!!.sortedDescending())
    }

    /** Below Android 11 the viewer deletes the file itself; the month lists drop it by the file's time. */
    @Test
    fun deletingAFileItselfDropsItFromItsMonth() {
        // Position 2 shows november, the only photo in its month.
        open(2)
        assertTrue(LoadDataService.photosDataHashMap.containsKey("November 2023"))
        // deleteFile is called directly, so no media store request is involved.
        viewer.deleteFile(november)
        assertFalse(november.exists())
        assertFalse(LoadDataService.photosDataHashMap.containsKey("November 2023"))
        // The remaining months stay newest first, with november's month gone.
        assertEquals(listOf("January 2024", "December 2023"), LoadDataService.photosDateList)
    }
}
