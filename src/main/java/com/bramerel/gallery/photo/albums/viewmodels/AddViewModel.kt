/*
 * Reads the device's shared media through the MediaStore content provider. It turns the rows into
 * ImagesData models grouped under string keys, and into per-folder BucketData albums. Each loader
 * returns an RxJava Observable whose create block runs the query on the subscribing thread, walks
 * the cursor and emits the grouping map or bucket list as it grows, so observers receive the same
 * mutable collection again and again rather than snapshots. The loaders share view-model fields
 * (the cursor, the image list, the grouping map, the counters and the completion flag), and each
 * resets part of that state, some at call time and some at subscription. loadImageWithDate reads
 * the map a loader filled, so it is only useful after that loader has run. loaAlbum wraps the
 * album loader in a coroutine on the IO dispatcher.
 */
package com.bramerel.gallery.photo.albums.viewmodels

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bramerel.gallery.photo.albums.util.BucketData
import com.bramerel.gallery.photo.albums.util.ImagesData
import com.bramerel.gallery.photo.albums.util.PhotosHeader
import com.bramerel.gallery.photo.albums.services.LoadDataService.isToday
import com.bramerel.gallery.photo.albums.services.LoadDataService.isYesterday

import io.reactivex.Observable

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds media-scan state for its screen; as an AndroidViewModel it reaches the content resolver
 * through the Application passed in.
 */
class AddViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared by every loader below: each query assigns its own cursor here and reads rows through
     * this field, so after several loaders run it refers to whichever cursor was opened last.
     */
    lateinit var cursor: Cursor


    var imageCount = 0
    /**
     * Video tally: getAllImagesvideos adds one per existing file with a video suffix, getAllVideos
     * overwrites it with the video table's row count, and getAllAlbum clears it.
     */
    var Videocount = 0
    /**
     * Cleared by getAllImagesvideos, getAllImages and getAllAlbum before they scan.
     */
    var imagecount = 0
    /**
     * Set to true by the loaders once they have gone through the cursor; getAllAlbum instead sets
     * it on every dated row, so there it turns true with the first one.
     */
    var isImageComplate: Boolean = false
    var imhtempLIst = ArrayList<ImagesData>()
    var count = LinkedHashMap<String, String>()
    /**
     * Album list that getAllAlbum rebuilds and emits; the other grouping loaders also replace it
     * with an empty list.
     */
    var buckets = ArrayList<BucketData>()
    var imagesDataHashMap: MutableMap<String, ArrayList<ImagesData>> = TreeMap()
    /**
     * Folder name to items; getAllAlbum replaces it with a LinkedHashMap so folders keep the order
     * in which they were first met.
     */
    var bucketimagesDataHashMap: MutableMap<String, ArrayList<ImagesData>> = HashMap()
    /**
     * Grouping map filled by getAllImagesvideos and getAllImages and read by loadImageWithDate;
     * its insertion order is the order in which group keys first appeared in the date-sorted
     * cursor.
     */
    var photosDataHashMap: MutableMap<String, ArrayList<ImagesData>> = LinkedHashMap()
    /**
     * Display list mixing PhotosHeader entries and ImagesData items; loadImageWithDate appends to
     * it, and each grouping loader replaces it with an empty list when it starts reading rows.
     */
    var photosWithDateList = ArrayList<Any>()
    /**
     * Every dated row turned into a model, in cursor order, regardless of which group it joins.
     */
    var images = ArrayList<ImagesData>()
    /**
     * Group keys that loadImageWithDate has already appended.
     */
    var photosDateList = ArrayList<String>()

    var sortType = ""
    var sortAscDes = ""


    var isRunning: Boolean = true

    /**
     * Lowercase suffixes that count as photos; the matching in isImageFast ignores case.
     */
    fun getPhotoExtensions(): Array<String> = arrayOf(
        ".jpg",".png",".jpeg",".bmp",".webp",".heic",".heif"
    )

    fun getVideoExtensions(): Array<String> = arrayOf(
        ".mp4",".mkv",".webm",".avi",".3gp",".mov",".m4v",".3gpp"
    )

    /**
     * Classifies a path by its ending only, not by content: a path ending in IMG.JPEG matches
     * .jpeg, while a file with none of the listed suffixes is neither image nor video.
     */
    fun String.isImageFast() =
        getPhotoExtensions().any { this.endsWith(it, ignoreCase = true) }

    /**
     * Same suffix test for videos; .3gp and .3gpp are listed separately because each must match as
     * the full ending.
     */
    fun String.isVideoFast() =
        getVideoExtensions().any { this.endsWith(it, ignoreCase = true) }

    /**
     * _allalbum and allFromGalleryalbum name the same MutableLiveData object, so either can be
     * posted to or observed; the same holds for each pair below.
     */
    val _allalbum = MutableLiveData<List<BucketData>>()
    val allFromGalleryalbum = _allalbum



    val _all = MutableLiveData<Map<String, ArrayList<ImagesData>>>()
    val allFromGallery = _all

    val _ImagesFromGallery = MutableLiveData<Map<String, ArrayList<ImagesData>>>()
    val ImagesFromGallery = _ImagesFromGallery

    val _VideosFromGallery = MutableLiveData<Map<String, ArrayList<ImagesData>>>()

    /**
     * Counts rows in the external video table. The query runs only when the Observable is
     * subscribed, on the subscriber's thread. A null cursor throws at the not-null assertion, and
     * Observable.create turns that into an error for the observer.
     */
    fun getvideocount(): Observable<Int> {
        return Observable.create {
            val urlVideos: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val selectionArgsVideo: String? = null
            val orderBy: String? = null
            val projectionVideos = arrayOf(MediaStore.Video.Media.DATA)
            cursor = getApplication<Application>().contentResolver.query(
                urlVideos,
                projectionVideos,
                selectionArgsVideo,
                null,
                orderBy
            )!!
            // The count covers every row in the table; closing right after keeps the shared cursor
            // field from holding an open cursor.
            it.onNext(cursor.count)
            cursor.close()
        }
    }
    /**
     * Forwards the size of each list getAllAlbum emits. getAllAlbum emits its growing bucket list
     * once per folder, so for three folders this emits 1, 2, 3 and the last value is the total.
     * Calling getAllAlbum here also resets the shared fields it clears. Errors from it are
     * dropped.
     */
    fun getAlbumcount(): Observable<Int> {
        return Observable.create { emitter ->
            getAllAlbum().subscribe(
                {
                    emitter.onNext(it.size)
                },
                {

                }
            )
            // Reached only after getAllAlbum's scan, which runs inside the subscribe call above,
            // has already delivered every size.
            emitter.onComplete()
        }
    }
    /**
     * Counts rows in the external image table the same way getvideocount does, emitting the count
     * once and closing the cursor.
     */
    fun getimagecount(): Observable<Int> {
        return Observable.create {
            val urlImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projectionImages = arrayOf(MediaStore.Images.Media.DATA)
            val selectionArgsImage: String? = null
            val orderBy: String? = null
            cursor = getApplication<Application>().contentResolver.query(
                urlImage,
                projectionImages,
                selectionArgsImage,
                null,
                orderBy
            )!!
            it.onNext(cursor.count)
            cursor.close()
        }

    }

    /**
     * Loads photos and videos together and groups them by sort: Date groups by a day label, Size
     * by a size band, Name by the title's first character, and any other value leaves the map
     * empty while images still fills. order is appended after DATE_MODIFIED in the sort clause, so
     * it must be ASC or DESC. The shared fields are reset here when the method is called, not when
     * the Observable is subscribed; the query itself waits for subscription.
     */
    fun getAllImagesvideos(sort: String, order: String): Observable<Map<String, ArrayList<ImagesData>>> {
        photosDataHashMap = java.util.LinkedHashMap()
        images = ArrayList()
        var photosWithDateList = ArrayList<Any>()
        var photosDateList: List<String> = ArrayList<String>()
        images = ArrayList()
        images = ArrayList()
        buckets = ArrayList()
        imagecount = 0
        Videocount = 0
        this.photosDateList = ArrayList()
        val proj = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION, MediaStore.MediaColumns.SIZE
        )
        // For example order DESC yields DATE_MODIFIED DESC, newest first, which is also the order
        // in which groups are created in the LinkedHashMap.
        val orderBy = "${MediaStore.MediaColumns.DATE_MODIFIED} $order"
        return Observable.create {
            // media_type 1 and 3 are the MediaStore image and video types, so this one query
            // covers both; a null result throws at the assertion outside the try, and
            // Observable.create routes that to the observer.
            cursor = getApplication<Application>().contentResolver
                .query(
                    MediaStore.Files.getContentUri("external"),
                    proj,
                    "media_type=1 OR media_type=3",
                    null,
                    orderBy
                )!!

            try {
                // Built once per subscription and reused for every row's day label.
                val sdf = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US)
                // Runs at most once because the body ends with break, so it acts as a check that
                // the cursor has a first row; an empty cursor goes straight to the close below
                // without any emission or completion signal.
                while (cursor.moveToFirst()) {

                    this.photosWithDateList = ArrayList<Any>()
                    val colIndexName =
                        cursor.getColumnIndexOrThrow(proj[1])
                    val colIndexDate =
                        cursor.getColumnIndexOrThrow(proj[2])
                    val colIndexPath =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val colIndexOri = cursor.getColumnIndex(proj[4])
                    val colIndexFolder = cursor.getColumnIndexOrThrow(proj[3])
                    val sdff = SimpleDateFormat("MMMM yyyy", Locale.US)

                    do {


                        // Byte size, used only by the Size bands.
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(proj[5]))
                        val absolutePathOfImage = cursor.getString(colIndexPath)
                        val name = cursor.getString(colIndexName) ?: ""
                        val bucketName = cursor.getString(colIndexFolder)
                        val date = cursor.getString(colIndexDate)
                        val ori = cursor.getInt(colIndexOri)
                        // Rows with a null or empty DATE_MODIFIED are skipped entirely and reach
                        // neither images nor any group.
                        if (!TextUtils.isEmpty(date)) {
                            val model = ImagesData()
                            // type is set only when the file exists on disk, with the image suffix
                            // checked first; a missing file or unknown suffix leaves type at the
                            // ImagesData default, yet the row is still added below.
                            if (File(absolutePathOfImage).exists()) {
                                model.path = absolutePathOfImage
                                val istype = absolutePathOfImage.isVideoFast()
                                val isImage = absolutePathOfImage.isImageFast()
                                if(isImage) {
                                    model.type =1
                                }
                                else if(istype){
                                    model.type =2
                                    Videocount++
                                }
                                Log.e("TAG", "Admodel: $istype>>$isImage>>>>$absolutePathOfImage" )

                            }

                            model.title = name
                            Log.d("TAG", "getAllImagesvideos1111: $name")
                            model.orientation = ori
                            model.date = date
                            model.folderName = bucketName

                            // DATE_MODIFIED holds seconds since the epoch, so it is scaled to
                            // milliseconds for the date helpers and formatter; a non-numeric value
                            // throws NumberFormatException and ends the scan in the catch.
                            val longOfImage = date.toLong() * 1000L

                            val paths = File(absolutePathOfImage)
                            // Day label: Today or Yesterday per the LoadDataService helpers,
                            // otherwise weekday, short month, two-digit day and year in US
                            // English, so all items from one calendar day share a key.
                            val monthkey = when {
                                isToday(longOfImage) -> {
                                    "Today"
                                }
                                isYesterday(longOfImage) -> {
                                    "Yesterday"
                                }
                                else -> {
                                    sdf.format(longOfImage)
                                }
                            }
                            model.dateLong = longOfImage
                            // Added before grouping, so images holds every dated row even when
                            // sort matches none of the branches.
                            images.add(model)
                            var imagesDataArrayList = ArrayList<ImagesData>()
                                // Only the Size branch emits after every row; Date and Name emit
                                // only when a new key is created. The emitted object is
                                // photosDataHashMap itself, so later rows keep adding to lists the
                                // observer already holds.
                                when (sort) {

                                    "Date" -> {


                                        if (photosDataHashMap.containsKey(monthkey)) {
                                            imagesDataArrayList =
                                                photosDataHashMap[monthkey] as ArrayList<ImagesData>
                                            imagesDataArrayList.add(model)
                                        } else {
                                            val list = ArrayList<ImagesData>()
                                            list.add(model)
                                            photosDataHashMap[monthkey] = list
                                            it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                        }

                                    }
                                    "Size" -> {
                                        // Bands are checked from largest down with strict
                                        // greater-than, at 1,050,000,000, 525,000,000, 105,000,000
                                        // and 52,500,000 bytes. A 60,000,000-byte file misses the
                                        // first three and lands in Size (>=50Mb), while exactly
                                        // 52,500,000 bytes falls to Size (<50Mb).
                                        val key = when {
                                            size > (10500 * 100000) -> {
                                                "Very Big (>=1gb)"
                                            }
                                            size > (5 * 10500 * 10000) -> {
                                                "Size (>=500Mb)"
                                            }
                                            size > (10500 * 10000) -> {
                                                "Size (>=100Mb)"
                                            }
                                            size > (5 * 10500 * 1000) -> {
                                                "Size (>=50Mb)"
                                            }
                                            else -> {
                                                "Size (<50Mb)"
                                            }
                                        }
                                        if (photosDataHashMap.containsKey(key)) {
                                            imagesDataArrayList =
                                                photosDataHashMap[key] as ArrayList<ImagesData>
                                        }
                                        imagesDataArrayList.add(model)
                                        photosDataHashMap[key] = imagesDataArrayList
                                        it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                    }

                                    "Name" -> {
                                        // Groups by the title's first character, case-sensitive,
                                        // so a and A form separate keys; an empty title (null
                                        // titles became empty above) makes substring throw, which
                                        // ends the scan through the catch.
                                        val first = name.substring(0, 1)
                                        Log.d("TAG", "getAllVideos: $first<<<<")
                                        if (photosDataHashMap.containsKey(first)) {
                                            imagesDataArrayList =
                                                photosDataHashMap[first] as ArrayList<ImagesData>
                                            imagesDataArrayList.add(model)
                                        } else {
                                            val list = ArrayList<ImagesData>()
                                            list.add(model)
                                            photosDataHashMap[first] = list
                                            it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                        }
                                    }
                                }
                            }

                    } while (cursor.moveToNext())
                    // Completion is signalled only after the whole cursor has been walked, and the
                    // break then leaves the single-pass loop.
                    cursor.close()
                    it.onComplete()
                    isImageComplate = true
                    break
                }

            } catch (e: Exception) {
                // tryOnError delivers the error only if the observer is still subscribed; after
                // disposal it is dropped instead of going to the global RxJava error handler.
                Log.d("TAG", "getAllImagesvideos: ${e.message}")
                it.tryOnError(e)
            }
            // Runs on every path out of the try, so the cursor is released even when an exception
            // skipped the close inside the loop.
            cursor.close()
        }


    }

    /**
     * Image-only loader: queries the Images table, marks every model as type 1 without checking
     * that the file exists, and groups the same three ways. Unlike getAllImagesvideos it resets
     * shared state inside the create block, and its Size banding has a ten-megabyte tier.
     * Exceptions are caught and logged only, so a failed scan ends with neither onError nor
     * onComplete.
     */
    fun getAllImages(sort: String, order: String): Observable<LinkedHashMap<String, ArrayList<ImagesData>>> {


        return Observable.create {


            // Because these resets run at subscription, subscribing the same Observable again
            // rescans from empty state.
            photosDataHashMap = java.util.LinkedHashMap()
            images = ArrayList()
            buckets = ArrayList()
            imagecount = 0
            photosDateList = ArrayList()
            val proj = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION, MediaStore.MediaColumns.SIZE
            )

            val selectionArgsImage: String? = null

            val orderBy = "${MediaStore.MediaColumns.DATE_MODIFIED} $order"
            val urlImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            cursor = getApplication<Application>().contentResolver
                .query(
                    urlImage,
                    proj,
                    selectionArgsImage,
                    null,
                    orderBy
                )!!
            val sdf = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US)
            try {
                // An empty table skips the scan, leaves isImageComplate unchanged and emits
                // nothing.
                if (cursor.count > 0) {
                    // Single pass, as in getAllImagesvideos: the break after onComplete means the
                    // body never repeats.
                    while (cursor.moveToFirst()) {

                        photosWithDateList = ArrayList<Any>()
                        val colIndexName =
                            cursor.getColumnIndexOrThrow(proj[1])
                        val colIndexDate =
                            cursor.getColumnIndexOrThrow(proj[2])
                        val colIndexPath =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                        val colIndexOri =
                            cursor.getColumnIndex(proj[4])
                        val sdff = SimpleDateFormat("MMMM yyyy", Locale.US)

                        do {
                            val absolutePathOfImage = cursor.getString(colIndexPath)
                            val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(proj[3]))

                            val size = cursor.getLong(cursor.getColumnIndexOrThrow(proj[5]))
                            var name = cursor.getString(colIndexName)
                            if(name == null){
                                name = ""
                            }
                            val date = cursor.getString(colIndexDate)
                            val ori = cursor.getInt(colIndexOri)
                            if (!TextUtils.isEmpty(date)) {
                                val model = ImagesData()
                                model.path = absolutePathOfImage
                                model.title = name
                                // Every row of the Images table is type 1; there is no suffix or
                                // existence check here.
                                model.type = 1
                                model.orientation = ori
                                model.date = date
                                model.folderName = bucketName
                                Log.d("TAG", "getAllImages: INVIREMODEL " + bucketName)
                                val longOfImage = date.toLong() * 1000L
                                val monthkey = when {
                                    isToday(longOfImage) -> {
                                        "Today"
                                    }
                                    isYesterday(longOfImage) -> {
                                        "Yesterday"
                                    }
                                    else -> {
                                        sdf.format(longOfImage)
                                    }
                                }
                                model.dateLong = longOfImage
                                images.add(model)

                                // Same emission rule as the combined loader: Date and Name emit
                                // when a key is first created, Size on every row, each time
                                // passing the live photosDataHashMap.
                                when (sort) {

                                    "Date" -> {
                                        val monthYear = sdff.format(longOfImage)
                                        if (photosDataHashMap.containsKey(monthkey)) {
                                            val imagesDataArrayList =
                                                photosDataHashMap[monthkey] as ArrayList<ImagesData>
                                            imagesDataArrayList.add(model)
                                        } else {
                                            val list = ArrayList<ImagesData>()
                                            list.add(model)
                                            (photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)[monthkey] = list
                                            it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                        }

                                    }
                                    "Size" -> {
                                        val key = when {
                                            size > (10500 * 100000) -> {
                                                "Very Big (>=1gb)"
                                            }
                                            size > (5 * 10500 * 10000) -> {
                                                "Size (>=500Mb)"
                                            }
                                            size > (10500 * 10000) -> {
                                                "Size (>=100Mb)"
                                            }
                                            size > (5 * 10500 * 1000) -> {
                                                "Size (>=50Mb)"
                                            }
                                            // Tier added for images: above 10,488,000 bytes and up
                                            // to 52,500,000 is Size (>10Mb). A 12,000,000-byte
                                            // photo lands here, and a 3,000,000-byte one in Size
                                            // (<10Mb).
                                            size > 10488000 -> {
                                                "Size (>10Mb)"
                                            }
                                            else -> {
                                                "Size (<10Mb)"
                                            }
                                        }
                                        // Reuses the band's list or starts a new one; the put
                                        // below is what registers a new band.
                                        val imagesDataArrayList = if (photosDataHashMap.containsKey(key)) {
                                            photosDataHashMap[key] as ArrayList<ImagesData>
                                        } else {
                                            ArrayList()
                                        }
                                        imagesDataArrayList.add(model)
                                        photosDataHashMap[key] = imagesDataArrayList
                                        it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                    }

                                    "Name" -> {
                                        // An empty title throws here; the catch below only logs,
                                        // so the observer keeps only the groups already emitted.
                                        val first = name.substring(0, 1)
                                        Log.d("TAG", "getAllVideos: $first<<<<")
                                        val imagesDataArrayList = if (photosDataHashMap.containsKey(first)) {
                                            photosDataHashMap[first] as ArrayList<ImagesData>
                                        } else {
                                            ArrayList()
                                        }
                                        imagesDataArrayList.add(model)
                                        photosDataHashMap[first] = imagesDataArrayList
                                        it.onNext(photosDataHashMap as LinkedHashMap<String, ArrayList<ImagesData>>)
                                    }
                                }


                            }
                        } while (cursor.moveToNext())
                        cursor.close()
                        it.onComplete()
                        break
                    }
                    // Reached only when a non-empty scan finished without throwing.
                    isImageComplate = true
                }
            } catch (e: Exception) {
                Log.d("TAG", "getAllImages: ${e.message}")
            }
            // Final close for the empty-table and exception paths.
            cursor.close()

        }


    }


    /**
     * Video-only loader over the Video table. Each subscription builds its own LinkedHashMap, so
     * it does not touch photosDataHashMap and loadImageWithDate never sees its groups. Date
     * grouping uses a month-and-year label rather than the day label. Date and Size emit after
     * every row, and Name emits only when a new initial appears. The field resets at the top run
     * at subscription time.
     */
    fun getAllVideos(sort: String, order: String): Observable<LinkedHashMap<String, ArrayList<ImagesData>>> {
        return Observable.create { emitter ->


            images = ArrayList()
            var photosWithDateList = ArrayList<Any>()
            var photosDateList: List<String> = ArrayList<String>()
            images = ArrayList()
            images = ArrayList()
            buckets = ArrayList()
            Videocount = 0
            this.photosDateList = ArrayList()
            // The fifth column here is DURATION, not ORIENTATION; it is read with getInt below and
            // stored in the model's orientation field.
            val proj = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.MediaColumns.SIZE
            )

            val selectionArgsVideo: String? = null

            val orderBy = "${MediaStore.MediaColumns.DATE_MODIFIED} $order"
            val urlVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            cursor = getApplication<Application>().contentResolver.query(
                urlVideos,
                proj,
                selectionArgsVideo,
                null,
                orderBy
            )!!
            // use closes the cursor when the block exits, whether at the end of the scan, through
            // the early return or after a caught exception.
            cursor.use {
                if (cursor == null) return@use


                val map =
                    LinkedHashMap<String, ArrayList<ImagesData>>()
                try {
                    val sdf = SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US)
                    val sdff = SimpleDateFormat("MMMM yyyy", Locale.US)

                    // Takes the full row count up front, including rows later skipped for a
                    // missing date.
                    Videocount = cursor.count

                    this.photosWithDateList = ArrayList<Any>()
                    val count = cursor.count

                    // On an empty table moveToFirst is false, so nothing is emitted and onComplete
                    // is not called, though isImageComplate is still set below.
                    if (cursor.moveToFirst()) {
                        while (true) {

                            val absolutePathOfImage =
                                cursor.getString(cursor.getColumnIndexOrThrow(proj[0]))

                            val name =
                                cursor.getString(cursor.getColumnIndexOrThrow(proj[1])) ?: ""

                            val date = cursor.getString(cursor.getColumnIndexOrThrow(proj[2]))
                            val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(proj[3]))
                            val ori = cursor.getInt(cursor.getColumnIndexOrThrow(proj[4]))
                            val size = cursor.getLong(cursor.getColumnIndexOrThrow(proj[5]))


                            if (!TextUtils.isEmpty(date)) {
                                val model = ImagesData()
                                model.path = absolutePathOfImage
                                model.title = name
                                // Every row from this table is type 2, with no suffix or existence
                                // check.
                                model.type = 2

                                model.orientation = ori
                                model.date = date


                                model.folderName = bucketName

                                val longOfImage = date.toLong() * 1000L
                                val monthkey = when {
                                    isToday(longOfImage) -> {
                                        "Today"
                                    }
                                    isYesterday(longOfImage) -> {
                                        "Yesterday"
                                    }
                                    else -> {
                                        sdf.format(longOfImage)
                                    }
                                }
                                model.dateLong = longOfImage
                                // Full month name and year in US English; this value, not
                                // monthkey, is the Date key here, so Date groups span calendar
                                // months.
                                val dates = sdff.format(longOfImage)
                                if (TextUtils.isEmpty(bucketName)) {
                                    val split = absolutePathOfImage.split("/").toTypedArray()
                                    val album_name = split[2]
                                }
                                    images.add(model)


                                var imagesDataArrayList = ArrayList<ImagesData>()

                                Log.d("TAG", "getAllImages: running$dates")
                                Log.d("", "loadvideo: 2131952050")
                                    when (sort) {
                                        "Date" -> {
                                            // The map is emitted after each row, so an observer of
                                            // n dated videos receives n emissions of the same
                                            // growing map.
                                            if (map.containsKey(dates)) {
                                                imagesDataArrayList =
                                                    map[dates] as ArrayList<ImagesData>
                                            }
                                            imagesDataArrayList.add(model)
                                            map[dates] = imagesDataArrayList
                                            emitter.onNext(map)
                                        }
                                        "Size" -> {
                                            // Same four thresholds as the combined loader, without
                                            // the ten-megabyte tier.
                                            val key = when {
                                                size > (10500 * 100000) -> {
                                                    "Very Big (>=1gb)"
                                                }
                                                size > (5 * 10500 * 10000) -> {
                                                    "Size (>=500Mb)"
                                                }
                                                size > (10500 * 10000) -> {
                                                    "Size (>=100Mb)"
                                                }
                                                size > (5 * 10500 * 1000) -> {
                                                    "Size (>=50Mb)"
                                                }
                                                else -> {
                                                    "Size (<50Mb)"
                                                }
                                            }
                                            if (map.containsKey(key)) {
                                                imagesDataArrayList =
                                                    map[key] as ArrayList<ImagesData>
                                            }
                                            imagesDataArrayList.add(model)
                                            map[key] = imagesDataArrayList
                                            emitter.onNext(map)
                                        }

                                        "Name" -> {
                                            // An empty title makes substring throw; the catch only
                                            // logs, so the stream ends without completion or
                                            // error, while use still closes the cursor.
                                            val first = name.substring(0, 1)
                                            Log.d("TAG", "getAllVideos: $first<<<<")
                                            if (map.containsKey(first)) {
                                                imagesDataArrayList =
                                                    map[first] as ArrayList<ImagesData>
                                                imagesDataArrayList.add(model)
                                            } else {
                                                val list = ArrayList<ImagesData>()
                                                list.add(model)
                                                map[first] = list
                                                emitter.onNext(map)
                                            }
                                        }
                                    }
                            }
                            // Completion is tied to the last row: when moveToNext fails, the
                            // cursor is closed, onComplete fires and the loop ends; use closes it
                            // again on exit.
                            if (!cursor.moveToNext()) {
                                cursor.close()
                                emitter.onComplete()
                                break
                            }
                        }
                    }
                    isImageComplate = true
                } catch (e: Exception) {
                    Log.d("TAG", "getAllVideos: ${e.message}")
                }

            }


        }


    }

    /**
     * Human-readable byte count. The unit index is the whole part of log base 1024 of size: 1536
     * gives about 1.06, so index 1, and 1536 / 1024 = 1.5 prints as 1.5kB, with at most one
     * decimal place in the default locale's format. Zero or negative sizes return the bare string
     * 0 with no unit. The index stays inside units only for sizes below 1024^5 bytes.
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + units[digitGroups]
    }


    /**
     * Builds albums from images and videos in the Files table, newest first by DATE_MODIFIED. Rows
     * are bucketed by BUCKET_DISPLAY_NAME; rows with no folder name stay out of albums but still
     * go into images. After the whole cursor is read, one BucketData per folder is created in
     * first-seen order, so the folder holding the most recent item comes first.
     */
    fun getAllAlbum(): Observable<List<BucketData>> {

        // This and the resets below run at call time, so any call clears the shared state, even
        // one whose Observable is never subscribed.
        bucketimagesDataHashMap = java.util.LinkedHashMap<String, ArrayList<ImagesData>>()

            images = ArrayList()
            var photosWithDateList = ArrayList<Any>()
            var photosDateList: List<String> = ArrayList<String>()
            images = ArrayList()
            images = ArrayList()
            buckets = ArrayList()
            imagecount = 0
            Videocount = 0
            this.photosDateList = ArrayList()
            val proj = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.MIME_TYPE
            )
            return Observable.create {
                cursor =
                    getApplication<Application>().contentResolver.query(MediaStore.Files.getContentUri("external"),
                        proj,
                        "media_type=1 OR media_type=3",
                        null,
                        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")!!
                if (cursor != null) {
                    try {

                        // Runs once: the body ends with break after onComplete, and an empty
                        // cursor skips the block, so neither buckets nor completion are emitted.
                        while (cursor.moveToFirst()) {

                            this.photosWithDateList = ArrayList<Any>()
                            val colIndexName =

                                cursor.getColumnIndexOrThrow(proj[1])


                            val colIndexDate =
                                cursor.getColumnIndexOrThrow(proj[2])

                            val colIndexPath =
                                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                            val colIndexOri =
                                cursor.getColumnIndex(proj[4])

                            val sdff = SimpleDateFormat("MMMM yyyy", Locale.US)

                            do {


                                val absolutePathOfImage = cursor.getString(colIndexPath)
                                var name = cursor.getString(colIndexName)
                                if(name == null){
                                    name = ""
                                }


                                val date = cursor.getString(colIndexDate)
                                val ori = cursor.getInt(colIndexOri)
                                val folderName = cursor.getString(cursor.getColumnIndexOrThrow(proj[3]))
                                // Only rows with a DATE_MODIFIED become models.
                                if (!TextUtils.isEmpty(date)) {
                                    val model = ImagesData()
                                    model.path = absolutePathOfImage
                                    model.title = name
                                    // Type comes from the suffix, image first; unlike
                                    // getAllImagesvideos there is no existence check and
                                    // Videocount is not updated.
                                    val mimeType = absolutePathOfImage.isVideoFast()
                                    val mimeImageType = absolutePathOfImage.isImageFast()

                                    if(mimeImageType) {
                                        model.type =1
                                    }

                                        else if(mimeType){
                                            model.type =2

                                        }




                                    model.orientation = ori
                                    model.date = date





                                    val longOfImage = date.toLong() * 1000L

                                    val albumName = sdff.format(longOfImage)

                                    model.dateLong = longOfImage
                                        images.add(model)
                                    var imagesDataArrayList = ArrayList<ImagesData>()
                                    // Null or empty folder names are left out of every album.
                                    if (folderName != null && folderName != "") {
                                        // A new folder's list is registered and receives its first
                                        // model right away, so every list in the map holds at
                                        // least one model, which the bucket step relies on when it
                                        // reads index 0.
                                        if (bucketimagesDataHashMap.containsKey(folderName)) {
                                            imagesDataArrayList = bucketimagesDataHashMap[folderName] as ArrayList<ImagesData>
                                        }else{
                                            imagesDataArrayList = ArrayList<ImagesData>()
                                            bucketimagesDataHashMap[folderName] = imagesDataArrayList
                                        }
                                        imagesDataArrayList.add(model)
                                        bucketimagesDataHashMap[folderName] = imagesDataArrayList
                                    }
                                isImageComplate = true
                                }
                            } while (cursor.moveToNext())
                            cursor.close()
                            // Keys in LinkedHashMap order, that is, the order in which folders
                            // first appeared in the newest-first cursor.
                            val keys = bucketimagesDataHashMap.keys.toList()
                            imageCount = 0
                            for (j in keys.indices){
                                var imagesDataArrayList = ArrayList<ImagesData>()
                                imagesDataArrayList = bucketimagesDataHashMap[keys[j]] as ArrayList<ImagesData>
                                println("image counter : --> ${keys[j]}")
                                    val bucketData = BucketData()
                                    bucketData.bucketName = keys[j]
                                    // The album path is the parent directory of the folder's
                                    // first, and so newest, item; a path with no parent makes
                                    // parentFile null and throws, which goes to tryOnError.
                                    val buckePath = File(imagesDataArrayList[0].path).parentFile.path
                                if(imagesDataArrayList.size!=0){
                                    Log.e("TAG", "getAllAlbum:>> $j>>>>>${imagesDataArrayList[0].id}" )
                                }
                                    bucketData.imagesData = imagesDataArrayList
                                bucketData.bucketId = imagesDataArrayList[0].id
                                    bucketData.buckedPath = buckePath
                                    buckets.add(bucketData)
                                // Emits the same buckets list after each addition, so an observer
                                // holding an earlier emission sees it grow.
                                it.onNext(buckets)
                            }
                            it.onComplete()
                            break
                        }

                    } catch (e: Exception) {
                        // The error is forwarded with tryOnError, which drops it if the observer
                        // has already disposed.
                        Log.d("TAG", "getAllAlbum: ${e.message}")
                        it.tryOnError(e)
                    }
                }
            }
        }

    /**
     * Appends the first group of photosDataHashMap, a PhotosHeader followed by its items, to
     * photosWithDateList, records its key in photosDateList and returns the shared list itself. It
     * always takes the first key, so calling it twice appends the same group twice; with an empty
     * map it returns the list unchanged. After a newest-first Date scan the first key is the
     * newest day label, such as Today.
     */
    fun loadImageWithDate(): ArrayList<Any> {
        val arrayList = ArrayList<String>()
        val it = photosDataHashMap.keys
        arrayList.addAll(it)
        if (arrayList.size > 0) {
            val imagesDataArrayList = photosDataHashMap[arrayList[0]]!!
            photosDateList.add(arrayList[0])
            photosWithDateList.add(PhotosHeader(arrayList[0]))
            photosWithDateList.addAll(imagesDataArrayList)

            return photosWithDateList
        } else {
            Log.d("TAG", "loadImageWithDate: " + photosWithDateList.lastOrNull())
            return photosWithDateList
        }

    }

    /**
     * Pattern for 24-hour time, hours and minutes with leading zeros, as SimpleDateFormat reads
     * it.
     */
    fun getTimeFormat(): String {
        return "HH:mm"
    }
    /**
     * Wraps getAllAlbum for callers that want one finished list. Subscribing launches a coroutine
     * on the IO dispatcher in viewModelScope, so the work is cancelled when the view model is
     * cleared, and the emission arrives on an IO thread rather than the subscriber's.
     */
    fun loaAlbum():Observable<List<BucketData>>{
        return Observable.create {
            Log.d("TAG", "init: 1")
            viewModelScope.launch(Dispatchers.IO) {
                Log.d("TAG", "init: 2")
                // blockingFirst subscribes and waits. getAllAlbum emits the same list object each
                // time and runs its whole loop inside that subscribe call, so the list returned
                // here already holds every bucket. A failed scan becomes an empty list through
                // onErrorReturnItem, and a scan that emits nothing gives the default empty list.
                val list = getAllAlbum().onErrorReturnItem(emptyList()).blockingFirst(emptyList())
                it.onNext(list as MutableList<BucketData>)
                Log.d("TAG", "init: ${list.size}")
                it.onComplete()
            }
        }

    }

}
