/*
 * Renders the home screen of the gallery from a view model's state flows: a centered progress view
 * while loading, otherwise either a media grid or an album list, picked by the current view type.
 * When the view model raises its delete flag, the screen shows a confirmation dialog or a system
 * delete request. Each path clears the flag through changeDeleteAction(false) so the next
 * recomposition leaves that branch. After a system delete request finishes, and after a user
 * declines or cancels a dialog, app-resume ads are turned back on after a one-second delay. A
 * floating button appears once the grid is scrolled past its first item.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

import kotlinx.coroutines.launch

@Composable
fun HomePhotosScreen(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    onItemClick: (ImageVideoModel) -> Unit,
    onItemLongClick: (ImageVideoModel) -> Unit,
    onFolderClick: (String) -> Unit,
    overlayEnableClick: () -> Unit,
    ) {
    val currentViewType by viewModel.currentViewType.collectAsState()
    // The list source depends on the view type: 0 collects currentItemsList, and any other value
    // collects foldersItemsList. A change of view type therefore changes which flow feeds
    // itemsList.
    val itemsList by if (currentViewType == 0) viewModel.currentItemsList.collectAsState() else viewModel.foldersItemsList.collectAsState()
    val allSelectedAlbumItemsList by viewModel.allSelectedAlbumItemsList.collectAsState()
    val allAlbumsKeyList by viewModel.allAlbumsKeyList.collectAsState()
    val isDataLoading by viewModel.isDataLoading.collectAsState()
    val context = LocalContext.current
    val isDeleteFile by viewModel.isDeleteFile.collectAsState()
    val uriListToDelete by viewModel.uriListToDelete.collectAsState()
    val selectedAlbumTitle by viewModel.selectedAlbumTitle.collectAsState()
    val isHiddenShown by viewModel.isHiddenShown.collectAsState()
    val scrollListToTop by viewModel.scrollListToTop.collectAsState()


    // A result of RESULT_OK from the system delete consent calls handleDataAfterDelete; any other
    // result is only logged. In both cases app-resume ads are enabled again one second later.
    val intentSenderLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    Log.e("DELETERESULEEE", "dcknhon:::RESULT OK")
                    viewModel.handleDataAfterDelete()
                } else {
                    Log.e("DELETERESULEEE", "dcknhon:::RESULT NOT OK")
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    AppOpenAdHelper.enableAppResumeAds(true)
                }, 1000)
            })

    // Hidden items always go through the in-app dialog. Other items use the system request or the
    // dialog depending on the API level.
    if (isDeleteFile) {
        Log.e("cjhbdjbjuhbd", "dcknhon")
        if (isHiddenShown){
            // DisposableEffect(Unit) builds and shows the dialog once while this branch stays
            // composed. When the flag goes false, the branch leaves composition and onDispose
            // dismisses the dialog, so the dialog can't outlive the flag.
            DisposableEffect(Unit) {
            val dialog1 = Dialog(context, R.style.DialogTheme)
            dialog1.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog1.setContentView(R.layout.delete_dialog)
            dialog1.setCancelable(true)
            dialog1.setCanceledOnTouchOutside(true)
            // Cancelling by back press or by an outside touch works like Not Now: it clears the
            // flag and enables resume ads again after one second.
            dialog1.setOnCancelListener {
                viewModel.changeDeleteAction(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    AppOpenAdHelper.enableAppResumeAds(true)
                }, 1000)
            }

            val btnAllow1 = dialog1.findViewById<TextView>(R.id.btnAllow)
            val btnNotNow1 = dialog1.findViewById<TextView>(R.id.btnNotNow)

            // Allow clears the flag before calling deleteHiddenFiles. This path does not enable
            // resume ads again.
            btnAllow1.setOnClickListener {
                viewModel.changeDeleteAction(false)
                viewModel.deleteHiddenFiles()
                dialog1.dismiss()
            }
            btnNotNow1.setOnClickListener {
                viewModel.changeDeleteAction(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    AppOpenAdHelper.enableAppResumeAds(true)
                }, 1000)
                dialog1.dismiss()
            }
            dialog1.show()
            onDispose { dialog1.dismiss() }
            }
        }else {

            // Android 11+ asks the system for delete consent; older versions use the in-app dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The flag is cleared before the request is launched because this code runs during
                // composition. While the flag stayed true, every recomposition would launch
                // another system delete request.
                viewModel.changeDeleteAction(false)
                // The URIs to delete come from the view model's uriListToDelete state. The outcome
                // comes back through intentSenderLauncher above.
                deleteFileAboveQVersion(context, intentSenderLauncher, uriListToDelete)
            } else {
                // Below API level R, the same dialog layout and button handling as the
                // hidden-files branch are used, including the call to deleteHiddenFiles on Allow.
                DisposableEffect(Unit) {
                val dialog = Dialog(context, R.style.DialogTheme)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.delete_dialog)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnCancelListener {
                    viewModel.changeDeleteAction(false)
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppOpenAdHelper.enableAppResumeAds(true)
                    }, 1000)
                }

                val btnAllowQ = dialog.findViewById<TextView>(R.id.btnAllow)
                val btnNotNowQ = dialog.findViewById<TextView>(R.id.btnNotNow)

                btnAllowQ.setOnClickListener {
                    viewModel.changeDeleteAction(false)
                    viewModel.deleteHiddenFiles()
                    dialog.dismiss()
                }
                btnNotNowQ.setOnClickListener {
                    viewModel.changeDeleteAction(false)
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppOpenAdHelper.enableAppResumeAds(true)
                    }, 1000)
                    dialog.dismiss()
                }
                dialog.show()
                onDispose { dialog.dismiss() }
                }
            }

        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.extendedColors.white)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        val coroutineScope = rememberCoroutineScope()
        // derivedStateOf makes readers of showScrollToTop recompose only when the boolean flips,
        // not on every change of the first visible index during a scroll.
        val showScrollToTop by remember {
            derivedStateOf { listState.firstVisibleItemIndex > 0 }
        }
        // This check runs in the composition body. Each recomposition that sees the flag true
        // launches another animated scroll to item 0, and nothing in this function resets the
        // flag.
        if (scrollListToTop) {
            coroutineScope.launch {
                listState.animateScrollToItem(0)
            }
        }
        // While loading, only the progress view is shown, and the grid and album branches are
        // skipped.
        if (isDataLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomProcessView()
            }
        } else {
            // Example in grid mode: if allSelectedAlbumItemsList is empty, selectedAlbumTitle is
            // "" and itemsList holds 3 items, the code falls through to PhotosListData. If the
            // title were non-empty, the empty view would show instead, whatever itemsList holds.
            if (currentViewType == 0) {
                if (allSelectedAlbumItemsList.isEmpty()) {
                    if (selectedAlbumTitle.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The message tells the hidden view apart from the normal view. Both
                            // use the same image.
                            PhotosNoDataView(
                                title = if (isHiddenShown) stringResource(R.string.there_are_no_photo_available) else stringResource(
                                    R.string.no_img_found
                                ), image = R.drawable.nophotoavilable
                            )
                        }
                    } else {
                        if (itemsList.isEmpty()) {
                            PhotosNoDataView(
                                title = stringResource(R.string.no_img_found),
                                image = R.drawable.nophotoavilable
                            )
                        } else {
                            PhotosListData(
                                viewModel,
                                listState,
                                dragSelectState,
                                itemsList, onItemClick, onItemLongClick, overlayEnableClick
                            )
                        }
                    }
                } else {
                    // A non-empty selected-album list goes straight to the grid. The grid still
                    // shows itemsList, not the selected-album list.
                    PhotosListData(
                        viewModel,
                        listState,
                        dragSelectState,
                        itemsList, onItemClick, onItemLongClick, overlayEnableClick
                    )
                }
            } else {
                // In album mode, the view depends only on the album key list: an empty list gives
                // the empty view, and otherwise the keys are passed to AlbumListData.
                if (allAlbumsKeyList.isEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PhotosNoDataView(
                            title = if (isHiddenShown) stringResource(R.string.there_are_no_photo_available) else stringResource(
                                R.string.no_img_found
                            ), image = R.drawable.nophotoavilable
                        )
                    }
                } else {
                    AlbumListData(
                        viewModel,
                        listState,
                        allAlbumsKeyList,
                        onFolderClick, overlayEnableClick
                    )
                }
            }
        }
        // The button is anchored at the bottom center of the Box and slides and fades in and out
        // as showScrollToTop changes.
        AnimatedVisibility(
            visible = showScrollToTop,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            FloatingActionButton(
                onClick = {
                    coroutineScope.launch {
                        // requestScrollToItem jumps to the first item without animation, unlike
                        // the animated scroll driven by scrollListToTop.
                        listState.requestScrollToItem(0)
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 65.dp + 70.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.extendedColors.grey_fab,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 10.dp,
                )
            ) {

            }

        }
    }
}
/**
 * Asks the system to delete a batch of MediaStore URIs with user consent, sending the request
 * through the given launcher so that its result reaches the screen's onResult handler.
 */
private fun deleteFileAboveQVersion(
    context: Context,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    uriList: List<Uri>
) {
    try {
        Log.e("DELETEINTENTLAUNCHER", "Attempting to delete ${uriList.size} URIs")

        // The inner version check means nothing is launched below API level R, even though the
        // caller already checks the level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // createDeleteRequest wraps all the URIs in one system consent prompt, so a single
            // launch covers the whole list.
            val intentSender = MediaStore.createDeleteRequest(
                context.contentResolver,
                uriList
            ).intentSender

            val config = IntentSenderRequest.Builder(intentSender).build()
            launcher.launch(config)
        }
    } catch (e: SecurityException) {
        e.printStackTrace()
        Log.e("DELETEINTENTLAUNCHER", "SecurityException: ${e.message}")

        // A RecoverableSecurityException carries a user action whose intent sender asks for
        // consent. Launching it through the same launcher sends its result to the same onResult
        // handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
            val intentSender: IntentSender =
                e.userAction.actionIntent.intentSender
            val res = IntentSenderRequest.Builder(intentSender).build()
            try {
                launcher.launch(res)
            } catch (e: IntentSender.SendIntentException) {
                Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${e.message}")
                e.printStackTrace()
            }
        }
    } catch (e: IntentSender.SendIntentException) {
        Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${e.message}")
        e.printStackTrace()
    } catch (e: Exception) {
        Log.e("DELETEINTENTLAUNCHER", "General Exception: ${e.message}")
        e.printStackTrace()
    }
}
