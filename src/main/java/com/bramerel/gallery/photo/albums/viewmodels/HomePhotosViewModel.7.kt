package com.bramerel.gallery.photo.albums.viewmodels

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bramerel.gallery.photo.albums.models.ImageVideoModel
import com.bramerel.gallery.photo.albums.services.PrivateDataLoadService
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.UtilsTerms
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Hides, unhides, shares and deletes the selected photos, creates the hide folder, and
// adds newly found files to the album and item lists.
class HomePhotosViewModel : ViewModel() {

    /**
     * These lateinit fields must be assigned before any method here runs. Reading one unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resourceProvider: ResourceProvider

    private lateinit var hideAllItemsList: StateFlow<List<ImageVideoModel>>
    private lateinit var selectedItemsData: StateFlow<List<ImageVideoModel>>

    private lateinit var _isProcessLoading: MutableStateFlow<Boolean>

    private lateinit var isHiddenShown: StateFlow<Boolean>

    fun unlockPhotosProcess() {
        Log.e("gvshgcfajsugvfcjgasvcu", "UnhideStart::" + Calendar.getInstance().time)
        val selectedItemsList = selectedItemsData.value
        val newlist = ArrayList<ImageVideoModel>()
        var actualPathMap: HashMap<String, ArrayList<ImageVideoModel>> = HashMap()
        val gson = Gson()
        var i = 0
        val size = selectedItemsList.size
        while (i < size) {
            // The Gson round trip gives each selected model a separate copy. remove() at the later
            // steps then matches by equals, so these copies are removed only if ImageVideoModel
            // equality compares fields.
            val jsonString = gson.toJson(selectedItemsList[i], ImageVideoModel::class.java)
            val imageVideoModel = gson.fromJson(jsonString, ImageVideoModel::class.java)
            newlist.add(imageVideoModel)
            i++
        }
        // The TypeToken keeps the generic map and list types that erasure would lose, so Gson
        // builds typed lists instead of raw maps.
        val type = object : TypeToken<java.util.LinkedHashMap<String, ArrayList<ImageVideoModel?>?>?>() {}.type
        try {
            val string =
                LoginPreferenceManager.GetStringData(resourceProvider.context, "actualphotopathist")
            // If reading or parsing fails, the exception is caught and actualPathMap keeps its
            // empty HashMap, so no key below matches.
            actualPathMap = gson.fromJson(string, type)
            Log.e(
                "===>>>ActualPath List",
                "" + gson.fromJson(
                    LoginPreferenceManager.GetStringData(
                        resourceProvider.context,
                        "actualphotopathist"
                    ),
                    type
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val hidePhotositemlist = hideAllItemsList.value.toMutableList()
        // The loading flag is raised before the background work starts and cleared on Main once
        // every item has been processed.
        _isProcessLoading.value = true
        setCloseClick()
        viewModelScope.launch(Dispatchers.IO) {
            for (model in newlist) {
                val fileCopy = UtilsTerms.getCopyFileName(
                    File(Utills.MAIN_EXTERNAL_PATH_ABOVE_Q, File(model.imagePath).name).path
                )
                val isOwner = copyFilesRecursively(
                    resourceProvider.context,
                    null,
                    model.imagePath,
                    Utills.MAIN_EXTERNAL_PATH_ABOVE_Q,
                    true,
                    fileCopy
                )

                try {
                    // The key is isVideo joined to imageVideoDate, for example "false" plus the
                    // item's imageVideoDate string. Only a model equal to one already stored under
                    // that key is dropped.
                    if (actualPathMap.containsKey(model.isVideo.toString() + model.imageVideoDate)) {
                        try {
                            val tempModelList =
                                actualPathMap[model.isVideo.toString() + model.imageVideoDate]
                            tempModelList!!.remove(model)
                            actualPathMap[model.isVideo.toString() + model.imageVideoDate] = tempModelList
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                hidePhotositemlist.remove(model)

                // Delete the hidden file only if it was copied back successfully
                if (isOwner) {
                    try {
                        val mediaID =
                            UtilsTerms.getMediaID(model.imagePath, resourceProvider.context)
                        withContext(Dispatchers.Main) {
                            try {
                                // Remove the hidden file's media store entry
                                if (model.isVideo) {
                                    // The selection is the row id joined as text, for example
                                    // "_id=42". It only matches when getMediaID returned that
                                    // row's id.
                                    resourceProvider.context.contentResolver.delete(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        MediaStore.Video.Media._ID + "=" + mediaID,
                                        null
                                    )
                                } else {
                                    resourceProvider.context.contentResolver.delete(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        MediaStore.Images.Media._ID + "=" + mediaID,
                                        null
                                    )
                                }
                            } catch (e: Exception) {
                                Log.e("DeleteEXECUTET", "" + e.message)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The file is deleted even when the media store delete above threw, because
                    // that exception is only logged.
                    File(model.imagePath).delete()
                }
            }
            withContext(Dispatchers.Main) {
                try {
                    _isProcessLoading.value = false
                    Log.e(
                        "gvshgcfajsugvfcjgasvcu",
                        "UnhideEnd" + Calendar.getInstance().time
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun isValidFile(file: File): Boolean {
        val name = file.name
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
        // whole name is compared. For example, "clip.MP4" yields "MP4", which matches because case
        // is ignored.
        val extension = name.substring(name.lastIndexOf(".") + 1)
        return extension.equals("m4v", ignoreCase = true) || extension.equals(
            "wmv",
            ignoreCase = true
        ) || extension.equals("3gp", ignoreCase = true) || extension.equals(
            "mp4",
            ignoreCase = true
        ) || extension.equals("mkv", ignoreCase = true) || extension.equals(
            "flv",
            ignoreCase = true
        ) || extension.equals("avi", ignoreCase = true)
    }

    private fun createdir(dirpath: String) {
        val dir = File(dirpath)

        // Check if the directory already exists
        if (!dir.exists() || !dir.isDirectory) {
            // attempt to create the directory here
            try {
                // mkdirs also returns false when some step fails part way, so "not created" does
                // not show what exists on disk.
                val result = dir.mkdirs()
                if (result) println("Directory created") else println("Directory is not created")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Directory already exists
            Log.e("is directory", "true")
        }
    }

    fun shareSelectedImages(context: Context) {
        try {
            // Nothing is shared while hidden items are shown.
            if (!isHiddenShown.value) {
                val uriarray =
                    ArrayList<Uri?>()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                shareIntent.type = "image/*"
                // Only items with viewType 0 are shared.
                val imagesToShare = selectedItemsData.value.filter {  it.viewType == 0 }
                for (image in imagesToShare) {
                    val file = File(image.imagePath)
                    // getUriForFile throws when the file lies outside the paths the provider
                    // declares. The catch below then drops the whole share, not just that file.
                    uriarray.add(
                        FileProvider.getUriForFile(
                            resourceProvider.context,
                            "com.bramerel.gallery.photo.albums.provider",
                            file
                        )
                    )
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriarray)
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                context.startActivity(shareIntent)
            }
        } catch (e: java.lang.Exception) {
            Log.e("SHARE_EXCEPTION", "shareSelectedImages: " + e.message)
        }
    }

    fun deleteAllSelectedImages(context: Context) {
        _isProcessLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val uris = ArrayList<Uri>()
            val imagesToDelete = selectedItemsData.value.filter {   it.viewType == 0  }
            // Below Android R no URIs are collected, and an empty list is still passed on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                for (image in imagesToDelete) {
                    val id:Long = UtilsTerms.getMediaID(image.imagePath, context)

                    // isImageFile returning 0 selects the Images collection. Any other result uses
                    // the Video collection.
                    val uri:Uri = if (UtilsTerms.isImageFile(image.imagePath) == 0) {
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.getContentUri("external"),
                            id
                        )
                    } else {
                        ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id)
                    }
                    uris.add(uri)
                }
            }
            withContext( Dispatchers.Main) {
                deleteAllSelectedImagesOnMain(uris)
            }
        }
    }

    fun hidePhotosData() {
        val selectedImagesData = selectedItemsData.value
        createImageDir()
        // An empty selection only shows a toast, though createImageDir has already run.
        if (selectedImagesData.isNotEmpty()) {
            val hidefolder = File(Utills.HIDE_PATH_ABOVE_Q)
            if (!hidefolder.exists()) hidefolder.mkdirs()
            val hidePhotoFolderPath: String = hidefolder.getAbsolutePath()

            executePerformHideOperation(hidePhotoFolderPath, resourceProvider.context)
        } else {
            Toast.makeText(
                resourceProvider.context,
                "Please select at least one photo first!..",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun executePerformHideOperation(newDestinationFolderPath: String, context: Context) {
        try {
            var isOwner = false
            _isProcessLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                val selectedImagesData = selectedItemsData.value
                    for (selectedImageData in selectedImagesData) {
                        val selectedImagePath: String = selectedImageData.imagePath
                        val originalImageFile = File(selectedImagePath)
                        val newFilePath = UtilsTerms.getCopyFileName(
                            File(newDestinationFolderPath, originalImageFile.name).path
                        )

                        // isOwner is overwritten on every pass, so only the last file's copy
                        // result survives the loop, and that single result decides whether every
                        // selected original is removed below.
                        isOwner = copyFilesRecursively(
                            context,
                            null,
                            selectedImagePath,
                            newDestinationFolderPath,
                            true,
                            newFilePath
                        )
                    }
                    withContext(Dispatchers.IO) {
                        // Remove the originals from the media store once the copy succeeded
                        if (isOwner) {
                            try {
                                // This reads selectedItemsData again instead of the snapshot the
                                // copy loop used, so both loops see the same items only if the
                                // selection has not changed.
                                for (selectedImageData in selectedItemsData.value) {
                                    val mediaID =
                                        UtilsTerms.getMediaID(selectedImageData.imagePath, context)
                                    val uri: Uri = if (UtilsTerms.isImageFile(selectedImageData.imagePath) == 0) {
                                        ContentUris.withAppendedId(
                                            MediaStore.Images.Media.getContentUri("external"),
                                            mediaID
                                        )
                                    } else {
                                        ContentUris.withAppendedId(
                                            MediaStore.Video.Media.getContentUri("external"),
                                            mediaID
                                        )
                                    }
                                    context.contentResolver.delete(uri, null, null)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                // The service is started after the loop whether or not any copy succeeded.
                try {
                    resourceProvider.context.startService(Intent(resourceProvider.context,PrivateDataLoadService::class.java))
                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e(
                        "DATAAAAGAAA",
                        "STARTTT LOADING/APPPPP...." + ex.message
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    fun createImageDir() {
        val folder = File(Utills.HIDE_PATH_ABOVE_Q)
        if (folder.exists() && folder.isDirectory) {
            println("Directory exist")
        } else {
            val folderQ: File = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) File(Utills.HIDE_PATH_ABOVE_Q) else folder
            if (folderQ.exists() && folderQ.isDirectory) {
                println("Directory exist")
            } else {
                try {
                    // A failed mkdirs returns false without throwing, so it is not reported.
                    folderQ.mkdirs()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //screenshot listener add in all list(Both) if file for scr-crop is added
    fun addNewScreenShot(newFile: File?) {
        // New files are ignored while Utills.ISCopy is set, and names starting with a dot are
        // treated as hidden.
        if (Utills.ISCopy) return
        if (newFile==null || newFile.name.startsWith(".")) return
        
            Log.e("ONNEWSCRENNSHOTSS", "onScreenShot: ::wwwww:"+newFile.path)
            val imageModel: ImageVideoModel = if (UtilsTerms.isImageFile(newFile) == 0) ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(),newFile.length().toString(),0)
            else{
                val model = ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(), newFile.length().toString(), 0,getVideoDuration(newFile.path),"")
                model.isVideo = true
                model
            }

            Log.e("ONNEWSCRENNSHOTSS","9090s90:::"+imageModel.imageDate+"::")
            updateAlbumItemForAddCropImage(newFile, imageModel)
        
    }

    fun addFilesList(newFileList: ArrayList<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedAlbumsList = allAlbumsList.value
            val allItemList = allItemsList.value.toMutableList()

            for (newFile in newFileList) {
                if (newFile.name.startsWith(".")) continue
                Log.e(
                    "ONNEWSCRENNSHOTSS",
                    "onScreenShot: ::wwwww:" + newFile.name
                )
                val newItem: ImageVideoModel = if (UtilsTerms.isImageFile(newFile) == 0) ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(),newFile.length().toString(),0)
                else{
                    val model =
                        ImageVideoModel(newFile.name,newFile.absolutePath,newFile.lastModified().toString(), newFile.length().toString(), 0,getVideoDuration(newFile.path),"")
                    model.isVideo = true
                    model
                }

                try {
                    val parentFile = newFile.parentFile
                    // Files without a parent folder are skipped and never reach either list.
                    if (parentFile != null) {
                        val keyPath = parentFile.path
                        var albumItemsList = updatedAlbumsList[keyPath]
                        if (albumItemsList == null) albumItemsList = ArrayList()
                        // The new item goes to the front of its album, keyed by parent folder
                        // path, but to the end of the all-items list.
                        albumItemsList.add(0, newItem)
                        updatedAlbumsList[keyPath] = albumItemsList
                        allItemList.add(newItem)
                        Log.e("dfcdxjchvjhbjsh","8888888")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Both flows are published on Main together after every file has been processed.
            viewModelScope.launch(Dispatchers.Main) {
                _allAlbumsList.value = updatedAlbumsList
                _allItemsList.value = allItemList
            }
        }
    }
}
