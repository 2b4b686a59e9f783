/*
 * Reads the device's media from MediaStore on a background thread and turns the image rows into
 * several LiveData outputs: the flat image list, a short list of recent highlights, year-based
 * memory stories, day-based story groups and month entries. loadAllImages is the producer. For
 * each image row it also feeds getRecentlyHighlight and loadOldMemory, and both of these write
 * into the shared oldStoryMap that oldStory publishes. getStories and loadMonths observe
 * mImageList, so they only produce results after loadAllImages posts it. Both group rows by the
 * day token of imageTakenTime, relying on the newest-first query order.
 */
package com.example.storymaker.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.loader.content.CursorLoader
import com.example.storymaker.data.util.convertIntoDate
import com.example.storymaker.data.util.convertToTitle
import com.example.storymaker.data.util.formatDate
import com.example.storymaker.data.util.isBetweenCurrentDate
import com.example.storymaker.data.util.isOldMemory
import com.example.storymaker.data.util.toMonth
import com.example.storymaker.data.util.toMonthAndYear
import com.example.storymaker.data.util.toOnlyMonth
import com.example.storymaker.data.util.toOnlyYear
import com.example.storymaker.model.DataImage
import com.example.storymaker.model.DataMonth
import com.example.storymaker.view.view_story.data.DataStory
import com.example.storymaker.view.view_story.data.DataStoryImage
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * None of the shown methods clear recentlyAddedList, oldStoryMap or the month and grouping lists.
 * A second call to loadAllImages therefore adds to the highlights and memories built by the first.
 */
class MonthViewModel @Inject constructor() : ViewModel() {

    private val _recentlyHighLight: MutableLiveData<List<DataStory>> = MutableLiveData()

    val recentlyHighLight: MutableLiveData<List<DataStory>>
        get() = _recentlyHighLight

    private val _mImageList: MutableLiveData<List<DataImage>> = MutableLiveData()

    val mImageList: MutableLiveData<List<DataImage>>
        get() = _mImageList


    private val _mMonthList: MutableLiveData<List<DataMonth>> = MutableLiveData()

    val mMonthList: MutableLiveData<List<DataMonth>>
        get() = _mMonthList


    /**
     * Matches both image and video rows. loadAllImages later drops the videos, so only images
     * reach the lists.
     */
    private var selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)

    /**
     * The loop reads only the DATA, DATE_MODIFIED and MEDIA_TYPE columns from this projection.
     */
    private val projection: Array<out String> by lazy {
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            android.provider.MediaStore.Images.Media.DATE_TAKEN,
            android.provider.MediaStore.Video.Media.DATE_TAKEN,
            android.provider.MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE

        )
    }

    /**
     * Holds at most 7 entries, one single-image story each, because of the size checks in
     * loadAllImages and getRecentlyHighlight.
     */
    private val recentlyAddedList = mutableListOf<DataStory>()
    private val _oldMemory: MutableLiveData<List<DataStory>> = MutableLiveData()

    val oldMemory: MutableLiveData<List<DataStory>>
        get() = _oldMemory

    @SuppressLint("Range")
    fun loadAllImages(activity: Activity) {

        val imgList = ArrayList<DataImage>()
        var item: DataImage


        // The query blocks, so it runs on the IO dispatcher, and results leave this coroutine
        // through postValue.
        viewModelScope.launch(Dispatchers.IO) {

            val images: Uri = MediaStore.Files.getContentUri("external")
            var imageData: String?


            val loader =
                CursorLoader(
                    activity, images, projection, selection, null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                )


            // Rows arrive sorted by DATE_MODIFIED, newest first. getStories and loadMonths only merge
            // adjacent rows that share a day key, so this order decides how images are grouped.
            val cursor: Cursor? = loader.loadInBackground()


            // use closes the cursor after the loop. A null cursor throws at the !! instead.
            cursor!!.use {
            while (cursor!!.moveToNext()) {

                val isCategoryAdded = false

                val index: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                val columndateadded: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val columnMediaType: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val columnMediaType1: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                // DATE_MODIFIED is in seconds since the epoch, so it is multiplied by 1000 to get
                // milliseconds. For example, 1,700,000,000 s becomes 1,700,000,000,000 ms. The
                // same millisecond value feeds the date strings, the title and dateLong.
                val dA: String = convertIntoDate(cursor.getLong(columndateadded) * 1000)

                println("old memory found : img date -> $dA  " + cursor.getString(index))

                imageData = cursor.getString(index)

                val date = formatDate(cursor.getLong(columndateadded) * 1000)
                val title = convertToTitle(cursor.getLong(columndateadded) * 1000, activity)

                // Video rows pass the query but are skipped here, so imgList, the highlights and
                // the memories hold only images.
                if (cursor.getInt(columnMediaType1) != MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    item =
                        DataImage(
                            "",
                            imageData,
                            dA,
                            "",
                            "",
                            isCategoryAdded,
                            "",
                            title,
                            cursor.getLong(columndateadded) * 1000
                        )

                    // Rows whose imageTakenTime text contains "1970" are left out of every list. A
                    // null imageTakenTime throws at the !!.
                    if (!item.imageTakenTime?.contains("1970")!!) {
                        imgList.add(item)
                        // This check runs on the IO thread, before the coroutines queued by
                        // earlier calls have added anything. More than 7 calls can therefore be
                        // queued, and the repeated check inside getRecentlyHighlight is what holds
                        // the cap.
                        if (recentlyAddedList.size < 7) {
                            val date1 = Date(cursor.getLong(columndateadded) * 1000)
                            val img = cursor.getString(index)
                            getRecentlyHighlight(date1, date, img)
                        }

                        // Called for every kept image. The test for whether the image is old
                        // enough happens inside loadOldMemory.
                        loadOldMemory(
                            cursor.getLong(columndateadded) * 1000,
                            date,
                            cursor.getString(index)
                        )

                    }
                }
            }
            }
            // Posted once, after all rows are read. This emission is what starts the grouping in
            // the getStories and loadMonths observers.
            mImageList.postValue(imgList)

        }
    }

    /**
     * Replaced with a fresh list for each highlight, so every highlight story carries exactly one
     * image.
     */
    private var recentlyAddedItemPath = mutableListOf<DataStoryImage>()


    /**
     * Keys are the "N years ago" labels from loadOldMemory plus the "Recently Highlight" key from
     * getRecentlyHighlight. Once that key is present, the map is no longer empty, so loadOldMemory
     * skips its first branch.
     */
    private val oldStoryMap = mutableMapOf<String, MutableList<DataStory>>()

    /**
     * Points to the same map object as oldStoryMap, and every later assignment reassigns that same
     * object.
     */
    private var oo:MutableMap<String, MutableList<DataStory>> = ( oldStoryMap)

    /**
     * These are properties rather than locals. loadOldMemory resets them on the calling thread,
     * and its coroutine reads whichever lists the properties hold when the coroutine runs.
     */
    private var listOfMemory = mutableListOf<DataStory>()
    private var listOfMemoryItems = mutableListOf<DataStoryImage>()

    private fun getRecentlyHighlight(
        date: Date,
        imageTakenTime: String,
        path: String
    ) {

        // viewModelScope dispatches to the main thread. The body runs there after this call has
        // returned on the IO thread, so all updates to recentlyAddedList happen on the main
        // thread, one after another.
        viewModelScope.async {
            if (date.isBetweenCurrentDate() && recentlyAddedList.size < 7) {
                recentlyAddedItemPath = mutableListOf()
                recentlyAddedItemPath.add(
                    DataStoryImage(imageTakenTime, path)
                )
                val item = DataStory(
                    "Recently Highlight",
                    imageTakenTime,
                    recentlyAddedItemPath
                )
                recentlyAddedList.add(item)
                recentlyHighLight.postValue(recentlyAddedList)

                println("check value size : ${recentlyAddedList.size}")
                val size = recentlyAddedItemPath.size
                // Each call replaces the entry with the same list object. This is how the
                // highlights also appear in oldStory the next time loadOldMemory posts the map.
                oldStoryMap.put("Recently Highlight", recentlyAddedList)
            }
        }

    }

    private val _oldStory = MutableLiveData<Map<String, List<DataStory>>>()
    val oldStory: MutableLiveData<Map<String, List<DataStory>>>
        get() = _oldStory



    /**
     * Builds year-ago stories in oldStoryMap for images that pass isOldMemory. The label is the
     * number of whole years since the image's date, and the map is posted to oldStory after every
     * qualifying image.
     */
    fun loadOldMemory(dateLong: Long, imageTakenTime: String, path:String){

        // The reset happens before launch, on the caller's thread. The coroutine starts from these
        // fresh lists unless a later call has already replaced them.
        listOfMemory = mutableListOf()
        listOfMemoryItems = mutableListOf()
        println("starting : ${listOfMemory.size}")
        println("starting : ${listOfMemoryItems.size}")

        println("starting : ${oldStoryMap.isEmpty()}")
        viewModelScope.launch {
           if ( dateLong.isOldMemory()){
                val calendar = Calendar.getInstance()
                val currentTime = calendar.time

                val date = Date(dateLong)

                val diff = currentTime.time - date.time
                // Integer division by 86,400,000 ms gives whole days. For example, 2.9 days of
                // difference counts as 2.
                val dayCount = (diff / (24 * 60 * 60 * 1000)).toInt()

                // The extra day rounds 364 days up to 1 year, since 365 / 365 = 1. 363 days gives
                // 0, and the label reads "0 years ago". 729 days gives 730 / 365 = 2, which reads
                // "2 years ago".
                val days = (dayCount+1)/365
                var dayString = ""
                dayString = if (days == 1){
                    "$days year ago"
                } else{
                    "$days years ago"
                }


                // This branch is only reached before any highlight or memory has been stored, and
                // it creates the first label's entry.
                if (oldStoryMap.isEmpty()){

                    val dataStoryImage = DataStoryImage(imageTakenTime, path)
                    val dataStoryList = DataStory(dayString, imageTakenTime, listOfMemoryItems)
                    // The contains checks use the equals of DataStoryImage and DataStory to skip
                    // duplicates within the current lists.
                    if (!listOfMemoryItems.contains(dataStoryImage)) listOfMemoryItems.add(dataStoryImage)
                    if (!listOfMemory.contains(dataStoryList)) listOfMemory.add(dataStoryList)

                    oldStoryMap[dayString] = mutableListOf()
                    listOfMemory.forEach {
                        oldStoryMap[dayString]?.add(it)
                    }
                     oo = (oldStoryMap)


                } else{
                    println("old memory Data : ${oldStoryMap.contains(key = dayString)}")
                    // When the label is new, its entry is created from the current listOfMemory.
                    if (!oldStoryMap.contains(key = dayString)){
                        val dataStoryImage =
                            DataStoryImage(imageTakenTime, path)


                        if (!listOfMemoryItems.contains(dataStoryImage))
                            listOfMemoryItems.add(dataStoryImage)

                        val dataStoryList = DataStory(
                            dayString, imageTakenTime, listOfMemoryItems
                        )

                        if (!listOfMemory.contains(dataStoryList)) listOfMemory.add(dataStoryList)
                        oldStoryMap[dayString] = mutableListOf()
                        listOfMemory.forEach {
                            oldStoryMap[dayString]?.add(it)
                        }

                         oo = ( oldStoryMap)

                    } else{
                        // When the label exists, the current stories are appended to its list, so
                        // the entry grows with each qualifying image for that year count.
                        val dataStoryImage =
                            DataStoryImage(imageTakenTime, path)


                        if (!listOfMemoryItems.contains(dataStoryImage))
                            listOfMemoryItems.add(dataStoryImage)

                        val dataStoryList = DataStory(
                            dayString, imageTakenTime, listOfMemoryItems
                        )

                        if (!listOfMemory.contains(dataStoryList)) listOfMemory.add(dataStoryList)
                        listOfMemory.forEach {
                            oldStoryMap[dayString]?.add(it)
                        }

                         oo = ( oldStoryMap)

                    }
                }
               // The same mutable map object is posted each time, so observers see the map as it
               // is when they read it.
               _oldStory.postValue(oo)
               println("old memory Data : $oo")

            }
        }
    }

    /**
     * Groups the observed image list into stories keyed by day. Only runs of 5 to 40 consecutive
     * same-day images are kept, and the first run stored under a key wins.
     */
    fun getStories(activity: Activity): LiveData<MutableMap<String, MutableList<DataImage>>> {
        val stories: MutableLiveData<MutableMap<String, MutableList<DataImage>>> = MutableLiveData()

        // These variables are captured by the observer and keep their values across emissions of
        // mImageList. Later emissions add to the same map and start with oldKey left at "end".
        val finalHashMap = mutableMapOf<String, MutableList<DataImage>>()
        var oldKey = ""
        var keyDate = ""
        val items = mutableListOf<DataImage>()

        mImageList.observe(activity as LifecycleOwner) {
            val mapList = it


            viewModelScope.launch {

                // Group consecutive images by day; only days with 5..40 images become a story
                mapList.indices.forEach { indexValue ->

                    val cDate = mapList[indexValue].imageTakenTime.toString().split(" ")

                    // The first element seeds oldKey, so it joins the first run instead of
                    // flushing an empty one.
                    if (oldKey.isEmpty()) oldKey = cDate[0]

                    keyDate = cDate[0]
                    // The last index is given the key "end", which never matches a day. This
                    // forces the final group to be flushed, after the last element joins the run
                    // of its day.
                    if (indexValue == mapList.size - 1) {
                        if (keyDate == oldKey) items.add(mapList[indexValue])
                        keyDate = "end"
                    }


                    if (keyDate == oldKey) {
                        items.add(mapList[indexValue])

                    } else {


                        // The range is inclusive on both ends. A day with 4 images is dropped, and
                        // so is one with 41 images. For example, with days A,A,A,A,A,B the five A
                        // items are stored when B arrives.
                        if (items.size in 5..40) {

                            if (!finalHashMap.contains(key = oldKey)) {

                                finalHashMap[oldKey] = mutableListOf()

                                items.forEach {
                                    finalHashMap[oldKey]?.add(it)
                                }
                            }

                        }
                        items.clear()
                        // The element that broke the run starts the next run, except on the last
                        // index, where it was already handled above.
                        if (indexValue != mapList.size - 1) items.add(mapList[indexValue])
                    }

                    oldKey = keyDate
                }

                // The launched coroutine runs on the main thread, so setValue can be used. An
                // empty image list leaves the map empty.
                stories.value = finalHashMap

            }
        }

        return stories
    }

    /**
     * Builds one DataMonth per month-and-year, the first time a same-day run in that month reaches
     * 5 images. The month's cover image is the first, newest item of that run.
     */
    fun loadMonths(activity: Activity) {
        val monthList = ArrayList<DataMonth>()
        val monthName = mutableListOf<String>()
        var oldKey = ""
        var keyDate = ""
        val items = mutableListOf<DataImage>()
        val finalHashMap = mutableMapOf<String, MutableList<DataImage>>()

        viewModelScope.launch {


            mImageList.observe(activity as LifecycleOwner) {
                val mapList = it

                mapList.indices.forEach { indexValue ->

                    val cDate = mapList[indexValue].imageTakenTime.toString().split(" ")

                    if (oldKey.isEmpty()) oldKey = cDate[0]

                    keyDate = cDate[0]
                    // Unlike getStories, the last element only turns into "end" when it starts a
                    // new day. In that case it is dropped, because the flush below never re-adds
                    // the last index.
                    if (indexValue == mapList.size - 1 && keyDate != oldKey) {
                        keyDate = "end"
                    }


                    if (keyDate == oldKey) {
                        items.add(mapList[indexValue])
                        // This check runs after each addition, so it first succeeds when a run
                        // reaches exactly 5 items. The monthName check below stops later items
                        // from adding the same month again.
                        if (items.size in 5..40) {

                            // Month values come from the current item's dateLong. The thumbnail
                            // comes from the first item in the run.
                            if (!monthName.contains(mapList[indexValue].dateLong.toMonthAndYear())) {

                                println(
                                    "month name : $oldKey --> " +
                                            "${mapList[indexValue].dateLong.toMonthAndYear()}"
                                )

                                monthName.add(mapList[indexValue].dateLong.toMonthAndYear())
                                //add to month list
                                monthList.add(
                                    DataMonth(
                                        mapList[indexValue].dateLong.toMonth(),
                                        mapList[indexValue].dateLong.toMonthAndYear(),
                                        items.first().imagePath.toString(),
                                        mapList[indexValue].dateLong.toOnlyMonth(),
                                        mapList[indexValue].dateLong.toOnlyYear(),

                                        )
                                )
                            }

                        }
                    } else {


                        if (items.size in 5..40) {

                            if (!finalHashMap.contains(key = oldKey)) {

                                finalHashMap[oldKey] = mutableListOf()

                                items.forEach {
                                    finalHashMap[oldKey]?.add(it)
                                }
                            }

                        }
                        items.clear()
                        if (indexValue != mapList.size - 1) items.add(mapList[indexValue])
                    }

                    oldKey = keyDate
                }
                // monthList keeps growing across emissions, and monthName prevents a
                // month-and-year from appearing twice.
                _mMonthList.postValue(monthList)
            }
        }
    }

}
