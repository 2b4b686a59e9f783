/*
 * Shows a full-screen, swipeable pager of images that starts at the tapped item. A top bar (back,
 * favourite) and a bottom bar (share, slideshow, delete) slide away while a slideshow runs. The
 * composable keeps its own copy of the item list. Closing, deleting and favourite state pass
 * through HomePhotosViewModel flags that are read as Compose state, acted on during composition,
 * then cleared. Deletion goes through a system MediaStore request on Android R and above, a custom
 * dialog below R, or a direct DocumentsContract delete from the Delete button; each successful
 * path sets a local flag that drops the current item from the pager.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedMaterialContainer
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileNotFoundException

@Composable
fun FullScreenImageView1(isFromHome: Boolean = true, editIntentActivityLauncher: ActivityResultLauncher<Intent>, viewModel: HomePhotosViewModel, allItemsList1: List<ImageVideoModel>, currentItem: ImageVideoModel, onBackClick: () -> Unit) {
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(colorResource(id = R.color.black1))

    // remember has no key, so the list is captured once from allItemsList1; later changes to that
    // parameter are not seen, and deletions edit only this copy.
    val list = remember { mutableStateOf(allItemsList1) }
    val context = LocalContext.current
    val isDeleteFile = viewModel.isDeleteFile.collectAsState()
    val fullImageBackAction = viewModel.fullImageBackAction.collectAsState()
    // Page of the opened item, matched by imagePath; when it is absent, indexOfFirst gives -1 and
    // coerceAtLeast turns that into page 0.
    val initialPage by rememberedDerivedState(currentItem, list) {
        list.value.indexOfFirst { it.imagePath == currentItem.imagePath }.coerceAtLeast(0)
    }
    val updateAfterDelete = remember { mutableStateOf(false) }
    val isHiddenShown by viewModel.isHiddenShown.collectAsState()
    // pageCount reads list.value.size on each call, so removing an item shrinks the pager without
    // rebuilding the state.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = list.value::size)

    val isFavourite = remember { mutableStateOf(false) }
    val favouriteList = viewModel.favItemList.collectAsState()
    // Path handed to the shared container; it starts as the opened item's path and moves to the
    // current page only when the view closes through the back action.
    val updatedPath = remember { mutableStateOf(currentItem.imagePath?:"") }
    // Re-runs on each page change: sets the favourite toggle by comparing the page's path with the
    // stored favourite paths and reports the page to the view model. It does not re-run when only
    // the favourite list changes; performFavAction1 updates isFavourite itself.
    LaunchedEffect(pagerState.currentPage) {
        if (list.value.isNotEmpty() && pagerState.currentPage != -1) {
            list.value[pagerState.currentPage].let {
                isFavourite.value = it.imagePath in favouriteList.value.map { fav -> fav.path }
                viewModel.setCurrentItemInPager(it)
            }
        }
    }

    // Runs in composition when the view model asks to close. The current page's path is stored in
    // updatedPath first, so SharedMaterialContainer receives the page being left rather than the
    // one first opened; with an empty list the earlier path is kept. The flag is reset so the
    // close isn't repeated on the next recomposition.
    if (fullImageBackAction.value) {
        if(list.value.isNotEmpty()){
            updatedPath.value = list.value[pagerState.currentPage].imagePath
        }
        viewModel.setCloseClick()
        viewModel.setFullImageBackAction(false)
        viewModel.closeFullView()
    }

    val currentPage by rememberSaveable(initialPage) { mutableIntStateOf(initialPage) }
    val showUI = rememberSaveable { mutableStateOf(true) }
    val playWhenReady by rememberedDerivedState(currentItem, true) {
        currentItem.isVideo && true
    }
    val slideshowRunning = remember { mutableStateOf(false) }

    // While running, the bars are hidden and the effect below loops; when the flag turns false the
    // loop condition fails and this block leaves composition.
    if (slideshowRunning.value) {
        showUI.value = false
        // Advance one page per second while the slideshow is running
        LaunchedEffect(slideshowRunning.value) {
            while (slideshowRunning.value) {
                delay(1_000)
                // Wraps around at the end: with 5 pages, page 4 goes to (4 + 1) % 5 = 0.
                val nextPageIndex = (pagerState.currentPage + 1) % list.value.size
                pagerState.animateScrollToPage(nextPageIndex)
            }
        }
    }
    // Mirrors bar visibility into the ad visibility of the screen this view was opened from,
    // chosen by isFromHome.
    LaunchedEffect(showUI.value) {
        if (isFromHome) {
            viewModel.setHomeAdVisible(showUI.value)
        } else {
            viewModel.setAlbumAdVisible(showUI.value)
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // Receives the answer to the system delete or write request launched by
    // deleteFileAboveQVersion. Only RESULT_OK removes the page and lets the view model update its
    // data; either way, app resume ads are re-enabled one second later on the main thread.
    val resultLauncher1 = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        if (it.resultCode == android.app.Activity.RESULT_OK) {
            Log.e("DELETERESULEEE", "dcknhon:::RESULT OK")
            updateAfterDelete.value = true
            viewModel.handleDataAfterDelete()
        } else {
            Log.e("DELETERESULEEE", "dcknhon:::RESULT NOT OK")
        }

        Handler(Looper.getMainLooper()).postDelayed({
            AppOpenAdHelper.enableAppResumeAds(true)
        }, 1000)
    }

    // Drop the deleted item from the pager and move to a valid page
    if (updateAfterDelete.value) {
        val mutableList = list.value?.toMutableList()
        var newIndex = pagerState.currentPage
        if (mutableList?.isNotEmpty() == true) {
            // Must be worked out before removeAt, while size still counts the item being deleted.
            val deletingLastItem = pagerState.currentPage == list.value.size - 1
            mutableList.removeAt(pagerState.currentPage)
            list.value = mutableList
            // Deleting the only item closes the view through the back-action branch above on a
            // later composition.
            if(list.value.isEmpty()){
                viewModel.setFullImageBackAction(true)
            }else{
                // Example: with 4 items on page 3, the list shrinks to 3 and newIndex becomes 2.
                // On page 1, newIndex stays 1, which now holds the item that followed the deleted
                // one.
                if (deletingLastItem) {
                    newIndex = list.value.size - 1
                }
                LaunchedEffect(pagerState) {
                    pagerState.animateScrollToPage(newIndex)
                }
            }
            // Cleared in the same pass so each delete removes exactly one page.
            updateAfterDelete.value = false
        }
    }
    // Runs in composition when the view model requests a delete. changeDeleteAction(false) is
    // called before acting, because a flag left true would repeat the request on every
    // recomposition.
    if (isDeleteFile.value == true) {
        Log.e("cjhbdjbjuhbd", "dcknhon")
        // On R and above the system asks the user to confirm deleting viewModel.uriListToDelete,
        // and resultLauncher1 handles the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewModel.changeDeleteAction(false)
            deleteFileAboveQVersion(viewModel, context, resultLauncher1)
        } else {
            viewModel.changeDeleteAction(false)
            // Below R a custom dialog asks first. Allow deletes through deleteHiddenFiles and
            // drops the page locally without any system result. Not Now only re-enables resume ads
            // after one second. Cancelling by back or an outside touch does neither.
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.setContentView(R.layout.delete_dialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val btnAllow = dialog.findViewById<TextView>(R.id.btnAllow)
            val btnNotNow = dialog.findViewById<TextView>(R.id.btnNotNow)
            btnAllow.setOnClickListener {
                viewModel.changeDeleteAction(false)
                viewModel.deleteHiddenFiles()
                updateAfterDelete.value = true
                dialog.dismiss()
            }
            btnNotNow.setOnClickListener {
                viewModel.changeDeleteAction(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    AppOpenAdHelper.enableAppResumeAds(true)
                }, 1000)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    // Destructured state: onScaleChange is handed to the shared container as onFractionChanged,
    // and scale holds the latest fraction it reports.
    val (scale, onScaleChange) = remember { mutableStateOf(1f) }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Wraps the viewer in the shared-element container, passing updatedPath, the "details" tag
        // and the fade-out transition spec.
        SharedMaterialContainer(
            updatedPath.value,
            "details",
            isFullscreen = true,
            transitionSpec = UtilsTerms.materialFadeOutTransitionSpec,
            onFractionChanged = onScaleChange
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                ) {
                    // beyondViewportPageCount = 0 composes only the visible pages, so a
                    // neighbour's image is requested only once it comes into view. Flings snap
                    // with a tween of the low-velocity duration, and a snapPositionalThreshold of
                    // 0.3 lets a drag past 30% of the page width settle on the next page. Each
                    // page is keyed by its item; an index past the list end, possible right after
                    // a removal, falls back to "empty".
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = 0,
                        flingBehavior = PagerDefaults.flingBehavior(
                            state = pagerState,
                            snapAnimationSpec = tween(
                                UtilsTerms.DEFAULT_LOW_VELOCITY_SWIPE_DURATION,
                                easing = FastOutLinearInEasing
                            ),
                            snapPositionalThreshold = 0.3f
                        ),
                        userScrollEnabled = true,
                        key = { list.value.getOrNull(it) ?: "empty" }
                    ) { pages ->
                        AsyncImage(
                            model = list.value[pages].imagePath,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize().clickable {
                                // A tap only matters during a slideshow, where it stops the
                                // slideshow and brings the bars back; otherwise tapping the image
                                // does nothing.
                                if (slideshowRunning.value) {
                                    slideshowRunning.value = false
                                    showUI.value = true
                                }
                            },
                            contentScale = ContentScale.Crop
                        )
                    }
                }


                // The top bar slides in from above by its own height and leaves the same way.
                AnimatedVisibility(
                    visible = showUI.value,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                    enter = slideInVertically(initialOffsetY = { -it }),
                    exit = slideOutVertically(targetOffsetY = { -it })
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        BasicText(
                            text = "Back",
                            style = TextStyle(color = Color.White),
                            modifier = Modifier.clickable { onBackClick() }
                        )
                        // The favourite toggle is hidden while the view model reports hidden items
                        // as shown.
                        if (!isHiddenShown) {
                            BasicText(
                                text = if (isFavourite.value) "Unfavourite" else "Favourite",
                                style = TextStyle(color = Color.White),
                                modifier = Modifier.clickable {
                                    // Acts on the item under the current page, not the one first
                                    // opened.
                                    performFavAction1(favouriteList, isFavourite, context, viewModel, list.value[pagerState.currentPage])
                                }
                            )
                        }
                    }
                }

                // The bottom bar slides in from below by its own height.
                AnimatedVisibility(
                    visible = showUI.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter),
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it })
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        BasicText(
                            text = "Share",
                            style = TextStyle(color = Color.White),
                            modifier = Modifier.clickable { performShareAction1(list, pagerState, context) }
                        )
                        // Starts the slideshow; the bars hide on the next composition.
                        BasicText(
                            text = "Slideshow",
                            style = TextStyle(color = Color.White),
                            modifier = Modifier.clickable { slideshowRunning.value = true }
                        )
                        // updateAfterDelete is passed as the helper's isDeleteFile parameter, so a
                        // successful direct delete drops the page locally and bypasses both the
                        // view-model delete flag and resultLauncher1.
                        BasicText(
                            text = "Delete",
                            style = TextStyle(color = Color.White),
                            modifier = Modifier.clickable { deleteCurrentFile1(list, pagerState, context, updateAfterDelete) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Launches one system request to delete every URI in viewModel.uriListToDelete, and the answer
 * arrives in resultLauncher1's callback in FullScreenImageView1. The request is built only on
 * Android R and above, so nothing is launched on older versions. If a RecoverableSecurityException
 * is thrown on Q or above, the intent sender of its user action is launched on the same launcher
 * instead. Any other failure is only logged.
 */
private fun deleteFileAboveQVersion(viewModel:HomePhotosViewModel,context: Context,
                                    resultLauncher1: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>) {
    try {
        Log.e("DELETEINTENTLAUNCHER", "Attempting to delete ${viewModel.uriListToDelete.value.size} URIs")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pendingIntent = MediaStore.createDeleteRequest(
                context.contentResolver,
                viewModel.uriListToDelete.value
            )
            val intentSender = pendingIntent.intentSender
            resultLauncher1.launch(IntentSenderRequest.Builder(intentSender).build())
        }
    } catch (securityException: SecurityException) {
        securityException.printStackTrace()
        Log.e("DELETEINTENTLAUNCHER", "SecurityException: ${securityException.message}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && securityException is RecoverableSecurityException) {
            val recoverableSecurityException = securityException
            val createWriteRequest = recoverableSecurityException.userAction
            val actionIntent = createWriteRequest.actionIntent
            val intentSender = actionIntent.intentSender
            try {
                resultLauncher1.launch(IntentSenderRequest.Builder(intentSender).build())
            } catch (sendIntentException: IntentSender.SendIntentException) {
                Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${sendIntentException.message}")
                sendIntentException.printStackTrace()
            }
        }
    } catch (sendIntentException: IntentSender.SendIntentException) {
        Log.e("DELETEINTENTLAUNCHER", "SendIntentException: ${sendIntentException.message}")
        sendIntentException.printStackTrace()
    } catch (e: Exception) {
        Log.e("DELETEINTENTLAUNCHER", "General Exception: ${e.message}")
        e.printStackTrace()
    }
}

/**
 * Deletes the current page's file directly through DocumentsContract on Android R and above,
 * treating imagePath as a document URI; below R it does nothing. The flag is set only after
 * deleteDocument returns, so a FileNotFoundException or IllegalArgumentException leaves the page
 * in place.
 */
private fun deleteCurrentFile1(list: MutableState<List<ImageVideoModel>>, pagerState: PagerState,context: Context,isDeleteFile: MutableState<Boolean>) {
val imageVideoModel = list.value[pagerState.currentPage]
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
val uri = Uri.parse(imageVideoModel.imagePath)
    try {
        DocumentsContract.deleteDocument(context.contentResolver, uri)
        isDeleteFile.value = true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }

}
}

/**
 * Toggles the favourite state of one item. An ImagesData is built from the item, with type 2 for
 * videos and 1 otherwise, and looked up with contains, which relies on ImagesData equality against
 * this new object. A matching entry is removed through removeFav1, and an item with no match is
 * added. isFavourite and a toast then reflect the change. Any exception is printed and swallowed.
 */
private fun performFavAction1(favouriteList: State<List<ImagesData>>, isFavourite: MutableState<Boolean>, context: Context, viewModel:HomePhotosViewModel, data: ImageVideoModel) {
    try {
        val favData = ImagesData()
        favData.path = data.imagePath
        favData.title = data.imageName
        if (data.isVideo) {
            favData.type = 2
        } else {
            favData.type = 1
        }
        favData.date = data.imageDate
        if (favouriteList.value.contains(favData)) {
            removeFav1(favouriteList, viewModel, context, favData)
            isFavourite.value = false
            Toast.makeText(
                context,
                context.getString(R.string.unfavourite_successfully),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.addFavouriteData(favData)
            isFavourite.value = true
            Toast.makeText(
                context,
                context.getString(R.string.favourite_successfully),
                Toast.LENGTH_SHORT
            ).show()

        }
    } catch (ignored: Exception) {
        ignored.printStackTrace()
    }
}

/**
 * Shares the current page's item by starting an ACTION_SEND_MULTIPLE intent directly, carrying a
 * one-element URI list with the wildcard type and read permission granted on that URI. Any
 * exception, including no activity able to handle the intent, is printed and swallowed.
 */
private fun performShareAction1(list: MutableState<List<ImageVideoModel>>, pagerState: PagerState, context: Context) {
    try {
        val currentItem = list.value[pagerState.currentPage]
        val path = currentItem.imagePath
        val share = Intent()
        share.action = Intent.ACTION_SEND_MULTIPLE
        share.putExtra(Intent.EXTRA_SUBJECT, "")
        share.type = "*/*"
        val pathList = ArrayList<Uri>()
        // The authority string must match the FileProvider declared for the app. A stored content
        // URI is shared as it is; any other imagePath is treated as a plain file path.
        val uri = Uri.parse(path)
        val imageUri =
            if (uri.scheme == "content") uri else FileProvider.getUriForFile(
                context,
                "com.bramerel.gallery.photo.albums.provider",
                File(path)
            )
        pathList.add(imageUri)
        share.putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            pathList
        )
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(share)

    } catch (ignored: Exception) {
        ignored.printStackTrace()
    }
}

/**
 * Removes the favourite entry equal to favData, passing the stored list element to
 * unfavSelectedItem rather than the rebuilt object. When no entry matches, indexOf returns -1, the
 * list access throws, and the catch shows a toast instead.
 */
private fun removeFav1(favouriteList: State<List<ImagesData>>, viewModel: HomePhotosViewModel, context: Context, favData: ImagesData) {
    try {
        val index = favouriteList.value.indexOf(favData)
        viewModel.unfavSelectedItem(favouriteList.value[index])
    } catch (e: Exception) {
        Toast.makeText(context, "Primary Key exists, Press Update instead", Toast.LENGTH_SHORT).show()
    }
}
