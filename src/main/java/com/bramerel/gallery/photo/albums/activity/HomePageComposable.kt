package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

import com.example.storymaker.view.activity.ActMain1
import com.bramerel.gallery.photo.albums.Components.HomeScreen
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.util.checkPerm

/**
 * Wires the home screen's callbacks to navigation. The result launchers are created by the caller
 * and passed in; this class only launches them.
 */
internal class HomePageComposable(
    private val activity: HomePageActivity,
    private val listState: LazyGridState,
    private val dragSelectState: DragSelectState1<ImageVideoModel>,
    private val openHidenPhotosIntent: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val permissionLauncherLocation: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val openPurchaseIntent: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val copyphotosIntent: ManagedActivityResultLauncher<Intent, ActivityResult>
) {

    /**
     * Meant to be called as a composable, e.g. `HomePageComposable(...)()`, from inside the
     * activity's composition.
     */
    @Composable
    operator fun invoke() {
        // This is called directly in the composable body rather than in an effect, so it runs on
        // every recomposition, not once.
        activity.changeStatusBarColor()
        HomeScreen(
            viewModel = activity.viewModel,
            gridState = listState,
            dragSelectState = dragSelectState,
            onViewClick = {},
            onEditClick = {},
            onOCRImageClick = {},
            onVaultClicked = {
                if (PreferenceHelper.getInstance().getSubScriptionId().isEmpty()) {
                    // Without a subscription, a vault tap only opens the purchase screen and no
                    // result is awaited. The PIN check is reached only once a subscription id is
                    // stored.
                    val intent = Intent(activity, InAppPurchase::class.java)
                    activity.startActivity(intent)
                } else {
                    val password =
                        LoginPreferenceManager.GetStringData(activity.applicationContext, "passwordpin")
                    // A non-empty stored "passwordpin" goes straight to hidden photos. Otherwise
                    // the user is asked to set a lock first.
                    if (password != "") {
                        invokeHidePhotos(activity)
                    } else {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage("Set your security lock for hide photos !")
                        builder.setCancelable(true)
                        builder.setPositiveButton(
                            "Yes",
                            YesClickListener(activity, openHidenPhotosIntent)
                        )
                        builder.setNegativeButton(
                            "No",
                            NoClickListener()
                        )
                        val alertDialog = builder.create()
                        // `show()` must come before `getButton()`: the dialog's buttons exist only
                        // once it is shown, so recolouring them earlier would find no button.
                        alertDialog.show()
                        // Change colors
                        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        positiveButton.setTextColor(activity.resources.getColor(R.color.colorAccent))

                        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        negativeButton.setTextColor(activity.resources.getColor(R.color.black))
                    }
                }
            },
            onVideoAlbumClick = {
                when (it) {
                    "Videos" -> {
                        // The album screen receives the tapped label itself as "FolderName", here
                        // "Videos".
                        val intent = Intent(activity, AlbumsActivity::class.java)
                        intent.putExtra("FolderName", it)
                        activity.startActivity(intent)
                    }

                    "Collage" -> {
                        val intent = Intent(activity, CollageActivity1::class.java)
                        intent.putExtra("clickType", 3)
                        activity.startActivity(intent)
                        // Passing 0 for both enter and exit animations starts the next screen with
                        // no transition.
                        activity.overridePendingTransition(
                            0,
                            0
                        )
                    }

                    "Stories" -> {
                        if (checkPerm.isPermissionGranted(activity)) {
                            // Request code 101 is how the activity tells this screen's result
                            // apart in `onActivityResult`, so both places must use the same value.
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
                        // Favourites are refreshed on the shared view model before the album
                        // screen opens.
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
                        // `clickType` 2 (vault), 3 (collage) and 4 (location) for
                        // `MainActivity22`/`CollageActivity1` are repeated in
                        // `onNavigationItemClick`. Both places must stay in step.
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
                        // When location is not yet allowed, this tap only requests both
                        // permissions and does not open the location screen.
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
                        // Any label not matched above is treated as a folder name, so new fixed
                        // labels must be added before this branch.
                        val intent = Intent(activity, AlbumsActivity::class.java)
                        intent.putExtra("FolderName", it)
                        activity.startActivity(intent)
                    }
                }
            },
            onPost = {},
            onCameraClick = {
                val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                activity.startActivity(intent)
            },
            onPurchaseClick = { openPurchaseFromSettings(openPurchaseIntent, activity) },
            onBackPressed = {
                activity.handleBackEvents()
            },
            onOpenImageViewer = { image, isVideo ->
                Constants.delete = false
                activity.viewModel.setCurrentOpenImage(image)
                activity.viewModel.setIsFullImageViewOpen(true)
            },
            openPrivate = {
                activity.askOverlayPermission()
            },
            onNavigationItemClick = {
                when (it) {
                    // Navigation indices do not match tab indices. Item 0 is tab 0 and item 2 is
                    // tab 1, while other items open separate screens. Indices with no branch do
                    // nothing.
                    0 -> {
                        activity.viewModel.changeTab(0)
                    }

                    2 -> {
                        activity.viewModel.changeTab(1)
                    }

                    // Item 1 opens the "Videos" album as its own screen instead of switching tabs.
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
                        // Both `Utills` flags are set before `SettingActivity1` starts, so they
                        // are already in place when it opens.
                        Utills.isPermissionAsked = true
                        Utills.isDark = 0
                        val intent = Intent(activity, SettingActivity1::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)

                    }
                }
            },
            onMoveToClick = {
                val files = activity.viewModel.getSelectedFilesType()
                val intent = Intent(activity, ImageCopyPasteActivity1::class.java)
                intent.putExtra("selectedFilesType", files)
                copyphotosIntent.launch(intent)
            },
        )
    }

    /**
     * This is the only purchase path that goes through a result launcher and sets
     * "isFromSettings". The other purchase taps use `startActivity` and get no result back.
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

}
