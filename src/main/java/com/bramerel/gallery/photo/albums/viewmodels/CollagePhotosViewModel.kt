/*
 * Loads collage suggestions from the media store on a background thread, taking images from two
 * camera folders. Files that still exist are grouped by the local day of their last change, and
 * days whose key is saved as true are skipped. Days with two or more images go to
 * CollageDataRepository on the main thread. Screens observe the repository's flows exposed here.
 * fetchCollageData raises the processing flag first and lowers it only after the repository is
 * refilled.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.repository.CollageDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collage suggestions: camera photos (Pictures and DCIM/Camera) grouped by the day they were
 * taken, one collage per day. A day the user deleted (its key saved as true by the collage
 * screen) is not suggested again.
 */
@HiltViewModel
class CollagePhotosViewModel @Inject constructor(
    private val sharedDataRepository: CollageDataRepository,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Read once, when the view model is built: any stored theme value other than 0 counts as dark,
     * and nothing in this class updates it afterwards.
     */
    private val _isDarkMode = MutableStateFlow(preferences.getDarkTheme(resourceProvider.context) != 0)

    /**
     * These are the repository's own flow objects, so whatever the repository emits reaches
     * observers without passing through this class.
     */
    val cameraHashmap: StateFlow<TreeMap<String, ArrayList<ImagesData>>> = sharedDataRepository.cameraHashmapState
    val collageKeyList: StateFlow<List<String>> = sharedDataRepository.collageKeyList
    val isDataProcessing: StateFlow<Boolean> = sharedDataRepository.isDataProcessing

    fun isDarkMode(): StateFlow<Boolean> = _isDarkMode

    fun fetchCollageData() {
        // Set before the coroutine starts, so the flag is already true when this method returns.
        sharedDataRepository.setDataProcessing(true)
        viewModelScope.launch(Dispatchers.IO) {
            val context = resourceProvider.context
            // A LinkedHashMap keeps days in the order they are first met while rows are walked by
            // datetaken, newest first.
            val dayGroups = LinkedHashMap<String, ArrayList<ImagesData>>()
            // The same folders as CameraDataService: bucket_id is the hash of the lower-cased path.
            val picturesBucketId = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString().lowercase().hashCode().toString()
            val cameraBucketId = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera").lowercase().hashCode().toString()
            // An exception from the query or a cursor read is only logged; the groups gathered
            // before it are still published below.
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf("_data", "title", "date_modified", "bucket_display_name", "orientation"),
                    "bucket_id = ? OR bucket_id = ?", arrayOf(picturesBucketId, cameraBucketId), "datetaken DESC"
                )?.use { cursor ->
                    // In Locale.US, as the repository reads the keys back, whatever the language.
                    val dayFormat = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US)
                    while (cursor.moveToNext()) {
                        // A row with a null path is skipped rather than failing the whole pass.
                        val file = File(cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: continue)
                        // Rows whose file is gone from disk are dropped, so stale media store
                        // entries never reach a suggestion.
                        if (!file.exists()) continue
                        // The day comes from the file's last-modified time, not from the datetaken
                        // column used for ordering. For example, a photo taken on a Monday but
                        // edited on Tuesday is grouped under Tuesday.
                        val dayKey = dayFormat.format(file.lastModified())
                        // A day saved as true is checked for every photo in it, so none of that
                        // day's photos come back.
                        if (LoginPreferenceManager.GetbooleanData(context, dayKey)) continue
                        dayGroups.getOrPut(dayKey) { ArrayList() }.add(ImagesData().apply {
                            path = file.path
                            title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                            type = 1
                            orientation = cursor.getInt(cursor.getColumnIndexOrThrow("orientation"))
                            // date keeps the media store's date_modified string, while dateLong
                            // holds the file's own time in milliseconds; the two can differ.
                            date = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"))
                            folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"))
                            dateLong = file.lastModified()
                        })
                    }
                }
            } catch (e: Exception) {
                Log.e("COLLAGEEESCREEE", "fetchCollageData: ${e.message}")
            }
            // Clearing, refilling and removing empty keys all happen here on the main thread. The
            // processing flag drops only after them, so observers never see it false while the map
            // is half built.
            withContext(Dispatchers.Main) {
                sharedDataRepository.clearHashData()
                // A collage needs at least two photos; the repository keeps days of up to six.
                dayGroups.filter { it.value.size > 1 }.forEach { (day, images) -> sharedDataRepository.putdata(day, images) }
                sharedDataRepository.removeEmptyKeys()
                sharedDataRepository.setDataProcessing(false)
            }
        }
    }

    /**
     * Only forwards to the repository; the day's saved preference key is not changed here.
     */
    fun removeKey(key: String) {
        sharedDataRepository.removeKey(key)
    }
}
