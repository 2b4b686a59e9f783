/*
 * Walks the settings screen, opened from the home drawer, through its rows and the screens they
 * lead to. App screens are checked by the intents they start, while the privacy page and share are
 * read from run.outside. Dialogs are checked for the rate row, slide time and location consent,
 * plus the PIN row behind the paywall and the vault menu's own way into settings. Dark mode and
 * language are checked for being stored and applied, along with the report form and the slide
 * show's timing. Home and the paywall are Compose content reached through the rule, while older
 * screens are views clicked directly. An @After hook undoes the process-wide state the tests
 * change.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.securityquestion.PinLockActivity1
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.MyApplication
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences
import com.daimajia.slider.library.SliderLayout
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Settings and the screens its rows open. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    /**
     * An empty compose rule launches no activity itself; it finds the Compose content of whatever
     * screen is showing.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun().device()

    /** Opens settings from the home drawer. */
    private fun settings(home: Activity): Activity {
        // The tap lands at 28 by 32 px of the root, where the drawer button sits at the w411dp by
        // h891dp size set on the class. These coordinates depend on that qualifier.
        rule.onRoot().performTouchInput { click(Offset(28f, 32f)) } // the drawer
        rule.onAllNodesWithText("Settings")[0].performClick()
        return run.open(run.use(home)!!)
    }

    /** Taps the view [id] of [screen] and returns the app screen that it starts. */
    private fun tap(screen: Activity, id: Int): Intent? {
        screen.findViewById<View>(id).performClick()
        return run.use(screen, 300)
    }

    /**
     * Saved at construction and restored after each test, since confirming a language changes the
     * JVM default.
     */
    private val locale = Locale.getDefault()

    /**
     * The next test starts as a new process: the dark-mode switch changed the night mode of every
     * screen still open, a language the JVM's locale, and the drawer's settings item a static flag.
     */
    @After
    fun endProcess() {
        run.forgetOpenScreens()
        Locale.setDefault(locale)
        Utills.isPermissionAsked = false
    }

    /**
     * Gives the class name of the screen an intent starts. It throws if the tap started nothing or
     * the intent has no component.
     */
    private fun Intent?.screen() = this!!.component!!.className

    @Test
    fun eachSettingsRowDoesWhatItShows() {
        val home = run.forgetOpenScreens().startHome()
        val settings = settings(home)
        assertEquals(LanguageActivity::class.java.name, tap(settings, R.id.txt_change_language).screen())
        assertEquals(PrivacySettingsActivity::class.java.name, tap(settings, R.id.txt_location).screen())
        assertEquals(AboutUsActivity1::class.java.name, tap(settings, R.id.txt_about_us).screen())
        // The privacy policy and share leave the app, so tap returns nothing useful for them.
        // Their intents are read from run.outside instead.
        tap(settings, R.id.li_privacy_policy)
        assertEquals("https://example.com/privacy-policy", run.outside.last().dataString)
        tap(settings, R.id.txt_share_us)
        // Share goes through a chooser whose EXTRA_INTENT holds the SEND intent. Its text ends
        // with id= and the app's package name.
        val shared = run.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + run.app.packageName))
        tap(settings, R.id.txt_rate_us)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // the PIN belongs to the vault: the paywall while unpaid, then the change of a stored PIN
        assertEquals(InAppPurchase::class.java.name, tap(settings, R.id.txt_change_password).screen())
        run.purchased()
        LoginPreferenceManager.SaveStringData(run.app, "passwordpin", "1234")
        val change = tap(settings, R.id.txt_change_password)!!
        // Comparing a Pair checks the target class and the type extra in one assertion.
        assertEquals(PinLockActivity1::class.java.name to "changepassword", change.screen() to change.getStringExtra("type"))
        // slide time: the dialog stores the chosen seconds
        tap(settings, R.id.txt_change_duration)
        val dialog = ShadowDialog.getLatestDialog()
        // Spinner entry 3 stores 5, as a string of seconds, under SlideTime when btnAllow is
        // pressed.
        dialog.findViewById<Spinner>(R.id.durations1).setSelection(3)
        dialog.findViewById<View>(R.id.btnAllow).performClick()
        assertEquals("5", run.app.getSharedPreferences("ConnectPreferences", 0).getString("SlideTime", ""))
        // the vault's menu opens settings too
        rule.onAllNodesWithText("Tools")[0].performClick()
        rule.waitForIdle()
        run.tap(home, "Vault")
        val vault = run.open(run.use(home)!!)
        vault.findViewById<View>(R.id.menu_setting).performClick()
        // The settings button shows a popup list, which Robolectric exposes as the latest popup
        // window. Its first item starts SettingActivity1.
        val menu = shadowOf(run.app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        assertEquals(SettingActivity1::class.java.name, run.use(vault).screen())
        // dark mode (on at the first start) turned off: stored, applied, and home opens again in it
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // AppCompatDelegate's default night mode is process-wide, so the tap's effect is read from
        // it directly as well as from the stored value 0.
        tap(settings, R.id.linDark)
        assertEquals(0, preferences.getDarkTheme(run.app))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        settings.onBackPressed()
        // Back from settings starts home again. The night bits of that new screen's configuration
        // show the mode reached freshly created screens.
        val again = run.open(run.use(settings)!!)
        assertEquals(Configuration.UI_MODE_NIGHT_NO, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    /** Whether the language row [name] is marked as the chosen one. */
    private fun marked(screen: Activity, name: String): Boolean {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return (found.single() as TextView).currentTextColor == run.app.getColor(R.color.theme_color)
    }

    @Test
    fun theConfirmedLanguageIsStoredAppliedAndHomeOpens() {
        val home = run.startHome()
        val settings = settings(home)
        val language = run.open(tap(settings, R.id.txt_change_language)!!)
        assertTrue(marked(language, "English"))
        assertEquals(View.GONE, language.findViewById<View>(R.id.ivBack).visibility) // the first time: no way back
        run.tap(language, "Spanish")
        // Lets the row colours redraw before the mark is checked again.
        run.use(language, 100)
        assertTrue(marked(language, "Spanish"))
        val next = tap(language, R.id.imgLanguageSelectionDone)!!
        // The choice is stored by its upper-case name under key_app_language.
        assertEquals("SPANISH", PrefUtils.getString(run.app, "key_app_language", ""))
        // unpaid, the paywall is offered once on the way home; each screen opens in the language
        val paywall = run.open(next)
        assertEquals("es", Locale.getDefault().language)
        rule.onNodeWithContentDescription("close").performClick()
        // Closing the paywall by its close description leads on to home.
        assertEquals(HomePageActivity::class.java.name, run.use(paywall).screen())
        // opened again, Spanish is marked and confirming it as it stands keeps it
        val again = run.open(tap(settings, R.id.txt_change_language)!!)
        assertTrue(marked(again, "Spanish"))
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ivBack).visibility)
        // With a language already stored, Done goes straight to home and no paywall is shown.
        assertEquals(HomePageActivity::class.java.name, tap(again, R.id.imgLanguageSelectionDone).screen())
        assertEquals("SPANISH", PrefUtils.getString(run.app, "key_app_language", ""))
    }

    @Test
    fun locationSharingAsksConsentWhenTurnedOnWarnsWhenTurnedOffAndIsKept() {
        val settings = settings(run.startHome())
        val privacy = run.open(tap(settings, R.id.txt_location)!!)
        assertFalse(privacy.findViewById<CompoundButton>(R.id.switchLocationPermission).isChecked)
        privacy.findViewById<View>(R.id.liLocation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick() // consent given
        run.use(privacy, 300) // the location permission is asked and allowed
        assertTrue(privacy.findViewById<CompoundButton>(R.id.switchLocationPermission).isChecked)
        // The setting lives in the application-wide prefs1, which the reopened screen reads to set
        // its switch.
        assertTrue(MyApplication.prefs1.isPrivacySettingLocation)
        // read back on the next open; turning it off takes two warnings
        val again = run.open(tap(settings, R.id.txt_location)!!)
        val switch = again.findViewById<CompoundButton>(R.id.switchLocationPermission)
        assertTrue(switch.isChecked)
        again.findViewById<View>(R.id.liLocation).performClick()
        // Two warnings in this order both have to be answered with btnCancel before the switch
        // turns off and the stored value is cleared.
        for (title in listOf("Turn off location sharing?", "Are you sure?")) {
            val warning = ShadowDialog.getLatestDialog()
            assertEquals(title, warning.findViewById<TextView>(R.id.title).text)
            warning.findViewById<View>(R.id.btnCancel).performClick()
        }
        assertFalse(switch.isChecked)
        assertFalse(MyApplication.prefs1.isPrivacySettingLocation)
    }

    @Test
    fun aboutShowsNameAndVersionAndTheReportFormSendsOnlyAValidReport() {
        val settings = settings(run.startHome())
        val about = run.open(tap(settings, R.id.txt_about_us)!!)
        assertEquals("Gallery", about.findViewById<TextView>(R.id.appName).text)
        assertEquals("(Version 1.0)", about.findViewById<TextView>(R.id.appVersion).text)
        val report = run.open(tap(about, R.id.reportLayout)!!)
        fun text(id: Int) = report.findViewById<TextView>(id)
        fun shown(id: Int) = report.findViewById<View>(id).visibility == View.VISIBLE
        // An empty submit shows the required errors under both text answers and the spinner.
        report.findViewById<View>(R.id.submit_form).performClick()
        assertEquals("This field is required", text(R.id.error1).text)
        assertTrue(shown(R.id.error1) && shown(R.id.error5) && shown(R.id.error6))
        // An answer starting with # gets the letter-or-digit message.
        text(R.id.answer1).text = "#crash"
        report.findViewById<View>(R.id.submit_form).performClick()
        assertEquals("The answer must start with a letter or a digit", text(R.id.error1).text)
        text(R.id.answer1).text = "Crash on open"
        text(R.id.answer6).text = "Open the app"
        report.findViewById<Spinner>(R.id.answer5_spinner).setSelection(2)
        // Lets the spinner selection land before the final submit.
        run.use(report, 100)
        report.findViewById<View>(R.id.submit_form).performClick()
        assertTrue(shown(R.id.submit_layout) && !shown(R.id.form_layout))
        // Exactly one event line must exist, so the refused submits above logged nothing.
        val sent = ShadowLog.getLogsForTag("YandexMetrica").single { it.msg.startsWith("event") }.msg
        assertTrue(sent, sent.startsWith("event Report Bug") && "Crash on open" in sent && "Open the app" in sent)
        // The report id is raised from 1 to 2 by the one accepted send.
        assertEquals(2, PrefUtils.getReportBugsId(run.app))
    }

    @Test
    fun theSlideShowStartsAtTheOpenPictureAndMovesOnAtTheStoredTime() {
        val photos = (1..3).map { run.photo("DCIM/Camera/IMG_$it.jpg") }
        // The slide interval is 1 s, stored as the string 1.
        run.app.getSharedPreferences("ConnectPreferences", 0).edit().putString("SlideTime", "1").commit()
        val home = run.startHome() as HomePageActivity
        // nothing in the app opens it: a caller hands over the pictures as the location screen does
        home.viewModel.setOpenImagesData(ArrayList(photos.map { ImagesData().apply { path = it.path; title = it.name } }))
        val show = run.open(Intent(run.app, SlideshowActivity1::class.java).putExtra("position", 1))
        val slider = show.findViewById<SliderLayout>(R.id.slider)
        assertEquals(1, slider.currentPosition)
        // waits for the next slide and returns when it came (real time: the slider's clock is a Timer)
        fun next(): Long {
            // Runs the screen in 50 ms steps until the position changes or 8 s pass, then returns
            // the wall-clock time. A timeout still returns, so the position assertions that follow
            // catch it.
            val from = slider.currentPosition
            val until = System.currentTimeMillis() + 8000
            while (slider.currentPosition == from && System.currentTimeMillis() < until) run.use(show, 50)
            return System.currentTimeMillis()
        }
        val first = next()
        // Starting at position 1 the show moves to 2, then wraps to 0 on the next turn.
        assertEquals(2, slider.currentPosition)
        val second = next()
        assertEquals(0, slider.currentPosition)
        assertTrue(second - first in 800..2500) // 1 s stored; 3 s when nothing is
        // Back closes the show.
        show.onBackPressed()
        assertTrue(show.isFinishing)
    }
}
