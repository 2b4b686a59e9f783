/*
 * Reloads the hidden media into three caller-owned lists: all items, images only and videos only.
 * On API 30 and above it walks a document tree whose URI is stored in preferences; below that it
 * reads the plain directory at Utills.HIDE_PATH. Each entry becomes an ImageVideoModel. The lists
 * then go to applyPrivateData on the main thread, or, if an unexpected exception escapes, only the
 * combined list is pushed to the repository and the loading flag is cleared.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.Utills
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; the file walk runs on the caller's dispatcher, and only the
 * hand-off steps switch to Main.
 */
suspend fun HomePhotosViewModel.loadPrivateDataCoroutine(
    hideAllItems: ArrayList<ImageVideoModel>,
    videoList: ArrayList<ImageVideoModel>,
    imagesList: ArrayList<ImageVideoModel>
) {
    try {
        // Clearing first means a repeat load replaces earlier results instead of appending
        // duplicates, and a failure below leaves only what this run found.
        hideAllItems.clear()
        videoList.clear()
        imagesList.clear()
        // SDK_INT > 29 selects Android 11 and later, where the hidden folder is reached through a
        // stored tree URI instead of direct file access.
        if (Build.VERSION.SDK_INT > 29) {
            val uriString = PrefUtils.getHideUri(resourceProvider.context)
            if (!TextUtils.isEmpty(uriString)) {

                // Only a saved URI ending in ".Photos" is read; an empty or different URI leaves
                // all three lists empty, and applyPrivateData still runs with nothing.
                if (uriString!!.endsWith(".Photos")) {
                    val hiddenFolderUri = Uri.parse(uriString)
                    try {
                        resourceProvider.context.grantUriPermission(
                            resourceProvider.context.packageName,
                            hiddenFolderUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        )
                        // Read and write access is persisted for the tree; a SecurityException or
                        // IllegalArgumentException here skips the whole walk and is only logged,
                        // so applyPrivateData then gets empty lists.
                        resourceProvider.context.contentResolver.takePersistableUriPermission(
                            hiddenFolderUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        val startTime = Calendar.getInstance().timeInMillis
                        Log.e("FILE_LOADINGGG", "STARTTT::::::" + startTime + "::")
                        val docFile = DocumentFile.fromTreeUri(
                            resourceProvider.context,
                            hiddenFolderUri
                        )
                        // A null DocumentFile or a tree that is not a directory is treated like an
                        // empty folder.
                        if (docFile != null && docFile.isDirectory) {
                            val yyyy = Calendar.getInstance().timeInMillis
                            Log.e(
                                "FILE_LOADINGGG",
                                "Length::::" + docFile.listFiles().size + "::" + (yyyy - startTime) + "::"
                            )
                            for (file in docFile.listFiles()) {
                                val imagesData = ImagesData()
                                imagesData.path = file.uri.toString()
                                imagesData.title = file.name
                                // Entries are sorted by the provider's MIME type; one that is
                                // neither image nor video, such as a text file, goes into no list.
                                if (FileActionUtils.isImageFile(file.type)) {
                                    val docFile =
                                        ImageVideoModel(
                                            file.name ?: "",
                                            file.uri.toString(),
                                            file.lastModified().toString(),
                                            file.length().toString(),
                                            0
                                        )
                                    docFile.fileIdString = DocumentsContract.getDocumentId(file.uri)
                                    imagesList.add(docFile)
                                    hideAllItems.add(docFile)
                                } else if (FileActionUtils.isVideoFile(file.type)) {
                                    imagesData.type = 2
                                    // Videos on this branch get duration 0 rather than a measured
                                    // value, unlike the legacy branch.
                                    val docFile =
                                        ImageVideoModel(
                                            file.name ?: "",
                                            file.uri.toString(),
                                            file.lastModified().toString(),
                                            file.length().toString(),
                                            0,
                                            0,
                                            ""
                                        ).apply {
                                            fileIdString = DocumentsContract.getDocumentId(file.uri)
                                            isVideo = true
                                        }
                                    videoList.add(docFile)
                                    hideAllItems.add(docFile)
                                }
                            }
                            val xxxx = Calendar.getInstance().timeInMillis
                            Log.e(
                                "FILE_LOADINGGG",
                                "TotalTime::::" + (xxxx - startTime) + "::" + (xxxx - yyyy) + "::"
                            )
                        }
                    } catch (e: SecurityException) {
                        Log.e("FILE_LOADINGGG", "Error granting URI permissions: $e")
                    } catch (e: IllegalArgumentException) {
                        Log.e("FILE_LOADINGGG", "Invalid URI or flags: $e")
                    }
                }
            }
        } else {
            // If the directory is missing or unreadable, listFiles returns null, and the elvis
            // turns that into an empty loop.
            for (file in File(Utills.HIDE_PATH).listFiles() ?: emptyArray()) {
                val imagesData = ImagesData()
                imagesData.path =
                    file.path
                // Here isVideoFile gets the File itself; every file that fails it, including
                // non-media files, is added as an image.
                if (isVideoFile(file)) {
                    imagesData.type = 2
                    val durationLong = getDurationLong(
                        file.path
                    )
                    val model =
                        ImageVideoModel(
                            file.name ?: "",
                            file.path,
                            file.lastModified().toString(),
                            file.length().toString(),
                            0,
                            durationLong,
                            ""
                        )
                    // On this branch fileIdString is the absolute path, while on API 30 and above
                    // it is the document ID, so code that reads it must handle both forms.
                    model.fileIdString = file.path
                    model.isVideo = true
                    videoList.add(model)
                    hideAllItems.add(model)
                } else {
                    val imageItem =
                        ImageVideoModel(
                            file.name ?: "",
                            file.path,
                            file.lastModified().toString(),
                            file.length().toString(),
                            0
                        )
                    imageItem.fileIdString = file.path
                    imagesList.add(imageItem)
                    hideAllItems.add(imageItem)
                }
            }
        }
        // Results are delivered on Main only after the background walk has finished.
        withContext(Dispatchers.Main) {
            applyPrivateData(hideAllItems)
        }
    }catch (e: Exception) {
        // Any other exception publishes whatever the combined list held at that point, partial or
        // empty, and sets the hide-data loading flag to false; the image and video lists are not
        // published on this path.
        withContext(Dispatchers.Main){
            sharedDataRepository.setHideAllItemsList(hideAllItems)
            sharedDataRepository.setIsHideDataLoading(false)
        }
        withContext(Dispatchers.Main) {
            e.printStackTrace()
        }
        Log.e("FILE_LOADINGGG", "jhdujchbgdsjhbvc::" + e.message)
    }
}
