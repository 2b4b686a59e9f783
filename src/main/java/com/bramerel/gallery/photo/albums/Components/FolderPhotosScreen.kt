/*
 * Shows the photo grid of HomePhotosViewModel and drives file deletion from that view model's
 * flags. The list comes from the hidden, favourite or folder flow, checked in that order. When
 * isDeleteFile is raised, hidden mode and devices below Android R get an in-app confirmation
 * dialog. Other devices get a system MediaStore delete request, sent through an activity-result
 * launcher whose OK result calls handleDataAfterDelete. Each dialog or launcher outcome re-enables
 * app resume ads after 1000 ms. A floating button, shown once the grid scrolls past its first
 * item, returns the list to the top.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.graphics.drawable.ColorDrawable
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.bramerel.gallery.photo.albums.Components.core.DragSelectState1
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper.Companion.enableAppResumeAds
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import kotlinx.coroutines.launch

@Composable
fun FolderPhotosScreen(
    viewModel: HomePhotosViewModel,
    listState: LazyGridState,
    dragSelectState: DragSelectState1<ImageVideoModel>,
    onItemClick: (ImageVideoModel) -> Unit,
    onItemLongClick: (ImageVideoModel) -> Unit
) {


    val isHiddenShown by viewModel.isHiddenShown.collectAsState()
    val isFavShown by viewModel.isFavShown.collectAsState()
    // Hidden takes precedence over favourites, so with both flags true the hidden list is shown,
    // and with both false the folder list is shown.
    val items by if (isHiddenShown) viewModel.hideAllItemsList.collectAsState()
    else if (isFavShown)
        viewModel.favItemList1.collectAsState()
    else
        viewModel.foldersItemsList.collectAsState()
    // The favourite view has no loading flow of its own and shares isDataLoading with the folder
    // view; only hidden mode switches to isHideDataLoading.
    val isLoading by if (isHiddenShown) viewModel.isHideDataLoading.collectAsState() else viewModel.isDataLoading.collectAsState()

    val context= LocalContext.current

    val isDeleteFile  by viewModel.isDeleteFile.collectAsState()
    val uriListToDelete  by viewModel.uriListToDelete.collectAsState()
    val scrollListToTop  by viewModel.scrollListToTop.collectAsState()
    val selectedItems  by viewModel.selectedItemsData.collectAsState()
    // The launcher must be registered during composition, and it is remembered across
    // recompositions. Both the createDeleteRequest path and the RecoverableSecurityException path
    // report back to this one callback.
    val intentSenderLaunchForResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            Log.e("DELETERESULEEE", "dcknhon:::RESULT OK")
            // Only RESULT_OK refreshes the data; a cancelled or refused system prompt leaves the
            // lists as they were.
            viewModel.handleDataAfterDelete()





        }
        else
        {
            Log.e("DELETERESULEEE", "dcknhon:::RESULT NOT OK")

        }
        // This runs after either result, so resume ads come back 1000 ms after the system prompt
        // closes, whether or not anything was deleted.
        Handler(Looper.getMainLooper()).postDelayed({
            enableAppResumeAds(isEnable = true)
        }, 1000)
    }

    // Asks the system to delete the pending URIs through a MediaStore delete request
    fun deleteFileAboveQVersion(context: Context, intentSenderLaunchForResult: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>) {
        // The function reads uriListToDelete as collected in the current composition, so it
        // deletes the URIs the view model held when this frame was composed.
        try {
            Log.e("DELETEINTENTLAUNCHER", "Attempting to delete ${uriListToDelete.size} URIs")




                // MediaStore.createDeleteRequest exists only from API 30, so below it this method
                // launches nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                {
                    val pendingIntent = MediaStore.createDeleteRequest(context.contentResolver,uriListToDelete)
                    val sender = pendingIntent.intentSender

                    val intentSenderRequest = IntentSenderRequest.Builder(sender).build()

                    intentSenderLaunchForResult.launch(intentSenderRequest)
                }

        } catch (e: SecurityException) {
            e.printStackTrace()
            Log.e("DELETEINTENTLAUNCHER", "SecurityException: ${e.message}")

            // If app does not have write permission to delete the file
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && e is android.app.RecoverableSecurityException) {
                val deletePermissionResultIntentSender = e.userAction.actionIntent.intentSender

                try {
                    intentSenderLaunchForResult.launch(
                        IntentSenderRequest.Builder(deletePermissionResultIntentSender).build()
                    )
                } catch (ex: IntentSender.SendIntentException) {
                    Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${ex.message}")
                    ex.printStackTrace()
                }
            }
        } catch (ex: IntentSender.SendIntentException) {
            Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${ex.message}")
            ex.printStackTrace()
        } catch (ex: Exception) {
            Log.e("DELETEINTENTLAUNCHER", "General Exception: ${ex.message}")
            ex.printStackTrace()
        }
    }

    // The view model raises isDeleteFile, and each branch below clears it with
    // changeDeleteAction(false). Clearing it removes the branch from composition on the next pass.
    if (isDeleteFile)
    {
        Log.e("cjhbdjbjuhbd", "dcknhon")


        // Hidden mode always asks through the in-app dialog, whatever the Android version.
        if (isHiddenShown)
        {
            // With the key Unit, the dialog is created once while this branch stays composed.
            // onDispose dismisses it when isDeleteFile turns false, so a new request builds a
            // fresh dialog.
            DisposableEffect(Unit) {
            val dialog = Dialog(context, R.style.DialogTheme)
            // ColorDrawable(0) is fully transparent, so only the delete_dialog layout's own
            // drawing is visible around its content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.delete_dialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // Back press or an outside touch counts as a refusal: it clears the flag and restores
            // resume ads after 1000 ms, as the Not Now button does.
            dialog.setOnCancelListener {
                viewModel.changeDeleteAction(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    enableAppResumeAds(isEnable = true)
                }, 1000)
            }

            val btnAllow = dialog.findViewById<TextView>(R.id.btnAllow)

            val btnNotNow = dialog.findViewById<TextView>(R.id.btnNotNow)

            btnAllow.setOnClickListener {
                // Clearing the flag first lets the composition drop this effect. The dialog is
                // then dismissed by onDispose as well as by the explicit call below.
                viewModel.changeDeleteAction(false)

                viewModel.deleteHiddenFiles()



                dialog.dismiss()
            }

            btnNotNow.setOnClickListener {
                viewModel.changeDeleteAction(false)

                Handler(Looper.getMainLooper()).postDelayed({

                    enableAppResumeAds(isEnable = true)
                }, 1000)



                dialog.dismiss()



            }

            dialog.show()

            onDispose { dialog.dismiss() }
            }

        }else{

            // The flag is cleared before launching because the launch runs directly in the
            // composable body. Left raised, every recomposition would fire another system delete
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                viewModel.changeDeleteAction(false)

                deleteFileAboveQVersion(context, intentSenderLaunchForResult)
            }
            else
            {
                // Devices below Android R get the same confirmation dialog as hidden mode, and the
                // same cancel, allow and Not Now handling.
                DisposableEffect(Unit) {
                val dialog = Dialog(context, R.style.DialogTheme)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.delete_dialog)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnCancelListener {
                    viewModel.changeDeleteAction(false)
                    Handler(Looper.getMainLooper()).postDelayed({
                        enableAppResumeAds(isEnable = true)
                    }, 1000)
                }

                val btnAllow = dialog.findViewById<TextView>(R.id.btnAllow)

                val btnNotNow = dialog.findViewById<TextView>(R.id.btnNotNow)
                btnAllow.setOnClickListener {
                    viewModel.changeDeleteAction(false)

                    // Confirming here calls the same view model deletion used by the hidden-mode
                    // dialog.
                    viewModel.deleteHiddenFiles()



                    dialog.dismiss()
                }

                btnNotNow.setOnClickListener {
                    viewModel.changeDeleteAction(false)

                    Handler(Looper.getMainLooper()).postDelayed({
                        enableAppResumeAds(isEnable = true)
                    }, 1000)



                    dialog.dismiss()



                }

                dialog.show()
                onDispose { dialog.dismiss() }
                }


            }


        }



    }


    // The container fills the screen and is inset by the system bars, so the grid and button stay
    // clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.extendedColors.white)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {

        // While loading, only the progress dialog shows; the grid, the empty view and the button
        // are not composed.
        if (isLoading) {
            CustomProcessDialog()

        } else {
            val coroutineScope = rememberCoroutineScope()

            // derivedStateOf recomposes readers only when the Boolean flips, not on every scroll.
            // For example, a first visible index of 0 gives false, and 1, 7 or 40 all give true.
            val isScrolled by remember { derivedStateOf { dragSelectState.gridState.firstVisibleItemIndex > 0 } }
            // Whenever composition runs with scrollListToTop set, a coroutine animates the
            // drag-select grid back to item 0.
            if (scrollListToTop)
            {
        coroutineScope.launch {

            dragSelectState.gridState.animateScrollToItem(0)
        }

            }
            // An empty list, checked only after loading finishes, shows the no-images placeholder
            // instead of the grid.
            if (items.isEmpty())
            {


                PhotosNoDataView(
                    stringResource(R.string.no_img_found),
                    R.drawable.nophotoavilable
                )
            }  else {
                // The grid receives both the list state and the drag-select state, plus the click
                // callbacks. The trailing lambda does nothing here.
                PhotosListData(
                    viewModel,
                    listState,
                    dragSelectState,
                    items, onItemClick, onItemLongClick) {

                }
            }


            // --- FAB shown only when scrolled ---
            val isBottomShow = selectedItems.isNotEmpty()

            val bottomPadding = if (isBottomShow) 132.dp else 4.dp


            // The scroll-to-top button is never composed in hidden mode.
            if (!isHiddenShown)

            {
            // Visibility follows isScrolled, which reads dragSelectState.gridState, while the
            // button's click scrolls listState.
            AnimatedVisibility(
                visible = isScrolled,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                // requestScrollToItem jumps without animation on the next layout. The bottom
                // padding is 65 dp, rising to 193 dp (65 + 128) while any item is selected.
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {

                            listState.requestScrollToItem(0)

                        }

                    },
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = if (isBottomShow) 65.dp + 128.dp else 65.dp),
                    shape = CircleShape,
                    containerColor = MaterialTheme.extendedColors.grey_fab,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 10.dp)
                ) {
                    Icon(
                        ImageVector.vectorResource(getTopArrowIcons()),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)

                    )
                }
            }
        }
        }
    }

}

/** The icon of the scroll-to-top button. */
fun getTopArrowIcons(): Int = R.drawable.ic_top_arrow
