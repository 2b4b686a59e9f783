/*
 * Covers the paid vault end to end with views and Compose nodes. It checks the paywall, the first
 * lock set-up (question, then PIN), unlocking, forgot PIN, hiding and unhiding, and changing the
 * PIN. The lock lives in LoginPreferenceManager under passwordpin, login_pref_securityquestion,
 * securityanswer and issecurityquestionset. The paid state is PreferenceHelper's subScriptionId.
 * Each step reads a toast or a title, takes the intent a screen started through run.use and opens
 * it with run.open. Because Robolectric does not deliver activity results, tests hand them over
 * with receiveResult or callOnActivityResult.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.AlbumsActivity
import com.bramerel.gallery.photo.albums.activity.InAppPurchase
import com.bramerel.gallery.photo.albums.activity.MainActivity22
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.ExternalStorageDocumentsProvider
import standin.MediaStoreProvider

/** The paywall in front of the vault, PIN and security question, unlock, forgot PIN, hide and unhide; the PIN change from settings. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VaultTest {
    /**
     * An empty rule starts no activity of its own; node lookups search the Compose content of the
     * activities the test opens.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * JUnit creates a new test instance per test, so each test gets its own device and storage.
     */
    private val run = AppRun().device()

    /** A PIN and a security question are stored, as the set-up screens store them. */
    private fun locked(pin: String) {
        // These are the same values the set-up screens store, as
        // hidingWithNoPinSetsTheQuestionThenThePin checks at its end. Question 2 is shown as "In
        // which city were you born?" on the forgot-PIN screen.
        LoginPreferenceManager.SaveStringData(run.app, "passwordpin", pin)
        LoginPreferenceManager.SaveIntegerData(run.app, "login_pref_securityquestion", 2)
        LoginPreferenceManager.SaveStringData(run.app, "securityanswer", "Paris")
        LoginPreferenceManager.SavebooleanData(run.app, "issecurityquestionset", true)
    }

    /** Picks the question at [index] on the question screen and submits [text] as the answer. */
    private fun answer(question: Activity, index: Int, text: String) {
        // An empty [text] is refused with the toast "Enter your answer" and the screen stays open,
        // so the same screen can be answered again.
        question.findViewById<Spinner>(R.id.spinner1).setSelection(index)
        question.findViewById<EditText>(R.id.edt_answer).setText(text)
        question.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** Taps these digits on the PIN pad on screen. */
    private fun enter(screen: Activity, digits: String) = digits.forEach {
        // it - '0' turns a digit character into its pad index, for example '7' - '0' = 7 selects
        // btn_7. Any non-digit indexes outside the list and throws.
        val pad = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        screen.findViewById<View>(pad[it - '0']).performClick()
    }

    /** Media cells of a grid (tabs have a role). */
    private val cells = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)

    /** Runs the app for [millis] and draws what changed. */
    private fun show(screen: Activity, millis: Long) {
        run.use(screen, millis)
        // Waits for Compose to settle after the run so that node queries see the new state.
        rule.waitForIdle()
    }

    /** Taps the tools tab's tile with this title (a view inside the Compose grid). */
    /** Bought, with the PIN 1234 set: home's Vault tool opens the PIN screen, which is returned. */
    private fun lockedVault(): Activity {
        // Marked as bought before home starts, so the Vault tool opens the PIN screen rather than
        // the paywall.
        run.purchased()
        locked("1234")
        val home = run.startHome()
        tapTool(home, "Vault")
        // The intent that home started for the tapped tool is opened as the PIN screen.
        return run.open(run.use(home)!!)
    }

    private fun tapTool(home: Activity, title: String) {
        // The first node with that text is used. waitForIdle lets the tools tab compose before
        // run.tap looks for the tile.
        rule.onAllNodesWithText("Tools")[0].performClick()
        rule.waitForIdle()
        run.tap(home, title)
    }

    @Test
    fun vaultWhileUnpaidOpensThePaywallWhoseBuyLeavesItUnpaid() {
        run.photo("DCIM/Camera/IMG_1.jpg")
        val home = run.startHome()
        rule.onRoot().performTouchInput { click(Offset(28f, 32f)) } // the drawer
        rule.onNodeWithText("Secure vault").performClick()
        // While unpaid, the drawer's Secure vault item starts InAppPurchase.
        assertEquals(InAppPurchase::class.java.name, run.use(home)!!.component!!.className)
        run.use(home, 500) // the drawer closes
        tapTool(home, "Vault")
        val paywall = run.open(run.use(home)!!)
        rule.onNodeWithText("One-time purchase, yours for life").assertExists()
        rule.onNodeWithText("Renews every month, cancel anytime").assertExists()
        rule.onNodeWithText("Continue").performClick()
        run.use(paywall, 500)
        // the store is not reached here: the purchase flow asks for the product and gets no answer
        assertTrue(ShadowLog.getLogsForTag("PurchaseManager").any { it.msg == "no product lifetime: -1" })
        // An empty subscription id means the app still counts as unpaid.
        assertEquals("", PreferenceHelper.getInstance().subScriptionId)
        rule.onNodeWithContentDescription("close").performClick()
        // Closing the paywall finishes its activity.
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun hidingWithNoPinSetsTheQuestionThenThePin() {
        run.purchased()
        run.photo("DCIM/Camera/IMG_1.jpg")
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick() // the photo grid
        // A long press on the first media cell selects it and shows the selection actions.
        rule.onAllNodes(cells)[0].performTouchInput { longClick() }
        rule.onNodeWithText("Move to secure vault").performClick()
        // With no PIN stored, the move is stopped by a dialog asking for a lock. Its positive
        // button starts the question screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Set your security lock for hide photos !", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val question = run.open(run.use(home)!!)
        answer(question, 2, "")
        assertEquals("Enter your answer", ShadowToast.getTextOfLatestToast())
        answer(question, 2, "Paris")
        val pinIntent = run.use(question)!!
        // With no PIN stored, the PIN screen opens in its new-PIN mode.
        val pin = run.open(pinIntent) as PinLockActivity1
        assertEquals("Enter new pin", pin.supportActionBar!!.title.toString())
        enter(pin, "1234")
        run.use(pin, 600)
        // A confirmation that differs is refused, but the first entry is kept, so entering 1234
        // again completes the set-up.
        enter(pin, "1235")
        assertEquals("Enter correct PIN", ShadowToast.getTextOfLatestToast())
        run.use(pin, 600)
        enter(pin, "1234")
        assertEquals("PIN set successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(pin.isFinishing)
        // Hands RESULT_OK back to the question screen, which then finishes itself.
        shadowOf(question).receiveResult(pinIntent, Activity.RESULT_OK, Intent())
        assertTrue(question.isFinishing)
        assertEquals("1234", LoginPreferenceManager.GetStringData(run.app, "passwordpin"))
        assertEquals("Paris", LoginPreferenceManager.GetStringData(run.app, "securityanswer"))
        assertEquals(2, LoginPreferenceManager.GetIntegerData(run.app, "login_pref_securityquestion"))
    }

    @Test
    fun theRightPinOpensThePrivateAlbumAWrongOneIsRefused() {
        val vault = lockedVault()
        assertEquals("Secure vault", vault.findViewById<TextView>(R.id.txt_title).text)
        // The right digits in the wrong order are refused.
        enter(vault, "1243")
        assertEquals("Enter correct password", ShadowToast.getTextOfLatestToast())
        run.use(vault, 300)
        enter(vault, "1234")
        val album = run.use(vault)!!
        assertEquals(AlbumsActivity::class.java.name, album.component!!.className)
        // The album is opened in private mode and the PIN screen finishes, so going back does not
        // return to it.
        assertTrue(album.getBooleanExtra("isPrivate", false))
        assertTrue(vault.isFinishing)
    }

    @Test
    fun digitsTypedRightAfterAFullEntryStartTheNextOne() {
        val vault = lockedVault()
        // Eight digits arrive at once: the first four are checked and refused, and the next four
        // already count as a new entry.
        enter(vault, "1243" + "1234") // a wrong PIN, then at once the right one
        assertTrue(run.use(vault)!!.getBooleanExtra("isPrivate", false))
        // The stored PIN is 1234 from lockedVault, so the digits below are the old PIN, the new
        // PIN and its confirmation.
        val pin = run.open(Intent(run.app, PinLockActivity1::class.java).putExtra("type", "changepassword"))
        enter(pin, "1234" + "2468" + "2468") // the new PIN confirmed without a pause
        assertEquals("PIN set successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("2468", LoginPreferenceManager.GetStringData(run.app, "passwordpin"))
    }

    @Test
    fun theVaultOpensOnlyOnceBothQuestionAndPinAreStored() {
        run.purchased()
        val home = run.startHome()
        tapTool(home, "Vault")
        // Built from the intent home started so that the test can pause and resume it later.
        val vault = Robolectric.buildActivity(MainActivity22::class.java, run.use(home)).setup()
        // the instruction screen: continue sets the PIN
        vault.get().findViewById<View>(R.id.btn_submit).performClick()
        // The PIN screen's intent is kept here and opened only after the question alone has been
        // stored.
        val pinIntent = run.use(vault.get())!!
        // a question alone (its screen left before the PIN was set) does not open the vault
        answer(run.open(Intent(run.app, SecurityQuestion1::class.java)), 1, "Rome")
        vault.pause().resume()
        // With only a question stored, resuming the vault starts nothing within 100 ms.
        assertNull(run.use(vault.get(), 100))
        // asked again for a lock, the question screen goes straight to the PIN it lacks
        val again = run.open(Intent(run.app, SecurityQuestion1::class.java).putExtra("set_secure_pin", true))
        assertEquals(PinLockActivity1::class.java.name, run.use(again)!!.component!!.className)
        val pin = run.open(pinIntent)
        enter(pin, "4321")
        run.use(pin, 600)
        enter(pin, "4321")
        vault.pause().resume()
        // Once both are stored, resuming the vault starts the private album.
        assertTrue(run.use(vault.get())!!.getBooleanExtra("isPrivate", false))
    }

    @Test
    fun forgotPinChecksTheAnswerThenSetsANewPinThatUnlocks() {
        val vault = lockedVault()
        vault.findViewById<View>(R.id.txt_forgotpassword).performClick()
        val forgot = run.open(run.use(vault)!!)
        assertEquals("In which city were you born?", forgot.findViewById<TextView>(R.id.edt_question).text.toString())
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Please enter answer", ShadowToast.getTextOfLatestToast())
        forgot.findViewById<EditText>(R.id.edt_answer).setText("Rome")
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Enter correct answer", ShadowToast.getTextOfLatestToast())
        // The stored answer is "Paris", so the lower-case "paris" passes because the match ignores
        // case.
        forgot.findViewById<EditText>(R.id.edt_answer).setText("paris")
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        // A correct answer starts the PIN screen and finishes the forgot screen.
        val pin = run.open(run.use(forgot)!!)
        assertTrue(forgot.isFinishing)
        enter(pin, "5678")
        run.use(pin, 600)
        enter(pin, "5678")
        assertTrue(pin.isFinishing)
        // The vault screen is still open, and after the reset it refuses the old PIN.
        enter(vault, "1234")
        assertEquals("Enter correct password", ShadowToast.getTextOfLatestToast())
        run.use(vault, 300)
        enter(vault, "5678")
        assertTrue(run.use(vault)!!.getBooleanExtra("isPrivate", false))
    }

    @Test
    fun hiddenPicturesMoveToThePrivateAlbumAndUnhideBringsThemBack() {
        run.purchased()
        locked("1234")
        run.primaryVolume()
        val photo = run.photo("DCIM/Camera/IMG_1.jpg")
        // The video is dated one day before the photo, so the photo is the first cell long-pressed
        // below. The video is the one cell left once the photo is hidden.
        run.video("Movies/clip.mp4", 5000, time = photo.lastModified() - 86_400_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick() // the photo grid
        rule.onAllNodes(cells)[0].performTouchInput { longClick() }
        rule.onNodeWithText("Move to secure vault").performClick()
        run.use(home, 300)
        // above Android 10 the user grants the vault folder in the system's folder picker
        val picker = run.outside.last()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The document id has the form volume:relative path, so the hidden copy lands under
        // Pictures/.PhotoApp/.Photos.
        val vaultFolder = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:Pictures/.PhotoApp/.Photos")
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(vaultFolder))
        show(home, 2000)
        val hidden = File(run.storage, "Pictures/.PhotoApp/.Photos/IMG_1.jpg")
        assertTrue(hidden.exists())
        assertFalse(photo.exists())
        // the system asks to remove the originals from the media lists; the user allows it
        MediaStoreProvider.approvePendingDeletes()
        // Answers the delete-confirmation request with RESULT_OK, using the request code the app
        // sent with it.
        shadowOf(home).callOnActivityResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        show(home, 500)
        // Only the video remains in the grid once the photo is gone.
        assertEquals(1, rule.onAllNodes(cells).fetchSemanticsNodes().size)
        tapTool(home, "Vault")
        val vault = run.open(run.use(home)!!)
        enter(vault, "1234")
        val album = run.open(run.use(vault)!!)
        show(album, 500)
        assertEquals(1, rule.onAllNodes(cells).fetchSemanticsNodes().size) // the home is on its tools tab
        rule.onAllNodes(cells)[0].performTouchInput { longClick() }
        // Unhide moves the selected file back out of the vault folder.
        rule.onNodeWithContentDescription("Unhide").performClick()
        show(album, 2000)
        assertTrue(photo.exists())
        assertFalse(hidden.exists())
        // The restored file must be listed again in MediaStore, exactly one row for its path.
        run.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.DATA + "=?", arrayOf(photo.path), null)!!
            .use { assertEquals(1, it.count) }
    }

    @Test
    fun changingThePinFromSettingsAsksForTheOldOneFirst() {
        locked("1234")
        // The change mode asks for the current PIN first; its wrong-PIN toast reads differently
        // from the vault's.
        val pin = run.open(Intent(run.app, PinLockActivity1::class.java).putExtra("type", "changepassword"))
        assertEquals("Change pin", (pin as PinLockActivity1).supportActionBar!!.title.toString())
        enter(pin, "4321")
        assertEquals("Please Enter Correct PIN", ShadowToast.getTextOfLatestToast())
        run.use(pin, 300)
        enter(pin, "1234")
        // Once the old PIN is accepted, the title switches to the new-PIN step.
        assertEquals("Enter new pin", pin.findViewById<TextView>(R.id.txt_title).text)
        enter(pin, "2468")
        run.use(pin, 600)
        enter(pin, "2468")
        assertTrue(pin.isFinishing)
        assertEquals("2468", LoginPreferenceManager.GetStringData(run.app, "passwordpin"))
    }
}
