/*
 * Draws the bottom options bar over a pager of photos and videos and turns each option the bar
 * reports into an action on the item at the pager's current page. All state is shared with the
 * caller: the item list and pager state are read on every click, and writes to updateAfterDelete,
 * isSlideShow and Constants.delete are how results flow back. Delete is the most branched path. It
 * splits first on whether hidden items are shown, then on the Android version. Hidden files are
 * removed straight from disk, while other items go through the view model's selection and delete
 * calls, and below Android 11 a confirmation dialog comes first.
 */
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
 * Holds no state of its own beyond the constructor arguments. The context is used for dialogs,
 * broadcasts, the clipboard, toasts and starting activities, so it must be able to show a Dialog
 * on the pre-Android 11 delete path.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class BottomOptionsAnimatedContent(
    private val boxScope: BoxScope,
    private var allItemsList: MutableState<List<ImageVideoModel>>,
    private var pagerState: PagerState,
    private var context: Context,
    private var isHiddenShown: State<Boolean>,
    private var viewModel: HomePhotosViewModel,
    private var editIntentActivityLauncher: ActivityResultLauncher<Intent>,
    private var updateAfterDelete: MutableState<Boolean>,
    private var isSlideShow: MutableState<Boolean>,
) {

    /**
     * An extension on AnimatedVisibilityScope, so it can only be called where that receiver is in
     * scope, such as inside an AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {

        // align is a BoxScope modifier, so it is built inside boxScope.run. The bottom-center
        // placement only takes effect when this Column is a direct child of that Box.
        Column(
            modifier = boxScope
                .run {
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                }
        ) {

            // Nothing is drawn unless the page index points into the list. With 3 items and
            // currentPage 3, the check fails and the bar disappears instead of throwing on the
            // lookup.
            if (!allItemsList.value.isEmpty() && pagerState.currentPage != -1 && pagerState.currentPage < allItemsList.value.size) {

                // Read at composition only to pick the bar's variant through the hidden flag and
                // isVideo. The click handler below reads the item again, so actions use whatever
                // page is current when the option is tapped.
                val currentImage = allItemsList.value[pagerState.currentPage]

                // Option indices map as 0 share, 1 delete, 2 edit, 3 copy path, 4 set as
                // wallpaper, 5 slideshow. Any other index matches no branch of the when and does
                // nothing.
                BottomImagesOption(
                    isHiddenShown.value, currentImage.isVideo,
                    onItemPosClick = {


                        val currentImage = allItemsList.value[pagerState.currentPage]


                        when (it) {

                            // share
                            0 -> {

                                // Passes the shared list, pager state and context rather than the
                                // looked-up item.
                                performShareAction(allItemsList, pagerState, context)


                            }

                            // delete
                            1 -> {

                                // When hidden items are shown, deletion works on the file path
                                // directly. It does not go through setSelectionData and
                                // deleteAllSelectedImages.
                                if (isHiddenShown.value) {

                                    // On Android 11 and above the hidden file is deleted at once
                                    // with no confirmation. Older versions show the delete_dialog
                                    // first.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                        try {

                                            // Repeats the bounds check, since the list may have
                                            // shrunk since composition.
                                            if (allItemsList.value.size > pagerState.currentPage) {

                                                val file =
                                                    File(currentImage.imagePath)

                                                // File.delete returns false rather than throwing
                                                // when the file cannot be removed. On success both
                                                // flags are raised so the caller can refresh, and a
                                                // media scan is broadcast for the path so the media
                                                // index drops the file.
                                                if (file.delete()) {

                                                    Constants.delete = true

                                                    updateAfterDelete.value = true

                                                    val intent: Intent =
                                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                                    intent.data = Uri.fromFile(file)
                                                    context.sendBroadcast(intent)
                                                } else {

                                                    // Fallback when the direct delete fails. It is
                                                    // handed the same shared list, pager and refresh
                                                    // flag.
                                                    deleteCurrentFile(
                                                        allItemsList,
                                                        pagerState,
                                                        context,
                                                        updateAfterDelete
                                                    )

                                                }

                                                // Runs whether the direct delete succeeded or the
                                                // fallback was used.
                                                viewModel.handleHidedelete(currentImage)

                                            }
                                        } catch (e: java.lang.Exception) {
                                            // Any exception from the steps above is printed and
                                            // swallowed, and the user gets no message.
                                            e.printStackTrace()
                                        }
                                    } else {
                                        // Confirmation dialog for hidden files before Android 11.
                                        // The transparent window background lets the layout's own
                                        // shape show through.
                                        var dialog = Dialog(context, R.style.DialogTheme)
                                        dialog.window?.setBackgroundDrawable(
                                            ColorDrawable(
                                                Color.TRANSPARENT
                                            )
                                        )
                                        dialog.setContentView(R.layout.delete_dialog)
                                        // Back press or an outside tap closes the dialog with no
                                        // deletion.
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        var btnAllow: TextView = dialog.findViewById(R.id.btnAllow)
                                        var btnNotNow: TextView = dialog.findViewById(R.id.btnNotNow)

                                        // Moves the highlighted style onto Not now, then closes
                                        // the dialog. Nothing is deleted.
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


                                            dialog.dismiss()
                                        }
                                        // Dismisses first and then restyles the buttons. The
                                        // deletion below runs synchronously inside this click.
                                        btnAllow.setOnClickListener {

                                            dialog.dismiss()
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

                                                    // Looks the item up again when Allow is tapped. This
                                                    // shadows the item read when the option was clicked.
                                                    val currentImage = allItemsList.value[pagerState.currentPage]

                                                    val file = File(currentImage.imagePath)

                                                    // Same outcome handling as the Android 11 path: on
                                                    // success it sets the flags and sends the scan
                                                    // broadcast, and on failure it falls back to
                                                    // deleteCurrentFile.
                                                    if (file.delete()) {

                                                        Constants.delete = true

                                                        updateAfterDelete.value = true

                                                        // The dialog was already dismissed at the start of
                                                        // the click, so this and the dismiss in the else
                                                        // branch repeat that step.
                                                        dialog.dismiss()
                                                        val intent: Intent =
                                                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                                        intent.data = Uri.fromFile(file)
                                                        context.sendBroadcast(intent)
                                                    } else {

                                                        dialog.dismiss()
                                                        deleteCurrentFile(
                                                            allItemsList,
                                                            pagerState,
                                                            context,
                                                            updateAfterDelete
                                                        )

                                                    }


                                                    // As on the Android 11 path, this runs after either
                                                    // outcome.
                                                    viewModel.handleHidedelete(currentImage)

                                                }
                                            } catch (e: java.lang.Exception) {

                                                // An exception leaves the dialog dismissed with no
                                                // message.
                                                e.printStackTrace()
                                            }

                                        }
                                        dialog.show()

                                    }

                                } else {

                                    // For items that are not hidden, Android 11 and above skip the
                                    // dialog. The item is passed to setSelectionData, and then
                                    // deleteAllSelectedImages is called with the context.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                        if (allItemsList.value.size > pagerState.currentPage) {

                                            viewModel.setSelectionData(currentImage)
                                            viewModel.deleteAllSelectedImages(
                                                context
                                            )

                                        }


                                    } else {


                                        // Confirmation dialog for items that are not hidden before
                                        // Android 11. It uses the same layout as the hidden-file
                                        // dialog.
                                        var dialog = Dialog(context, R.style.DialogTheme)
                                        // Unlike the hidden-file dialog, the window is asserted
                                        // non-null here, so a null window throws.
                                        dialog.window!!.setBackgroundDrawable(
                                            ColorDrawable(
                                                Color.TRANSPARENT
                                            )
                                        )
                                        dialog.setContentView(R.layout.delete_dialog)
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        var btnAllow: TextView = dialog.findViewById(R.id.btnAllow)
                                        var btnNotNow: TextView = dialog.findViewById(R.id.btnNotNow)

                                        // Only closes the dialog. No restyling is done, unlike the
                                        // hidden-file variant.
                                        btnNotNow.setOnClickListener {

                                            dialog.dismiss()

                                        }
                                        // The dialog closes only after both view model calls
                                        // return. If one throws, the exception is printed and the
                                        // dialog stays open.
                                        btnAllow.setOnClickListener {

                                            try {

                                                if (allItemsList.value.size > pagerState.currentPage) {

                                                    // Uses the item read when the option was clicked,
                                                    // not a fresh lookup at the time Allow is tapped.
                                                    viewModel.setSelectionData(
                                                        currentImage
                                                    )
                                                    viewModel.deleteAllSelectedImages(
                                                        context
                                                    )
                                                    dialog.dismiss()

                                                }
                                            } catch (e: java.lang.Exception) {

                                                e.printStackTrace()
                                            }

                                        }
                                        dialog.show()
                                    }

                                }

                            }

                            // edit
                            2 -> {

                                // TextUtils.isEmpty is true for both null and "", so the editor is
                                // opened only for an item with a path.
                                if (!TextUtils.isEmpty(currentImage.imagePath)) {


                                    // The result of ImageCropActivity1 is delivered to whatever
                                    // callback the caller registered on
                                    // editIntentActivityLauncher.
                                    val intent = Intent(
                                        context,
                                        ImageCropActivity1::class.java
                                    )
                                    // The editor receives only the path, under the "imagePath"
                                    // key.
                                    intent.putExtra("imagePath", currentImage.imagePath)
                                    editIntentActivityLauncher.launch(intent)


                                }


                            }

                            // copy path
                            3 -> {

                                // Copies the raw file path as plain text under the label "Text
                                // Copied". Any earlier primary clip is replaced.
                                val clipboardManager: ClipboardManager =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clipData = ClipData.newPlainText("Text Copied",currentImage .imagePath)
                                clipboardManager.setPrimaryClip(clipData)
                                Toast.makeText(context, "Copy path Successfully", Toast.LENGTH_SHORT).show()


                            }


                            // set as wallpaper
                            4 -> {

                                val photoFile = File(currentImage.imagePath)
                                // The authority must match a FileProvider declared under
                                // packageName + ".provider". getUriForFile throws for a file
                                // outside the provider's configured paths, in which case a plain
                                // file URI is used below Android 7 and nothing is started on later
                                // versions.
                                val photoURI = try {
                                    FileProvider.getUriForFile(
                                        context,
                                        context.packageName + ".provider",
                                        photoFile
                                    )
                                } catch (e: Exception) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) null else Uri.fromFile(photoFile)
                                }
                                // ACTION_ATTACH_DATA with an image type is what lets apps that
                                // accept images, such as wallpaper setters, appear in the chooser.
                                // The read grant lets the chosen app open a content URI it does
                                // not own.
                                val intent = Intent(Intent.ACTION_ATTACH_DATA)
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(photoURI, "image/*")
                                intent.putExtra("mimeType", "image/*")
                                // The chooser opens only when a URI was obtained. The toast
                                // appears as the chooser opens, because no result comes back from
                                // the chosen app.
                                if (photoURI != null) context.startActivity(Intent.createChooser(intent, "Set as:"))
                                if (photoURI != null) Toast.makeText(
                                    context,
                                    context.getString(R.string.set_wallpaper_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()




                            }

                            // slideshow
                            5 -> {

                                // Only raises the shared flag. The caller watches isSlideShow and
                                // starts the slideshow.
                                isSlideShow.value = true

                            }


                        }


                    },
                )


            }
        }


    }
}
