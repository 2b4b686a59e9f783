package com.bramerel.gallery.photo.albums.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDelegate

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.customview.RateMeDialogue
import com.bramerel.gallery.photo.albums.databinding.ActivitySetting1Binding
import com.bramerel.gallery.photo.albums.databinding.DialogSlideShowDurBinding
import com.bramerel.gallery.photo.albums.securityquestion.PinLockActivity1
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences

/**
 * Settings, opened from the home drawer (item 8), the home screen's settings request and
 * MainActivity22's menu. Each row opens its screen or dialog: language, location privacy, privacy
 * policy, about, PIN change, slide-show time, rate and share; the switch turns dark mode on or off.
 */
class SettingActivity1 : BaseActivity() {
    lateinit var binding: ActivitySetting1Binding

    companion object {
        /** The slide-show times offered, in seconds, as stored under "SlideTime". */
        val SLIDE_TIMES = arrayOf("1", "2", "3", "5", "8", "10")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetting1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.linPleaseWait.visibility = View.GONE
        binding.imgBack.setOnClickListener { onBackPressed() }
        // Collages are saved under Downloads/<app name> (CollageActivity1, PhotoCollageActivity1).
        binding.setCollagePath.text = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + getString(R.string.in_app_name)

        binding.darkSwitch.isChecked = preferences.getDarkTheme(this) != 0
        binding.darkSwitch.setOnCheckedChangeListener { _, isChecked -> changeTheme(isChecked) }
        binding.linDark.setOnClickListener { binding.darkSwitch.toggle() }

        binding.txtChangeLanguage.setOnClickListener {
            startActivity(LanguageActivity.newIntent(this, false))
        }
        binding.txtLocation.setOnClickListener {
            startActivity(Intent(this, PrivacySettingsActivity::class.java))
        }
        binding.llPrivacyInfo.setOnClickListener {
            startActivity(Intent(this, PrivacySettingsActivity::class.java))
        }
        binding.liPrivacyPolicy.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.txtAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity1::class.java))
        }
        binding.txtChangePassword.setOnClickListener { changePassword() }
        binding.txtChangeDuration.setOnClickListener { showSlideTimeDialog() }
        binding.txtRateUs.setOnClickListener { RateMeDialogue(this, false).VisibleDialogue() }
        binding.txtShareUs.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(share, getString(R.string.app_name)))
        }
    }

    /**
     * Stores the theme (0 light, 1 dark) and applies it; [Utills.isDark] tells [onBackPressed]
     * that the home screen has to be built again in the new theme.
     */
    private fun changeTheme(isDark: Boolean) {
        preferences.setDarkTheme(this, if (isDark) 1 else 0)
        Utills.isDark = 1
        setResult(RESULT_OK)
        AppCompatDelegate.setDefaultNightMode(
            if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * The PIN belongs to the vault, so the vault's gate applies: no purchase opens the paywall. A
     * stored PIN is changed (old PIN first); without one a new PIN is set.
     */
    private fun changePassword() {
        if (PreferenceHelper.getInstance().getSubScriptionId().isEmpty()) {
            startActivity(Intent(this, InAppPurchase::class.java))
            return
        }
        val pin = LoginPreferenceManager.GetStringData(this, "passwordpin")
        val type = if (pin.isNullOrEmpty()) "newpassword" else "changepassword"
        startActivity(Intent(this, PinLockActivity1::class.java).putExtra("type", type))
    }

    private fun showSlideTimeDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val dialogBinding = DialogSlideShowDurBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.durations1.adapter =
            ArrayAdapter(this, R.layout.spinner_textview, SLIDE_TIMES).also {
                it.setDropDownViewResource(R.layout.spinner_dropdowntextview)
            }
        // The slide shows read "SlideTime" (seconds, as text) from this preference file.
        val prefs = getSharedPreferences("ConnectPreferences", MODE_PRIVATE)
        val saved = prefs.getString("SlideTime", "")
        dialogBinding.durations1.setSelection(SLIDE_TIMES.indexOf(saved).coerceAtLeast(0))
        dialogBinding.btnAllow.setOnClickListener {
            prefs.edit().putString("SlideTime", SLIDE_TIMES[dialogBinding.durations1.selectedItemPosition]).apply()
            dialog.dismiss()
        }
        dialogBinding.btnNotNow.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** After a theme change the home screen is started again, so it opens in the new theme. */
    override fun onBackPressed() {
        if (Utills.isDark == 1) {
            Utills.isDark = 0
            startActivity(
                Intent(this, HomePageActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        super.onBackPressed()
    }
}
