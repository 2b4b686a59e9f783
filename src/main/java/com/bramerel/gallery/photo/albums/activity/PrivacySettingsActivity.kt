/*
 * Shows a privacy screen with a single location-sharing switch, whose state combines the location
 * permissions with a stored flag on MyApplication.prefs1. Tapping the row either warns before
 * turning the setting off, or shows a consent dialog that records third-party consent and then
 * enables location or requests permissions. Permission results, returns from the system
 * app-details screen and every resume all pass through enableDisableLocation and initSwitches.
 * Because of that, the switch is redrawn from stored state instead of from its own toggle.
 * permissionRequestTime is written just before each permission request and read when the result
 * arrives, to tell an instant denial from a user decision.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.util.MyApplication
import com.bramerel.gallery.photo.albums.util.ThirdPartyDataHelper
import com.bramerel.gallery.photo.albums.util.UtilsTerms

import java.util.Calendar

class PrivacySettingsActivity : BaseActivity() {
    var liLocation: RelativeLayout? = null
    var switchLocationPermission: SwitchCompat? = null
    var ivBack: AppCompatImageView? = null
    /**
     * Wall-clock milliseconds taken right before requestPermissions. It is zero until the first
     * request, so the elapsed time measured in onRequestPermissionsResult is then large and the
     * settings dialog is not offered.
     */
    private var permissionRequestTime: Long = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_settings)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initListener()

        ivBack = findViewById(R.id.ivBack)
        liLocation = findViewById(R.id.liLocation)
        switchLocationPermission = findViewById(R.id.switchLocationPermission)
        ivBack?.setOnClickListener {
            onBackPressed()
        }

        // The click decides by the current switch state. When on, it asks for confirmation before
        // turning off. When off, it runs the consent dialog and then either enables directly or
        // asks for permissions.
        liLocation?.setOnClickListener(View.OnClickListener {
            // Clicks are blocked for 500 ms so a quick double tap cannot stack two dialogs.
            liLocation?.setClickable(false)
            Handler(Looper.getMainLooper()).postDelayed({
                liLocation?.setClickable(true)
            }, 500)
            if (switchLocationPermission?.isChecked == true) {
                val title = getString(R.string.location_warn_title)
                val desc = getString(R.string.location_warn_desc)
                showWarningDialog(title, desc, 0, REQUEST_LOCATION)
                return@OnClickListener
            }
            showCustomConfirmationDialog(
                this@PrivacySettingsActivity,
                object : onOkbtnClick {
                    override fun onOkClick() {
                        // Enabling directly needs both fine and coarse location. If either is
                        // missing, both are requested together under REQUEST_LOCATION.
                        if (isPermissionGranted(
                                this@PrivacySettingsActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) && isPermissionGranted(
                                this@PrivacySettingsActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            enableDisableLocation(true)
                            initSwitches()
                        } else {
                            // Timestamp taken just before the system request;
                            // onRequestPermissionsResult subtracts it to measure how fast the
                            // answer came back.
                            permissionRequestTime =
                                Calendar.getInstance().getTimeInMillis()



                            ActivityCompat.requestPermissions(
                                this@PrivacySettingsActivity,
                                arrayOf<String>(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ),
                                REQUEST_LOCATION
                            )
                        }
                    }

                    // Declining consent leaves both the stored flag and the switch unchanged.
                    override fun onCancelClick() {}
                },
                layoutInflater,
                true
            )
        })
    }

    /**
     * True only when the given permission is currently granted to the context's app.
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Two-stage warning shown while the switch is on. Ok at either stage stores the setting as
     * enabled. Cancel at the first stage (requestTime 0) opens a second warning with requestTime
     * 1, and Cancel there stores it as disabled. For REQUEST_LOCATION, both the Ok path and the
     * second-stage Cancel end with initSwitches; other request codes skip the preference writes.
     */
    fun showWarningDialog(
        title1: String,
        description: String,
        requestTime: Int,
        requestCode: Int
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.RoundedCornersDialog1)
        val inflater: LayoutInflater = getLayoutInflater()
        val dialogView: View =
            inflater.inflate(R.layout.layout_custom_warn_dialog, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        val textTitle: TextView = dialogView.findViewById(R.id.title)
        val textDescription: TextView = dialogView.findViewById(R.id.message)
        val btnCancel: TextView = dialogView.findViewById(R.id.btnCancel)
        val btnOk: TextView = dialogView.findViewById(R.id.btnOk)
        textTitle.setText(title1)
        textDescription.setText(description)


        btnCancel.setOnClickListener {
            if (requestTime == 1) {
                if (requestCode == REQUEST_LOCATION) {
                    enableDisableLocation(false)
                }
                initSwitches()
            } else {
                if (requestCode == REQUEST_LOCATION) {
                    val title: String =
                        getString(R.string.location_warn_2_title)
                    val desc: String =
                        getString(R.string.location_warn_2__desc)
                    // The follow-up warning is a new dialog; the current one is dismissed right
                    // after, so only the second stays visible.
                    showWarningDialog(title, desc, 1, requestCode)
                }
            }
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            if (requestCode == REQUEST_LOCATION) {
                enableDisableLocation(true)
            }
            initSwitches()
        }
        dialog.show()
    }

    /**
     * The consent message is two resource strings joined by a space, with the second part styled
     * as a link that opens the privacy policy URL from resources. Ok records third-party consent
     * before invoking the callback, while Cancel only invokes onCancelClick.
     */
    fun showCustomConfirmationDialog(
        context: Context,
        onOkClick: onOkbtnClick,
        layoutInflater: LayoutInflater,
        isFromSettings: Boolean
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.RoundedCornersDialog1)
        val dialogView: View =
            layoutInflater.inflate(R.layout.layout_custom_consent_1, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        val btnCancel: TextView = dialogView.findViewById(R.id.btnCancel)
        val btnOk: TextView = dialogView.findViewById(R.id.btnOk)

        val title1: String = context.getResources().getString(R.string.txt_location_desc1)
        val title2: String = context.getResources().getString(R.string.txt_location_desc2)
        val message = SpannableString(title1 + " " + title2)
        // The span starts right after title1 and the space. For example, a title1 of length 10
        // gives a start index of 11, the first character of title2.
        message.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // An exception from startActivity, such as when no app handles the URL, is printed
                // and swallowed so the dialog stays usable.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.privacy_policy))
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Draws the link underlined in the theme color instead of the default link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(true)
                ds.setColor(
                    ContextCompat.getColor(
                        this@PrivacySettingsActivity,
                        R.color.theme_color
                    )
                )
            }
        }, title1.length + " ".length, title1.length + " ".length + title2.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView: TextView = dialogView.findViewById(R.id.message) as TextView
        textView.setText(message)
        // LinkMovementMethod lets the span receive taps; the transparent highlight hides the
        // pressed-state background.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setHighlightColor(Color.TRANSPARENT)

        // Consent is stored as granted before the callback runs, so it stays recorded even if the
        // permission request that follows is denied.
        btnOk.setOnClickListener {
            ThirdPartyDataHelper.onOffThirdPartyConsent(
                true,
                this@PrivacySettingsActivity
            )
            onOkClick.onOkClick()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            onOkClick.onCancelClick()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Callback pair for the consent dialog; each runs before the dialog is dismissed.
     */
    interface onOkbtnClick {
        fun onOkClick()
        fun onCancelClick()
    }

    /**
     * The switch is on only when UtilsTerms reports location allowed and the stored flag is true.
     * If location is allowed and the flag is true, it is on; if allowed but the flag is false, it
     * is off; if not allowed, it is off without reading prefs. A null prefs1 also gives off.
     */
    fun initSwitches() {
        var locationAccess: Boolean =
            UtilsTerms.isLocationAllowed(this@PrivacySettingsActivity)
        if (locationAccess) {
            val prefs1 = MyApplication.prefs1
            locationAccess = if (prefs1 != null) {
                prefs1.isPrivacySettingLocation
            } else {
                false
            }
        }
        switchLocationPermission?.setChecked(locationAccess)
    }

    /**
     * When prefs1 is null the write is skipped, and initSwitches will then show the switch off.
     */
    fun enableDisableLocation(isEnable: Boolean) {
        if (isEnable) {
            MyApplication.prefs1?.isPrivacySettingLocation = true
        } else {
            MyApplication.prefs1?.isPrivacySettingLocation = false
        }
    }

    /**
     * Handles the return from the app-details screen opened by showSettingsDialog. Here either
     * fine or coarse permission suffices. If granted, the flag is stored, consent is recorded, an
     * analytics event is logged and the switch is refreshed; otherwise consent is withdrawn and
     * the flag cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION) {
            if (isPermissionGranted(
                    this@PrivacySettingsActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || isPermissionGranted(
                    this@PrivacySettingsActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                enableDisableLocation(true)
                ThirdPartyDataHelper.onOffThirdPartyConsent(
                    true,
                    this@PrivacySettingsActivity
                )
                val bundle: Bundle = Bundle()
                bundle.putString("Monedata_Started", "Monedata_Started")
                // mFirebaseAnalytics is assigned in onCreate, before any result can arrive.
                mFirebaseAnalytics!!.logEvent("Monedata_Started", bundle)
                initSwitches()
            } else {
                ThirdPartyDataHelper.onOffThirdPartyConsent(
                    false,
                    this@PrivacySettingsActivity
                )
                enableDisableLocation(false)
                initSwitches()
            }
        }
    }

    /**
     * Either permission counts as granted here. A slow denial, at or above 500 ms, falls through
     * both branches, leaving the flag and switch as they were.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION) {
            // For example, a request at 1,000 ms with a result at 1,300 ms gives 300, which is
            // under 500, so the settings dialog is offered. A result at 3,000 ms gives 2,000 and
            // nothing happens.
            val diff: Long =
                Calendar.getInstance().getTimeInMillis() - permissionRequestTime
            if (isPermissionGranted(
                    this@PrivacySettingsActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || isPermissionGranted(
                    this@PrivacySettingsActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                enableDisableLocation(true)
                initSwitches()
            } else if (diff < 500) {
                // A denial this fast means the system did not show the prompt, so point to app settings
                val title: String =
                    getString(R.string.location_permission)
                val desc: String =
                    getString(R.string.location_warn_2__desc)
                // The package: URI built from packageName targets this app's own details page in
                // system settings.
                val intent: Intent =
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                showSettingsDialog(title, desc, intent, REQUEST_LOCATION)
            }
        }
    }

    /**
     * Ok dismisses the dialog and starts the intent for a result with requestCode, so the return
     * lands in onActivityResult under the same code. Cancel only dismisses.
     */
    fun showSettingsDialog(
        title1: String,
        description: String,
        intent: Intent,
        requestCode: Int
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.RoundedCornersDialog1)
        val inflater: LayoutInflater = getLayoutInflater()
        val dialogView: View =
            inflater.inflate(R.layout.layout_custom_settings_dialog, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        val textTitle: TextView = dialogView.findViewById(R.id.title)
        val textDescription: TextView = dialogView.findViewById(R.id.message)
        val btnCancel: TextView = dialogView.findViewById(R.id.btnCancel)
        val btnOk: TextView = dialogView.findViewById(R.id.btnOk)
        textTitle.setText(title1)
        textDescription.setText(description)

        btnOk.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(intent, requestCode)
        }
        btnCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * Refreshing on resume picks up permission changes made outside the app, such as in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        initSwitches()
    }

    /**
     * Sets up the same row flow as onCreate, but without the 500 ms click lock. Whichever
     * setOnClickListener call runs last on a view is the listener that stays.
     */
    private fun initListener() {
        initSwitches()
        liLocation?.setOnClickListener(View.OnClickListener {
            if (switchLocationPermission?.isChecked == true) {
                val title: String =
                    getString(R.string.location_warn_title)
                val desc: String = getString(R.string.location_warn_desc)
                showWarningDialog(title, desc, 0, REQUEST_LOCATION)
                return@OnClickListener
            }
            showCustomConfirmationDialog(
                this@PrivacySettingsActivity,
                object : onOkbtnClick {
                    override fun onOkClick() {
                        if (isPermissionGranted(
                                this@PrivacySettingsActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) && isPermissionGranted(
                                this@PrivacySettingsActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            enableDisableLocation(true)
                            initSwitches()
                        } else {
                            permissionRequestTime = Calendar
                                .getInstance()
                                .getTimeInMillis()


                            ActivityCompat.requestPermissions(
                                this@PrivacySettingsActivity,
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ),
                                REQUEST_LOCATION
                            )
                        }
                    }

                    override fun onCancelClick() {}
                },
                getLayoutInflater(),
                true
            )
        })
        ivBack?.setOnClickListener(View.OnClickListener { onBackPressed() })
    }

    companion object {
        /**
         * One code shared by the permission request, the settings-screen launch and the warning
         * dialogs, so all of their results route into the location handling.
         */
        const val REQUEST_LOCATION: Int = 1023
    }
}
