/*
 * Static helpers for a gallery app, all kept in one companion object with no mutable state. The
 * helpers cover Compose fade and shared-element transition specs built from a few duration values,
 * screen route names, and a Storage Access Framework layer that maps a removable-storage file path
 * to a DocumentFile by walking down from a tree URI. copyFileOntoRemovableStorage uses
 * createDocumentFile, which uses parseDocumentFile, which uses getSdCardRootPath and
 * getRemovableStorageRoots, and the copy ends in writeStream. Other helpers sort files into image
 * or video by extension, look up MediaStore IDs, check runtime permissions by API level, format
 * durations and dates, and set system bar appearance.
 */
package com.bramerel.gallery.photo.albums.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.MimeTypeMap

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Rect
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.documentfile.provider.DocumentFile

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bramerel.gallery.photo.albums.Components.sharedelements.FadeMode
import com.bramerel.gallery.photo.albums.Components.sharedelements.MaterialContainerTransformSpec
import com.bramerel.gallery.photo.albums.Components.sharedelements.ProgressThresholds
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedElementsTransitionSpec
import com.bramerel.gallery.photo.albums.Components.sharedelements.materialArcMotionFactory

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Has no instance members, so callers use everything through the companion, for example
 * UtilsTerms.isEmptyVal(s).
 */
class UtilsTerms {
    companion object{
        const val URIS_LIST = "uris"
        const val PREFERENCE_KEY = "gallery11"
        /**
         * The 200 ms duration used by every material and cross-fade spec below except
         * materialFadeOutTransitionSpecWithFast, which uses the 100 ms value.
         */
        val transitionDurationMillis = 200
        val transitionDurationMillis1 = 100
        /**
         * Ignores both the start and end rectangles and returns the same 250 ms tween for any
         * bounds change.
         */
        val boundsTransform = { _: Rect, _: Rect ->
            tween<Rect>(durationMillis = 250)
        }

        /**
         * Drives the enterAnimation and exitAnimation properties, so both fade over 50 ms.
         */
        val DEFAULT_LOW_VELOCITY_SWIPE_DURATION = 50
        const val DEFAULT_TOP_BAR_ANIMATION_DURATION = 500
        /**
         * A property and a function share the names enterAnimation and exitAnimation;
         * `enterAnimation` reads the fixed 50 ms fade, while `enterAnimation(300)` builds a new
         * one with the given duration.
         */
        val enterAnimation = fadeIn(
            animationSpec = tween(durationMillis = DEFAULT_LOW_VELOCITY_SWIPE_DURATION),
            initialAlpha = 0f
        )
        val exitAnimation = fadeOut(
            animationSpec = tween(durationMillis = DEFAULT_LOW_VELOCITY_SWIPE_DURATION),
            targetAlpha = 0f
        )
        fun enterAnimation(durationMillis: Int) = fadeIn(
            animationSpec = tween(durationMillis = durationMillis),
            initialAlpha = 0f
        )

        fun exitAnimation(durationMillis: Int) = fadeOut(
            animationSpec = tween(durationMillis = durationMillis),
            targetAlpha = 0f
        )
        val materialFadeInTransitionSpec =
            MaterialContainerTransformSpec(materialArcMotionFactory, durationMillis = transitionDurationMillis, fadeMode = FadeMode.In)

        /**
         * Same as materialFadeInTransitionSpec but passes a 2000 ms delay, ten times the 200 ms
         * run time.
         */
        val materialFadeInTransitionSpecWithDelay =
            MaterialContainerTransformSpec(materialArcMotionFactory, durationMillis = transitionDurationMillis, fadeMode = FadeMode.In, delayMillis = 2000)

        val materialFadeOutTransitionSpecWithFast =
            MaterialContainerTransformSpec(materialArcMotionFactory, durationMillis = transitionDurationMillis1, fadeMode = FadeMode.Out)
        val materialFadeOutTransitionSpec =
            MaterialContainerTransformSpec(materialArcMotionFactory, durationMillis = transitionDurationMillis, fadeMode = FadeMode.Out)

        /**
         * Passes no arc motion factory, so the motion is whatever MaterialContainerTransformSpec
         * uses by default.
         */
        val fadeOutTransitionSpec = MaterialContainerTransformSpec(
            durationMillis = transitionDurationMillis, fadeMode = FadeMode.Out
        )
        /**
         * Passes 0.1f and 0.4f as the fade progress thresholds for a cross fade over the shared
         * 200 ms duration.
         */
        val crossFadeTransitionSpec = SharedElementsTransitionSpec(
            durationMillis = transitionDurationMillis,
            fadeMode = FadeMode.Cross,
            fadeProgressThresholds = ProgressThresholds(0.1f, 0.4f)
        )
        /**
         * Route names for the list, details and info screens.
         */
        const val ListScreen = "list"
        const val DetailsScreen = "details"
        const val InfoScreen = "info"

        /**
         * Returns true for null, "", the literal text "null" after trimming, and any string made
         * only of characters at or below a space. For example, "  null " gives true and " a "
         * gives false.
         */
        fun isEmptyVal(str: String?): Boolean {
            if (str == null || str == "") return true

            // The predicate trims every character whose code is 0x20 or lower, control characters
            // included, not just spaces.
            val temp = str.trim { it <= ' ' }

            if (temp == "null") return true

            return if (temp.isEmpty()) true else false
        }
        /**
         * Builds a SAF document URI string from the intent's INITIAL_URI extra by changing
         * "/root/" to "/document/", then appending "%3A" (an encoded colon) and the encoded
         * relative path.
         */
        fun getSAFDirectoryPath(destinationPath: String, intent: Intent, isSdCard: Boolean): String {
            if (isSdCard) {
                // For SD cards only the last path segment is kept. For "/storage/SD/Pics",
                // toReplace is "/storage/SD", which leaves "/Pics" and becomes "%2FPics".
                val index = destinationPath.lastIndexOf("/")
                val toReplace = destinationPath.substring(0, index)
                val s = destinationPath.replace(toReplace, "").replace("/", "%2F").replace(" ", "%20")

                val initialUri: Uri? = intent.getParcelableExtra("android.provider.extra.INITIAL_URI")

                return "$initialUri".replace(
                    "/root/",
                    "/document/"
                ) + "%3A" + s

            } else {
                // For primary storage the "/storage/emulated/0/" prefix is dropped.
                // "/storage/emulated/0/DCIM/My Album" becomes "DCIM%2FMy%20Album".
                val s = destinationPath.replace("/storage/emulated/0/", "").replace("/", "%2F")
                    .replace(" ", "%20")

                val initialUri: Uri? = intent.getParcelableExtra("android.provider.extra.INITIAL_URI")

                return "$initialUri".replace(
                    "/root/",
                    "/document/"
                ) + "%3A" + s

            }
        }


        /**
         * Returns false when the file does not exist or its volume is not removable.
         */
        fun isOnRemovableStorage(path: String): Boolean {

            val file = File(path)
            try {
                if (file.exists() && Environment.isExternalStorageRemovable(file)) {
                    return true
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            return false
        }


        /**
         * API 23 and above, the level where dangerous permissions became runtime grants.
         */
        fun isMPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        /**
         * API 33 and above, where media and notification permissions are split out.
         */
        fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        /**
         * If the path exists, a millisecond timestamp is inserted before the last dot, or appended
         * when the file name has no dot. For example, "/x/IMG.jpg" becomes "/x/IMG_<millis>.jpg". A path
         * that does not exist is returned unchanged. The timestamped name is not checked for
         * existence.
         */
        fun getCopyFileName(destinationPath: String?): String {
            val newFile = File(destinationPath)
            var newPath: String

            if (newFile.exists()) {
                var filename = newFile.path
                newPath = filename

                // Compares the last dot with the last slash so that a dot in a directory name does
                // not count. "/a.b/file" has its dot at index 2 and its slash at index 4, so it
                // becomes "/a.b/file_<millis>".
                if (newPath.lastIndexOf(".") > newPath.lastIndexOf("/")) {
                    val dotAt = newPath.lastIndexOf(".")
                    var name = newPath.substring(0, dotAt)
                    name += "_" + System.currentTimeMillis()
                    val ext = newPath.substring(dotAt)
                    newPath = "$name$ext"
                } else {
                    newPath += "_" + System.currentTimeMillis()
                }
            } else {
                newPath = newFile.path
            }
            return  newPath
        }

        /**
         * Applies the same rule as the String overload to any File, not only directories. An
         * existing path gets "_<millis>" before the extension of its last segment; a missing path
         * is returned as dir.path.
         */
        fun getCopyFileName(dir: File): String {
            var newPath: String

            if (dir.exists()) {
                var filename = dir.path
                newPath = filename

                if (newPath.lastIndexOf(".") > newPath.lastIndexOf("/")) {
                    val dotAt = newPath.lastIndexOf(".")
                    var name = newPath.substring(0, dotAt)
                    name += "_" + System.currentTimeMillis()
                    val ext = newPath.substring(dotAt)
                    newPath = "$name$ext"
                } else {
                    newPath += "_" + System.currentTimeMillis()
                }
            } else {
                newPath = dir.path
            }
            return  newPath
        }

        // this code is for SAF condition(create folder or any document)
        fun createDocumentDir(
            context: Context?,
            treeUri: Uri?,
            path: String
        ): DocumentFile? {
            // The path must contain a slash. The text before the last slash is resolved through
            // parseDocumentFile, and the part after it becomes the new directory's name. Returns
            // the created directory, or null when the parent cannot be resolved or createDirectory
            // returns null.
            var path = path
            var pa = path.lastIndexOf("/")
            val parentPath = path.substring(0, pa)
            var parentDocument = parseDocumentFile(context, treeUri, File(parentPath))
            if (parentDocument != null) {
                path = path.substring(pa + 1)
                // Reassigns to the child, so the return value is the new directory, not its
                // parent.
                parentDocument = parentDocument.createDirectory(path)
            }
            return parentDocument
        }



        /**
         * Needs a non-null context and treeUri. The !! throws NullPointerException, which the
         * catch below does not handle. Returns the document at the file's path below the tree
         * root, or null when a segment of that path is missing.
         */
        fun parseDocumentFile(context: Context?, treeUri: Uri?, file: File): DocumentFile? {
            var parentDocument: DocumentFile?
            try {
                parentDocument = DocumentFile.fromTreeUri(context!!, treeUri!!)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return null
            }



            var path: String
            try {
                // canonicalPath resolves symlinks and ".." so the prefix match against removable
                // roots compares real paths.
                path = file.canonicalPath
                // A path that is not under any removable root yields null, so primary-storage
                // paths cannot be resolved here.
                val sdCardRootPath = getSdCardRootPath(context, path) ?: return null
                if (sdCardRootPath == path) {
                    return parentDocument
                }
                // The +1 skips the separator. With root "/storage/SD", "/storage/SD/DCIM/Cam"
                // becomes "DCIM/Cam".
                path = path.substring(sdCardRootPath.length + 1)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }



            Log.d("StorageUtil", "path: $path")
            if (parentDocument != null) {
                // Walks each segment down from the tree root, so the result is correct only when
                // treeUri points at the root of the volume. Each findFile lists the children of
                // the current directory, so cost grows with depth and folder size.
                for (part in path.split("/")) {
                    parentDocument = parentDocument?.findFile(part) ?: return null
                }
                return parentDocument
            }

            return null
        }
        /**
         * Returns the first removable root whose path is a plain string prefix of the given path,
         * or null if none is.
         */
        private fun getSdCardRootPath(context: Context, path: String): String? {
            for (removableStorage in getRemovableStorageRoots(context)) {
                if (path.startsWith(removableStorage.path)) {
                    return removableStorage.path
                }
            }
            return null
        }

        fun getRemovableStorageRoots(context: Context): Array<File> {
            // Returns one app-specific directory per mounted volume. An entry can be null when its
            // volume is not available, which the null check skips.
            val externalDirs = context.getExternalFilesDirs("external")
            val removableRoots = ArrayList<File>()
            for (file in externalDirs) {
                if (file != null) {
                    val path = file.path
                    val index = path.lastIndexOf("/Android/data/")
                    // Cuts at "/Android/data/" to get the volume root.
                    // "/storage/SD/Android/data/<pkg>/files/external" gives "/storage/SD", and the
                    // primary storage root is then left out.
                    if (index > 0) {
                        val s = path.substring(0, index)

                        if (s != Environment.getExternalStorageDirectory().path) {
                            removableRoots.add(File(s))
                        }
                    }
                }
            }

            return removableRoots.toTypedArray()
        }


        @Throws(IOException::class)
        fun copyFileOntoRemovableStorage(
            context: Context, treeUri: Uri?,
            path: String?, destination: String
        ): Boolean {

            var destination = destination
            val mimeType = getMimeType(path)
            // Checks the destination as a plain file path. If it exists, "_Copy" goes before the
            // last dot, so "/x/a.jpg" becomes "/x/a_Copy.jpg". The destination must have a dot,
            // and the new name is not checked again.
            if (DocumentFile.fromFile(File(destination)).exists())
            {
                val dotAt = destination.lastIndexOf(".")
                val name = destination.substring(0, dotAt)
                val ext = destination.substring(dotAt)
                val copyFileName = "${name}_Copy$ext"
                destination = copyFileName
            }

            // The MIME type comes from the source path's extension and must resolve, because
            // createDocumentFile applies !! to it.
            val destFile = createDocumentFile(context, treeUri, destination, mimeType)
            if (destFile != null) {
                // Returns writeStream's result once the copy is done, or false when no document
                // could be created.
                context.contentResolver.openOutputStream(destFile.uri).use { out ->
                    FileInputStream(path).use { inputStream ->
                        return writeStream(inputStream, out!!)
                    }
                }
            }
            return false
        }

        @Throws(IOException::class)
        fun writeStream(inputStream: InputStream, outputStream: OutputStream): Boolean {

            // Copies in 1 KB chunks until read returns -1 at end of stream. It closes both streams
            // itself, so the caller's use blocks close them a second time. The method only returns
            // true; failures come out as IOException.
            val buffersize = 1024
            val buffer = ByteArray(buffersize)
            var read = 0
            while (inputStream.read(buffer).also { read = it } > 0) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            return true
        }

        fun createDocumentFile(
            context: Context?,
            treeUri: Uri?,
            path: String,
            mimeType: String?
        ): DocumentFile? {
            // Works like createDocumentDir, but creates a file with the given MIME type and the
            // last path segment as its display name. The path needs a slash and mimeType must not
            // be null.
            var path = path
            val pa = path.lastIndexOf("/")
            val parentPath = path.substring(0, pa)
            var parentDocument = parseDocumentFile(context, treeUri, File(parentPath))
            if (parentDocument != null) {
                path = path.substring(pa + 1)
                parentDocument = parentDocument.createFile(mimeType!!, path)
            }
            return parentDocument
        }

        /**
         * Tries MimeTypeMap's URL-style extension first. When that yields an empty string, it
         * falls back to File.extension, the text after the last dot. Returns null for a null path
         * or an unknown extension.
         */
        fun getMimeType(sourceFile: String?): String? {
            if (sourceFile == null) return null
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(
                    sourceFile
                ).ifEmpty { File(sourceFile).extension }
            )
        }



        @JvmStatic
        inline fun <reified T> Gson.convertFromJson(json: String?): T {
            // The anonymous TypeToken subclass keeps the full reified type, so generic targets
            // such as List<String> survive erasure.
            return fromJson(json, object : TypeToken<T>(){}.type)
        }

        /**
         * Returns 0 for the listed image extensions, 1 for the listed video extensions and -1 for
         * anything else. The match is case-sensitive, so "IMG.JPG" gives -1.
         */
        fun isImageFile(file: File): Int {
            val path = file.name
            if (path.endsWith(".jpg")
                || path.endsWith(".png")
                || path.endsWith(".dng")
                || path.endsWith(".jpeg")
                || path.endsWith(".avif")
                || path.endsWith(".gif")
                || path.endsWith(".webp")) return 0
            if (path.endsWith(".mp4") || path.endsWith(".avi")
                || path.endsWith(".3gp") || path.endsWith(".wmv")
                || path.endsWith(".mkv") || path.endsWith(".flv")
            ) {
                return 1
            }
            return -1
        }

        // this is for path or uri
        fun isImageFile(fileName: String): Int {
            // Matches the end of the whole string, so a URI with a query or fragment after the
            // extension gives -1.
            if (fileName.endsWith(".jpg")
                || fileName.endsWith(".png")
                || fileName.endsWith(".dng")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith(".avif")
                || fileName.endsWith(".gif")
                || fileName.endsWith(".webp")) return 0
            if (fileName.endsWith(".mp4") || fileName.endsWith(".avi")
                || fileName.endsWith(".3gp") || fileName.endsWith(".wmv")
                || fileName.endsWith(".mkv") || fileName.endsWith(".flv")
            ) {
                return 1
            }
            return -1
        }

        /**
         * Queries the external Files collection for rows whose DATA column equals the path and
         * keeps the _ID of the last row read. Returns 0 when there is no match or any exception
         * occurs.
         */
        fun getMediaID(filePath: String, activity: Context): Long {
            var mediaID: Long = 0

            try {
                val cr: ContentResolver = activity.contentResolver
                val uri: Uri = MediaStore.Files.getContentUri("external")
                // Both branches use the shared _ID and _data column names, so -1 (non-media) paths
                // run the same query as images and videos.
                if (isImageFile(File(filePath)) == 0) {
                    val cursors: Cursor? = cr.query(
                        uri, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=?",
                        arrayOf(filePath), null
                    )
                    if (cursors != null) {
                        while (cursors.moveToNext()) {
                            val imageId = cursors.getString(
                                cursors.getColumnIndex(MediaStore.Images.Media._ID)
                            )
                            mediaID = imageId.toLong()
                        }

                        cursors.close()
                    }
                } else {
                    val cursors: Cursor? = cr.query(
                        uri, arrayOf(MediaStore.Video.Media._ID), MediaStore.Video.Media.DATA + "=?",
                        arrayOf(filePath), null
                    )
                    if (cursors != null) {
                        while (cursors.moveToNext()) {
                            val imageId = cursors.getString(
                                cursors.getColumnIndex(MediaStore.Video.Media._ID)
                            )
                            mediaID = imageId.toLong()
                        }

                        cursors.close()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mediaID
        }


        /**
         * Every entry must be granted, and an empty array returns true. A null context or entry
         * throws through !!.
         */
        fun hasPermission(activity: Context?, permissions: Array<String?>): Boolean {
            for (str in permissions) {
                if (ContextCompat.checkSelfPermission(activity!!, str!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        fun hasOverlay(context: Context): Boolean {
            // Settings.canDrawOverlays is API 23+, and this helper reports its answer as is.
            if (Settings.canDrawOverlays(context)) {
                return true
            } else {
                return false
            }

        }

        /**
         * Below API 23 permissions are granted at install, so the result is true. API 33+ needs
         * both media read permissions; API 23–32 needs both storage read and write.
         */
        fun isStoragePermissionAllowed(context: Context): Boolean {
            return if (isMPlus()) {
                if (isTiramisuPlus()) {
                    hasPermission(
                        context,
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO
                        )
                    )
                } else {
                    hasPermission(
                        context,
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            } else {
                true
            }
        }

        fun isPhoneCallAllowed(context: Context): Boolean {
            // On API 23 and above, checks READ_PHONE_STATE; below that returns true.
            return if (isMPlus()) {
                if (isTiramisuPlus()) {
                    hasPermission(context, arrayOf(android.Manifest.permission.READ_PHONE_STATE))
                } else {
                    hasPermission(context, arrayOf(android.Manifest.permission.READ_PHONE_STATE))
                }
            } else {
                true
            }
        }

        /**
         * Requires both fine and coarse location, so a coarse-only grant returns false.
         */
        fun isLocationAllowed(context: Context): Boolean {
            return if (isMPlus())
                hasPermission(
                    context,
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            else true
        }




        /**
         * POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier levels return
         * true.
         */
        fun isNotificationAllowed(context: Context): Boolean {
            return if (isTiramisuPlus()) {
                hasPermission(
                    context, arrayOf(
                        android.Manifest.permission.POST_NOTIFICATIONS,
                    )
                )
            } else {
                true
            }
        }


        fun formatToDigitalClock(miliSeconds: Long): String {
            // Hours are taken mod 24, so whole days are dropped. 90,000,000 ms is 25 h and shows
            // as "1:00:00".
            val hours = TimeUnit.MILLISECONDS.toHours(miliSeconds).toInt() % 24

            val minutes = TimeUnit.MILLISECONDS.toMinutes(miliSeconds).toInt() % 60

            val seconds = TimeUnit.MILLISECONDS.toSeconds(miliSeconds).toInt() % 60

            // For 3,725,000 ms the result is "1:02:05"; 65,000 gives "01:05", 5,000 gives "00:05",
            // and anything under one second gives "00:00". String.format uses the default locale's
            // digits.
            return when {
                hours > 0 -> {
                    String.format("%d:%02d:%02d", hours, minutes, seconds)
                }
                minutes > 0 -> {
                    String.format("%02d:%02d", minutes, seconds)
                }
                seconds > 0 -> {
                    String.format("00:%02d", seconds)
                }
                else -> {
                    "00:00"
                }
            }
        }



        fun setSystemUIVisibility(activity: Activity) {
            // On API 30+ this hides the navigation bar and lets a swipe show it briefly. It asks
            // for dark status bar icons only in non-night mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController =
                    activity.window.decorView.windowInsetsController
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                val insetController = WindowCompat.getInsetsController(
                    activity.window, activity.window.decorView
                )
                if ((activity.resources.configuration.uiMode
                            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
                ) {
                    insetController.isAppearanceLightStatusBars = true
                } else {
                    insetController.isAppearanceLightStatusBars = false
                }
            } else {
                // Kotlin infix calls share one precedence and group left to right, so this reads
                // ((flags and not LIGHT) or IMMERSIVE_STICKY) or HIDE_NAVIGATION. Night mode
                // clears the light flag, the other branch sets it, and both hide navigation.
                if ((activity.resources.configuration.uiMode
                            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } else {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }

        /**
         * Parses the string as epoch milliseconds and formats it in the default time zone with
         * English month abbreviations. A non-numeric string throws NumberFormatException.
         */
        fun getDate(timestamp: String): String {
            return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                Date(
                    timestamp.toLong()
                )
            ).toString()
        }
    }
}
