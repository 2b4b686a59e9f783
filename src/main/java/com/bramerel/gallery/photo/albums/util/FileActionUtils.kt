package com.bramerel.gallery.photo.albums.util

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * File work of the vault and the viewer on Android 10 and later: the hidden folder and its access
 * grant, hiding into it and restoring from it, and the system requests to delete or rename media.
 * A delete request answers with request code 1, a folder grant with 3, a rename consent with 2.
 */
object FileActionUtils {
    private val VIDEO_EXTENSIONS = setOf("mp4", "avi", "3gp", "wmv", "mkv", "flv")

    /** Whether the vault folder of an earlier install (.PhotoApp/.Photos at the storage root) is there. */
    @JvmStatic
    fun isAppInstalled(): Boolean =
        File(Environment.getExternalStorageDirectory(), ".PhotoApp/.Photos").isDirectory

    /** Makes the vault folder (Utills.HIDE_PATH) if needed; true when it exists. */
    @JvmStatic
    fun isDirectoryCreated(): Boolean {
        val folder = File(Utills.HIDE_PATH)
        return folder.isDirectory || folder.mkdirs()
    }

    /** Opens the folder picker at the given folder (path relative to the storage root, '/' as %2F). */
    @JvmStatic
    fun askPermission(activity: Activity, folder: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        val root = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(root.replace("/root/", "/document/") + "%3A" + folder))
        activity.startActivityForResult(intent, 3)
    }

    @JvmStatic
    fun isVideo(name: String?): Boolean =
        name != null && name.substringAfterLast('.', "").lowercase() in VIDEO_EXTENSIONS

    @JvmStatic
    fun isImageFile(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    @JvmStatic
    fun isVideoFile(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    /**
     * Copies source into the vault: into the granted folder (PrefUtils.getHideUri) under the
     * destination's name, or to the destination file itself when no folder was granted. The source
     * stays; requestDeletePermission removes it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun hideFileOnAboveQ(activity: Activity, source: File, destination: File): Boolean {
        val treeUri = PrefUtils.getHideUri(activity)
        return FileInputStream(source).use { input ->
        val output = if (!TextUtils.isEmpty(treeUri)) {
            val folder = DocumentFile.fromTreeUri(activity, Uri.parse(treeUri)) ?: return false
            val mimeType = if (isVideo(source.name)) "video/*" else "image/*"
            val created = folder.createFile(mimeType, destination.name) ?: return false
            activity.contentResolver.openOutputStream(created.uri) ?: return false
        } else {
            destination.parentFile?.mkdirs()
            FileOutputStream(destination)
        }
        output.use { input.copyTo(it) }
        true
        }
    }

    /**
     * Restores a hidden document to the folder it was hidden from (the "actualphotopathist" map),
     * or to DCIM, and returns the new path. The caller deletes the hidden document.
     */
    @JvmStatic
    fun unhideFileOnAboveQ(context: Context, documentUri: Uri, title: String?): String {
        val name = title ?: documentUri.lastPathSegment?.substringAfterLast('/') ?: System.currentTimeMillis().toString()
        val originals: HashMap<String, String>? = try {
            Gson().fromJson(
                LoginPreferenceManager.GetStringData(context, Utills.ACTULPHOTOSPATHLIST),
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        val original = originals?.get(name)
        val folder = if (!TextUtils.isEmpty(original)) File(original!!).parentFile!!
        else File(Environment.getExternalStorageDirectory(), "DCIM")
        folder.mkdirs()
        var target = File(folder, name)
        if (target.exists()) target = File(folder, System.currentTimeMillis().toString() + name)
        try {
            context.contentResolver.openInputStream(documentUri)?.use { input ->
                FileOutputStream(target).use { input.copyTo(it) }
            } ?: return ""
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        MediaScannerConnection.scanFile(context, arrayOf(target.path), null, null)
        return target.path
    }

    /** Asks the user to delete these media files (request code 1). */
    @JvmStatic
    fun deleteFileOnAboveQ(paths: List<String>, activity: Activity) = requestDeletePermission(activity, paths)

    /** Asks the user to delete these media files (request code 1). */
    @JvmStatic
    fun requestDeletePermission(activity: Activity, paths: List<String>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val uris = paths.mapNotNull { mediaUri(activity, it) }
        if (uris.isEmpty()) return
        val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
        activity.startIntentSenderForResult(request.intentSender, 1, null, 0, 0, 0)
    }

    /**
     * Renames a media file to newName, keeping its extension. When the system asks the user first,
     * the consent is requested (request code 2) and false is returned.
     */
    @JvmStatic
    fun renameFileAboveQ(activity: Activity, path: String, newName: String): Boolean {
        val uri = mediaUri(activity, path) ?: return false
        val extension = path.substringAfterLast('.', "")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, if (extension.isEmpty()) newName else "$newName.$extension")
        }
        return try {
            activity.contentResolver.update(uri, values, null, null) > 0
        } catch (e: RecoverableSecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val request = MediaStore.createWriteRequest(activity.contentResolver, listOf(uri))
                activity.startIntentSenderForResult(request.intentSender, 2, null, 0, 0, 0)
            } else {
                activity.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 2, null, 0, 0, 0)
            }
            false
        }
    }

    /** The MediaStore item of the file at path, or null when it is not in the store. */
    private fun mediaUri(context: Context, path: String): Uri? {
        val files = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            files, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null
        )?.use { if (it.moveToFirst()) return ContentUris.withAppendedId(files, it.getLong(0)) }
        return null
    }
}
