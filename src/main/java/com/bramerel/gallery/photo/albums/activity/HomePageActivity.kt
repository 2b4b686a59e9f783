/*
 * Runs the gallery's home screen. The activity sets up ads, billing, a video cache and a media
 * observer, then takes the user through a chain of permission requests. It draws its Compose UI
 * through homePageContent, which reads the HomePhotosViewModel flows and sends clicks to other
 * screens. On a fresh start the requests run in a fixed order: storage, then notifications, then
 * phone state, then the overlay check. Each step starts from the previous step's result callback,
 * and each optional prompt is capped by a click counter kept in PreferenceHelper. New, unhidden
 * and deleted files reach the view model through EventBus events and a screenshot content
 * observer, while copying and hiding may first pause for a persisted document tree grant from the
 * system picker.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.ads.newAds.NativeAdManager
import com.bramerel.gallery.photo.albums.customview.RateMeDialogue
import com.bramerel.gallery.photo.albums.models.DeleteFilesEvents
import com.bramerel.gallery.photo.albums.models.UnhiddenFilesEvents
import com.bramerel.gallery.photo.albums.models.UnhiddenFilesEvents1
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.services.DataLoadService
import com.bramerel.gallery.photo.albums.theme.SignInWithGoogleTheme
import com.bramerel.gallery.photo.albums.theme.darkGray
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.MyApplication
import com.bramerel.gallery.photo.albums.util.PrefManager
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.PurchaseManager
import com.bramerel.gallery.photo.albums.util.ScreenShotContentObserver
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.checkPerm
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.monedata.Monedata
import io.sanghun.compose.video.cache.VideoPlayerCacheManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.example.storymaker.view.activity.ActMain1
import com.bramerel.gallery.photo.albums.Components.FullScreenImageView
import com.bramerel.gallery.photo.albums.Components.HomeAdaptiveBanner
import com.bramerel.gallery.photo.albums.Components.HomeScreen
import com.bramerel.gallery.photo.albums.Components.core.rememberDragSelectState1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.FileActionUtils

/**
 * The base class is given in the annotation, so Hilt generates Hilt_HomePageActivity extending
 * BaseActivity1. This class extends that generated class, and injection happens inside
 * super.onCreate.
 */
@AndroidEntryPoint(BaseActivity1::class)
class HomePageActivity : Hilt_HomePageActivity() {

    /**
     * Stays null until askOverlayPermission runs. overlayWatchListener and onDestroy use safe
     * calls, so they do nothing before then.
     */
    private var appOps: AppOpsManager? = null

    /**
     * Internal so that homePageContent, invokeHidePhotos, onCreateUriPermissionResult and
     * ScreenShotObserver in this file can reach it. viewModels scopes it to the activity, so it
     * and its state flows outlive configuration changes.
     */
    internal val viewModel by viewModels<HomePhotosViewModel>()
    private val viewModelCollage by viewModels<CollagePhotosViewModel>()
    /**
     * Created in initializeAndObservePurchase during onCreate and closed in onDestroy.
     */
    private var purchaseManager: PurchaseManager? = null

    /**
     * These flags are decided in onCreate before the delayed permission chain starts. The launcher
     * callbacks read them later to pick the next prompt in the chain.
     */
    private var shouldAskNotificationPermission = false
    private var shouldAskPhoneCallPermission = false
    private var shouldAskStoragePermission = false

    /**
     * EventBus calls the overload whose parameter type matches the posted object, on the main
     * thread because of ThreadMode.MAIN. Delivery starts with registration in onCreate and ends
     * with unregistration in onDestroy. Only Intents whose action is "newUnhidePhotos", compared
     * without case, are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Intent?) {
        if (event != null) {
            if (event.action.equals("newUnhidePhotos", ignoreCase = true)){
                val path  = event.getStringExtra("path")
                // If the path extra is missing, newFile is null and that null is passed to
                // addNewScreenShot as it is.
                val newFile = path?.let { File(it) }
                Log.e("sasdasdwsafsdad", "UNHIDEEE: $path::")
                viewModel.addNewScreenShot(newFile)
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnhiddenFilesEvents) {
        Log.e("sasdasdwsafsdad", "UNHIDEEE:::1111::")
        // An empty list is ignored, so the view model is not touched for an event that carries no
        // files.
        if (event.mFilesList.isNotEmpty()){
            viewModel.addFilesList(event.mFilesList)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnhiddenFilesEvents1) {
        Log.e("sasdasdwsafsdad", "UNHIDEEE::::2222:")
        // Same rule as the handler above, but this event type goes to addFilesList1 instead of
        // addFilesList.
        if (event.mFilesList.isNotEmpty()) {
            viewModel.addFilesList1(event.mFilesList)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteFilesEvents) {
        Log.e("sasdasdwsafsdad", "UNHIDEEE:::333333:::"+event.mFilesList.size+"::")
        // Unlike the two unhide handlers, this one passes the list on even when it is empty.
        viewModel.deleteFilesData(event.mFilesList)
    }

    /**
     * Opens the billing connection, then checks existing purchases. Whenever that check reports a
     * product id, the id is stored and the banner is hidden. The stored id is what onResume, the
     * hide-photos action and the Vault entries test for being non-empty.
     */
    fun initializeAndObservePurchase() {

        purchaseManager = PurchaseManager(this@HomePageActivity)

        purchaseManager?.startConnection {
            purchaseManager?.checkExistingPurchases { productId ->
                PreferenceHelper.getInstance().putSubScriptionId(productId)
                viewModel.removeBannerAd()
            }
        }

    }

    /**
     * askOverlayPermission registers this listener while the overlay op is not allowed. On each op
     * change it reads the overlay mode again for the reported package. Once the mode is allowed,
     * it stops watching and, 200 ms later, restarts this activity with isOverlay=true and
     * isFirstInstall=false.
     */
    private val overlayWatchListener = object : AppOpsManager.OnOpChangedListener {
        override fun onOpChanged(op: String, packageName: String) {
            val mode = appOps?.checkOpNoThrow(
                "android:system_alert_window",
                Process.myUid(),
                packageName
            )
            if (mode == AppOpsManager.MODE_ALLOWED) {
                appOps?.stopWatchingMode(this)
                // Posting to the main looper keeps the restart on the UI thread, whatever thread
                // delivered the op change.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Inside the anonymous object, intent resolves to the activity's own launch
                    // Intent, so that same object is changed and started again.
                    val intent = intent
                    // Set to true before the restart. checkOverlayAndAskIfRequired clears it again
                    // 500 ms after each of its calls.
                    AppOpenAdHelper.isShowingAd = true
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("isOverlay", true)
                    intent.putExtra("isFirstInstall", false)
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                }, 200)
            }
        }
    }

    /**
     * Opens this app's system details page through the given launcher. The user's return lands in
     * that launcher's callback (allFilesLauncher from onCreate), which checks storage access
     * again.
     */
    private fun openAppSettings(requestCode: ActivityResultLauncher<Intent>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        requestCode.launch(intent)
    }

    /**
     * Kept in a field so the button handlers can dismiss the dialog that owns them.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Shown when any storage permission is denied. It cannot be cancelled or dismissed by touching
     * outside, so the user must pick a button. Open Settings goes to the app details page. Cancel
     * calls finishAffinity, which closes this activity and those below it in the task.
     */
    private fun showPermissionDeniedDialog(requestCode: ActivityResultLauncher<Intent>) {
        AlertDialog.Builder(this).apply {
            setTitle("Permission Required")
            setCancelable(false)
            setMessage("This app needs storage permission to access and save files. Please allow this permission in App Settings.")
            setPositiveButton("Open Settings") { _, _ ->
                alertDialog?.dismiss()
                openAppSettings(requestCode)
            }
            setNegativeButton("Cancel") { _, _ ->
                alertDialog?.dismiss()
                finishAffinity()
            }
        }.create().also { dialog ->
            alertDialog = dialog
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Builds a two-button dialog from a custom layout that back cannot dismiss. OK starts the
     * overlay permission flow. Cancel records the current overlay state in the view model, where
     * true means the overlay permission is still missing.
     */
    private fun showOverlayDialog() {
        val dialog = Dialog(this, R.style.RoundedCornersDialog3)
        dialog.setContentView(R.layout.layout_custom_outlogic)
        dialog.setCancelable(false)
        val title = dialog.findViewById<TextView>(R.id.title)
        val message = dialog.findViewById<TextView>(R.id.message)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        btnCancel.setTextColor(darkGray.toArgb())
        message.text = this.getString(R.string.overlay_per_dialog_desc)
        title.text = this.getString(R.string.enable_overlay_permission)
        btnOk.setOnClickListener {
            askOverlayPermission()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            // For example, if the user cancels without ever granting the overlay, hasOverlay is
            // false and setOverlayView(true) is sent.
            if (!UtilsTerms.hasOverlay(this)) {
                viewModel.setOverlayView(true)
            } else {
                viewModel.setOverlayView(false)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Every call adds one to clickCountOverlay, even when the overlay is already allowed.
     * checkOverlayAndAskIfRequired stops offering the dialog once that count reaches 2. When the
     * op is not allowed, it watches the op so a grant is noticed at once, then opens the system
     * overlay settings for this package.
     */
    fun askOverlayPermission() {
        var mClickCountProfile: Int = PreferenceHelper.getInstance().getInt("clickCountOverlay")
        mClickCountProfile += 1
        PreferenceHelper.getInstance().putInt("clickCountOverlay", mClickCountProfile)

        // Stored in the field so overlayWatchListener and onDestroy work with the same manager
        // that started the watch.
        appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps?.checkOpNoThrow(
            "android:system_alert_window",
            Process.myUid(),
            packageName
        )

        if (mode != AppOpsManager.MODE_ALLOWED) {
            appOps?.startWatchingMode(
                "android:system_alert_window",
                applicationContext.packageName,
                overlayWatchListener
            )
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // Request 102 is handled in onActivityResult, which refreshes the overlay flag whether
            // or not the user granted it.
            startActivityForResult(intent, 102)
        }
    }

    /**
     * Checks the stored subscription id on every resume, so a purchase finished in another screen
     * hides the banner when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        val mSubScriptionId = PreferenceHelper.getInstance().getSubScriptionId()
        if (mSubScriptionId.isNotEmpty()) {
            viewModel.removeBannerAd()
        }
        Log.d("onResume", "onResume: >>>>>")
    }


    /**
     * Undoes what onCreate and askOverlayPermission set up: the overlay watch, the EventBus
     * registration, the billing connection, and the media observer with its thread. All of this
     * happens before super.onDestroy.
     */
    override fun onDestroy() {
        appOps?.stopWatchingMode(overlayWatchListener)
        EventBus.getDefault().unregister(this)
        purchaseManager?.endConnection()
        contentResolverUnRegister()
        Log.d("onDestroyeHomepage", "onDestroy: >>>>>")
        super.onDestroy()
    }

    /**
     * Shared by the system back button and the UI's back click. Nothing happens unless
     * viewModel.handleBackEvent() returns true. Users who have not rated then get the rating
     * dialog. Others get an exit confirmation whose Yes calls the overridden finish.
     */
    fun handleBackEvents() {
        if (viewModel.handleBackEvent()) {
            if (!LoginPreferenceManager.GetbooleanData(this, Utills.IsRateGive)) {
                RateMeDialogue(this, true).VisibleDialogue()
            } else {
                // The builder starts non-cancelable, but the later setCancelable(true) on the
                // created dialog wins, so back still dismisses it.
                val builder = androidx.appcompat.app.AlertDialog.Builder(this).setMessage(this.getString(R.string.are_you_sure_you_want_to_exit)).setCancelable(false)
                    .setPositiveButton(this.getString(R.string.Yes)) { dialog, id -> finish() }
                    .setNegativeButton(this.getString(R.string.No)) { dialog, id -> dialog.cancel() }
                val alert = builder.create()
                alert.show()
                alert.setCancelable(true)
                // BUTTON1 and BUTTON2 are the older names for the positive and negative buttons.
                // getButton only returns them after show(), which is why the styling follows
                // show().
                alert.getButton(DialogInterface.BUTTON1).setTextColor(resources.getColor(R.color.colorAccent))
                alert.getButton(DialogInterface.BUTTON2).setTextColor(resources.getColor(R.color.black))
                // The width is 80% of the screen. For example, a screen 1080 px wide gives (1080 *
                // 0.80).toInt() = 864 px; the height wraps the content.
                alert.window?.setLayout((resources.displayMetrics.widthPixels * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                alert.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
                alert.findViewById<TextView>(android.R.id.message)?.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
    }

    /**
     * Overrides every finish() call on this activity, not only the one from the exit dialog. It
     * removes this task, finishes and removes each of the app's tasks, then kills the app's own
     * process. Any exception is printed and swallowed.
     */
    override fun finish() {
        try {
            super.finishAndRemoveTask()
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            for (task in appTasks) {
                task.finishAndRemoveTask()
            }
            Process.killProcess(Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back presses never reach super, so the default finish never runs here; handleBackEvents
     * alone decides what happens.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")

    override fun onBackPressed() {
        handleBackEvents()
    }

    /**
     * Handles results that come back by request code: 102 from the overlay settings, 3 from the
     * hidden-folder tree grant, 1123 to rerun the overlay check, and 5236 after a theme change.
     * Each code is checked in its own if, so a result acts only on the block that matches its
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            if (!UtilsTerms.hasOverlay(this)) {
                viewModel.setOverlayView(true)
            } else {
                viewModel.setOverlayView(false)
            }
        }
        val treeUri = data?.data
        // Only write access is persisted for this tree. Request 3 comes from the grant that
        // invokeHidePhotos asks for, and hiding resumes here once the URI is stored.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && treeUri != null) {
            contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            Log.e("onActivityResult", "treeUri--->> $treeUri")
            PrefUtils.putHideUri(treeUri.toString(), this)
            viewModel.hidePhotosData()
        }
        if (requestCode == 1123) {
            checkOverlayAndAskIfRequired()
        }
        if (requestCode == 5236 && resultCode == Activity.RESULT_OK) {
            // A stored theme value of 0 selects light mode; any other value selects dark mode.
            if (preferences.getDarkTheme(this) == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }


    /**
     * Order matters. Result launchers must be registered during onCreate, before the activity
     * reaches STARTED. Each launcher is also declared before the ones whose callbacks call it:
     * overlay, then notification, then settings return, then storage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must run before any video player needs the cache.
        allocateVideoPlayerSize()
        initializeAndObservePurchase()
        changeNavigationColor()
        initializeApplovin()
        viewModelCollage.fetchCollageData()
        EventBus.getDefault().register(this)
        contentResolverRegister()
        // The view model outlives recreation, so a viewer that is still open is handled like a
        // back press when the activity is started with the isFromCdo extra.
        if (viewModel.isFullImageViewOpen.value && intent.hasExtra("isFromCdo")) handleBackEvents()
        // Launch bookkeeping runs only while Utills.isPermissionAsked is false. The first launch
        // stores today's date and a launchCount of 1. A later launch on a different day arms the
        // phone-state prompt if that permission is missing and was requested fewer than 2 times.
        // Launches on the same day only rewrite the date.
        if (!Utills.isPermissionAsked) {
            val lastDate = PreferenceHelper.getInstance().getString("launchDate")
            if (lastDate!!.isEmpty()) {
                // Dates are formatted in English as an abbreviated month, a two-digit day and a
                // year. They are compared as plain strings, so any change of calendar day gives a
                // different string.
                @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                    SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                val format = try {
                    simpleDateFormat.format(Calendar.getInstance().timeInMillis)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                PreferenceHelper.getInstance().putString("launchDate", format)
                PreferenceHelper.getInstance().putInt("launchCount", 1)
            } else {
                @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                    SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                val format = try {
                    simpleDateFormat.format(Calendar.getInstance().timeInMillis)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                // With ignoreCase false this is an exact match, so only a new day's string reaches
                // the prompt decision.
                if (!format.equals(lastDate, ignoreCase = false)) {
                    val launchCount = PreferenceHelper.getInstance().getInt("launchCount")
                    if (launchCount > 0) {
                        val mClkCountPhoneCallIfDenies =
                            PreferenceHelper.getInstance().getInt("clickCountPhoneCall")
                        shouldAskPhoneCallPermission =
                            !UtilsTerms.isPhoneCallAllowed(this@HomePageActivity) && mClkCountPhoneCallIfDenies < 2
                    }
                }
                PreferenceHelper.getInstance().putString("launchDate", format)
            }
        }
        // Requests a single runtime permission (READ_PHONE_STATE in every caller). Granted or not,
        // it moves on to the overlay check, which ends the chain.
        val mRequestOverlayLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                checkOverlayAndAskIfRequired()
            }
        // The grant result is ignored. If the phone-state prompt is armed, clickCountPhoneCall
        // goes up first and that request follows; otherwise the chain goes straight to the overlay
        // check.
        val mRequestNotificationLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
                if (!Utills.isPermissionAsked) {
                    if (shouldAskPhoneCallPermission) {
                        // Counter example: 0 becomes 1 on the first prompt. On a later day, 1
                        // still passes the < 2 test in onCreate and becomes 2. After that,
                        // onCreate no longer arms the prompt.
                        var mClkCountPhoneCallIfDenies: Int =
                            PreferenceHelper.getInstance().getInt("clickCountPhoneCall")
                        mClkCountPhoneCallIfDenies += 1
                        PreferenceHelper.getInstance().putInt(
                            "clickCountPhoneCall",
                            mClkCountPhoneCallIfDenies
                        )
                        mRequestOverlayLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                    } else {
                        checkOverlayAndAskIfRequired()
                    }
                } else {
                    checkOverlayAndAskIfRequired()
                }
            }
        // Handles the return from the app details page opened by the denied-permission dialog.
        // Storage access is checked again because the user may or may not have granted it there.
        // If granted, data loads and the same chain continues as after a direct grant; otherwise a
        // toast is shown and the chain stops.
        val allFilesLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (checkPerm.isPermissionGranted(this)) {
                    loadAppData()
                    if (!Utills.isPermissionAsked) {
                        if (shouldAskNotificationPermission) {
                            var mClkCountNotification: Int =
                                PreferenceHelper.getInstance().getInt("clickCountNotification")
                            mClkCountNotification += 1
                            PreferenceHelper.getInstance()
                                .putInt("clickCountNotification", mClkCountNotification)
                            mRequestNotificationLauncher.launch(
                                arrayOf(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            )
                        } else if (shouldAskPhoneCallPermission) {
                            var mClkCountPhoneCallIfDenies: Int =
                                PreferenceHelper.getInstance().getInt("clickCountPhoneCall")
                            mClkCountPhoneCallIfDenies += 1
                            PreferenceHelper.getInstance()
                                .putInt("clickCountPhoneCall", mClkCountPhoneCallIfDenies)
                            mRequestOverlayLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                        } else {
                            checkOverlayAndAskIfRequired()
                        }
                    } else {
                        checkOverlayAndAskIfRequired()
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.allow_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
        }
        // Any denied entry opens the settings dialog. For example, on API 33 with images and video
        // granted but ACCESS_MEDIA_LOCATION denied, the filtered map has one entry and the dialog
        // still appears. With everything granted, data loads and the chain moves to notifications,
        // then phone state, then the overlay check.
        val mRequestAllFilesLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val deniedPermissions = permissions.filterValues { !it }
                if (deniedPermissions.isNotEmpty()) showPermissionDeniedDialog(
                    allFilesLauncher
                ) else {
                    loadAppData()

                    if (!Utills.isPermissionAsked) {
                        if (shouldAskNotificationPermission) {
                            var mClkCountNotification: Int =
                                PreferenceHelper.getInstance().getInt("clickCountNotification")
                            mClkCountNotification += 1
                            PreferenceHelper.getInstance().putInt(
                                "clickCountNotification",
                                mClkCountNotification
                            )
                            mRequestNotificationLauncher.launch(
                                arrayOf(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            )
                        } else if (shouldAskPhoneCallPermission) {
                            var mClkCountPhoneCallIfDenies: Int =
                                PreferenceHelper.getInstance().getInt("clickCountPhoneCall")
                            mClkCountPhoneCallIfDenies += 1
                            PreferenceHelper.getInstance()
                                .putInt("clickCountPhoneCall", mClkCountPhoneCallIfDenies)
                            mRequestOverlayLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                        } else {
                            checkOverlayAndAskIfRequired()
                        }
                    } else {
                        checkOverlayAndAskIfRequired()
                    }
                }
            }
        // The exit native ad is preloaded only for users who have already rated, which is the case
        // where handleBackEvents shows the exit dialog.
        if (LoginPreferenceManager.GetbooleanData(this, Utills.IsRateGive)) {
            NativeAdManager.getInstance(this)
                ?.loadNativeExitAdmob(
                    this,
                    getString(R.string.exit_native_0),
                    null
                )
        }


        shouldAskStoragePermission = !checkPerm.isPermissionGranted(this@HomePageActivity)

        // The notification prompt is armed only when notifications are off, clickCountNotification
        // is below 2, and isPermissionAsked is false.
        if (!Utills.isPermissionAsked) {
            val mClkCountNotification =
                PreferenceHelper.getInstance().getInt("clickCountNotification")
            shouldAskNotificationPermission =
                !UtilsTerms.isNotificationAllowed(this@HomePageActivity) && mClkCountNotification < 2
        }
        // The chain starts 100 ms after onCreate. If storage is missing, its request follows
        // another 300 ms later, about 400 ms in all. If storage is already granted, the chain goes
        // straight to the notification, phone-state or overlay step.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!checkPerm.isPermissionGranted(this@HomePageActivity)) {
                // Counts storage requests. This goes up once per launch that finds storage
                // missing, before the request is made.
                var mClkCountStoragePermission =
                    PreferenceHelper.getInstance().getInt("clickCountStorage")
                mClkCountStoragePermission += 1
                PreferenceHelper.getInstance()
                    .putInt("clickCountStorage", mClkCountStoragePermission)


                Handler(Looper.getMainLooper()).postDelayed({
                    // The permission set depends on the API level. API 33 and up asks for media
                    // images and video; API 29 to 32 asks for read and write external storage.
                    // Both of those also add ACCESS_MEDIA_LOCATION, while older versions ask only
                    // for read and write external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val requiredPermissions = mutableListOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                        requiredPermissions += Manifest.permission.ACCESS_MEDIA_LOCATION
                        mRequestAllFilesLauncher.launch(requiredPermissions.toTypedArray())
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        var requiredPermissions = arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        requiredPermissions += Manifest.permission.ACCESS_MEDIA_LOCATION
                        mRequestAllFilesLauncher.launch(requiredPermissions)
                    } else {
                        mRequestAllFilesLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )

                    }
                }, 300)
            } else if (!Utills.isPermissionAsked) {
                if (shouldAskNotificationPermission) {
                    var mClkCountNotification =
                        PreferenceHelper.getInstance().getInt("clickCountNotification")
                    mClkCountNotification += 1
                    PreferenceHelper.getInstance()
                        .putInt("clickCountNotification", mClkCountNotification)
                    mRequestNotificationLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else if (shouldAskPhoneCallPermission) {
                    var mClkCountPhoneCallIfDenies: Int =
                        PreferenceHelper.getInstance().getInt("clickCountPhoneCall")
                    mClkCountPhoneCallIfDenies += 1
                    PreferenceHelper.getInstance()
                        .putInt("clickCountPhoneCall", mClkCountPhoneCallIfDenies)
                    mRequestOverlayLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                } else {
                    checkOverlayAndAskIfRequired()
                }
            } else {
                checkOverlayAndAskIfRequired()
            }
        }, 100)
        // This launcher is passed down to FullScreenImageView. On RESULT_OK, the file path in the
        // cropPath extra is sent to the media scanner and added to the home list. Constants.Crop
        // is set to true even when no path comes back.
        val editIntentActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val fileUri = activityResult.data?.getStringExtra("cropPath")
                    Constants.Crop = true
                    val mediaScanIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri =
                        fileUri?.let { Uri.fromFile(File(it)) }
                    if (contentUri != null) {
                        mediaScanIntent.data = contentUri
                        this.sendBroadcast(mediaScanIntent)
                    }

                    fileUri?.let {
                        viewModel.addNewScreenShot(File(it))
                    }


                }
            }

        // Launchers made with rememberLauncherForActivityResult are registered by Compose and kept
        // across recompositions. The activity-level launchers above are passed in as plain values.
        setContent {

            // The purchase screen is opened through this launcher. RESULT_OK hides the banner at
            // once, without waiting for the next onResume.
            val removeEvent =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        viewModel.removeBannerAd()
                    }
                }
            // Handles the document tree picker opened by openDirectory. On success it records the
            // tree's last path segment, persists read and write access so the grant survives
            // restarts, then continues the copy.
            val launchSd =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        val treeUri = it.data?.data
                        Log.e(
                            TAG,
                            "ON_ACTIVITY_RESULT >>> OPEN_URI >>> TREE_URI >>> $treeUri"
                        )
                        if (treeUri != null) {
                            // For example, a tree URI ending in "/tree/primary%3ADCIM" gives
                            // "primary%3ADCIM". openDirectory compares that kind of segment
                            // against the saved "uris" list.
                            val dirPath = treeUri.toString().substring(
                                treeUri.toString().lastIndexOf("/") + 1
                            )
                            contentResolver.takePersistableUriPermission(
                                treeUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            PrefManager.setJsonValueFromPreference(this@HomePageActivity, dirPath, "uris")
                            // onCreateUriPermissionResult is a suspend function, so it runs in
                            // lifecycleScope, which cancels it if the activity is destroyed.
                            lifecycleScope.launch { onCreateUriPermissionResult(this@HomePageActivity, treeUri) }
                        }
                    }
                }


            // Handles the result of ImageCopyPasteActivity1 with the chosen destination path.
            // Below API 30 the copy starts at once. From API 30 on, a document tree URI is built
            // for the path, and the copy starts only if its last segment is already among the
            // saved grants.
            val openDirectory =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        val path = it.data?.getStringExtra("path")
                        if (path != null) {
                            viewModel.setDestinationPath(path)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val pathList = PrefManager.getJsonValueFromPreference(this, "uris")
                                // Stored on the activity because onCreateUriPermissionResult reads
                                // it after the picker returns.
                                copyOnSdCard = UtilsTerms.isOnRemovableStorage(path)
                                val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager
                                val intent =
                                    if (copyOnSdCard) {
                                        // storageVolumes[1] is the second volume the storage
                                        // manager lists; any other path uses the primary volume.
                                        storageManager.storageVolumes[1].createOpenDocumentTreeIntent()
                                    } else {
                                        storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent()
                                    }

                                val uri = Uri.parse(
                                    UtilsTerms.getSAFDirectoryPath(
                                        path,
                                        intent,
                                        copyOnSdCard
                                    )
                                )
                                val dirPath2 = uri.toString().substring(
                                    uri.toString().lastIndexOf("/") + 1
                                )
                                // With a known grant the copy proceeds directly. Otherwise app
                                // resume ads are turned off and the picker opens at the computed
                                // URI, which continues in launchSd.
                                if (pathList.contains(dirPath2)) {
                                    viewModel.copyFolder(this@HomePageActivity)
                                } else {
                                    AppOpenAdHelper.enableAppResumeAds(false)
                                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                                    launchSd.launch(intent)
                                }
                            } else {
                                viewModel.copyFolder(this@HomePageActivity)
                            }
                        }
                    }
                }

            // The settings screen is opened through this launcher, and its result is ignored.
            val intent =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                }
            Log.e("CHECK_DARK_MODE", "onCreate: "+ preferences.getDarkTheme(this@HomePageActivity) )
            // A change in isDarkMode recomposes the whole themed tree below.
            val isDarkMode by viewModel.isDarkMode.collectAsState()
            val isFullImageViewOpen = viewModel.isFullImageViewOpen.collectAsState()
            SignInWithGoogleTheme(darkTheme = isDarkMode) {
                homePageContent(
                    context = this@HomePageActivity,
                    isFullImageViewOpen = isFullImageViewOpen,
                    editIntent = editIntentActivityLauncher,
                    changeLanFile = intent,
                    removeEvent = removeEvent,
                    openDirectory = openDirectory
                )
            }
        }
    }

    private fun allocateVideoPlayerSize() {
        // 1024L * 1024 * 1024 = 1,073,741,824 bytes (1 GiB) for the video player cache. The L
        // keeps the product in Long so it cannot overflow Int.
        VideoPlayerCacheManager.initialize(this, 1024L * 1024 * 1024)
    }

    /**
     * Called from the location permission result whether or not the request was granted. Only a
     * fine location grant takes the allowed branch, so a coarse-only grant is logged as not
     * allowed.
     */
    @SuppressLint("NewApi")
    internal fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val bundle = Bundle()
            // On a grant, the privacy flag and an analytics event are recorded. Then, in that
            // order, the Monedata consent is set, background location is enabled and the SDK is
            // started.
            MyApplication.prefs1?.isPrivacySettingLocation = true
            bundle.putString("Location_allow", "Location_allow")
            FirebaseAnalytics.getInstance(this).logEvent("Location_allow", bundle)
            Monedata.Consent.set(this, true)
            Monedata.enableBackgroundLocation(this, true)
            Monedata.start(this)
        } else {
            val bundle = Bundle()
            bundle.putString("Location_do_not_allow", "Location_do_not_allow")
            FirebaseAnalytics.getInstance(this).logEvent("Location_do_not_allow", bundle)
        }
    }


    /**
     * Starts DataLoadService only when storage access is granted. It is called from the storage
     * result callbacks once access is confirmed.
     */
    private fun loadAppData() {
        if (checkPerm.isPermissionGranted(this)) {
            if (Build.VERSION.SDK_INT >= 26) startService(
                Intent(
                    this, DataLoadService::class.java
                )
            )
            else startService(Intent(this, DataLoadService::class.java))
        }
    }

    private fun initializeApplovin() {
        // Runs in every onCreate, with the key read from a string resource.
        AppLovinSdk.getInstance(this.getString(R.string.applovin_sdk), AppLovinSdkSettings(this), this).initializeSdk()
    }

    /**
     * Ends every permission chain. If the overlay is missing, it was requested fewer than 2 times
     * and isPermissionAsked is false, the explanation dialog is shown. Otherwise only the view
     * model flag is updated. For example, with no overlay and clickCountOverlay at 2, no dialog
     * appears and setOverlayView(true) is sent.
     */
    private fun checkOverlayAndAskIfRequired() {
        Handler(Looper.getMainLooper()).postDelayed({
            AppOpenAdHelper.isShowingAd = false
        }, 500)
        var mClkCountPhoneCallIfDenies: Int
        // Reads clickCountOverlay, the counter that askOverlayPermission increases.
        mClkCountPhoneCallIfDenies = PreferenceHelper.getInstance().getInt("clickCountOverlay")
        if (!UtilsTerms.hasOverlay(this) && mClkCountPhoneCallIfDenies < 2 && !Utills.isPermissionAsked) {
            showOverlayDialog()
        } else if (!UtilsTerms.hasOverlay(this)) {
            viewModel.setOverlayView(true)
        } else {
            viewModel.setOverlayView(false)
        }
    }

    /**
     * The observer and its thread are created together in contentResolverRegister and released
     * together in contentResolverUnRegister.
     */
    var screenShotContentObserver: ScreenShotContentObserver? = null
    private var observerThread: HandlerThread? = null
    /**
     * Written by openDirectory and read by onCreateUriPermissionResult once the tree picker
     * returns.
     */
    internal var copyOnSdCard: Boolean = false

    private fun contentResolverRegister() {
        // An existing observer is reused, so a repeated call does not create a second thread.
        if (screenShotContentObserver == null) {
            // Media change callbacks are delivered on a dedicated background thread
            val handlerThread = HandlerThread("content_observer").also { it.start() }
            observerThread = handlerThread
            screenShotContentObserver =
                ScreenShotObserver(
                    ContentResolverHandler(handlerThread.looper), this@HomePageActivity
                )
        }
        // Registers for changes under external images. Passing true also reports changes to
        // descendant URIs of that collection.
        screenShotContentObserver?.let {
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                it
            )
        }
    }

    /**
     * Unregisters the observer, clears it and stops its thread. quitSafely still delivers messages
     * that are already due. Any exception is printed and ignored, so onDestroy always continues.
     */
    private fun contentResolverUnRegister() {
        try {
            screenShotContentObserver?.let {
                contentResolver.unregisterContentObserver(it)
            }
            screenShotContentObserver = null
            observerThread?.quitSafely()
            observerThread = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}

/**
 * The home screen's composition root: the home UI, or the full-screen viewer over it while one is
 * open, with the banner below. The result launchers are created by the activity and passed in.
 */
@Composable
fun homePageContent(
    context: HomePageActivity,
    isFullImageViewOpen: State<Boolean>,
    editIntent: ActivityResultLauncher<Intent>,
    changeLanFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
    removeEvent: ManagedActivityResultLauncher<Intent, ActivityResult>,
    openDirectory: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val activity = context
    // rememberSaveable with LazyGridState.Saver keeps the grid's scroll position across activity
    // recreation.
    val listState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }
    val displayedItems = activity.viewModel.currentItemsList.collectAsState()
    val selectedData = activity.viewModel.selectedItemsData.collectAsState()
    // The drag-select state is seeded with the current list and selection. onSelectionChange is a
    // no-op, and the view model is passed so the state can work with it directly.
    val dragSelectState = rememberDragSelectState1<ImageVideoModel>(
        gridState = listState,
        initialSelection = selectedData.value,
        onSelectionChange = {},
        initialList = displayedItems.value,
        homeViewModel = activity.viewModel
    )
    // Handed to OpenSecurityQuestionListener for the security setup screen. Its result is ignored.
    val openHidenPhotosIntent =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // After the location request returns, granted or not, checkLocationPermission runs. The
    // location screen is not opened from this callback, so the user has to tap again.
    val permissionLauncherLocation =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activity.checkLocationPermission()
        }
    val openPurchaseIntent = removeEvent
    val copyphotosIntent = openDirectory
    val currentItem = activity.viewModel.currentItemOpened.collectAsState()
    val isAdVisible = activity.viewModel.isHomeAdVisible.collectAsState()
    val editIntentActivityLauncher = editIntent
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            // While the viewer is open it replaces the home screen. If no current item is set, the
            // box stays empty.
            if (isFullImageViewOpen.value) {
                currentItem.value?.let { item ->
                    // View type 1 entries are skipped in the full screen pager
                    val newList = displayedItems.value.filterNot { it.viewType==1 }
                    // The viewer's back lambda only reports a back action to the view model, which
                    // owns closing the viewer.
                    FullScreenImageView(true, editIntentActivityLauncher, activity.viewModel,
                        newList, item ,
                        {
                            activity.viewModel.setFullImageBackAction(true)
                        })
                }
            } else {
                // Runs during composition, so it repeats on every recomposition of the home
                // branch.
                activity.changeStatusBarColor()
                HomeScreen(
                    viewModel = activity.viewModel,
                    listState = listState,
                    dragSelectState = dragSelectState,
                    onOpenHidePhotos = {
                        if (PreferenceHelper.getInstance().getSubScriptionId().isEmpty()) {
                            // Without a stored subscription id, hiding photos sends the user to
                            // the purchase screen instead.
                            val intent = Intent(activity, InAppPurchase::class.java)
                            activity.startActivity(intent)
                        } else {
                            val password =
                                LoginPreferenceManager.GetStringData(activity.applicationContext, "passwordpin")
                            // A stored pin that is not empty means a lock exists, so hiding
                            // proceeds. With no pin, a dialog offers to set one up first.
                            if (password != "") {
                                invokeHidePhotos(activity)
                            } else {
                                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                                builder.setMessage("Set your security lock for hide photos !")
                                builder.setCancelable(true)
                                builder.setPositiveButton(
                                    "Yes",
                                    OpenSecurityQuestionListener(activity, openHidenPhotosIntent)
                                )
                                builder.setNegativeButton(
                                    "No",
                                    CancelClickListener()
                                )
                                val alertDialog = builder.create()
                                alertDialog.show()
                                // Change colors
                                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                positiveButton.setTextColor(activity.resources.getColor(R.color.colorAccent))

                                val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                negativeButton.setTextColor(activity.resources.getColor(R.color.black))
                            }
                        }
                    },
                    onCopyAction = {},
                    onHideAction = {},
                    onUnHideAction = { activity.viewModel.unlockPhotosProcess() },
                    onSettingsClick = { changeLanFile.launch(Intent(activity, SettingActivity1::class.java)) },
                    onFolderClick = {
                        when (it) {
                            "Videos" -> {
                                // The else branch below opens the albums screen the same way for
                                // any other folder name.
                                val intent = Intent(activity, AlbumsActivity::class.java)
                                intent.putExtra("FolderName", it)
                                activity.startActivity(intent)
                            }

                            "Collage" -> {
                                val intent = Intent(activity, CollageActivity1::class.java)
                                intent.putExtra("clickType", 3)
                                activity.startActivity(intent)
                                activity.overridePendingTransition(
                                    0,
                                    0
                                )
                            }

                            "Stories" -> {
                                // Stories opens only with storage access granted, using request
                                // code 101. The transition override runs either way.
                                if (checkPerm.isPermissionGranted(activity)) {
                                    activity.startActivityForResult(
                                        Intent(
                                            activity,
                                            ActMain1::class.java
                                        ), 101
                                    )
                                }
                                activity.overridePendingTransition(
                                    0,
                                    0
                                );

                            }

                            "Fav" -> {
                                // Favourites are fetched before the albums screen opens in
                                // favourites mode.
                                activity.viewModel.fetchFavouriteData()
                                val intent = Intent(activity, AlbumsActivity::class.java)
                                intent.putExtra("isFav", true)
                                activity.startActivity(intent)
                                activity.overridePendingTransition(
                                    0,
                                    0
                                )
                            }

                            "Vault" -> {
                                // The vault needs a stored subscription id; without one the
                                // purchase screen opens instead.
                                if (PreferenceHelper.getInstance().getSubScriptionId()
                                        .isNotEmpty()
                                ) {
                                    val intent = Intent(activity, MainActivity22::class.java)
                                    intent.putExtra("clickType", 2)
                                    activity.startActivity(intent)
                                    activity.overridePendingTransition(
                                        0,
                                        0
                                    )
                                } else {
                                    val intent = Intent(activity, InAppPurchase::class.java)
                                    activity.startActivity(intent)
                                }
                            }

                            "Location" -> {
                                // Without location access, fine and coarse location are requested.
                                // The result goes to checkLocationPermission, and the location
                                // screen opens only on a later tap.
                                if (!UtilsTerms.isLocationAllowed(activity)) {
                                    permissionLauncherLocation.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                        )
                                    )
                                } else {
                                    val intent = Intent(activity, MainActivity22::class.java)
                                    intent.putExtra("clickType", 4)
                                    activity.startActivity(intent)
                                    activity.overridePendingTransition(
                                        0,
                                        0
                                    )
                                }
                            }

                            else -> {
                                val intent = Intent(activity, AlbumsActivity::class.java)
                                intent.putExtra("FolderName", it)
                                activity.startActivity(intent)
                            }
                        }
                    },
                    onCameraClick = {
                        val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                        activity.startActivity(intent)
                    },
                    onCoinClick = { openPurchaseFromSettings(openPurchaseIntent, activity) },
                    onBackClick = {
                        activity.handleBackEvents()
                    },
                    onItemClick = { image, isVideo ->
                        Constants.delete = false
                        activity.viewModel.setCurrentOpenImage(image)
                        activity.viewModel.setIsFullImageViewOpen(true)
                    },
                    overlayEnableClick = {
                        activity.askOverlayPermission()
                    },
                    onDrawerItemClick = {
                        when (it) {
                            // Drawer indexes 0 and 2 switch the home tabs to 0 and 1. The others
                            // mirror the folder entries: 1 videos, 3 favourites, 4 vault, 5
                            // collage, 6 location, 7 stories, 8 settings.
                            0 -> {
                                activity.viewModel.changeTab(0)
                            }

                            2 -> {
                                activity.viewModel.changeTab(1)
                            }

                            1 -> {
                                val intent = Intent(activity, AlbumsActivity::class.java)
                                intent.putExtra("FolderName", "Videos")
                                activity.startActivity(intent)
                            }

                            //                        Fav
                            3 -> {
                                activity.viewModel.fetchFavouriteData()
                                val intent = Intent(activity, AlbumsActivity::class.java)
                                intent.putExtra("isFav", true)
                                activity.startActivity(intent)
                                activity.overridePendingTransition(
                                    0,
                                    0
                                )
                            }

                            //                        Vault
                            4 -> {
                                if (PreferenceHelper.getInstance().getSubScriptionId()
                                        .isNotEmpty()
                                ) {
                                    val intent = Intent(activity, MainActivity22::class.java)
                                    intent.putExtra("clickType", 2)
                                    activity.startActivity(intent)
                                    activity.overridePendingTransition(
                                        0,
                                        0
                                    )
                                } else {
                                    val intent = Intent(activity, InAppPurchase::class.java)
                                    activity.startActivity(intent)
                                }
                            }

                            5 -> {
                                val intent = Intent(activity, CollageActivity1::class.java)
                                intent.putExtra("clickType", 3)
                                activity.startActivity(intent)
                                activity.overridePendingTransition(
                                    0,
                                    0
                                )
                            }

                            6 -> {
                                if (!UtilsTerms.isLocationAllowed(activity)) {
                                    permissionLauncherLocation.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                        )
                                    )
                                } else {
                                    val intent = Intent(activity, MainActivity22::class.java)
                                    intent.putExtra("clickType", 4)
                                    activity.startActivity(intent)
                                    activity.overridePendingTransition(
                                        0,
                                        0
                                    )
                                }
                            }

                            //                Stories
                            7 -> {
                                if (checkPerm.isPermissionGranted(activity)) {
                                    activity.startActivityForResult(
                                        Intent(
                                            activity,
                                            ActMain1::class.java
                                        ), 101
                                    )
                                }
                                activity.overridePendingTransition(
                                    0,
                                    0
                                );

                            }

                            8 -> {
                                // Setting isPermissionAsked to true makes later onCreate runs skip
                                // the launch bookkeeping and the notification and phone prompts,
                                // and stops the overlay dialog. isDark is reset to 0, and settings
                                // opens in a new task.
                                Utills.isPermissionAsked = true
                                Utills.isDark = 0
                                val intent = Intent(activity, SettingActivity1::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)

                            }
                        }
                    },
                    onDialogConfirm = {
                        val files = activity.viewModel.getSelectedFilesType()
                        val intent = Intent(activity, ImageCopyPasteActivity1::class.java)
                        intent.putExtra("selectedFilesType", files)
                        copyphotosIntent.launch(intent)
                    },
                )
            }
        }
        // The Box above takes all the height left by weight 1f, so the banner keeps its own height
        // at the bottom.
        HomeAdaptiveBanner(isAdVisible.value)
    }
}

/**
 * Opens the purchase screen through the removeEvent launcher, with isFromSettings set to true. A
 * RESULT_OK from that screen hides the banner.
 */
private fun openPurchaseFromSettings(
    openPurchaseIntent: ManagedActivityResultLauncher<Intent, ActivityResult>,
    activity: HomePageActivity
) {
    openPurchaseIntent.launch(
        Intent(
            activity,
            InAppPurchase::class.java
        ).putExtra("isFromSettings", true)
    )
}

/**
 * Hides the selected items. Above Q the hidden folder's document tree must be granted first; the
 * grant comes back as request 3 to HomePageActivity.onActivityResult, which hides then.
 */
internal fun invokeHidePhotos(activity: HomePageActivity) {
    // On API levels above Q (Q itself excluded), a tree grant is requested when the saved hide URI
    // does not end with ".Photos" and FileActionUtils reports the directory as created. A missing
    // URI becomes "", which fails the suffix test. In every other case, hiding starts at once.
    val savedUri = PrefUtils.getHideUri(activity) ?: ""
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !savedUri.endsWith(".Photos") &&
        FileActionUtils.isDirectoryCreated()
    ) {
        // The second argument is a percent-encoded relative path, passed on as it is.
        FileActionUtils.askPermission(activity, "Pictures%2F.PhotoApp%2F.Photos")
    } else {
        activity.viewModel.hidePhotosData()
    }
}

/**
 * Runs after launchSd has persisted the tree grant. Copies to the volume picked in openDirectory
 * receive the tree URI, while the primary volume copy takes only the activity.
 */
internal suspend fun onCreateUriPermissionResult(activity: HomePageActivity, treeUri: Uri) {
    if (activity.copyOnSdCard) {
        activity.viewModel.copyFolder(treeUri, activity)
    } else {
        activity.viewModel.copyFolder(activity)
    }
}

/**
 * The observer is built with a Handler on the background HandlerThread, so its callbacks can
 * arrive off the main thread. runOnUiThread moves each screenshot report to the UI thread before
 * the view model is updated.
 */
private class ScreenShotObserver(
    handler: Handler,
    private val activity: HomePageActivity
) : ScreenShotContentObserver(handler, activity) {

    override fun onScreenShot(path: String, fileName: String) {
        activity.runOnUiThread {
            Log.e(
                "ONNEWSCRENNSHOTSS", "onScreenShot: $path:::$fileName"
            )
            // The File is built straight from the reported path, with no check that it exists.
            val file = File(path)
            activity.viewModel.addNewScreenShot(file)
        }
    }
}

/**
 * A plain Handler bound to the given looper. It lets the observer deliver its callbacks on the
 * HandlerThread created in contentResolverRegister.
 */
private class ContentResolverHandler(looper: Looper) :
    Handler(looper)
