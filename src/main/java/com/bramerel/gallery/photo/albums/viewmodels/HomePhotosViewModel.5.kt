package com.bramerel.gallery.photo.albums.viewmodels

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.util.RealPathUtil
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class HomePhotosViewModel : ViewModel() {

    /**
     * These lateinit fields must be assigned before any method runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resourceProvider: ResourceProvider
    private lateinit var sharedDataRepository: SharedDataRepository
    private lateinit var _isProcessLoading: MutableStateFlow<Boolean>
    private lateinit var
        _mDestinationPath: MutableStateFlow<String>


    // Copies the selected items into the current destination folder and adds the copies to the albums.
    fun copyFolder(context: Context) {
        Log.e("dkhcbdhjbk", "COPY FOLDER")
        var status = false
        _isProcessLoading.value = true
        // Copying runs on the IO dispatcher, so this function returns before any file is copied;
        // the loading flag above is set on the calling thread first.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filePath = _mDestinationPath.value
                val mutableVideoListHIDDEN = mutableListOf<ImageVideoModel>()
                val _mutableAlbumPhotoNormalizeMap = getAllAlbumsList().value
                val kNewImageList = getSelectedItemsData().value
                kNewImageList.forEach { itm ->
                    val fileName = itm.imageName
                    // Each item keeps its own name under the destination folder, passed through
                    // UtilsTerms.getCopyFileName before copying.
                    val destinationFilePath = UtilsTerms.getCopyFileName(File(filePath, fileName))
                    status = copyFilesRecursively(
                        context, null,
                        itm.imagePath, filePath, true, destinationFilePath
                    )
                    Log.e(
                        "dkhcbdhjbk",
                        "fILEnAMEEEEE::" + destinationFilePath + " :::::dfdfsasassdsaad:::\n>>:${getSelectedItemsData().value.size}::::${status}:::"
                    )
                    // Only items whose copy succeeded get a model, so failed copies never appear
                    // in the lists.
                    if (status) {
                        val file = File(destinationFilePath)
                        val imageModelTemp: ImageVideoModel

                        // A result of 0 takes the image branch; any other value builds a video
                        // model that carries the source item's duration.
                        if (UtilsTerms.isImageFile(file) == 0) {
                            val name = file.name
                            val lastModated = file.lastModified().toString()
                            val size = file.length().toString()
                            imageModelTemp = ImageVideoModel(name, destinationFilePath, lastModated, size, 0)
                        } else {
                            val name = file.name
                            val lastModated = file.lastModified().toString()
                            val size = file.length().toString()
                            val videodration = itm.videoDuration
                            val fd = ""
                            imageModelTemp = ImageVideoModel(name, destinationFilePath, lastModated, size, 0, videodration, fd)
                            imageModelTemp.isVideo = true
                        }
                        Log.e("dkhcbdhjbk", "fILEnAMEEEEE:::$itm:::\n:::$filePath :::::dfdfd:::\n:::::${imageModelTemp}:::")

                        mutableVideoListHIDDEN.add(imageModelTemp)
                        file.parentFile?.path?.let {
                            val list = _mutableAlbumPhotoNormalizeMap[it] ?: arrayListOf()
                            // Index 0 puts the copy at the head of its album, keyed by the copy's
                            // parent folder path.
                            list.add(0, imageModelTemp)
                            _mutableAlbumPhotoNormalizeMap[it] = list
                        }
                    }
                }
                val tempAllImages = getAllItemsList().value
                val updatedMainAllPath =
                    tempAllImages.filter { it.viewType == 0 }
                val filteredList = updatedMainAllPath.toMutableList()
                filteredList.addAll(mutableVideoListHIDDEN)
                val tempAlbums = LinkedHashMap<String, ArrayList<ImageVideoModel>>()
                // The album map is copied into a fresh LinkedHashMap before it is handed to the
                // main thread.
                tempAlbums.putAll(_mutableAlbumPhotoNormalizeMap)
                withContext(Dispatchers.Main) {
                    publishCopiedFolder(tempAlbums, filteredList, context)
                }
                Log.e("dkhcbdhjbk", "COPY FOLDER1111")
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportCopyError(e)
                }
                Log.e("dkhcbdhjbk", "CATHECHHCHC ${e.message}")
            }
        }
    }

    // Copies the selected items into the document tree chosen by the user.
    suspend fun copyFolder(treeUri: Uri, context: Context) {

        _isProcessLoading.value = true
        Log.e("dkhcbdhjbk", "COPY FOLDER2222")
        // launch returns at once, so the log line after this block runs before any item is copied.
        viewModelScope.launch(Dispatchers.IO) {
            val mutableVideoListHIDDEN = mutableListOf<ImageVideoModel>()
            val _mutableAlbumPhotoNormalizeMap = getAllAlbumsList().value
            val kNewImageList = getSelectedItemsData().value
            kNewImageList.forEach { itm ->
                val documentFile = DocumentFile.fromTreeUri(context, treeUri)
                val imagePath: String = itm.imagePath
                // The text after the last dot becomes the MIME subtype, e.g. "/a/b.jpg" gives
                // "image/jpg"; a path with no dot yields the whole path.
                val extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
                // Failures are caught per item, so one bad item does not stop the rest.
                try {

                    val documentFileNew =
                        if (UtilsTerms.isImageFile(File(imagePath)) == 0) {
                            documentFile?.createFile("image/$extension", File(itm.imagePath).name)
                        } else {
                            documentFile?.createFile("video/$extension", File(itm.imagePath).name)
                        }
                    val outputStream: OutputStream? =
                        documentFileNew?.uri?.let { context.contentResolver.openOutputStream(it) }
                    val inputStream = FileInputStream(itm.imagePath)

                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }
                    inputStream.close()
                    outputStream?.flush()
                    outputStream?.close()
                    val realPath = RealPathUtil.getRealPathFromURI(
                        context,
                        documentFileNew?.uri
                    )
                    // A null real path throws here; the catch below then skips the item even
                    // though its bytes were already written.
                    val file = File(realPath!!)
                    val imageModelTemp: ImageVideoModel

                    if (UtilsTerms.isImageFile(File(realPath)) == 0) {
                        val name = file.name
                        val lastModated = file.lastModified().toString()
                        val size = file.length().toString()
                        val sizeOfFolder = 0
                        imageModelTemp =
                            ImageVideoModel(name, realPath, lastModated, size, sizeOfFolder)
                    } else {
                        val name = file.name
                        val lastModated = file.lastModified().toString()
                        val size = file.length().toString()
                        val sizeOfFolder = 0
                        val videoduration = itm.videoDuration
                        val fd = ""
                        imageModelTemp = ImageVideoModel(
                            name, realPath, lastModated, size, sizeOfFolder, videoduration, fd
                        )
                        imageModelTemp.isVideo = true
                    }

                    Log.e("dkhcbddddwwhjbk", "fILEnAMEEEEE:::$itm:::\n:::$ :::::dfdfd:::\n:::::${imageModelTemp}")
                    mutableVideoListHIDDEN.add(imageModelTemp)

                    file.parentFile?.path?.let {
                        val list = _mutableAlbumPhotoNormalizeMap[it] ?: arrayListOf()
                        list.add(0, imageModelTemp)
                        _mutableAlbumPhotoNormalizeMap[it] = list
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val tempAllImages = getAllItemsList().value
            val updatedMainAllPath =
                tempAllImages.filter { it.viewType == 0 }
            val filteredList = updatedMainAllPath.toMutableList()
            filteredList.addAll(mutableVideoListHIDDEN)
            val tempAlbums = LinkedHashMap<String, ArrayList<ImageVideoModel>>()
            tempAlbums.putAll(_mutableAlbumPhotoNormalizeMap)
            withContext(Dispatchers.Main) {
                publishCopiedFolder(_mutableAlbumPhotoNormalizeMap, filteredList, context)
            }
        }
        Log.e("dkhcbdhjbk", "COPY FOLDER33333")
    }

    // Copies a file or directory, either on the file system (treeUri == null) or into a document tree.
    fun copyFilesRecursively(
        context: Context, treeUri: Uri?, path: String?, destination: String, result1: Boolean,
        destinationFilePath: String,
    ): Boolean {
        // Once result is false, every later step returns false without attempting a copy.
        var result = result1
        // An empty path is rejected before a File is built from it.
        if (UtilsTerms.isEmptyVal(path)) {
            return false
        }
        val file = File(path)
        try {
            result = if (treeUri == null) {
                if (!result) false else copyFile(path!!, destinationFilePath)
            } else if (file.isDirectory) {
                if (!result || UtilsTerms.createDocumentDir(context, treeUri, destinationFilePath) == null) false else true
            } else {
                // Equivalent to result && copyFileOntoRemovableStorage(...).
                !(!result || !UtilsTerms.copyFileOntoRemovableStorage(
                    context,
                    treeUri,
                    path,
                    destinationFilePath
                ))
            }
            // Only files are handed to the media scanner; directories are not scanned.
            if (!file.isDirectory) {
                scanFile(context, arrayOf(destinationFilePath), null)
            }
        } catch (e: IOException) {
            Log.e("HIDEEEE", "copyFilesRecursively: {${e.message}}:::")
            e.printStackTrace()
            return false
        }
        // Children are copied after the directory itself exists; their return values are ignored,
        // so the result reflects only this level.
        if (file.isDirectory) {
            file.listFiles()?.let {
                for (file2 in it) {
                    copyFilesRecursively(
                        context,
                        treeUri,
                        file2,
                        "$destination/${File(destinationFilePath).name}/",
                        result,
                        destinationFilePath
                    )
                }
            }
        }
        return result
    }

    /**
     * Same steps as the String overload, taking a File so the recursion needs no empty-path check.
     */
    fun copyFilesRecursively(
        context: Context, treeUri: Uri?, path: File, destination: String, result1: Boolean,
        destinationFilePath: String,
    ): Boolean {
        var result = result1
        try {
            result = if (treeUri == null) {
                if (!result) false else copyFile(
                    path.path,
                    destinationFilePath
                )
            } else if (path.isDirectory) {
                if (!result || UtilsTerms.createDocumentDir(context, treeUri, destinationFilePath) == null) false else true
            } else {
                !(!result || !UtilsTerms.copyFileOntoRemovableStorage(
                    context,
                    treeUri,
                    path.path,
                    destinationFilePath
                ))
            }
            val file = path
            if (!file.isDirectory) {
                scanFile(context, arrayOf(destinationFilePath), null)
            }
        } catch (e: IOException) {
            Log.e("HIDEEEE", "copyFilesRecursively: {${e.message}}:::")
            e.printStackTrace()
            return false
        }
        if (path.isDirectory) {
            path.listFiles()?.let {
                for (file in it) {
                    copyFilesRecursively(
                        context,
                        treeUri,
                        file,
                        "$destination/${File(destinationFilePath).name}/",
                        result,
                        destinationFilePath
                    )
                }
            }
        }
        return result
    }

    fun scanFile(context: Context, filePaths: Array<String>, mimeTypes: Array<String>?) {
        // No completion callback is passed, so callers are not told when scanning ends.
        MediaScannerConnection.scanFile(context, filePaths, mimeTypes, null)
    }

    @Throws(IOException::class)
    fun copyFile(path: String, destination: String): Boolean {
        val destFile = File(destination)
        val fileIn = File(path)
        // mkdirs returns false when the directory already exists, so an existing target folder
        // counts as a failed copy.
        if (fileIn.isDirectory) {
            return destFile.mkdirs()
        }
        // createNewFile fails when the destination exists, so an existing file is never
        // overwritten.
        if (!destFile.createNewFile()) {
            return false
        }

        val src = FileInputStream(path)
        val dest = FileOutputStream(destFile)
        return UtilsTerms.writeStream(src, dest)
    }

    @Throws(IOException::class)
    private fun copyFile(src: File, dst: File): Boolean {
        // Opening a FileOutputStream truncates its file, so copying a file onto itself would erase
        // the source; equal paths return early instead.
        if (src.absolutePath == dst.absolutePath) {
            return true
        }
        val inStream = FileInputStream(src)
        val outStream = FileOutputStream(dst)
        val buffer = ByteArray(1024)
        while (true) {
            val length = inStream.read(buffer)
            // A read of -1 at end of stream ends the copy and closes both streams.
            if (length <= 0) {
                inStream.close()
                outStream.close()
                return true
            }
            outStream.write(buffer, 0, length)
        }
    }

    /**
     * Returns a cursor over every image and video on the external volume, newest modification
     * first; the caller must close it. Returns null on failure.
     */
    private fun getCursorForImageFile(): Cursor? {
        try {
            val internalUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.ORIENTATION,
            )
            return resourceProvider.getContext().contentResolver?.query(
                internalUri, projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}" + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}",
                null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
        } catch (e: Exception) {
            Log.e("DATAAAAGAAA", "CATCHH CURSUREEE ${e.message}")
            // On a query failure the loading flag is cleared so the UI does not wait on a cursor
            // that never arrives.
            sharedDataRepository.setIsLoadingcalled(false)
        }
        return null
    }
}
