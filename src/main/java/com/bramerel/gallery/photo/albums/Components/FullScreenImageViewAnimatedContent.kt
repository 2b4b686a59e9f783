package com.bramerel.gallery.photo.albums.Components

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.ImageCropActivity1
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

import java.io.File

/**
 * Bottom action bar for the full-screen pager. The constructor holds the state objects that
 * Content() passes on to handleAction for the page being shown.
 */
@OptIn(ExperimentalFoundationApi::class)
class FullScreenImageViewAnimatedContent(
    private val boxScope: BoxScope,
    private val allItemsList: MutableState<List<ImageVideoModel>>,
    private val pagerState: PagerState,
    private val context: Context,
    private val isHiddenShown: State<Boolean>,
    private val viewModel: HomePhotosViewModel,
    private val editIntentActivityLauncher: ActivityResultLauncher<Intent>,
    private val updateAfterDelete: MutableState<Boolean>,
    private val isSlideShow: MutableState<Boolean>
) {
    /**
     * Runs one bottom-bar option on the current pager page. Codes: 0 share, 1 delete, 2 edit, 3
     * copy path, 4 set as, 5 slideshow. Content() passes in the class's own properties, so these
     * parameters match them at that call.
     */
    fun handleAction(
        option: Int, allItemsList: MutableState<List<ImageVideoModel>>,
        pagerState: PagerState, updateAfterDelete: MutableState<Boolean>,
        context: Context, viewModel: HomePhotosViewModel,
        editIntentActivityLauncher: ActivityResultLauncher<Intent>,
        isHiddenShown: State<Boolean>,isSlideShow: MutableState<Boolean>
    ) {
        // Options 2, 3 and 4 act on this item. The delete branches check the list size before
        // indexing.
        val items = allItemsList.value[pagerState.currentPage]
        when (option) {
            0 -> {
                performShareAction(allItemsList, pagerState, context)
            }

            1 -> {
                // Hidden items are removed with File.delete. Other items go through the view
                // model's selection delete.
                if (isHiddenShown.value) {
                    //  delete hide image
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From API 30 a hidden item is deleted at once. Below that, a confirmation
                        // dialog comes first.
                        try {
                                if (allItemsList.value.size > pagerState.currentPage) {
                                    val fileToDelete = File(items.imagePath)
                                    val deleted = fileToDelete.delete()
                                    if (deleted) {
                                        // Both flags are set only on a successful direct delete.
                                        // The failure path leaves them to deleteCurrentFile.
                                        Constants.delete = true
                                        updateAfterDelete.value = true
                                        // The scan broadcast on the deleted path lets the media
                                        // store drop its entry for the file.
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
                                    // Runs whether the direct delete succeeded or fell back to
                                    // deleteCurrentFile.
                                    viewModel.handleHidedelete(items)
                                }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Before API 30, deleting a hidden item waits for the user to confirm in
                        // this dialog.
                        val deleteConformDialog = Dialog(context, R.style.DialogTheme)
                        deleteConformDialog.window?.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        deleteConformDialog.setContentView(R.layout.delete_dialog)
                        deleteConformDialog.setCancelable(true)
                        deleteConformDialog.setCanceledOnTouchOutside(true)

                        val btnAllow = deleteConformDialog.findViewById<TextView>(R.id.btnAllow)
                        val btnNotNow = deleteConformDialog.findViewById<TextView>(R.id.btnNotNow)
                        // Highlights "Not now", resets "Allow" to the plain style, then closes
                        // without deleting.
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
                        // Highlights "Allow" and runs the same delete sequence as the API 30+
                        // hidden branch.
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
                                    // Reads the page again at click time, because the pager may
                                    // have moved while the dialog was open.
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
                    // Regular items are queued as the view model's selection, and
                    // deleteAllSelectedImages removes them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //  delete image
                        if (allItemsList.value.size > pagerState.currentPage) {
                            val items = allItemsList.value[pagerState.currentPage]
                            viewModel.setSelectionData(items)
                            viewModel.deleteAllSelectedImages(context)

                        }

                    } else {
                        // Before API 30, deleting a regular item also needs confirmation first.
                        val deleteConformDialog = Dialog(context, R.style.DialogTheme)
                        deleteConformDialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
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
                                    // Uses the item read when the option was tapped, not the page
                                    // current at click time.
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

                // An empty path skips the editor launch. The result returns through
                // editIntentActivityLauncher.
                if (!TextUtils.isEmpty(items.imagePath)) {
                    val intent = Intent(context, ImageCropActivity1::class.java)
                    intent.putExtra("imagePath", items.imagePath)
                    editIntentActivityLauncher.launch(intent)
                }

            }

            3 -> {
                val clipboardManager: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the file path as plain text. "Text Copied" is only the clip
                // label.
                val clipData: ClipData = ClipData.newPlainText("Text Copied", items.imagePath)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(context, "Copy path Successfully", Toast.LENGTH_SHORT).show()
            }

            4 -> {
                val file = File(items.imagePath)
                val bmpUri: Uri? =
                    try {
                        // The authority must match the provider declared as "<package>.provider".
                        // If getUriForFile throws, the raw file URI is used.
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            file
                        )

                    } catch (e: Exception) {
                        Uri.fromFile(file)
                    }
                val intent = Intent(Intent.ACTION_ATTACH_DATA)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Lets the chosen app read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(bmpUri, "image/*")
                intent.putExtra("mimeType", "image/*")
                context.startActivity(Intent.createChooser(intent, "Set as:"))
                // The toast appears as soon as the chooser opens, whatever the user picks.
                Toast.makeText(context, R.string.set_wallpaper_successfully, Toast.LENGTH_SHORT)
                    .show()
            }

            5 -> {
                // Only sets the flag. Whatever observes isSlideShow starts the slideshow.
                isSlideShow.value = true


            }
        }
    }

    /**
     * Draws the bar inside an AnimatedVisibility block and recomposes when the pager page or item
     * list changes.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {

        Column(
            modifier = Modifier
                .then(
                    boxScope.run {
                        // align exists only in BoxScope, so this modifier is built through
                        // boxScope to pin the bar to the bottom centre.
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.BottomCenter)
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val items =
                allItemsList.value
            // With no items, or a page past the end (for example after deleting the last item), no
            // bar is drawn.
            if (items.isNotEmpty() && pagerState.currentPage != -1 && pagerState.currentPage < items.size) {
                val images = items[pagerState.currentPage]
                BottomImagesOption(
                    isHiddenShown.value, isVideo = images.isVideo,
                ) { option ->
                    handleAction(
                        option,
                        allItemsList,
                        pagerState,
                        updateAfterDelete,
                        context,
                        viewModel,
                        editIntentActivityLauncher,
                        isHiddenShown,
                        isSlideShow
                    )

                }
            }
        }
    }

}
