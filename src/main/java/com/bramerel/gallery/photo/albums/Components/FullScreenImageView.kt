/*
 * Shows a full-screen, swipeable viewer over a list of images and videos, with a top bar for
 * favourite and info and a bottom bar for share, delete, edit, copy path, set as and slideshow.
 * FullScreenImageView owns the shared state: a local copy of the item list, the pager state, the
 * favourite flag, the bar-visibility flag, the slideshow flag and the updateAfterDelete flag. It
 * passes that state down to FullScreenPage, TopBar and BottomBar, which read and write it
 * directly. Bottom-bar taps go through handleAction, which either acts at once or sets flags.
 * Flags raised through the view model or locally are picked up on the next composition, where
 * FullScreenImageView launches the system delete request or a confirmation dialog, trims the local
 * list, moves the pager, or closes the viewer.
 */
package com.bramerel.gallery.photo.albums.Components

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.PendingIntent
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
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.media3.common.util.UnstableApi
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedMaterialContainer
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.condition.OnDoubleTouchCondition
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.tap.TapHandler
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.TransformGestureHandler
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.customZoom
import com.bramerel.gallery.photo.albums.Components.zoombox.rememberMutableZoomState
import com.bramerel.gallery.photo.albums.activity.FileInfoActivity
import com.bramerel.gallery.photo.albums.activity.ImageCropActivity1
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.util.RealPathUtil

/**
 * Hosts the pager and both bars inside a shared-element container keyed by currentPath. Several
 * blocks run as side effects in the composition body rather than in effects: the status bar
 * colour, the back action, the delete dialog and the post-delete trim. They run again on every
 * recomposition while their conditions hold, which is why the back and post-delete blocks reset
 * their own trigger flags inside the block.
 */
@OptIn(ExperimentalFoundationApi::class, UnstableApi::class, ExperimentalSharedTransitionApi::class)
@SuppressLint("InlinedApi")
@Composable
fun FullScreenImageView(
    isFromHome: Boolean = true,
    editIntentActivityLauncher: ActivityResultLauncher<Intent>,
    viewModel: HomePhotosViewModel,
    allItemsList1: List<ImageVideoModel>,
    currentItem: ImageVideoModel,
    onBackClick: () -> Unit
) {
    val systemUiController: SystemUiController = rememberSystemUiController()
    // Called in the composable body, so the status bar is set to black1 again on every
    // recomposition, not once.
    systemUiController.setStatusBarColor(
        color = colorResource(R.color.black1),
    )
    // The allItemsList1 is kept in local state and only ever replaced, never mutated, so the caller's allItemsList1
    // stays as passed. Because remember has no key, later changes to allItemsList1 are not picked
    // up.
    val allItemsList = remember { mutableStateOf(allItemsList1) }
    val context = LocalContext.current
    // Raised through the view model when a delete should start; the block further down reads it to
    // choose the system delete request on Android 11 and above, or an in-app dialog below that.
    val isDeleteFile = viewModel.isDeleteFile.collectAsState()
    val fullImageBackAction by viewModel.fullImageBackAction.collectAsState()
    // Index of the opened item in the local list, matched by imagePath. A missing match gives -1
    // from indexOfFirst, which takeIf turns into null and the elvis turns into 0, so the pager
    // starts on the first page. For example, opening the third of five items gives 2.
    val currentIndex = rememberedDerivedState(currentItem, allItemsList) {
        allItemsList.value.indexOfFirst { it.imagePath == currentItem.imagePath }
            .takeIf { it >= 0 } ?: 0
    }
    // Set once a delete of the current page has been confirmed or completed. The block further
    // down consumes it by removing that page from the local list and then resetting it.
    val updateAfterDelete = remember { mutableStateOf(false) }
    // True when the viewer shows hidden items. It hides the favourite icon, makes the info action
    // resolve URIs to real paths, and routes delete through the file-based hidden branch of
    // handleAction.
    val isHiddenShown by viewModel.isHiddenShown.collectAsState()
    // pageCount reads the allItemsList1 size on each call, so deletions change the page count without
    // recreating the pager state.
    val pagerState = rememberPagerState(
        initialPage = currentIndex.value,
        initialPageOffsetFraction = 0f,
        pageCount = allItemsList.value::size
    )
    // Whether the page on screen is a favourite. It is recomputed on each page change and after a
    // delete, and performFavAction flips it directly, so the top-bar icon switches without waiting
    // for favList to emit.
    val isFav = remember { mutableStateOf(false) }

    val favList = viewModel.favItemList.collectAsState()
    // Key for the shared-element container. It starts as the opened item's path, with an empty
    // fallback when that path is null, and is changed only when the view closes, so the closing
    // transition targets the photo last shown.
    val currentPath = remember {
        mutableStateOf(currentItem.imagePath ?: "")
    }
    // Restarts on each page change. It marks the favourite state by checking whether any
    // favourite's path equals the page's imagePath, then tells the view model which item is now
    // shown. The isNotEmpty and -1 checks keep the list access from running on an empty list.
    LaunchedEffect(pagerState.currentPage) {
        if (allItemsList.value.isNotEmpty() && pagerState.currentPage != -1) {
            val currentPageItem = allItemsList.value[pagerState.currentPage]
            isFav.value = favList.value.map { it.path }
                .contains(currentPageItem.imagePath)
            viewModel.setCurrentItemInPager(currentPageItem)
        }
    }


    // Closing happens here in composition. First the current page's path is copied into
    // currentPath so the shared-element key points at the visible photo. Then the back flag is
    // cleared so this block does not run again on the next recomposition. Only then is the view
    // model asked to close.
    if (fullImageBackAction) {
        if (allItemsList.value.isNotEmpty()) {
            currentPath.value = allItemsList.value[pagerState.currentPage].imagePath
        }
        viewModel.setCloseClick()
        viewModel.setFullImageBackAction(false)
        viewModel.closeFullView()
    }
    // Saved across configuration changes and reset whenever currentIndex changes. FullScreenPage
    // compares it with its own page number when deciding whether its video is visible.
    val currentPageState = rememberSaveable(currentIndex.value) { mutableIntStateOf(currentIndex.value) }
    // Drives both bars. It is saved across configuration changes and forced to false while a
    // slideshow runs.
    val showUI = rememberSaveable { mutableStateOf(true) }
    // Ends up equal to currentItem.isVideo, because the trailing "&& true" does not change the
    // value. It is true only when the item the viewer was opened on is a video.
    val playWhenReady = rememberedDerivedState(currentItem, true) {
        currentItem.isVideo && true
    }
    val isSlideShow = remember {
        mutableStateOf(false)
    }
    // While the slideshow flag is set, the bars are hidden and a loop advances one page per
    // second, wrapping with modulo. With 4 items, page 3 goes to (3 + 1) % 4 = 0. When the flag
    // goes false, this branch leaves composition, so the effect and its loop are cancelled.
    if (isSlideShow.value) {
        showUI.value = false
        LaunchedEffect(isSlideShow.value) {
            while (isSlideShow.value) {
                delay(1000)
                val nextPage = (pagerState.currentPage + 1) % allItemsList.value.size
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }
    // Mirrors bar visibility into the view model's ad-visibility flag. It picks the home or the
    // album setter depending on where the viewer was opened from, and reruns only when showUI
    // changes.
    LaunchedEffect(showUI.value) {
        if (isFromHome)
            viewModel.setHomeAdVisible(showUI.value)
        else
            viewModel.setAlbumAdVisible(showUI.value)
    }

    // Receives the user's answer to the system delete request started by deleteFileAboveQVersion.
    // On RESULT_OK it sets updateAfterDelete, so the current page is dropped from the local list,
    // and it asks the view model to refresh its data. Any other result leaves the list untouched.
    // In both cases app-resume ads are switched back on after one second on the main thread.
    val deleteLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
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
    // Runs during composition after a confirmed delete. It drops the current page from the allItemsList1,
    // then picks the page to show next. With 5 items, deleting page 4 leaves 4 items and moves to
    // page 3. Deleting page 2 stays on index 2, which now holds the item that was at 3.
    if (updateAfterDelete.value) {
        // Works on a copy, so the shortened list is assigned as a new value that the MutableState
        // registers as a change.
        val list1 = allItemsList.value.toMutableList()
        val currentPage = pagerState.currentPage
        if (list1.isNotEmpty()) {
            list1.removeAt(currentPage)
            // Compared against the old size, read before the shortened list is assigned on the
            // next line.
            val isLastPage = currentPage == allItemsList.value.size - 1

            allItemsList.value = list1
            if (allItemsList.value.isEmpty()) {
                // Deleting the only remaining item closes the viewer: the back-action flag is
                // handled on the next composition.
                viewModel.setFullImageBackAction(true)
            } else {
                val newIndex = if (isLastPage) {
                    list1.size - 1
                } else {
                    currentPage
                }
                // Keyed on pagerState, which stays the same object, so this effect does not
                // restart on its own. The pager's pageCount reads the list size, so the page count
                // already reflects the removal when the scroll runs.
                LaunchedEffect(pagerState) {
                    pagerState.animateScrollToPage(newIndex)
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            // Posted 100 ms after the scroll finishes, so isFav is recomputed for
                            // the page actually shown after the move.
                            val currentPageItem = allItemsList.value[pagerState.currentPage]
                            isFav.value = favList.value.map { it.path }
                                .contains(currentPageItem.imagePath)
                        }, 100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            updateAfterDelete.value = false
        }
    }
    // Chooses the delete path by SDK level. On Android 11 (R) and above, it uses the system delete
    // confirmation built from the view model's pending URIs. Below that, it shows an in-app dialog
    // whose Allow button calls deleteHiddenFiles and sets updateAfterDelete.
    if (isDeleteFile.value) {
        Log.e("cjhbdjbjuhbd", "dcknhon")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewModel.changeDeleteAction(false)
            deleteFileAboveQVersion(viewModel, context, deleteLauncher)
        } else {
            viewModel.changeDeleteAction(false)
            // The dialog is created and shown straight from the composition body, and it is not
            // remembered.
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.setContentView(R.layout.delete_dialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val btnAllow = dialog.findViewById<TextView>(R.id.btnAllow)
            val btnNotNow = dialog.findViewById<TextView>(R.id.btnNotNow)
            // Allow deletes through the view model and marks the current page for removal; the
            // dialog then closes.
            btnAllow.setOnClickListener {
                viewModel.changeDeleteAction(false)
                viewModel.deleteHiddenFiles()
                updateAfterDelete.value = true
                dialog.dismiss()
            }
            btnNotNow.setOnClickListener {
                viewModel.changeDeleteAction(false)
                // Not now re-enables app-resume ads after one second, using the same delay as
                // deleteLauncher.
                Handler(Looper.getMainLooper()).postDelayed({
                    AppOpenAdHelper.enableAppResumeAds(true)
                }, 1000)
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    // setScale is handed to the shared container as its onFractionChanged callback, so scale
    // follows the transition fraction the container reports.
    val (scale, setScale) = remember { mutableStateOf(1f) }
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // The key is currentPath, which changes only on close. The container therefore stays tied
        // to the opened item while the user swipes, and switches to the last shown item just
        // before closing.
        SharedMaterialContainer(
            key = currentPath.value,
            screenKey = "details",
            isFullscreen = true,
            transitionSpec = UtilsTerms.materialFadeOutTransitionSpec,
            onFractionChanged = setScale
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
                    // Pages are keyed by item, so removing an entry shifts the remaining pages
                    // instead of reusing their state. An index outside the allItemsList1 falls back to the
                    // key "empty".
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = PagerDefaults.BeyondViewportPageCount,
                        flingBehavior = PagerDefaults.flingBehavior(
                            state = pagerState,
                            snapAnimationSpec = tween(
                                durationMillis = UtilsTerms.DEFAULT_LOW_VELOCITY_SWIPE_DURATION,
                                easing = FastOutLinearInEasing
                            ),
                            snapPositionalThreshold = 0.3f
                        ),
                        userScrollEnabled = true,
                        key = { index -> allItemsList.value.getOrNull(index) ?: "empty" }
                    ) { page ->
                        FullScreenPage(
                            page = page,
                            allItemsList = allItemsList,
                            currentItem = currentItem,
                            viewModel = viewModel,
                            playWhenReady = playWhenReady,
                            currentPageState = currentPageState,
                            context = context,
                            showUI = showUI,
                            isHiddenShown = isHiddenShown,
                            scope = scope,
                            isSlideShow = isSlideShow,
                            pagerState = pagerState
                        )

                    }
                }

                // Slides by minus its own height, so the top bar enters and leaves past the top
                // edge.
                AnimatedVisibility(
                    visible = showUI.value,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                    enter = slideInVertically { -it },
                    exit = slideOutVertically { -it }
                ) {
                    TopBar(
                        onBackClick,
                        isFav,
                        pagerState,
                        favList,
                        viewModel,
                        context,
                        isHiddenShown,
                        allItemsList
                    )
                }
                // Uses plus its own height, so the bottom bar enters and leaves past the bottom
                // edge.
                AnimatedVisibility(
                    visible = showUI.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter),
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it }
                ) {
                    BottomBar(
                        allItemsList,
                        pagerState,
                        context,
                        viewModel,
                        editIntentActivityLauncher,
                        isHiddenShown,
                        updateAfterDelete,
                        isSlideShow
                    )
                }
            }
        }
    }
}

/**
 * Renders one pager page: a video through MediaVisibilityContent, or an image through Coil, both
 * inside a zoom box built by customZoom with a 1 to 3 zoom range. The page item is looked up by
 * index and is null when the index is past the end of the list; a null item takes the image branch
 * with null data. The zoom callback sets the back-action flag, which FullScreenImageView turns
 * into a close on its next composition.
 */
@Composable
private fun FullScreenPage(
    page: Int,
    allItemsList: MutableState<List<ImageVideoModel>>,
    currentItem: ImageVideoModel,
    viewModel: HomePhotosViewModel,
    playWhenReady: State<Boolean>,
    currentPageState: MutableIntState,
    context: Context,
    showUI: MutableState<Boolean>,
    isHiddenShown: Boolean,
    scope: CoroutineScope,
    isSlideShow: MutableState<Boolean>,
    pagerState: PagerState
) {
    // The page reads the hidden flag as State, like the video content it hands it to.
    val isHiddenShownState = rememberUpdatedState(isHiddenShown)
    // Null when page is past the end of the list.
    val mediamodel = rememberedDerivedState(allItemsList, page) {
        allItemsList.value.getOrNull(page)
    }
    // True only when three things hold: the opened item is a video, it equals (==) this page's
    // item, and currentPageState equals this page. For example, opening a video at index 2 gives
    // true on page 2; on page 3 the item differs from currentItem, so it is false. The value is
    // recomputed whenever any of the four keys changes.
    val isVideoVisible = remember(
        playWhenReady.value,
        currentItem,
        mediamodel.value,
        currentPageState.intValue
    ) {
        mutableStateOf(
            playWhenReady.value &&
                    currentItem == mediamodel.value &&
                    currentPageState.intValue == page
        )
    }
    val zoomState = rememberMutableZoomState()
    val modifier = Modifier.Companion
    val range = 1.0f..3.0f
    // A no-op tap callback, remembered so the same lambda instance is kept across recompositions.
    val onTap: () -> Unit = remember { {} }
    // Both handlers are created again on each composition of the page, unlike the remembered tap
    // callback above.
    val tapHandler = TapHandler(onTap = onTap)
    val transformGestureHandler = TransformGestureHandler(touchCondition = OnDoubleTouchCondition())
    val modifierWithZoom =  modifier.customZoom(
        zoomState = zoomState,
        zoomRange = range,
        tapHandler = tapHandler,
        transformGestureHandler = transformGestureHandler
    ) {
        // Setting the back-action flag here closes the viewer on the next composition of
        // FullScreenImageView.
        viewModel.setFullImageBackAction(true)
    }
    Box( modifierWithZoom, contentAlignment = Alignment.Companion.TopStart) {

        if (mediamodel.value?.isVideo == true) {
            // visible is fixed to true, so only the enter animation plays, when the page is
            // composed.
            AnimatedVisibility(
                visible = true,
                enter = UtilsTerms.enterAnimation,
                exit = UtilsTerms.exitAnimation,
            ) {
                // MediaVisibilityContent returns a function that takes the
                // AnimatedVisibilityScope, and it is invoked immediately with this scope.
                MediaVisibilityContent(
                    isVideoVisible,
                    isHiddenShownState,
                    mediamodel,
                    showUI,
                    context,
                    scope,
                    isSlideShow
                )(this)
            }
        } else {
            // Coil's single-value size sets both width and height, so the image is decoded to fit
            // within 1800 by 1800. The transparent item colour shows while loading and on error.
            val requestBuilder = coil.request.ImageRequest.Builder(context)
                .data(mediamodel.value?.imagePath)
                .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                .error(ColorDrawable(ContextCompat.getColor(context, R.color.img_item_transparent)))
                .size(
                    1800
                )
            val imagerequest = requestBuilder.build()

            // A tap on the image toggles the surrounding UI, or ends a slideshow.
            AsyncImage(
                modifier = Modifier.Companion
                    .fillMaxSize().clickable(enabled = true, onClick = PageTapAction(
                        showUI, pagerState, playWhenReady, isSlideShow, context, viewModel
                    )),
                model = imagerequest,
                contentDescription = null,
                contentScale = ContentScale.Companion.FillWidth
            )
        }
    }
}

/**
 * Top bar with back, favourite and info actions; the favourite icon is hidden while hidden items
 * are shown. Each action is wrapped in debounceClick and reads
 * allItemsList[pagerState.currentPage] when the click happens, not when the bar was composed, so
 * it always acts on the page currently on screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    isFav: MutableState<Boolean>,
    pagerState: PagerState,
    favList: State<List<ImagesData>>,
    viewModel: HomePhotosViewModel,
    context: Context,
    isHiddenShown: Boolean,
    allItemsList: MutableState<List<ImageVideoModel>>
) {
    TopAppBar(
        title = { },
        navigationIcon = { PageBackButton(onBackClick) },
        actions = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.clickable { },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    Spacer(modifier = Modifier.width(10.dp))

                    if (!isHiddenShown) {
                        // Shows un_fav when the page is a favourite and fav otherwise.
                        // performFavAction flips isFav itself, so the icon swaps immediately after
                        // a tap.
                        Image(
                            painter = painterResource(if (isFav.value) R.drawable.un_fav else R.drawable.fav),
                            contentDescription = null,
                            modifier = Modifier
                                .size(25.dp)
                                .clickable(onClick = debounceClick {
                                    performFavAction(
                                        favList,
                                        isFav,
                                        context,
                                        viewModel,
                                        allItemsList.value[pagerState.currentPage]
                                    )
                                }),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Spacer(modifier = Modifier.size(15.dp))
                    }
                    Image(
                        painter = painterResource(id = R.drawable.info),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .clickable(onClick = debounceClick {

                                val model = allItemsList.value[pagerState.currentPage]

                                // Hidden items keep a URI in imagePath, so resolve it to a real path
                                val p = if (isHiddenShown) {
                                    RealPathUtil.getRealPathFromURI(
                                        context,
                                        Uri.parse(model.imagePath)
                                    )
                                } else model.imagePath

                                // Sends both the resolved path and the stored imagePath; for
                                // non-hidden items these are the same string.
                                context.startActivity(
                                    Intent(context, FileInfoActivity::class.java)
                                        .putExtra("path", p)
                                        .putExtra("keyPath", model.imagePath)
                                        .putExtra("isVideo", model.isVideo)
                                )
                            }),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                }
            }
        },
        colors = TopAppBarDefaults
            .topAppBarColors()
            .copy(
                containerColor = colorResource(id = R.color.slide_show_black_transparent)
            )
    )
}

/**
 * Shows the option row only when the list is not empty and the current page is a valid index into
 * it. The row's options depend on whether hidden items are shown and whether the current item is a
 * video, and every tap is forwarded to handleAction.
 */
@Composable
private fun BottomBar(
    allItemsList: MutableState<List<ImageVideoModel>>,
    pagerState: PagerState,
    context: Context,
    viewModel: HomePhotosViewModel,
    launcher: ActivityResultLauncher<Intent>,
    isHiddenShown: Boolean,
    updateAfterDelete: MutableState<Boolean>,
    isSlideShow: MutableState<Boolean>
) {
    // Passed on to handleAction as State, so a click lambda reads the latest hidden flag instead
    // of the value captured when the lambda was created.
    val isHiddenShownState = rememberUpdatedState(isHiddenShown)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val items =
            allItemsList.value
        // Guards the items lookup below; after a delete shrinks the list, the current page can
        // briefly be out of range.
        if (items.isNotEmpty() && pagerState.currentPage != -1 && pagerState.currentPage < items.size) {
            val images = items[pagerState.currentPage]
            BottomImagesOption(
                isHiddenShown, isVideo = images.isVideo,
            ) { option ->
                handleAction(
                    option,
                    allItemsList,
                    pagerState,
                    updateAfterDelete,
                    context,
                    viewModel,
                    launcher,
                    isHiddenShownState,
                    isSlideShow
                )

            }
        }
    }
}

/**
 * Asks the system to delete every URI in the view model's pending list, using
 * MediaStore.createDeleteRequest launched through the given launcher; the user's answer arrives in
 * that launcher's callback. Because of the inner SDK check, nothing is launched below Android 11.
 * If a RecoverableSecurityException is thrown on Android 10 or above, its user-action intent
 * sender is launched the same way. All other failures are logged and swallowed.
 */
private fun deleteFileAboveQVersion(
    model: HomePhotosViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
) {
    try {
        Log.e("DELETEINTENTLAUNCHER", "Attempting to delete ${model.uriListToDelete.value.size} URIs")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intentSender = MediaStore.createDeleteRequest(
                context.contentResolver,
                model.uriListToDelete.value
            ).intentSender

            // The PendingIntent's intent sender is wrapped in an IntentSenderRequest, because the
            // launcher uses the StartIntentSenderForResult contract.
            launcher.launch(
                IntentSenderRequest.Builder(intentSender).build()
            )
        }
    } catch (e: SecurityException) {
        e.printStackTrace()
        Log.e("DELETEINTENTLAUNCHER", "SecurityException: ${e.message}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
            val actionIntent: PendingIntent = e.userAction.actionIntent
            val intentSender: IntentSender = actionIntent.intentSender
            try {
                launcher.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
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

/**
 * Deletes the current page's item through DocumentsContract, treating imagePath as a document URI,
 * and sets deleted to true only when no FileNotFoundException was thrown. Below Android 11 it does
 * nothing. Other exceptions propagate; the callers in handleAction catch them there.
 */
internal fun deleteCurrentFile(
    state: MutableState<List<ImageVideoModel>>,
    pagerState: PagerState,
    context: Context,
    deleted: MutableState<Boolean>
) {
    val item = state.value[pagerState.currentPage]
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val uri = item.imagePath.toUri()
        try {
            DocumentsContract.deleteDocument(
                context.contentResolver,
                uri
            )
            deleted.value = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }
}

/**
 * Finds data in favList using equals and passes the stored entry to unfavSelectedItem. If data is
 * absent, indexOf returns -1, the list access throws, and the catch shows a toast instead of
 * removing anything.
 */
internal fun removeFav(
    favList: State<List<ImagesData>>,
    model: HomePhotosViewModel,
    context: Context,
    data: ImagesData
) {
    try {
        val position = favList.value.indexOf(data)
        model.unfavSelectedItem(favList.value[position])
    } catch (e: Exception) {
        Toast.makeText(context, "Primary Key exists, Press Update instead", Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Builds an ImagesData from the item, with type 2 for a video and 1 for an image, then toggles it.
 * If favList contains an equal entry, that entry is removed; otherwise the new one is added
 * through the view model. isFav is set right away, and a toast confirms the result. Membership
 * depends on how ImagesData's equals compares the freshly built object with the stored ones.
 */
internal fun performFavAction(
    favList: State<List<ImagesData>>,
    isFav: MutableState<Boolean>,
    context: Context,
    model: HomePhotosViewModel,
    model1: ImageVideoModel
) {
    try {
        val data = ImagesData()
        data.path = model1.imagePath
        data.title = model1.imageName
        data.type = if (model1.isVideo) 2 else 1
        data.date = model1.imageDate
        if (favList.value.contains(data)) {
            removeFav(favList, model, context, data)
            isFav.value = false
            Toast.makeText(
                context,
                R.string.unfavourite_successfully,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            model.addFavouriteData(data)
            isFav.value = true
            Toast.makeText(
                context,
                R.string.favourite_successfully,
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A file path is wrapped in a content URI from this app's FileProvider authority, a stored
 * content URI is used as it is, and read permission is granted to the receiver. FileProvider
 * throws IllegalArgumentException for paths
 * outside its configured roots. That exception, like any other failure here, is only printed.
 */
internal fun performShareAction(
    state: MutableState<List<ImageVideoModel>>,
    pagerState: PagerState,
    context: Context
) {
    try {
        val item = state.value[pagerState.currentPage]
        val currentPath = item.imagePath
        val shareIntent = Intent()
        // SEND_MULTIPLE with a one-element list; the receiver reads the URIs from EXTRA_STREAM.
        shareIntent.action = "android.intent.action.SEND_MULTIPLE"
        shareIntent.putExtra("android.intent.extra.SUBJECT", "")
        // The wildcard MIME type lets the same intent carry both images and videos.
        shareIntent.type = "*/*"
        val filesToSend: ArrayList<Uri> = ArrayList()
        val currentUri = currentPath.toUri()
        filesToSend.add(
            if (currentUri.scheme == "content") currentUri else FileProvider.getUriForFile(
                context, "com.bramerel.gallery.photo.albums.provider",
                File(currentPath)
            )
        )
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", filesToSend)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(shareIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Runs one bottom-bar option on the current pager page. Codes: 0 share, 1 delete, 2 edit, 3
 * copy path, 4 set as, 5 slideshow.
 */
private fun handleAction(
    option: Int, allItemsList: MutableState<List<ImageVideoModel>>,
    pagerState: PagerState, updateAfterDelete: MutableState<Boolean>,
    context: Context, viewModel: HomePhotosViewModel,
    editIntentActivityLauncher: ActivityResultLauncher<Intent>,
    isHiddenShown: State<Boolean>,isSlideShow: MutableState<Boolean>
) {
    // Read once, before branching. The edit, copy and set-as options use it, and so does the
    // Android 11 and above hidden delete path.
    val items = allItemsList.value[pagerState.currentPage]
    when (option) {
        0 -> {
            performShareAction(allItemsList, pagerState, context)
        }

        1 -> {
            // Hidden items are deleted as plain files with File.delete. If that returns false, the
            // path is treated as a document URI and deleted through deleteCurrentFile instead.
            if (isHiddenShown.value) {
                //  delete hide image
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                            if (allItemsList.value.size > pagerState.currentPage) {
                                val fileToDelete = File(items.imagePath)
                                val deleted = fileToDelete.delete()
                                if (deleted) {
                                    // On success it sets the shared Constants.delete flag, marks
                                    // the page for removal, and broadcasts a media scan for the
                                    // deleted file's path.
                                    Constants.delete = true
                                    updateAfterDelete.value = true
                                    val intent =
                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    intent.data = Uri.fromFile(fileToDelete)
                                    context.sendBroadcast(intent)
                                } else {
                                    deleteCurrentFile(allItemsList,
                                        pagerState,
                                        context,
                                        updateAfterDelete)
                                }
                                // Runs after either delete attempt, whether or not it succeeded,
                                // unless an exception was thrown first.
                                viewModel.handleHidedelete(items)
                            }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val deleteConformDialog = Dialog(context, R.style.DialogTheme)
                    deleteConformDialog.window?.setBackgroundDrawable(
                        ColorDrawable(android.graphics.Color.TRANSPARENT)
                    )
                    deleteConformDialog.setContentView(R.layout.delete_dialog)
                    deleteConformDialog.setCancelable(true)
                    deleteConformDialog.setCanceledOnTouchOutside(true)

                    val btnAllow = deleteConformDialog.findViewById<TextView>(R.id.btnAllow)
                    val btnNotNow = deleteConformDialog.findViewById<TextView>(R.id.btnNotNow)
                    // Not now restyles both buttons, giving itself the primary background, before
                    // dismissing.
                    btnNotNow.setOnClickListener {
                        btnAllow.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        btnAllow.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )

                        btnNotNow.setBackgroundResource(R.drawable.bg_round_corner_color_primary)
                        btnNotNow.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        deleteConformDialog.dismiss()
                    }
                    // Allow dismisses the dialog, restyles both buttons, and then repeats the
                    // file-based delete used on Android 11 and above. It re-reads the current page
                    // inside the click, so it acts on whatever page is current when Allow is
                    // pressed.
                    btnAllow.setOnClickListener {
                        deleteConformDialog.dismiss()
                        btnNotNow.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        btnNotNow.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        btnAllow.setBackgroundResource(R.drawable.bg_round_corner_color_primary)
                        btnAllow.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        try {
                            if (allItemsList.value.size > pagerState.currentPage) {
                                val items = allItemsList.value[pagerState.currentPage]
                                val fileToDelete = File(items.imagePath)
                                val deleted = fileToDelete.delete()
                                if (deleted) {
                                    Constants.delete = true
                                    updateAfterDelete.value = true
                                    deleteConformDialog.dismiss()
                                    val intent =
                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    intent.data = Uri.fromFile(fileToDelete)
                                    context.sendBroadcast(intent)

                                } else {
                                    deleteConformDialog.dismiss()
                                    deleteCurrentFile(allItemsList,
                                        pagerState,
                                        context,
                                        updateAfterDelete)
                                }
                                viewModel.handleHidedelete(items)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    deleteConformDialog.show()
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //  delete image
                    if (allItemsList.value.size > pagerState.currentPage) {
                        val items = allItemsList.value[pagerState.currentPage]
                        viewModel.setSelectionData(items)
                        viewModel.deleteAllSelectedImages(context)

                    }

                } else {
                    // Performs the same view-model delete behind a confirmation dialog. Unlike the
                    // hidden branch, the click uses the items value captured before the dialog
                    // opened.
                    val deleteConformDialog = Dialog(context, R.style.DialogTheme)
                    deleteConformDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(android.graphics.Color.TRANSPARENT)
                    )
                    deleteConformDialog.setContentView(R.layout.delete_dialog)
                    deleteConformDialog.setCancelable(true)
                    deleteConformDialog.setCanceledOnTouchOutside(true)

                    val btnAllow = deleteConformDialog.findViewById<TextView>(R.id.btnAllow)
                    val btnNotNow = deleteConformDialog.findViewById<TextView>(R.id.btnNotNow)
                    btnNotNow.setOnClickListener {
                        deleteConformDialog.dismiss()
                    }
                    btnAllow.setOnClickListener {
                        try {
                            if (allItemsList.value.size > pagerState.currentPage) {
                                viewModel.setSelectionData(items)
                                viewModel.deleteAllSelectedImages(context)
                                deleteConformDialog.dismiss()


                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    deleteConformDialog.show()
                }
            }
        }

        2 -> {

            // TextUtils.isEmpty covers both null and an empty string, so the editor opens only for
            // a real path. It is launched through the caller's launcher, so the result goes back
            // to whoever supplied editIntentActivityLauncher.
            if (!TextUtils.isEmpty(items.imagePath)) {
                val intent = Intent(context, ImageCropActivity1::class.java)
                intent.putExtra("imagePath", items.imagePath)
                editIntentActivityLauncher.launch(intent)
            }

        }

        3 -> {
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies imagePath as plain text, exactly as stored; for hidden items that can be a
            // URI string.
            val clipData: ClipData = ClipData.newPlainText("Text Copied", items.imagePath)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, "Copy path Successfully", Toast.LENGTH_SHORT).show()
        }

        4 -> {
            val file = File(items.imagePath)
            val bmpUri: Uri? =
                try {
                    // The authority must match the provider declared as "<package>.provider".
                    // If getUriForFile throws, the chooser is not opened.
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        file
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    // return exits handleAction entirely, so neither the chooser nor the toast
                    // appears.
                    return
                }
            // ATTACH_DATA with a FileProvider URI and read permission lets the chosen app use the
            // image as its content. The toast is shown as soon as the chooser opens, before the
            // user picks an app.
            val intent = Intent(Intent.ACTION_ATTACH_DATA)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(bmpUri, "image/*")
            intent.putExtra("mimeType", "image/*")
            context.startActivity(Intent.createChooser(intent, "Set as:"))
            Toast.makeText(context, R.string.set_wallpaper_successfully, Toast.LENGTH_SHORT)
                .show()
        }

        5 -> {
            // Only sets the flag. On recomposition, FullScreenImageView hides the bars and starts
            // the one-second page loop.
            isSlideShow.value = true


        }
    }
}
