/*
 * Shows the photos and videos of one album, the private (hidden) items or the favorites, chosen
 * from intent extras, with all state held in HomePhotosViewModel. The Compose content switches
 * between a selectable grid screen and a full-screen viewer, driven by the view model's
 * isFullImageViewOpen flow. Copying runs through two launchers. The first gets a destination path
 * from ImageCopyPasteActivity1, and the second, when needed, gets document tree access for that
 * path before viewModel.copyFolder runs. Hiding requires a stored subscription id and a PIN, and
 * it may first ask for tree access to the hidden folder. EventBus registration and the purchase
 * connection are opened in onCreate and closed in onDestroy.
 */
package com.bramerel.gallery.photo.albums.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.storage.StorageManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.Components.AlbumAdaptiveBanner
import com.bramerel.gallery.photo.albums.Components.AlbumsFolderScreen
import com.bramerel.gallery.photo.albums.Components.CustomProcessDialog
import com.bramerel.gallery.photo.albums.Components.FullScreenImageView
import com.bramerel.gallery.photo.albums.Components.getFullyVisibleItems
import com.bramerel.gallery.photo.albums.Components.core.rememberDragSelectState1
import com.bramerel.gallery.photo.albums.Components.sharedelements.DelayExit
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedElementsRoot1
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.DeleteFilesEvents
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.securityquestion.SecurityQuestion1
import com.bramerel.gallery.photo.albums.services.PrivateDataLoadService
import com.bramerel.gallery.photo.albums.theme.SignInWithGoogleTheme
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.PrefManager
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.PurchaseManager
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt generates Hilt_AlbumsActivity with BaseActivity1 as its parent, so this class inherits
 * BaseActivity1 through the generated base.
 */
@AndroidEntryPoint(BaseActivity1::class)
class AlbumsActivity : Hilt_AlbumsActivity() {
    /**
     * Scoped to this activity, so it outlives configuration changes. Every flow collected in the
     * Compose content comes from it.
     */
    private val viewModel by viewModels<HomePhotosViewModel>()

    /**
     * Stays null until initializeAndObservePurchase runs from onCreate. onDestroy uses a safe
     * call, so a missing manager is tolerated.
     */
    private var purchaseManager: PurchaseManager? = null
    /**
     * Written by launcher1's result just before the tree picker launches, and read back in
     * launcher's result to choose which copyFolder overload runs. It is mutable state shared by
     * the two launchers.
     */
    var copyOnSdCard = false
    /**
     * Connects first, then checks existing purchases once the connection callback fires. Each
     * product id reported is saved as the subscription id that hideClick later tests for
     * emptiness, and the banner ad is removed.
     */
    fun initializeAndObservePurchase() {
        purchaseManager = PurchaseManager(this)
        purchaseManager?.startConnection {
            purchaseManager?.checkExistingPurchases { productId ->
                PreferenceHelper.getInstance().putSubScriptionId(productId)
                viewModel.removeBannerAd()
            }
        }
    }

    /**
     * Delivered on the main thread, and only while this activity is registered, between onCreate
     * and onDestroy. The file list is forwarded unchanged to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteFilesEvents) {
        viewModel.deleteFilesData(event.mFilesList)
    }


    override fun onResume() {
        super.onResume();
        Log.d("onResume", "onResume: >>>>>")
    }

    /**
     * Unregisters from EventBus and ends the billing connection before super.onDestroy, so no
     * event or purchase callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        purchaseManager?.endConnection()
        super.onDestroy()
    }

    // Opens the document tree picker pointed at the given directory of the primary storage volume
    fun askPermission(targetDirectory: String) {

        // The intent is built only on Q and later, where
        // StorageVolume.createOpenDocumentTreeIntent exists.
        val storageManager = this.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var intent: Intent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        }
        // Reads the initial URI that the system-built tree intent already carries and turns it
        // into a string so it can be rewritten.
        val parcelableExtra = intent!!.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI") as Uri?
        var uri = parcelableExtra.toString()
        // Switching /root/ to /document/ and appending an encoded colon plus the target gives a
        // document URI inside the volume. For instance, a value ending in /root/primary would
        // become /document/primary%3A followed by targetDirectory.
        uri = uri.replace("/root/", "/document/")
        val uri1 = Uri.parse("$uri%3A$targetDirectory")
        intent.putExtra("android.provider.extra.INITIAL_URI", uri1)
        // This request code is matched in onActivityResult, which stores the granted tree and
        // starts PrivateDataLoadService.
        startActivityForResult(intent, 102698)
    }



    /**
     * The whole body, including the Compose content, is limited to API 24 and above by this
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Purchase checking and EventBus registration come before any content is set, so events
        // and purchase results that arrive during the first composition are handled.
        initializeAndObservePurchase()
        EventBus.getDefault().register(this)
        // A missing folder name becomes an empty string. isPrivate takes precedence over isFav,
        // and only when both are false is the album loaded by name.
        val folderName = intent.getStringExtra("FolderName") ?: ""
        val isPrivate = intent.getBooleanExtra("isPrivate", false)
        val isFav = intent.getBooleanExtra("isFav", false)
        if (isPrivate) {
            viewModel.openPrivateData()
        } else {
            if (isFav) {
                viewModel.openFavData()
            } else {
                viewModel.openAlbumData(folderName)
            }

        }
        // registerForActivityResult must be called before the activity is started, which is why
        // this launcher is created here and not inside setContent. It is handed to
        // FullScreenImageView.
        val editIntentActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    val croppedPath = data?.getStringExtra("cropPath")
                    Constants.Crop = true
                    croppedPath?.let {
                        // A media scanner broadcast is sent for the cropped file, and the file is
                        // added to the view model so it appears without a full reload.
                        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scanFileIntent.setData(Uri.fromFile(File(it)))
                        sendBroadcast(scanFileIntent)
                        viewModel.addNewScreenShot(File(it));
                    }
                }
            }

        setContent {
            // Runs once when private mode first composes, and only above Q. If a non-empty hide
            // URI is saved, it prompts only when that URI does not end in .Photos. If the saved
            // value is empty, it prompts directly. In both branches the prompt needs
            // isAppInstalled or isDirectoryCreated to report true.
            if (isPrivate) LaunchedEffect(Unit) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val file = File(Utills.HIDE_PATH)
                    if ((!file.exists() || !file.isDirectory || PrefUtils.getHideUri(this@AlbumsActivity) != null) && PrefUtils.getHideUri(
                            this@AlbumsActivity
                        ) != ""
                    ) {
                        val savedUri = PrefUtils.getHideUri(this@AlbumsActivity)
                        if (!savedUri.endsWith(".Photos")) {
                            if (FileActionUtils.isAppInstalled()) {
                                askPermission("Pictures%2F.PhotoApp%2F.Photos")
                            } else if (FileActionUtils.isDirectoryCreated()) {
                                askPermission("Pictures%2F.PhotoApp%2F.Photos")
                            }
                        }
                    } else {
                        if (FileActionUtils.isAppInstalled()) {
                            askPermission("Pictures%2F.PhotoApp%2F.Photos")
                        } else if (FileActionUtils.isDirectoryCreated()) {
                            askPermission("Pictures%2F.PhotoApp%2F.Photos")
                        }
                    }
                }
            }
            // Receives the tree chosen after launcher1. It persists read and write access, records
            // the last path segment under the "uris" key, and then starts the copy.
            @SuppressLint("StateFlowValueCalledInComposition")
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent = it.data
                    val sdDocumentFile: Uri? = intent?.data
                    Log.e(
                        "ContentValues",
                        "ON_ACTIVITY_RESULT >>> OPEN_URI >>> TREE_URI >>> " + sdDocumentFile
                    )
                    sdDocumentFile?.let { uri ->
                        val str = uri.toString()
                        // Takes everything after the last slash. A URI ending in
                        // /tree/primary%3ADCIM yields primary%3ADCIM, and a string with no slash
                        // yields the whole string, because -1 + 1 is 0.
                        val finalPackageName = str.substring(str.lastIndexOf("/") + 1)
                        contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        PrefManager.setJsonValueFromPreference(
                            this,
                            finalPackageName,
                            "uris"
                        )

                        // Runs in lifecycleScope, so the work is cancelled if the activity is
                        // destroyed. With copyOnSdCard set, the granted tree URI is passed so the
                        // copy can write to removable storage.
                        lifecycleScope.launch {
                            if (copyOnSdCard) {
                                viewModel.copyFolder(uri,this@AlbumsActivity)
                            } else
                                viewModel.copyFolder(this@AlbumsActivity)
                        }
                    }
                }

            }

            // Receives the destination path picked in ImageCopyPasteActivity1. On API 30 and
            // above, it builds the SAF directory URI for that path and compares its last segment
            // with the value stored under "uris". A match copies at once; otherwise the tree
            // picker is opened at that directory through launcher. Below API 30 the copy starts
            // directly.
            val launcher1 = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data
                    val str = data?.getStringExtra("path")
                    if (str != null) {
                        viewModel.setDestinationPath(str)
                        if (Build.VERSION.SDK_INT >= 30) {
                            var uriSdCard =
                                PrefManager.getJsonValueFromPreference(this, "uris")
                            copyOnSdCard = UtilsTerms.isOnRemovableStorage(str)
                            val storageManager =
                                this.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                            var intent1 =
                                if (copyOnSdCard) storageManager.storageVolumes[1].createOpenDocumentTreeIntent() else storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()

                            val uri1 =
                                Uri.parse(UtilsTerms.getSAFDirectoryPath(str, intent1!!, copyOnSdCard))
                            val str1 = uri1.toString()
                            val finalPackageName = str1.substring(str1.lastIndexOf("/") + 1)
                            if (uriSdCard.contains(finalPackageName)) {
                                viewModel.copyFolder(this)
                            } else {
                                // App-resume ads are switched off before leaving for the system
                                // picker.
                                AppOpenAdHelper.enableAppResumeAds(false)
                                intent1.putExtra("android.provider.extra.INITIAL_URI", uri1)
                                launcher.launch(intent1)
                            }
                        } else {
                            viewModel.copyFolder(this)
                        }
                    }
                }
            }

            // The result is ignored. This launcher only starts SecurityQuestion1 so the user can
            // set a PIN.
            val launcherHeidePhotos = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                onResult = {})

            Log.e("CHECK_DARK_MODE", "onCreate: " + preferences.getDarkTheme(this))

            // Collected as state, so a theme change recomposes everything inside
            // SignInWithGoogleTheme.
            val isDarkMode by viewModel.isDarkMode.collectAsState()
            SignInWithGoogleTheme(isDarkMode) {
                val isProcessLoading = viewModel.isProcessLoading.collectAsState()
                val isHiddenShown = viewModel.isHiddenShown.collectAsState()
                val isFavShown = viewModel.isFavShown.collectAsState()
                // While loading is true, each recomposition shows the process dialog and switches
                // app-resume ads off again.
                if (isProcessLoading.value) {
                    AppOpenAdHelper.enableAppResumeAds(false)
                    CustomProcessDialog()
                }
                // Hidden items take precedence over favorites, and the folder list is the
                // fallback. The grid, the viewer and the scroll effect all read this same list.
                val list = if (isHiddenShown.value) {
                    viewModel.hideAllItemsList.collectAsState()
                } else if (isFavShown.value) {
                    viewModel.favItemList1.collectAsState()
                } else {
                    viewModel.foldersItemsList.collectAsState()
                }

                val isFullImageViewOpen = viewModel.isFullImageViewOpen.collectAsState()
                // LazyGridState.Saver keeps the scroll position across configuration changes and
                // state restoration.
                val gridState = rememberSaveable(saver = LazyGridState.Saver) {
                    LazyGridState()
                }


                val selectedData = viewModel.selectedItemsData.collectAsState()


                val currentItemOpened = viewModel.currentItemInPager.collectAsState()

                // Seeded with the view model's current selection and list. onSelectionChange is
                // left empty here.
                val dragSelectState = rememberDragSelectState1<ImageVideoModel>(
                    gridState = gridState,
                    initialSelection = selectedData.value,
                    onSelectionChange = {

                    },
                    initialList = list.value,
                    homeViewModel = viewModel,
                )
                val isAlbumAdVisible by viewModel.isAlbumAdVisible.collectAsState()
                // Runs on every recomposition, so the ad helper's flag always matches whether the
                // full-screen viewer is open.
                if (isFullImageViewOpen.value) {
                    AppOpenAdHelper.isShowingAd = true
                } else AppOpenAdHelper.isShowingAd = false

                // The adaptive banner goes in the sharedBounds slot, and only while
                // isAlbumAdVisible is true.
                SharedElementsRoot1(sharedBounds = {
                    if (isAlbumAdVisible) {
                        AlbumAdaptiveBanner()
                    }
                }) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.extendedColors.white)
                            .windowInsetsPadding(WindowInsets.systemBars),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // This is the item the viewer opens with. The separate currentItemOpened
                        // above tracks the item on the current pager page and drives grid
                        // scrolling.
                        val currentItemData = viewModel.currentItemOpened.collectAsState()


                        // Keeps the item shown in the pager visible in the grid behind it
                        LaunchedEffect(currentItemOpened.value){
                            Log.e("dkhvgdugvbuj","dvkhdbuj")
                            currentItemOpened.value?.let { item->
                                val data = list.value.indexOf(item)
                                if (data!= -1) {
                                    if (isFullImageViewOpen.value) {
                                        val allIds = getFullyVisibleItems(dragSelectState.gridState)
                                        Log.e(
                                            "VisibleItems",
                                            ":::::" + allIds + ":::::::dvfdfaaaavds:::" + data
                                        )
                                        if (!allIds.contains(data)) {
                                            // The grid scrolls only when the item is not fully
                                            // visible and its index is above 3, and it lands three
                                            // items before it. Index 20 scrolls to 17, while index
                                            // 2 never scrolls.
                                            if (data > 3) {
                                                Log.e(
                                                    "VisibleItems",
                                                    ":::::" + data + ":::::::dvfdfs"
                                                )

                                                dragSelectState.gridState.scrollToItem(data - 3)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The viewer gets the list without viewType 1 entries. Its positions can
                        // therefore differ from grid indices, which is why the scroll effect above
                        // looks items up with indexOf.
                        DelayExit(visible = isFullImageViewOpen.value) {

                            currentItemData.value?.let { item ->
                                val dataList = list.value.filter { it.viewType != 1 }
                                FullScreenImageView(
                                    false,
                                    editIntentActivityLauncher,
                                    viewModel = viewModel,
                                    allItemsList1 = dataList,
                                    currentItem = item,
                                    onBackClick = {
                                        viewModel.setFullImageBackAction(true)
                                    },

                                    )
                            }

                        }

                        // The grid screen composes only while the viewer is closed.
                        // changeStatusBarColor is called on every composition of this block.
                        DelayExit(visible = !isFullImageViewOpen.value) {

                            changeStatusBarColor()

                            // Without a stored subscription id this opens InAppPurchase. With one,
                            // an empty "passwordpin" prompts the user to set a PIN through
                            // SecurityQuestion1; otherwise hidePhotos runs.
                            val hideClick: () -> Unit = {
                                val subscription = PreferenceHelper.getInstance().subScriptionId
                                if (subscription.isNotEmpty()) {
                                    val pincode = LoginPreferenceManager.GetStringData(
                                        applicationContext,
                                        "passwordpin"
                                    )
                                    if (pincode == "") {
                                        val builder = AlertDialog.Builder(this@AlbumsActivity)
                                        builder.setMessage("Set your security lock for hide photos !")
                                        builder.setCancelable(true)
                                        builder.setPositiveButton("Yes",
                                            DialogInterface.OnClickListener { dialog, _ ->
                                                val intent = Intent(
                                                    this@AlbumsActivity,
                                                    SecurityQuestion1::class.java
                                                )
                                                intent.putExtra("set_secure_pin", true)
                                                launcherHeidePhotos.launch(intent)
                                                dialog.dismiss()
                                            })
                                        builder.setNegativeButton("No",
                                            DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
                                        val alert11 = builder.create()
                                        alert11.show()
                                        // Button colors are set after show(), because AlertDialog
                                        // creates its buttons only when it is shown.
                                        val positiveButton = alert11.getButton(
                                            AlertDialog.BUTTON_POSITIVE
                                        )
                                        positiveButton.setTextColor(
                                            resources.getColor(
                                                R.color.colorAccent
                                            )
                                        )
                                        val positiveButton1 = alert11.getButton(
                                            AlertDialog.BUTTON_NEGATIVE
                                        )
                                        positiveButton1.setTextColor(resources.getColor(R.color.black))
                                    } else {
                                        hidePhotos()
                                    }
                                } else {
                                    startActivity(Intent(this@AlbumsActivity, InAppPurchase::class.java))
                                }
                            }
                            // The settings callback is intentionally left doing nothing, while
                            // unlocking goes straight to the view model.
                            val unlockClick: () -> Unit = {
                                viewModel.unlockPhotosProcess()
                            }
                            val bottomSheetEmptyClick: () -> Unit = {
                            }
                            val backClick: () -> Unit = {
                                handleBackEvents()
                            }

                            // The selected flag is ignored. The current item is set before the
                            // viewer opens, because the viewer renders only when currentItemOpened
                            // is non-null.
                            val itemClick: (item: ImageVideoModel, selected: Boolean) -> Unit = { item, _ ->
                                Constants.delete = false
                                viewModel.setCurrentOpenImage(item)
                                viewModel.setIsFullImageViewOpen(true)
                            }

                            // Passed as onDialogDismiss. It sends the selected file types to
                            // ImageCopyPasteActivity1, and the chosen path comes back through
                            // launcher1.
                            val copyClick:()->Unit = {
                                val selectedFilesType = viewModel.getSelectedFilesType()
                                val intent = Intent(this@AlbumsActivity, ImageCopyPasteActivity1::class.java)
                                intent.putExtra("selectedFilesType",selectedFilesType)
                                launcher1.launch(intent)
                            }


                            AlbumsFolderScreen(
                                viewModel = viewModel,
                                listState = gridState,
                                dragSelectState = dragSelectState,
                                onOpenHidePhotos = hideClick,
                                onUnHidePhotos = unlockClick,
                                onSettingsClick = bottomSheetEmptyClick,
                                onBackClick = backClick,
                                onItemClick = itemClick,
                                onDialogDismiss = copyClick
                            )

                        }

                    }
                }
            }
        }
    }

    /**
     * The view model unwinds its own state, such as the viewer or a selection. The activity
     * finishes only when it returns true.
     */
    fun handleBackEvents() {
        if (viewModel.handleBackEvent()) {
            finish()
        }
    }
    /**
     * System back goes through the same path as the screen's back button.
     */
    override fun onBackPressed() {
        handleBackEvents()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 3 is handled here but never launched by this class. Only write access is
        // persisted, and after the hide URI is saved, hiding continues at once.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            val treeUri = intent!!.data
            if (treeUri != null) {
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                Log.e("onActivityResult", "treeUri--->> $treeUri")
                PrefUtils.putHideUri(treeUri.toString(), this@AlbumsActivity)
                viewModel.hidePhotosData()
            }

        }
        // Result of askPermission: remember the granted tree and start loading the private data
        if (requestCode == 102698 && resultCode == RESULT_OK) {
            if (intent?.data != null) {
                val treeUri = intent.data
                if (treeUri != null) {
                    // Only the write flag is persisted. The URI is then saved as the hide URI that
                    // hidePhotos and the private-mode check both read.
                    contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    PrefUtils.putHideUri(treeUri.toString(), this@AlbumsActivity)
                    // A failure to start the service is logged and swallowed, so the activity
                    // keeps running.
                    try {
                        startService(
                            Intent(
                                this@AlbumsActivity,
                                PrivateDataLoadService::class.java
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("DATAAAAGAAA", "STARTTT LOADING/APPPPP....${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Above Q, it hides at once when the saved hide URI ends with .Photos. Otherwise it asks for
     * folder access through FileActionUtils if isDirectoryCreated reports true, and hides directly
     * if not. On Q and below, it always hides directly.
     */
    private fun hidePhotos() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (PrefUtils.getHideUri(this) != null && PrefUtils.getHideUri(
                    this
                ) != ""
            ) {
                val savedUri = PrefUtils.getHideUri(this)
                if (savedUri.endsWith(".Photos")) {
                    viewModel.hidePhotosData()
                    return
                }
            }

            if (PrefUtils.getHideUri(this) != null && PrefUtils.getHideUri(
                    this
                ) != ""
            ) {
                val savedUri = PrefUtils.getHideUri(this)
                if (savedUri.endsWith(".Photos")) {
                    viewModel.hidePhotosData()
                    return
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (FileActionUtils.isDirectoryCreated()) {
                    FileActionUtils.askPermission(this, "Pictures%2F.PhotoApp%2F.Photos")
                }else{
                    viewModel.hidePhotosData()
                }

            }

        } else {
            viewModel.hidePhotosData()
        }
    }


}
