/*
 * Shows a set of images grouped under date headers, taken from the shared
 * LocationCameraDataService.locationDateHashMap, in a four-column grid where rows of view type 1
 * span the full width. Long press and drag select items into the shared Utills.selectedimagesData
 * list, and a bottom bar shares or deletes them. Both delete paths, the confirm dialog below
 * Android R and onActivityResult with request code 1, do the same bookkeeping. They remove the
 * items from imagesData, regroup the map by file date, refill the adapter's list in place and set
 * isUpdate. On leaving, onBack returns isUpdate to the caller as a result extra.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.adapter.LocationNewAdapter1
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration
import com.bramerel.gallery.photo.albums.databinding.ActivityGalleryBinding
import com.bramerel.gallery.photo.albums.fragment.LocationFragment1
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import com.bramerel.gallery.photo.albums.util.PhotosHeader
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

@AndroidEntryPoint(AppCompatActivity::class)
class LocationViewActivity1 : Hilt_LocationViewActivity1(), OnItemClickListner, OnLongPressListner,
    OnLocationItemClickListner {

    /**
     * Inflated in onCreate before init and setListeners run, so every view access below depends on
     * that order.
     */
    lateinit var binding: ActivityGalleryBinding


    /**
     * Created in onCreate; each range it reports is forwarded to the adapter's selectRange, and
     * onLongPress sets where a drag starts.
     */
    var touchListener: DragSelectTouchListener? = null

    /**
     * Flat list of the shown images. Both delete paths remove items from it and re-sort it,
     * onItemClick(position) indexes into it, and setSelectedData compares the selection count
     * against its size.
     */
    var imagesData = arrayListOf<ImagesData>()
    /**
     * Mixed list of PhotosHeader entries followed by the ImagesData of each group. The adapter
     * keeps this exact instance, which is why reloadShownList refills it instead of replacing it.
     */
    var photosWithDateList = arrayListOf<Any>()
    private var galleryDataAdapter: LocationNewAdapter1? = null
    var stickHeaderItemDecoration: StickHeaderItemDecoration? = null
    /**
     * Set once any delete completes, and sent back by onBack as the "isUpdate" extra.
     */
    private var isUpdate = false
    private val viewModel: HomePhotosViewModel by viewModels()


    /**
     * Tracks the select-all radio; the toggle flips it, and setSelectedData resets it from the
     * current count.
     */
    private var selectAll = false

    /**
     * The view model's current value must be an ArrayList when onCreate runs; a null value or
     * another list type makes the cast throw.
     */
    fun setData() {
        imagesData = viewModel.openImagesData.value as ArrayList<ImagesData>
        Log.d("TAG", "setData:video ${imagesData.size}")

    }

    /**
     * setData runs before inflating so imagesData is filled before any selection count is compared
     * against it. The binding must exist before init and setListeners touch views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utills.setSystemUIVisibility(this)
        setData()
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        touchListener = DragSelectTouchListener()
        // galleryDataAdapter is still null here and is only set in init, so ranges reported before
        // then are dropped by the safe call.
        touchListener?.setSelectListener { start, end, isSelected ->
            galleryDataAdapter?.selectRange(start, end, isSelected);
        }


        init()
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        // Paired with IronSource.onResume in onResume.
        IronSource.onPause(this)
    }

    private fun setListeners() {

        binding.mainToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Selecting all rebuilds the shared selection from every list in locationDateHashMap, not
        // from imagesData. Example: two date groups of 3 and 5 images give 8 selected, and
        // setSelectedData keeps the radio on only if imagesData also holds 8.
        binding.layoutSelectAll.setOnClickListener {
            if (selectAll) {
                binding.imgSelect.setImageResource(R.drawable.radio_unselect)
                Utills.selectedimagesData = arrayListOf<ImagesData>()
                selectAll = false
                galleryDataAdapter?.notifyDataSetChanged()
                binding.txtSelctedCount.text = "Select items"
            } else {
                selectAll = true
                binding.imgSelect.setImageResource(R.drawable.radio_select)
                Utills.selectedimagesData = arrayListOf<ImagesData>()
                val keys: List<String> =
                    LocationCameraDataService.locationDateHashMap.keys.toList()
                for (i in keys.indices) {
                    Utills.selectedimagesData.addAll(LocationCameraDataService.locationDateHashMap[keys[i]]!!)
                }
                galleryDataAdapter?.notifyDataSetChanged()
            }
            // With a count of 0 this also ends selection mode and overwrites the label set just
            // above.
            setSelectedData(Utills.selectedimagesData.size)
        }
        binding.txtShare.setOnClickListener {
            // Shares the shared selection list itself, not a copy.
            val shareImageFileList = Utills.selectedimagesData
            val intentShareFile = Intent()
            intentShareFile.action = Intent.ACTION_SEND_MULTIPLE
            intentShareFile.type = "*/*"

            val uris = ArrayList<Parcelable?>()

            shareImageFileList.indices.forEach {
                val file = File(shareImageFileList[it].path)
                val uri: Uri = try {
                    FileProvider.getUriForFile(this, "${packageName}.provider", file)
                } catch (e: Exception) {
                    Uri.fromFile(file)
                }
                uris.add(uri)
            }

            intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(intentShareFile)
            // Selection mode is closed right after the share intent is launched.
            galleryDataAdapter?.removeLongPress()
            binding.layoutSelect.visibility = View.GONE
            binding.layoutSelectBottom.visibility = View.GONE
        }

        // From Android R on, only the paths are handed to FileActionUtils.deleteFileOnAboveQ and
        // nothing is removed from the lists here. onActivityResult does that bookkeeping when
        // request code 1 returns RESULT_OK.
        binding.txtDelete.setOnClickListener {
            val shareImageFileList = Utills.selectedimagesData
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uris = ArrayList<String>()
                shareImageFileList.indices.forEach {
                    // A selected item with a null path throws here.
                    uris.add(shareImageFileList[it].path!!)
                }
                FileActionUtils.deleteFileOnAboveQ(uris, this)
            } else {
                // Below Android R, files are deleted directly after the user confirms in a
                // cancelable dialog.
                val dialog = Dialog(this, R.style.DialogTheme)
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog.setContentView(R.layout.delete_dialog)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val allow = dialog.findViewById<TextView>(R.id.btnAllow)
                val notNow = dialog.findViewById<TextView>(R.id.btnNotNow)


                allow.setOnClickListener {
                    dialog.dismiss()
                    for (i in 0 until shareImageFileList.size) {
                        val data = shareImageFileList[i]
                        val f = File(data.path)
                        // An item is skipped only when delete fails and the file still exists. A
                        // file that was already missing, where delete is false and exists is
                        // false, is still removed from the lists.
                        if (!f.delete() && f.exists()) continue
                        // Read and cleared by onResume.
                        Constants.delete = true
                        imagesData.remove(data)
                        photosWithDateList.remove(data)
                        // Tells the media scanner about the removed file so the media store can
                        // drop its entry.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(f)
                        sendBroadcast(intent)
                    }
                    isUpdate = true
                    galleryDataAdapter?.removeLongPress()
                    Log.d("TAG", "onClick:imagedatasie ${imagesData.size}")
                    // Regroup the remaining images by date, newest first
                    LocationCameraDataService.locationDateHashMap =
                        LinkedHashMap<String, ArrayList<ImagesData>>()
                    // Sorts newest first by file modification time: a file at 2000 ms sorts before
                    // one at 1000 ms. A file that no longer exists reports 0 and falls to the end.
                    imagesData.sortWith { o1, o2 ->
                        val calendar1 = Calendar.getInstance()
                        calendar1.timeInMillis = File(o1.path).lastModified()
                        val date1 = calendar1.time
                        val calendar2 = Calendar.getInstance()
                        calendar2.timeInMillis = File(o2.path).lastModified()
                        val date2 = calendar2.time
                        date2.compareTo(date1)
                    }
                    // imagesData is already newest first and the new map is a LinkedHashMap, so
                    // groups keep newest-date-first insertion order. curdate is only used in the
                    // log line.
                    for (i in imagesData.indices) {
                        val sdf = SimpleDateFormat("EEEE, MMM dd yyyy")
                        val c = Calendar.getInstance()
                        c.timeInMillis = File(imagesData[i].path).lastModified()
                        val curdate = sdf.format(c.time)
                        val datefolder =
                            LocationFragment1.getFormattedDate(File(imagesData[i].path).lastModified())
                        Log.d("TAG", "onItemClick:date123 " + datefolder + "   " + curdate)
                        // Both branches end with the image in the list for its key. In the first
                        // branch put stores the same list instance that was just appended to.
                        if (LocationCameraDataService.locationDateHashMap.containsKey(datefolder)) {
                            val listofAllImages: ArrayList<ImagesData> =
                                LocationCameraDataService.locationDateHashMap.get(datefolder)!!
                            listofAllImages.add(imagesData[i])
                            LocationCameraDataService.locationDateHashMap.put(
                                datefolder, listofAllImages
                            )
                        } else {
                            val listDateDetailsClass: ArrayList<ImagesData> = arrayListOf()
                            listDateDetailsClass.add(imagesData[i])
                            LocationCameraDataService.locationDateHashMap.put(
                                datefolder, listDateDetailsClass
                            )
                        }
                    }
                    Log.d(
                        "TAG",
                        "onClick:locationdata ${LocationCameraDataService.locationDateHashMap.size}   ${imagesData.size}"
                    )
                    // Refill must come before notifyDataSetChanged, because the adapter still
                    // holds the old list instance.
                    reloadShownList()
                    galleryDataAdapter?.notifyDataSetChanged()
                    // With no images left, the screen closes and returns isUpdate as true.
                    if (LocationCameraDataService.locationDateHashMap.size == 0) {
                        onBack()
                    }
                    setcountData()
                    binding.layoutSelectBottom.visibility = View.GONE
                    binding.layoutSelect.visibility = View.GONE
                }
                notNow.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Always reports RESULT_OK, so the caller tells whether anything changed only from the
     * "isUpdate" extra.
     */
    private fun onBack() {
        val returnIntent = Intent()
        returnIntent.putExtra("isUpdate", isUpdate)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun init() {
        setSupportActionBar(binding.mainToolbar)
        // A missing "name" extra renders as the text "null" through the string template.
        binding.toolbarTitle.text = "${intent.getStringExtra("name")}"
        setcountData()
        binding.mainToolbar.setSubtitleTextColor(Color.GRAY)

        binding.backMenu.setOnClickListener {
            onBackPressed()
        }

        binding.layoutSelect.visibility = View.GONE
        binding.layoutSelectBottom.visibility = View.GONE
        binding.txtMenu.visibility = View.GONE
        // Before the adapter exists every position takes one span. After that, any row whose view
        // type is 1 fills all four columns.
        val mLayoutManager = GridLayoutManager(applicationContext, 4)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {

                return if (galleryDataAdapter != null && galleryDataAdapter!!.getItemViewType(position) == 1) {
                    4
                } else {
                    1
                }
            }
        }


        binding.AllFolderRecyclerview.layoutManager = mLayoutManager

        // loadImages must run before the adapter is built, because the adapter is handed the
        // photosWithDateList instance it creates. If anything here throws, the trace is printed
        // and the grid is left without an adapter.
        try {
            loadImages()
            galleryDataAdapter = LocationNewAdapter1(this, photosWithDateList, this)
            // The sticky-header decoration is built from the adapter, so it can only be added
            // after the adapter exists.
            stickHeaderItemDecoration = StickHeaderItemDecoration(galleryDataAdapter!!)
            binding.AllFolderRecyclerview.addItemDecoration(stickHeaderItemDecoration!!);
            binding.AllFolderRecyclerview.adapter = galleryDataAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigns a fresh list with one header per key, in map iteration order, each followed by that
     * key's images. The sort reorders each group's list inside the shared map, comparing date as
     * text from largest to smallest, with a null date treated as "". Example: a group [x with date
     * "2", y with date "5"] yields [header, y, x].
     */
    private fun loadImages() {
        photosWithDateList = arrayListOf()
        val keys: MutableList<String> = ArrayList(
            LocationCameraDataService.locationDateHashMap.keys
        )
        for (i in keys.indices) {
            val listofallImages = LocationCameraDataService.locationDateHashMap[keys[i]]!!
            photosWithDateList.add(PhotosHeader(keys[i]))
            listofallImages.sortWith { lhs, rhs -> rhs.date.orEmpty().compareTo(lhs.date.orEmpty()) }
            photosWithDateList.addAll(listofallImages)
        }

    }

    // Rebuilds the grouped list from locationDateHashMap inside the list the adapter already holds.
    private fun reloadShownList() {
        // The field is restored to the old instance so later remove calls in the delete paths act
        // on the same list the adapter shows.
        val shown = photosWithDateList
        loadImages()
        shown.clear()
        shown.addAll(photosWithDateList)
        photosWithDateList = shown
    }

    /**
     * Every back press, from the system or either toolbar button, goes through the counter logic
     * below.
     */
    override fun onBackPressed() {
        showRandomCropDialog()
    }

    /**
     * Example: stored values 0 to 3 only increment. On the fifth press the stored value is 4, so
     * it is reset to 0 and Constants.fullview is set. Both branches then clear the shared
     * selection, leave selection mode if the select bar is showing, and otherwise close through
     * onBack.
     */
    fun showRandomCropDialog() {
        // The stored counter is compared before it is increased
        val counterLocationBack = PrefUtils.getCounterLocationBack(this@LocationViewActivity1)
        PrefUtils.setCounterLocationBack(
            this@LocationViewActivity1,
            counterLocationBack + 1
        )
        println("RANDOM AD : " + counterLocationBack)

        if (counterLocationBack == 4) {
            PrefUtils.setCounterLocationBack(this@LocationViewActivity1, 0)
            Constants.fullview = true;
            Utills.selectedimagesData = arrayListOf<ImagesData>()
            Utills.isLongPress = false
            if (binding.layoutSelect.visibility == View.VISIBLE) {
                galleryDataAdapter?.removeLongPress()
                binding.layoutSelect.visibility = View.GONE
                binding.layoutSelectBottom.visibility = View.GONE
            } else {
                onBack()
            }
        } else {
            Utills.selectedimagesData = arrayListOf<ImagesData>()
            Utills.isLongPress = false
            if (binding.layoutSelect.visibility == View.VISIBLE) {
                galleryDataAdapter?.removeLongPress()
                binding.layoutSelect.visibility = View.GONE
                binding.layoutSelectBottom.visibility = View.GONE
            } else {
                onBack()
            }
        }
    }


    /**
     * Shows the top and bottom selection bars; nothing in this class calls it.
     */
    fun selctLongPress() {
        binding.layoutSelect.visibility = View.VISIBLE
        binding.layoutSelectBottom.visibility = View.VISIBLE
    }

    /**
     * A count of 0 clears the shared selection and leaves selection mode, 1 shows "1 item" and any
     * higher count shows "N items". The radio is on only when the count equals imagesData.size, so
     * a count of 0 with an empty imagesData also turns it on.
     */
    fun setSelectedData(selectedcount: Int) {
        if (selectedcount == 0) {
            binding.txtSelctedCount.text = "SELECT ITEMS"

            Utills.selectedimagesData = arrayListOf<ImagesData>()
            Utills.isLongPress = false
            if (binding.layoutSelect.visibility == View.VISIBLE) {
                galleryDataAdapter?.removeLongPress()
                binding.layoutSelect.visibility = View.GONE
                binding.layoutSelectBottom.visibility = View.GONE
            }
        } else {
            if (selectedcount > 1) {
                binding.txtSelctedCount.text = "$selectedcount items"
                binding.txtDelete.visibility = View.VISIBLE
                binding.txtShare.visibility = View.VISIBLE
            } else {
                binding.txtSelctedCount.text = "$selectedcount item"
                binding.txtDelete.visibility = View.VISIBLE
                binding.txtShare.visibility = View.VISIBLE
            }
        }

        if (selectedcount != imagesData.size) {
            binding.imgSelect.setImageResource(R.drawable.radio_unselect)
            selectAll = false
        } else {
            binding.imgSelect.setImageResource(R.drawable.radio_select)
            selectAll = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 1 with RESULT_OK, every selected item is treated as deleted without
        // touching files. The regrouping and refill that follow mirror the dialog's confirm
        // handler.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val shareImageFileList = Utills.selectedimagesData
                // The loop variable shadows the data parameter.
                for (data in shareImageFileList) {
                    Constants.delete = true
                    Log.e(
                        "TAG",
                        "onActivityResult:--> 111:: " + photosWithDateList.size
                    )
                    imagesData.remove(data)
                    photosWithDateList.remove(data)
                    Log.e(
                        "TAG",
                        "onActivityResult:--> 222:: " + photosWithDateList.size
                    )
                }
                isUpdate = true
                galleryDataAdapter?.removeLongPress()
                Log.d("TAG", "onClick:imagedatasie ${imagesData.size}")
                // Regroup the remaining images by date, newest first
                LocationCameraDataService.locationDateHashMap =
                    LinkedHashMap<String, ArrayList<ImagesData>>()
                imagesData.sortWith { o1, o2 ->
                    val calendar1 = Calendar.getInstance()
                    calendar1.timeInMillis = File(o1.path).lastModified()
                    val date1 = calendar1.time
                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = File(o2.path).lastModified()
                    val date2 = calendar2.time
                    date2.compareTo(date1)
                }
                for (i in imagesData.indices) {
                    val sdf = SimpleDateFormat("EEEE, MMM dd yyyy")
                    val c = Calendar.getInstance()
                    c.timeInMillis = File(imagesData[i].path).lastModified()
                    val curdate = sdf.format(c.time)
                    val datefolder =
                        LocationFragment1.getFormattedDate(File(imagesData[i].path).lastModified())
                    Log.d("TAG", "onItemClick:date123 " + datefolder + "   " + curdate)
                    if (LocationCameraDataService.locationDateHashMap.containsKey(datefolder)) {
                        val listofAllImages: ArrayList<ImagesData> =
                            LocationCameraDataService.locationDateHashMap.get(datefolder)!!
                        listofAllImages.add(imagesData[i])
                        LocationCameraDataService.locationDateHashMap.put(
                            datefolder, listofAllImages
                        )
                    } else {
                        val listDateDetailsClass: ArrayList<ImagesData> = arrayListOf()
                        listDateDetailsClass.add(imagesData[i])
                        LocationCameraDataService.locationDateHashMap.put(
                            datefolder, listDateDetailsClass
                        )
                    }
                }
                Log.d(
                    "TAG",
                    "onClick:locationdata ${LocationCameraDataService.locationDateHashMap.size}   ${imagesData.size}"
                )
                reloadShownList()
                galleryDataAdapter?.notifyDataSetChanged()
                if (LocationCameraDataService.locationDateHashMap.size == 0) {
                    onBack()
                }
                setcountData()
                binding.layoutSelectBottom.visibility = View.GONE
                binding.layoutSelect.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // Flags set by other screens or by the delete paths are consumed once here. The adapter is
        // refreshed on every resume so changes to the shared selection show.
        if (Constants.Crop || Constants.delete) {
            Constants.Crop = false
            Constants.delete = false
            setcountData()
        }
        galleryDataAdapter?.notifyDataSetChanged()
        if (Constants.fullview) {
            Constants.fullview = false
        }
    }


    private fun setcountData() {
        coutAsyncProcess()
    }

    fun coutAsyncProcess() {
    }

    override fun onItemClick(imagesData: ImagesData, p: Int) {
        // The parameter shadows the imagesData field; only the clicked item's path is passed on.
        startActivity(Intent(ViewImageInMapActivity1.getInstance(this, imagesData.path)))
    }

    override fun onLongPress(position: Int) {
        // Anchors the drag selection at the long-pressed position.
        touchListener?.setStartSelectPosition(position)
    }

    /**
     * position is looked up in the flat imagesData list, not in the header-mixed
     * photosWithDateList, so it must be a valid index into imagesData.
     */
    override fun onItemClick(position: Int) {
        val galleryImage: Intent =
            ViewImageInMapActivity1.getInstance(this, imagesData[position].path)
        startActivity(Intent(galleryImage))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
