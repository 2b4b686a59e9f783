/*
 * Runs the older vault from hub tile 5 of ToolsActivity, whose fragment hosts the vault's own
 * screens in a child container. With no PIN set, the instructions lead to setting one and then to
 * a security question. After that the vault asks for the PIN and, once the folder is granted
 * through the document picker, lists the hidden photos. The photos can be opened in the viewer,
 * dropped after a deletion, and unhidden back to DCIM. The last test checks that a correct
 * security answer leads to setting a new PIN.
 */
package com.bramerel.gallery.photo.albums.old

import android.app.Activity
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity
import com.bramerel.gallery.photo.albums.activity.ToolsActivity
import com.bramerel.gallery.photo.albums.securityquestion.ForgotPassword
import com.bramerel.gallery.photo.albums.securityquestion.HidePhotoFragment
import com.bramerel.gallery.photo.albums.securityquestion.PinInstructionFragment
import com.bramerel.gallery.photo.albums.securityquestion.PinLockActivity1
import com.bramerel.gallery.photo.albums.securityquestion.PinLockFragment1
import com.bramerel.gallery.photo.albums.securityquestion.SecurityQuestion1
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.ExternalStorageDocumentsProvider

/** The older vault sets and checks the PIN, lists the hidden photos, opens, deletes and unhides them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class OldVaultTest {

    /**
     * Taps hub tile 5, idles the looper so the fragment transaction runs, and returns the screen
     * shown inside the vault.
     */
    private fun vault(tools: ToolsActivity): Fragment? {
        tools.findViewById<RecyclerView>(R.id.rv_tools).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        shadowOf(tools.mainLooper).idle()
        return shownInVault(tools)
    }

    /**
     * The vault's screen is a child of the fragment in fragmentContainer, held in its own
     * container view.
     */
    private fun shownInVault(tools: ToolsActivity) =
        tools.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.findFragmentById(R.id.container)

    /**
     * Each digit key is found by a tag equal to that digit, so "1234" taps the keys tagged 1, 2, 3
     * and 4.
     */
    private fun type(screen: View, pin: String) = pin.forEach { screen.findViewWithTag<View>("$it").performClick() }

    @Test
    fun pinThenHiddenPhotosAreListedOpenedDeletedAndUnhidden() {
        // The hidden photos sit in Pictures/.PhotoApp/.Photos on the primary volume.
        val run = AppRun().device().primaryVolume()
        for (i in 1..3) run.photo("Pictures/.PhotoApp/.Photos/IMG_$i.jpg")
        val tools = run.startOld() as ToolsActivity

        // no PIN yet: the instructions lead to setting one, then to the security question
        val instructions = vault(tools) as PinInstructionFragment
        instructions.requireView().findViewById<View>(R.id.btn_submit).performClick()
        val setPin = run.open(shadowOf(tools).nextStartedActivity) as PinLockActivity1
        // The PIN is entered twice, the second time to confirm, with 600 ms between so the screen
        // can move to the confirm step.
        type(setPin.window.decorView, "1234")
        run.use(setPin, 600)
        type(setPin.window.decorView, "1234")
        // The confirmed PIN is stored under "passwordpin".
        assertEquals("1234", LoginPreferenceManager.GetStringData(tools, "passwordpin"))
        val question = run.open(shadowOf(setPin).nextStartedActivity) as SecurityQuestion1
        // Picks the second question, then waits for the spinner's selection to take effect before
        // the answer is typed.
        question.findViewById<Spinner>(R.id.spinner1).setSelection(1)
        run.use(question, 200)
        question.findViewById<EditText>(R.id.edt_answer).setText("blue")
        question.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(LoginPreferenceManager.GetbooleanData(tools, Utills.ISSECURITYQUESTTIONSET))

        // back at the hub the vault asks for the PIN; a wrong one gets its message
        tools.onBackPressed()
        run.use(tools, 300)
        val lock = vault(tools) as PinLockFragment1
        // A wrong PIN shows a toast and stays on the lock.
        type(lock.requireView(), "9999")
        assertEquals("Enter correct password", ShadowToast.getTextOfLatestToast())
        run.use(tools, 300)
        type(lock.requireView(), "1234")
        run.use(tools, 300)
        val secure = tools.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val list = secure.childFragmentManager.findFragmentById(R.id.container) as HidePhotoFragment
        // The right PIN replaces the lock with the photo list, leaving one entry on the vault's
        // child back stack.
        assertEquals(1, secure.childFragmentManager.backStackEntryCount)

        // the vault folder is granted once in the folder picker, then its photos are listed
        val picker = run.outside.single { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        // The tree URI names the vault folder on the primary volume, in the form the picker would
        // return.
        val folder = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:Pictures/.PhotoApp/.Photos")
        shadowOf(tools).receiveResult(picker, Activity.RESULT_OK, Intent().setData(folder))
        run.use(tools, 1000)
        val grid = list.requireView().findViewById<RecyclerView>(R.id.recyclerView_displayhidephotos)
        // All three hidden photos are listed.
        assertEquals(3, grid.adapter!!.itemCount)

        // a photo opens in the viewer; deleted there, it leaves the list on return
        grid.getChildAt(2).findViewById<View>(R.id.img_hidephotos).performClick()
        val viewer = shadowOf(tools).nextStartedActivity
        assertEquals(FullImageViewActivity::class.java.name, viewer.component!!.className)
        // The tapped third tile passes position 2.
        assertEquals(2, viewer.getIntExtra("position", -1))
        // The file is removed here, and the viewer's result with isUpdate set makes the list
        // reload from disk.
        File(run.storage, "Pictures/.PhotoApp/.Photos/IMG_3.jpg").delete()
        shadowOf(tools).receiveResult(viewer, Activity.RESULT_OK, Intent().putExtra("isUpdate", true))
        run.use(tools, 1000)
        val shown = list.requireView().findViewById<RecyclerView>(R.id.recyclerView_displayhidephotos)
        // Two photos remain after the reload.
        assertEquals(2, shown.adapter!!.itemCount)

        // select all and unhide: the photos go back to the gallery's storage
        shown.getChildAt(0).findViewById<View>(R.id.img_hidephotos).performLongClick()
        run.use(tools, 300)
        // The select-all and unhide controls belong to the action mode, so they are found from the
        // window's decor view.
        val mode = tools.window.decorView
        mode.findViewById<View>(R.id.layout_select_all).performClick()
        mode.findViewById<View>(R.id.img_unhide).performClick()
        run.use(tools, 2000)
        // Unhiding empties the vault folder and puts the two photos in DCIM.
        assertEquals(emptyList<String>(), File(run.storage, "Pictures/.PhotoApp/.Photos").list()!!.toList())
        assertEquals(setOf("IMG_1.jpg", "IMG_2.jpg"), File(run.storage, "DCIM").list()!!.toSet())
    }

    @Test
    fun aQuestionWithoutAPinLeadsToSettingThePin() {
        val run = AppRun().device()
        val tools = run.startOld() as ToolsActivity
        LoginPreferenceManager.SavebooleanData(tools, Utills.ISSECURITYQUESTTIONSET, true)
        assertTrue(vault(tools) is PinInstructionFragment)
        run.use(tools, 300)
        assertTrue(shownInVault(tools) is PinInstructionFragment)
    }

    @Test
    fun forgotPasswordOpensTheNewPinOnlyForTheRightAnswer() {
        val run = AppRun().device()
        val context = run.app
        LoginPreferenceManager.SaveStringData(context, "securityquestion", "Favourite colour?")
        LoginPreferenceManager.SaveStringData(context, "securityanswer", "blue")
        val screen = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        assertEquals("Favourite colour?", screen.findViewById<EditText>(R.id.edt_question).text.toString())
        screen.findViewById<EditText>(R.id.edt_answer).setText("red")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Enter correct answer", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.findViewById<EditText>(R.id.edt_answer).setText("blue")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PinLockActivity1::class.java.name, next.component!!.className)
        assertEquals("forgotpassword", next.getStringExtra("type"))
        assertTrue(screen.isFinishing)
    }
}
