package com.bramerel.gallery.photo.albums.viewmodels.repository

import android.util.Log
import com.bramerel.gallery.photo.albums.models.ImagesData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds image groups keyed by day string, plus their key list; each write swaps in a new TreeMap
 * so collectors get a new value.
 */
@Singleton
class CollageDataRepository @Inject constructor() {
    private val _collageKeyList = MutableStateFlow<List<String>>(emptyList())
    val collageKeyList: StateFlow<List<String>> = _collageKeyList

    private val _cameraHashmap: MutableStateFlow<TreeMap<String, ArrayList<ImagesData>>>
    val cameraHashmapState: StateFlow<TreeMap<String, ArrayList<ImagesData>>>

    private val _isDataProcessing = MutableStateFlow(false)
    val isDataProcessing: StateFlow<Boolean> = _isDataProcessing

    init {
        // Day keys are ordered newest first; unparseable keys compare as equal
        _cameraHashmap = MutableStateFlow(
            TreeMap<String, ArrayList<ImagesData>>(
                { o1, o2 ->
                    try {
                        // Keys must match this pattern in Locale.US, as CollagePhotosViewModel makes
                        // them, whatever the language now; a key that fails to parse compares
                        // equal to any other, so TreeMap treats it as the same entry.
                        val dateFormat = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US)
                        val date1: Date? = o1?.let { dateFormat.parse(it) }
                        val date2: Date? = o2?.let { dateFormat.parse(it) }
                        if (date1 != null && date2 != null) {
                            date2.compareTo(date1)
                        } else {
                            0
                        }
                    } catch (e: ParseException) {
                        println("Error parsing date: ${e.message}")
                        0
                    }
                }
            )
        )
        cameraHashmapState = _cameraHashmap
    }

    fun setCollageKeyList(newList: List<String>) {
        // Going through an empty list first lets a newList equal to the current one still count as
        // a change.
        _collageKeyList.value = emptyList()
        _collageKeyList.value = newList
    }

    fun setDataProcessing(isProcessing: Boolean) {
        _isDataProcessing.value = isProcessing
    }

    fun removeKey(it1: String) {
        val updatedKeyList: MutableList<String> = _collageKeyList.value.toMutableList()
        updatedKeyList.remove(it1)
        _collageKeyList.value = updatedKeyList

        // A copy with the same comparator is needed: changing the current map in place keeps the
        // same instance and emits nothing, and a default comparator would lose newest-first order.
        val updatedMap = TreeMap<String, ArrayList<ImagesData>>(_cameraHashmap.value.comparator())
        updatedMap.putAll(_cameraHashmap.value)
        updatedMap.remove(it1)
        _cameraHashmap.value = updatedMap
        removeEmptyKeys()

    }

    fun clearHashData() {
        _cameraHashmap.value = TreeMap<String, ArrayList<ImagesData>>(_cameraHashmap.value.comparator())
    }

    fun putdata(dayString: String, images: ArrayList<ImagesData>) {
        val updatedMap = TreeMap<String, ArrayList<ImagesData>>(_cameraHashmap.value.comparator())
        updatedMap.putAll(_cameraHashmap.value)
        updatedMap[dayString] = images
        _cameraHashmap.value = updatedMap
        removeEmptyKeys()
    }


    /**
     * Keeps only days with 1 to 6 images; for day sizes 0, 3 and 7, only the day with 3 stays.
     */
    fun removeEmptyKeys() {
        // Collect the entries to keep
        val filteredMap = _cameraHashmap.value
            .filter { it.value.isNotEmpty() && it.value.size < 7 } // Keep non-empty lists with fewer than 7 items
            .toMap()

        // Use the comparator from the original TreeMap to create a new TreeMap
        _cameraHashmap.value = TreeMap<String, ArrayList<ImagesData>>(_cameraHashmap.value.comparator())
            .apply { putAll(filteredMap) } // Add the filtered entries to the new TreeMap
        // Rebuilt from the map, so the key list follows newest-first order and never holds a
        // dropped day.
        setCollageKeyList(_cameraHashmap.value.keys.toList())

        Log.e("hvcbdjuhvbsjbgvcw", _cameraHashmap.value.keys.size.toString() + ":::hhhhhh")

        _cameraHashmap.value.keys.forEach {
            Log.e("hvcbdjuhvbsjbgvcw", _cameraHashmap.value[it]?.size.toString() + "::::::")
        }
    }

}
