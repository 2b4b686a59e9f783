/*
 * Shows the saved collages as a one-column list that the view model drives. CollageScreen reads
 * four things from the view model: the ordered key list, a processing flag, and a TreeMap from key
 * to that collage's images. It shows a spinner, the list, or an empty view. Each key becomes a
 * card through ImageViewItem, which picks a CollageItemN layout by photo count. Deleting goes
 * through the confirmation dialog in deleteCollage, which saves a flag under the key, removes the
 * key from the view model and scrolls back to the top. Editing first clears Glide's memory cache
 * and then hands the key and images up through onEditData.
 */
package com.bramerel.gallery.photo.albums.Components

import android.content.Context
import com.bumptech.glide.Glide
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.DialogTitle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.theme.Typography
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel
import java.util.ArrayList
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Card order and card count come from collageKeys, not from the TreeMap's sorted order. A key with
 * no map entry renders nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollageScreen(
    viewModel: CollagePhotosViewModel,
    onBackClick: () -> Unit,
    onSaveClick: (View) -> Unit,
    onEditData: (document: String, data: ArrayList<ImagesData>, imagesCount: Int) -> Unit,
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen each time the key flow emits, so a removeKey that
    // updates this flow refreshes the list.
    val collageKeys : List<String> by viewModel.collageKeyList.collectAsState()
    val isDataProcessing by viewModel.isDataProcessing.collectAsState()
    val collageHashmap : TreeMap<String, ArrayList<ImagesData>> by viewModel.cameraHashmap.collectAsState()
    // The grid state is kept across recompositions so that deleteCollage can scroll the same grid
    // the user sees.
    val listState = rememberLazyGridState()
    // This scope is tied to the composition. scrollToItem is a suspend function, so the dialog's
    // click handler needs this scope to launch it.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = MaterialTheme.extendedColors.white),
                title = { 
                    Text(
                        text = stringResource(id = R.string.collage),
                        style = Typography.displaySmall.copy(fontSize = 24.sp, color = MaterialTheme.extendedColors.black),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                    )
                },
                navigationIcon = { IconButton(onClick = onBackClick) { Image(painter = painterResource(R.drawable.toolbar_back_button_black), contentDescription = stringResource(R.string.back_button)) } },
                actions = {}
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier) {
            // weight(1f) gives the box whatever height the column has left. innerPadding keeps the
            // content below the top bar, and system bar insets are added on top of that.
            Box(modifier = Modifier
                .weight(1f).fillMaxSize()
                .background(MaterialTheme.extendedColors.white)
                .padding(innerPadding)
                .windowInsetsPadding(WindowInsets.systemBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // The processing flag wins. While it is true the list stays hidden even if keys
                // already exist.
                if (isDataProcessing)
                {
                    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.extendedColors.white), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = colorResource(id = R.color.theme_color)
                        )
                    }
                }
                else
                {
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier) {
                        // This runs in the composable body, so it logs the key count and map keys
                        // on each recomposition of this branch.
                        Log.e("COLLAGEEESCREEE", "CollageScreen: ${collageKeys.size}::${collageHashmap.keys}")
                        // Only an empty key list shows the empty view. If keys exist but none has
                        // a map entry, the result is an empty grid. For example, keys ["a","b"]
                        // with only "a" in the map give one card.
                        if (collageKeys.isNotEmpty()) {
                            // Fixed(1) together with a span of 1 per item makes the grid a single
                            // vertical list.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(1),
                                contentPadding = PaddingValues(4.dp),
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                            ) {
                                // The key is the item data, and each card's images are looked up
                                // in the map per key.
                                itemsIndexed(collageKeys, span = { _, _ -> GridItemSpan(1) }) { _, modelKey ->
                                    collageHashmap[modelKey]?.let {
                                        // Inside onSaveClick, it is the clicked View. Inside
                                        // onEditCollage, it is the image list from the let above.
                                        // The edit path always passes 5 as the count, whatever the
                                        // list size.
                                        ImageViewItem(
                                            modelKey,
                                            context,
                                            it,
                                            onSaveClick = { onSaveClick(it) },
                                            onDeleteCollage = {
                                                deleteCollage(
                                                    context = context,
                                                    viewModel = viewModel,
                                                    coroutineScope,
                                                    listState,
                                                    modelKey
                                                )
                                            },
                                            onEditCollage = {
                                                ContentLink.clearImageAvailable(context, modelKey)
                                                onEditData(modelKey, it, 5)
                                            },
                                            imagesCount = 1,
                                        )
                                    }
                                }
                            }

                        } else {
                            // Reached only when the key list is empty and processing is finished.
                            PhotosNoDataView(
                                title = stringResource(R.string.collage_not),
                                image = R.drawable.nophotoavilable
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * One collage card: the layout is chosen by the number of photos in the group ([list]); a group
 * of none shows the empty view, one of more than six nothing. [imagesCount] is not read.
 */
@Composable
fun ImageViewItem(
    key: String,
    context: Context,
    list: ArrayList<ImagesData>,
    onSaveClick: (View) -> Unit,
    onDeleteCollage: () -> Unit,
    onEditCollage: () -> Unit,
    imagesCount: Int,
) {
    // These adapt the card callbacks: the card's arguments are ignored because the enclosing
    // closures already carry this collage's key and list.
    val onDelete: (String) -> Unit = { onDeleteCollage() }
    val onEdit: (String, ArrayList<ImagesData>, Int) -> Unit = { _, _, _ -> onEditCollage() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The layout follows the list size. For example, a group of three photos renders
        // CollageItem3. Each card gets a no-op back handler.
        when (list.size) {
            0 -> PhotosNoDataView(title = stringResource(id = R.string.collage_not), R.drawable.nophotoavilable)
            1 -> CollageItem1(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            2 -> CollageItem2(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            3 -> CollageItem3(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            4 -> CollageItem4(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            5 -> CollageItem5(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            6 -> CollageItem6(keyData = key, listData = list, onDeleteClick = onDelete, onBackClick = {}, onEditData = onEdit, onSaveClick = onSaveClick)
            // More than six photos: nothing is shown.
            else -> {}
        }
    }
}

/** What the collage screen keeps about the images of a collage. */
internal object ContentLink {
    /**
     * Drops the images held in memory, so that the collage opened for editing loads its photos
     * afresh.
     */
    fun clearImageAvailable(context: Context, key: String) {
        // This clears Glide's whole memory cache, not only this key's images. Glide requires
        // clearMemory on the main thread, and here it runs from a click handler.
        Glide.get(context).clearMemory()
    }
}

/**
 * Shows a styled confirmation dialog. Nothing changes unless the positive button is pressed, and
 * cancel only dismisses.
 */
private fun deleteCollage(context: Context, viewModel: CollagePhotosViewModel, coroutineScope: CoroutineScope, listState: LazyGridState, modelKey: String) {
    val dialogBuilder = AlertDialog.Builder(context)
        .setTitle("Delete")
        .setMessage("Are you sure want to Delete?")
        .setIcon(R.drawable.ic_delete)
        .setPositiveButton("Delete") { _, _ ->
            // Remember the deletion under the collage key before dropping it from the list
            LoginPreferenceManager.SavebooleanData(context, modelKey, true)
            // The preference write comes first, so the flag is stored before the key leaves the
            // list.
            viewModel.removeKey(modelKey)
            // The coroutine is launched in the composition scope because scrollToItem suspends and
            // the click handler is not a coroutine.
            coroutineScope.launch {
                // After a removal the grid jumps to the first item, so the user is not left at a
                // position that has shifted.
                listState.scrollToItem(0)
            }
        }
        .setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
        .create()
    // show() must come before the styling below. The dialog's buttons and views are created when
    // it is shown, so getButton and findViewById would find nothing earlier.
    dialogBuilder.show()

    // The positive button takes the theme color so it stands apart from cancel.
    dialogBuilder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.theme_color))
    dialogBuilder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.white_off))
    // The width is 80% of the screen, with height fitting the content. For example, 1080 px × 0.8
    // gives 864 px.
    dialogBuilder.window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    // This replaces the window background with the app's dialog drawable. It works because window
    // is non-null once the dialog is shown.
    dialogBuilder.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
    // The ?. calls skip the styling when a view is not found in the dialog's layout.
    dialogBuilder.findViewById<TextView>(android.R.id.message)?.setTextColor(ContextCompat.getColor(context, R.color.white_off))
    dialogBuilder.findViewById<ImageView>(android.R.id.icon)?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
    // The title uses the alertTitle id, and the icon is tinted black to match it.
    dialogBuilder.findViewById<DialogTitle>(R.id.alertTitle)?.setTextColor(ContextCompat.getColor(context, R.color.black))
}

@Composable
@Preview
fun PreviewCollageScreen() {
    // The preview gets its view model from Hilt and passes no-op lambdas for back, save and edit.
    CollageScreen(hiltViewModel(), {},{}, {_,_,_->  })
}
