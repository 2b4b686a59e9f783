/*
 * Starts the app on a prepared device and checks the home screen's permission chain, photo grid,
 * album cards, sort and grid dialogs, drawer, tools tiles, rate and exit dialogs, and live
 * updates. AppRun builds the screens, while the empty compose rule only finds and taps the Compose
 * nodes of whichever activity shows. The tests read run.use's result as the intent started
 * meanwhile, or null when a tap started nothing. run.outside holds the intents sent outside the
 * app and run.asked holds the permission groups asked for. State kept in PreferenceHelper and in
 * static flags such as Utills.isPermissionAsked carries over between steps, so the order of taps
 * inside a test matters.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.preferences
import java.io.File
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import android.app.Dialog
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import com.bramerel.gallery.photo.albums.models.DeleteFilesEvents
import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.core.view.allViews
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import android.content.Intent
import com.bramerel.gallery.photo.albums.util.Utills
import com.example.storymaker.view.activity.ActMain1
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen, from the app's start. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest {
    /**
     * The rule launches nothing; it only attaches to the Compose content of the activities the
     * tests start.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A fixed time in milliseconds that serves as the photos' day.
     */
    private val day = 1_700_000_000_000L
    /**
     * The three media permissions are asked together as one request, the first entry of run.asked.
     */
    private val media = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.ACCESS_MEDIA_LOCATION)

    @Test
    fun permissionChainAsksMediaThenNotificationsThenOverlayAndLoads() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", day)
        // The first start asks for media and then for notifications, as two separate requests; the
        // Camera card shows once the photo has loaded.
        val home = run.startHome()
        assertEquals(listOf(media, listOf(Manifest.permission.POST_NOTIFICATIONS)), run.asked)
        rule.onNode(hasText("Camera") and hasText("1 items")).assertExists()
        // the overlay dialog: OK opens the system's overlay setting for this app
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnOk).performClick()
        run.use(home, 300)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, run.outside.last().action)
        // The overlay click counter is kept in preferences and rises by one per OK.
        assertEquals(1, PreferenceHelper.getInstance().getInt("clickCountOverlay"))
    }

    @Test
    fun onALaterDayPhoneStateIsAskedAndNothingIsAskedMoreThanTwice() {
        val prefs = PreferenceHelper.getInstance()
        // Set before the start: an old launch date, one launch, and two clicks already spent on
        // notifications and on the overlay.
        prefs.putString("launchDate", "Jan 01 2020")
        prefs.putInt("launchCount", 1)
        prefs.putInt("clickCountNotification", 2)
        prefs.putInt("clickCountOverlay", 2)
        val run = AppRun().device()
        val home = run.startHome()
        // With both click counts at two, notifications are not asked again; the phone state
        // permission is asked instead and counted in clickCountPhoneCall.
        assertEquals(listOf(media, listOf(Manifest.permission.READ_PHONE_STATE)), run.asked)
        assertEquals(1, prefs.getInt("clickCountPhoneCall"))
        // no overlay dialog a third time: the home screen's own card asks instead
        assertNull(ShadowDialog.getLatestDialog())
        // The Enable card opens the overlay setting, as the dialog's OK would.
        rule.onNodeWithText("Enable").performClick()
        run.use(home, 300)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, run.outside.last().action)
    }

    @Test
    fun deniedMediaGivesTheSettingsDialogAndTheAppGoesOnWithoutMedia() {
        val run = AppRun().device()
        // With grants refused, the chain stops after the media request.
        run.grantAll = false
        val home = run.startHome()
        assertEquals(listOf(media), run.asked)
        // The refusal shows an AlertDialog that offers the settings and has a Cancel button.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.use(home, 300)
        val settings = run.outside.last()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // back from the settings, still without media
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        run.use(home, 300)
        assertEquals(home.getString(R.string.allow_permission), ShadowToast.getTextOfLatestToast())
        assertTrue(!home.isFinishing)
    }

    /**
     * Matches a node with the text inside a dialog, so the dialog's option is picked over a
     * same-text node on the screen behind it.
     */
    private fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())

    /**
     * Reads the grid's list from the view model: items of viewType 1 are date headers and give
     * their title, all others give the file name.
     */
    private fun shown(home: Activity) = (home as HomePageActivity).viewModel.currentItemsList.value
        .map { if (it.viewType == 1) it.headerTitle else it.imageName }

    /** Photos of two days in two albums and a video. */
    private fun pictures(run: AppRun) {
        run.photo("DCIM/Camera/IMG_1.jpg", day, width = 400)
        // IMG_2 lies one day earlier (86_400_000 ms), so it falls under a second date header;
        // cat.jpg lies one second after day, so it comes first in the newer group.
        run.photo("DCIM/Camera/IMG_2.jpg", day - 86_400_000L)
        run.photo("Pictures/Pets/cat.jpg", day + 1000, width = 40)
        // The video lasts 65_000 ms and shares the day of IMG_1.
        run.video("Movies/clip.mp4", 65_000, day)
    }

    @Test
    fun photosShowInAGridWithDateHeadersAndVideosMarked() {
        val run = AppRun().device()
        pictures(run)
        val home = run.startHome()
        // Once "Please wait" is gone, loading has finished and the album view can be opened.
        rule.onNodeWithText("Please wait").assertDoesNotExist()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNodeWithText("14 Nov 2023").assertExists()
        rule.onNodeWithText("13 Nov 2023").assertExists()
        rule.onNodeWithContentDescription("clip.mp4").assertExists()
        // Newest first: the newer day's header, then cat.jpg at day + 1000, then IMG_1 and the
        // video at day; then the older header and IMG_2.
        assertEquals(listOf("14 Nov 2023", "cat.jpg", "IMG_1.jpg", "clip.mp4", "13 Nov 2023", "IMG_2.jpg"), shown(home))
        // The duration the video was made with reaches the view model unchanged.
        assertEquals(65_000L, (home as HomePageActivity).viewModel.allItemsList.value.single { it.isVideo }.videoDuration)
    }

    @Test
    fun anEmptyFolderGivesTheEmptyState() {
        val run = AppRun().device()
        run.startHome()
        rule.onNodeWithText("Please wait").assertDoesNotExist()
        rule.onNodeWithContentDescription("album").performClick()
        // With no media at all, the grid shows its empty text.
        rule.onNodeWithText("No images found").assertExists()
    }

    @Test
    fun albumCardsOpenTheirAlbum() {
        val run = AppRun().device()
        pictures(run)
        val home = run.startHome()
        // Each folder with media gets a card with its item count; Camera has two photos.
        rule.onNode(hasText("Pets") and hasText("1 items")).assertExists()
        rule.onNode(hasText("Movies") and hasText("1 items")).assertExists()
        rule.onNode(hasText("Camera") and hasText("2 items")).performClick()
        // Tapping a card starts AlbumsActivity with the folder's full path in FolderName.
        val album = run.use(home)!!
        assertEquals(AlbumsActivity::class.java.name, album.component!!.className)
        assertEquals(File(run.storage, "DCIM/Camera").path, album.getStringExtra("FolderName"))
        val albums = run.open(album)
        run.use(albums, 500)
        // Opening the album fills foldersItemsList with that folder's pictures, IMG_2, the older,
        // first.
        assertEquals(listOf("IMG_2.jpg", "IMG_1.jpg"), (home as HomePageActivity).viewModel.foldersItemsList.value.map { it.imageName })
    }

    @Test
    fun sortAndGridDialogsStoreTheChoiceAndReorderTheGrid() {
        val run = AppRun().device()
        pictures(run)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        rule.onNodeWithContentDescription("sort").performClick()
        rule.onNodeWithText("Sort by").performClick()
        // Choosing Photos filters out the video: after Save, clip.mp4 is gone from the grid.
        rule.onNode(inDialog("Photos")).performClick()
        rule.onNodeWithText("Save").performClick()
        run.use(home, 500)
        // file size, old to new: 798 bytes before 1062
        assertEquals(listOf("14 Nov 2023", "cat.jpg", "IMG_1.jpg", "13 Nov 2023", "IMG_2.jpg"), shown(home))
        // The choice is stored and read back through preferences.getFilterBy.
        assertEquals("Photos", preferences.getFilterBy(home))
        rule.onNodeWithContentDescription("sort").performClick()
        rule.onNodeWithText("Sort by").performClick()
        // Reopening the dialog shows Photos selected, taken from the stored choice.
        rule.onNode(isSelected() and hasParent(inDialog("Photos"))).assertExists()
        rule.onNodeWithText("Cancel").performClick()

        rule.onNodeWithContentDescription("sort").performClick()
        rule.onNodeWithText("Grid size").performClick()
        rule.onNodeWithText("Two column").performClick()
        rule.onNodeWithText("Save").performClick()
        run.use(home, 300)
        // Two columns on a 411dp-wide screen make each cell about 204dp wide, within 2dp; the
        // first selectable node inside the scrollable grid is its first cell.
        assertEquals(2, preferences.getGridSizeset(home))
        val cell = rule.onAllNodes(isSelectable() and hasAnyAncestor(hasScrollToIndexAction())).onFirst()
        cell.getUnclippedBoundsInRoot().let { assertEquals(204f, (it.right - it.left).value, 2f) }
    }

    /** The drawer's photo, video and album counts. */
    private fun counts() = rule.onAllNodes(SemanticsMatcher("a number") {
        // Text nodes whose single text is made only of digits; in the drawer these are the photo,
        // video and album counts, in that order.
        it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.all(Char::isDigit) == true
    }).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text }

    /** Opens the drawer with its button, taps [item] and returns the screen it starts. */
    private fun drawer(run: AppRun, home: Activity, item: String): Intent? {
        // The first node with the Button role is taken to be the drawer's opener.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        run.use(home, 500)
        // Requiring a click action and a scrolling ancestor picks the drawer's entry over a tab or
        // tile with the same text.
        rule.onNode(hasText(item) and hasClickAction() and hasAnyAncestor(hasScrollAction())).performClick()
        // The compose clock is moved on by a second before the screen gets its own wait.
        rule.mainClock.advanceTimeBy(1000)
        return run.use(home, 1000)
    }

    @Test
    fun drawerCountsAndItemsOpenTheirScreens() {
        val run = AppRun().device()
        pictures(run)
        run.photo("DCIM/Camera/IMG_3.jpg", day)
        val home = run.startHome()
        // With IMG_3 added there are four photos, one video and three albums: Camera, Pets and
        // Movies.
        assertEquals(listOf("4", "1", "3"), counts())
        // The Videos entry passes FolderName Videos and no clickType.
        assertEquals(listOf(null, "Videos"), drawer(run, home, "Videos")!!.let { listOf(it.getStringExtra("clickType"), it.getStringExtra("FolderName")) })
        assertTrue(drawer(run, home, "Favourite")!!.getBooleanExtra("isFav", false))
        // Secure vault without a subscription opens the purchase screen; with the lifetime id
        // stored, it opens with clickType 2.
        assertEquals(InAppPurchase::class.java.name, drawer(run, home, "Secure vault")!!.component!!.className)
        PreferenceHelper.getInstance().putSubScriptionId("lifetime")
        assertEquals(2, drawer(run, home, "Secure vault")!!.getIntExtra("clickType", 0))
        val collage = drawer(run, home, "Collage")!!
        assertEquals(CollageActivity1::class.java.name to 3, collage.component!!.className to collage.getIntExtra("clickType", 0))
        // the shared storage's DCIM/Camera is the camera folder: its two photos of one day make a collage
        val collageScreen = run.open(collage).also { run.use(it, 2000) }
        assertTrue(collageScreen.findViewById<View>(R.id.image21) != null)
        // The first Location tap starts nothing and asks for fine and coarse location; the second
        // opens the screen with clickType 4.
        assertNull(drawer(run, home, "Location"))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), run.asked.last())
        assertEquals(4, drawer(run, home, "Location")!!.getIntExtra("clickType", 0))
        assertEquals(ActMain1::class.java.name, drawer(run, home, "Story")!!.component!!.className)
        assertEquals(SettingActivity1::class.java.name, drawer(run, home, "Settings")!!.component!!.className)
        // Tools and Home start no screen; they switch the tab, so the Vault tile shows after Tools
        // and is gone after Home.
        assertNull(drawer(run, home, "Tools"))
        assertTrue(tile(home, "Vault") != null)
        assertNull(drawer(run, home, "Home"))
        assertNull(tile(home, "Vault"))
        // The static flag is set back so that later tests in the same process ask for permissions
        // again.
        Utills.isPermissionAsked = false
    }

    /** The tools tab's tile titled [title], as its card that takes the tap. */
    private fun tile(home: Activity, title: String): View? =
        home.window.decorView.allViews.firstOrNull { it is TextView && it.text == title && it.isShown }
            ?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }

    @Test
    fun toolsTilesOpenTheirScreens() {
        val run = AppRun().device()
        pictures(run)
        val home = run.startHome()
        // The tab is picked by its role, so the Tools entry of the drawer is not hit.
        rule.onNode(hasText("Tools") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        rule.waitForIdle()
        // Each tap clicks the tile and returns what run.use reads after a second.
        fun tap(title: String): Intent? = tile(home, title)!!.performClick().let { run.use(home, 1000) }
        assertEquals("Videos", tap("Videos")!!.getStringExtra("FolderName"))
        assertEquals(3, tap("Collage")!!.getIntExtra("clickType", 0))
        assertTrue(tap("Favourite")!!.getBooleanExtra("isFav", false))
        // As in the drawer, the first Location tap only asks for the permission.
        assertNull(tap("Location"))
        assertEquals(4, tap("Location")!!.getIntExtra("clickType", 0))
        assertEquals(ActMain1::class.java.name, tap("Story")!!.component!!.className)
        assertEquals(InAppPurchase::class.java.name, tap("Vault")!!.component!!.className)
        PreferenceHelper.getInstance().putSubScriptionId("lifetime")
        assertEquals(2, tap("Vault")!!.getIntExtra("clickType", 0))
    }

    /** The rate dialog that back shows: its star bar and its buttons. */
    private fun rateDialog(home: Activity): Dialog {
        // Back on the home screen shows the rate dialog until a rating is given; the also block
        // checks that the dialog is showing and has the star bar.
        home.onBackPressed()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing && it.findViewById<View>(R.id.simpleRatingBar) != null) }
    }

    @Test
    fun backShowsTheRateDialogUntilRatedThenTheExitDialog() {
        val run = AppRun().device()
        val home = run.startHome()
        val rate = rateDialog(home)
        // Child 4 of the star bar is the fifth star.
        rate.findViewById<ViewGroup>(R.id.simpleRatingBar).getChildAt(4).performClick()
        rate.findViewById<View>(R.id.btn_rate).performClick()
        run.use(home, 300)
        // A five-star rating opens the app's store page, built from the package name, and closes
        // the dialog.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${home.packageName}"), run.outside.last().data)
        assertTrue(!rate.isShowing)

        // Once rated, back shows the exit dialog instead; its positive button finishes the
        // activity.
        home.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Are you sure you want to exit", exit.findViewById<TextView>(android.R.id.message)!!.text)
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.use(home, 100)
        assertTrue(home.isFinishing)
    }

    @Test
    fun laterClosesNoStarsAsksForStarsAndALowRatingOpensTheMailForm() {
        val run = AppRun().device()
        val home = run.startHome()
        // Later finishes the home screen; the test still uses the same activity to show the dialog
        // again.
        rateDialog(home).findViewById<View>(R.id.btn_later).performClick()
        assertTrue(home.isFinishing)
        val rate = rateDialog(home)
        // Rate with no star chosen only shows the toast asking for five stars.
        rate.findViewById<View>(R.id.btn_rate).performClick()
        assertEquals("Please click on 5 Star to give us rating on play store.", ShadowToast.getTextOfLatestToast())
        // Child 1 is the second star; a rating this low sends a mail chooser instead of opening
        // the store page.
        rate.findViewById<ViewGroup>(R.id.simpleRatingBar).getChildAt(1).performClick()
        rate.findViewById<View>(R.id.btn_rate).performClick()
        run.use(home, 300)
        val mail = run.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data!!.scheme)
    }

    @Test
    fun aPictureAddedOrDeletedWhileHomeIsOpenShowsAtOnceAndTheCameraButtonOpensTheCamera() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", day)
        val home = run.startHome()
        // The photo is added after home is up, so only the change notification can bring it in.
        val added = run.photo("DCIM/Camera/IMG_2.jpg")
        home.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        run.use(home, 1000)
        rule.onNode(hasText("Camera") and hasText("2 items")).assertExists()
        // The counts are now two photos, no video and one album.
        assertEquals(listOf("2", "0", "1"), counts())
        rule.onNodeWithContentDescription("album").performClick()
        assertEquals(listOf("IMG_2.jpg", "IMG_1.jpg"), shown(home).filter { it.endsWith(".jpg") })

        // the location screen's delete posts the deleted files
        added.delete()
        // The event carries the deleted files, and home drops them from the grid and from the
        // counts.
        EventBus.getDefault().post(DeleteFilesEvents(arrayListOf(added)))
        run.use(home, 1000)
        assertEquals(listOf("IMG_1.jpg"), shown(home).filter { it.endsWith(".jpg") })
        assertEquals(listOf("1", "0", "1"), counts())

        // The camera button sends the still image camera intent outside the app.
        rule.onNodeWithContentDescription("camera").performClick()
        run.use(home, 300)
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, run.outside.last().action)
    }
}
