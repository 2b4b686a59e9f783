/*
 * Moves hidden media back into the public gallery, then reports the result through EventBus and
 * shared state. Above API 29, each item's document URI goes to FileActionUtils.unhideFileOnAboveQ
 * and the hidden document is deleted. Older versions rename the file into its original folder or
 * DCIM, fall back to copy-and-delete, and register the result with MediaStore, a FileProvider
 * change notification and a media scan. After the loop the function posts one event, broadcasts a
 * storage-wide scan, pauses, and on the main dispatcher stores the reduced hidden list and clears
 * _isProcessLoading.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.models.UnhiddenFilesEvents
import com.bramerel.gallery.photo.albums.models.UnhiddenFilesEvents1
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Restores each photo in photList and drops it from hidenAllPhotos, unless its fallback copy
 * fails. It then posts the restored
 * files and publishes the shortened hidden list on the main dispatcher. photoPathList maps a
 * hidden file's name to its original path.
 */
suspend fun HomePhotosViewModel.unlockPhotosProcess(
    photList: ArrayList<ImageVideoModel>,
    hidenAllPhotos: MutableList<ImageVideoModel>,
    photoPathList: Ref.ObjectRef<HashMap<String, String>>
) {
    val unHiddenFileLisT = ArrayList<File>()
    // Each entry pairs a restored file with its getDurationLong value, or 0 for photos.
    val unHiddenFileLisT12: ArrayList<Pair<File, Long>> = ArrayList()
    for (i in photList.indices) {
        // Matching is case-insensitive on fileIdString and runs before the imagePath check. An
        // entry with an empty imagePath therefore leaves the hidden list without being restored or
        // reported.
        hidenAllPhotos.removeIf { model ->
            model.fileIdString.equals(
                photList[i].fileIdString,
                ignoreCase = true
            )
        }
        if (!TextUtils.isEmpty(photList[i].imagePath)) {

            // SDK_INT above 29 means API 30 and later.
            if (Build.VERSION.SDK_INT > 29) {
                // Scoped storage: restore a copy, then delete the hidden document
                val unhiddenPath: String
                    unhiddenPath  = FileActionUtils.unhideFileOnAboveQ(
                        resourceProvider.context,
                        Uri.parse(photList[i].imagePath!!),
                        photList[i].imageName
                    )
                    val file: File = File(unhiddenPath)
                    // isVideo!! throws if the flag is null, which aborts the whole batch.
                    if (photList[i].isVideo!!) {
                        unHiddenFileLisT12.add(Pair(file, getDurationLong(file.absolutePath)))
                    } else {
                        unHiddenFileLisT12.add(Pair(file, 0L))
                    }

                // The copy is recorded before this delete. A failed delete is only printed, so the
                // hidden document can remain while its copy is still reported.
                try {
                    val contentResolver = resourceProvider.context.contentResolver
                    contentResolver?.let {
                        DocumentsContract.deleteDocument(
                            it,
                            Uri.parse(photList[i].imagePath!!)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // Below API 30, imagePath is read as a plain filesystem path, not a URI.
                val oldpathFile = File(photList[i].imagePath!!)


                Log.e("old path", "" + photList[i])

                var orgPath = ""
                try {
                    // The lookup key is the hidden file's name. A missing key yields an empty
                    // string, which sends the file to DCIM below.
                    orgPath = photoPathList.element[oldpathFile.name] ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e("orgPath", "" + orgPath)
                // Example: orgPath "/storage/emulated/0/Pictures/a.jpg" gives parent
                // "/storage/emulated/0/Pictures". An empty orgPath gives the storage root plus
                // "/DCIM/".
                val parentDir: String =
                    if (!TextUtils.isEmpty(orgPath)) File(orgPath).parent else Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "DCIM/"


                Log.e("parentDir", "" + parentDir)



                // The target folder is prepared before renameTo, which returns false when the
                // parent directory is missing.
                createdir(parentDir)
                val newFileFullPath =
                    parentDir + "/" + File(oldpathFile.absolutePath).name
                val newFile = File(newFileFullPath)
                // If the rename fails, for example across storage volumes, the copy branch below
                // is used instead.
                if (oldpathFile.renameTo(newFile)) {
                    // isValidFile picks the MediaStore table: true registers the file under Video,
                    // false under Images.
                    if (isValidFile(newFile)) {
                        val values = ContentValues()
                        values.put(MediaStore.Video.Media.DATA, newFile.path)
                        values.put(MediaStore.Video.Media.DATE_TAKEN, newFile.lastModified())
                        resourceProvider.context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // if it does not match a declared FileProvider or the file lies outside
                        // its paths.
                        val uri = FileProvider.getUriForFile(
                            resourceProvider.context,
                            resourceProvider.context.packageName + ".provider",
                            newFile
                        )
                        resourceProvider.context.contentResolver.notifyChange(uri, null)

                    } else {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, newFile.path)
                        values.put(MediaStore.Images.Media.DATE_TAKEN, newFile.lastModified())
                        resourceProvider.context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        val uri = FileProvider.getUriForFile(
                            resourceProvider.context,
                            resourceProvider.context.packageName + ".provider",
                            newFile
                        )
                        resourceProvider.context.contentResolver.notifyChange(uri, null)
                    }
                    // Scans the new path so the gallery indexes the restored file.
                    MediaScannerConnection.scanFile(
                        resourceProvider.context, arrayOf(newFile.path),
                        null
                    ) { path, uri -> Log.d("log", "Scanned $path:$uri") }
                } else {
                    try {
                        // The source is deleted only after the copy succeeds and the file is
                        // registered.
                        copyFile(oldpathFile, newFile)
                        if (isValidFile(newFile)) {
                            val values = ContentValues()
                            values.put(MediaStore.Video.Media.DATA, newFile.path)
                            values.put(MediaStore.Video.Media.DATE_TAKEN, newFile.lastModified())
                            resourceProvider.context.contentResolver.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            val uri = FileProvider.getUriForFile(
                                resourceProvider.context,
                                resourceProvider.context.packageName + ".provider",
                                newFile
                            )
                            resourceProvider.context.contentResolver.notifyChange(uri, null)
                        } else {
                            val values = ContentValues()
                            values.put(MediaStore.Images.Media.DATA, newFile.path)
                            values.put(
                                MediaStore.Images.Media.DATE_TAKEN,
                                newFile.lastModified()
                            )
                            resourceProvider.context.contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            val uri = FileProvider.getUriForFile(
                                resourceProvider.context,
                                resourceProvider.context.packageName + ".provider",
                                newFile
                            )
                            resourceProvider.context.contentResolver.notifyChange(uri, null)
                        }
                        oldpathFile.delete()
                        // Here the scan targets the deleted source path, not the copy.
                        MediaScannerConnection.scanFile(
                            resourceProvider.context, arrayOf(oldpathFile.path),
                            null
                        ) { path, uri -> Log.d("log", "Scanned $path:$uri") }
                    } catch (e: IOException) {
                        // Only IOException is handled; the item goes back into hidenAllPhotos, and
                        // continue skips the recording step.
                        e.printStackTrace()
                        hidenAllPhotos.add(photList[i])
                        continue
                    }
                }


                /***********Un-hidden files*************/if (photList[i].isVideo!!) {
                    // Recorded unless the fallback copy failed.
                    unHiddenFileLisT12.add(Pair(newFile, getDurationLong(newFile.absolutePath)))
                } else {
                    unHiddenFileLisT12.add(Pair(newFile, 0L))
                }
            }

        }
    }
    if (!unHiddenFileLisT.isEmpty()) {
        EventBus.getDefault().post(UnhiddenFilesEvents(unHiddenFileLisT))
    } else {
        // One event is posted for the whole batch, carrying every recorded file with its duration.
        EventBus.getDefault().post(UnhiddenFilesEvents1(unHiddenFileLisT12))
    }

    // A single broadcast for the external storage root follows the per-file scans.
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri =
        Uri.parse("file://" + Environment.getExternalStorageDirectory())
    mediaScanIntent.data = contentUri
    resourceProvider.context.sendBroadcast(mediaScanIntent)

    // The function suspends for 500 ms, so the loading flag clears no sooner than half a second
    // after the broadcast.
    delay(500)
    val c = Calendar.getInstance()
    Log.e("gvshgcfajsugvfcjgasvcu", "UnhideENDDDDDDD::" + c.time)
    val locale: CoroutineDispatcher = Dispatchers.Main
    // hidenAllPhotos now lacks every restored photo in photList; the list and the flag are updated together
    // on the main thread.
    withContext(locale) {
        // If storing the list throws, the exception is only printed and _isProcessLoading stays
        // unchanged.
        try {
            sharedDataRepository.setHideAllItemsList(hidenAllPhotos)
            _isProcessLoading.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
