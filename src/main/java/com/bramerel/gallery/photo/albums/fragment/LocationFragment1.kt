/*
 * Shows photo locations in a three-column grid, fed by maps held statically in
 * LocationCameraDataService. Shortly after setup, if permissions are granted, a background thread
 * waits for the service's completion flag and then builds the adapter over the location map on the
 * UI thread. Tapping a location sorts its files newest first and buckets them by month into the
 * service's date map. It then hands the list to the view model and opens LocationViewActivity1. On
 * resume, entries for files that no longer exist are pruned and the adapter is refreshed.
 */
package com.bramerel.gallery.photo.albums.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity1
import com.bramerel.gallery.photo.albums.adapter.LocationAdapter1
import com.bramerel.gallery.photo.albums.databinding.ActivityImageLocationBinding
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Hilt_LocationFragment1 is the Hilt-generated base. The fragment is also the click listener
 * passed into LocationAdapter1.
 */
@AndroidEntryPoint(Fragment::class)
class LocationFragment1 : Hilt_LocationFragment1(), OnItemClickListner {
    /**
     * Stays null until the background thread finds the service complete and builds the adapter.
     */
    private var imageCollageAdapter: LocationAdapter1? = null
    var binding: ActivityImageLocationBinding? = null

    /**
     * viewModels() scopes this instance to the fragment itself, not to the host activity.
     */
    private val sharedviewModel: HomePhotosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_image_location, container, false
        )
        return binding?.root
    }

    /**
     * Runs after onCreateView, so binding is already set when initView reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {
        if (binding != null && binding!!.txtNodata != null) {
            binding!!.txtNodata.text = resources.getString(R.string.location_not_found)
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        if (binding != null && binding!!.recyclerviewCollage != null) {
            binding!!.recyclerviewCollage.layoutManager = gridLayoutManager
        }
        // The 10 ms post defers loading, and the activity check skips it if the fragment was
        // detached in between.
        Handler(Looper.getMainLooper()).postDelayed({
            val hostActivity = activity
            if (hostActivity != null && PrefUtils.isPermissionsGranted(hostActivity)) {
                DownloadWebPageTaskProcess()
            }
        }, 10.toLong())
        // Replaces the companion handler on each setup. Its callback returns false, so it never
        // claims a message itself.
        handlerLocation = Handler { false }
    }

    override fun onItemClick(position: Int) {
        // The position indexes a list copy of the map's keys, so it assumes the adapter shows
        // locations in the same key order.
        val keys: Set<String?> = LocationCameraDataService.locationHashMap.keys
        val keyList = ArrayList(keys)
        // A fresh map on every tap keeps buckets from a previously opened location out of this
        // one.
        LocationCameraDataService.locationDateHashMap = LinkedHashMap()
        val layoutlist = LocationCameraDataService.locationHashMap[keyList[position]]
        if (layoutlist != null) {
            // Newest files first
            layoutlist.sortWith { o1, o2 ->
                val date1 = Calendar.getInstance()
                date1.timeInMillis = File(o1.path).lastModified()

                val dateString1 = date1.time

                val date2 = Calendar.getInstance()
                date2.timeInMillis = File(o2.path).lastModified()

                val dateString = date2.time
                // Comparing the second file's date with the first reverses the natural order.
                // Files modified at 2000 ms and 1000 ms therefore end up as 2000 then 1000.
                dateString!!.compareTo(dateString1)
            }
            for (i in layoutlist.indices) {
                // dayString only feeds the debug log below. The bucket key comes from
                // getFormattedDate.
                val dayFormat = SimpleDateFormat("EEEE, MMM dd yyyy")
                val date = Calendar.getInstance()
                date.timeInMillis = File(layoutlist[i].path).lastModified()

                val dayString = dayFormat.format(date.time)
                val dateId = getFormattedDate(File(layoutlist[i].path).lastModified())
                Log.d("TAG", "onItemClick:date $dateId   $dayString")
                // Files sharing a month key go into one list. Because the list is already sorted,
                // each bucket also stays newest first.
                val arrayList = if (LocationCameraDataService.locationDateHashMap.containsKey(dateId)) {
                    LocationCameraDataService.locationDateHashMap[dateId]!!
                } else {
                    ArrayList()
                }
                arrayList.add(layoutlist[i])
                LocationCameraDataService.locationDateHashMap[dateId] = arrayList
            }
            // This is the same list that was sorted in place above, so the view model receives it
            // newest first.
            LocationCameraDataService.locationHashMap[keyList[position]]?.let {
                sharedviewModel.setOpenImagesData(it)
            }
            val intent = Intent(context, LocationViewActivity1::class.java)
            intent.putExtra("name", keyList[position])
            startActivity(intent)
        }
    }

    fun DownloadWebPageTaskProcess() {
        if (binding != null && binding!!.noData != null) {
            binding!!.noData.visibility = View.GONE
        }
        if (binding != null && binding!!.progressbar1 != null) {
            binding!!.progressbar1.visibility = View.VISIBLE
        }
        // Spins without sleeping until the service flag is set, then exits through the break. The
        // break is reached even when the activity is gone and no UI work is posted.
        Thread {
            // Waits until the service has finished collecting the images
            while (true) {
                if (LocationCameraDataService.isImageComplate) {
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        fragmentActivity.runOnUiThread {
                            if (binding != null && binding!!.progressbar1 != null) {
                                binding!!.progressbar1.visibility = View.GONE
                            }
                            // An empty location map shows the no-data view instead of building an
                            // adapter.
                            if (LocationCameraDataService.locationHashMap.size == 0) {
                                if (binding != null && binding!!.noData != null) {
                                    binding!!.noData.visibility = View.VISIBLE
                                }
                            } else {
                                if (binding != null && binding!!.noData != null) {
                                    binding!!.noData.visibility = View.GONE
                                }
                                imageCollageAdapter = LocationAdapter1(
                                    fragmentActivity,
                                    LocationCameraDataService.locationHashMap,
                                    this@LocationFragment1
                                )
                                if (binding != null && binding!!.recyclerviewCollage != null) {
                                    binding!!.recyclerviewCollage.adapter = imageCollageAdapter
                                }
                            }
                        }
                    }
                    break
                }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        try {
            val cameralist = ArrayList<String>()
            // Iterating a copy of the keys allows removing entries from the map inside the loop
            // without disturbing iteration.
            cameralist.addAll(LocationCameraDataService.locationHashMap.keys)
            for (i in cameralist.indices) {
                val locationDataArrayList =
                    LocationCameraDataService.locationHashMap[cameralist[i]]!!
                Log.d("TAG", "onResume: " + cameralist[i] + "   " + locationDataArrayList.size)
                // Only lists already empty here lose their key. A list emptied by the pruning
                // below keeps its key until a later resume.
                if (locationDataArrayList.size != 0) {
                    var i1 = 0
                    // i1 advances only when a file is kept, because removeAt shifts later items
                    // left. With [missing, present], the first is removed and the second is then
                    // checked at index 0.
                    while (i1 < locationDataArrayList.size) {
                        if (!File(locationDataArrayList[i1].path).exists()) {
                            locationDataArrayList.removeAt(i1)
                        } else {
                            i1++
                        }
                    }
                } else {
                    LocationCameraDataService.locationHashMap.remove(cameralist[i])
                }
            }
        } catch (e: Exception) {
            // Any failure while pruning is printed and the loop abandoned, but the adapter refresh
            // below still runs.
            e.printStackTrace()
        }
        // Before the background thread has created the adapter, resume prunes the data but
        // refreshes nothing.
        if (imageCollageAdapter != null) {
            if (binding != null && binding!!.noData != null) {
                binding!!.noData.visibility = View.GONE
            }
            imageCollageAdapter!!.addAll(LocationCameraDataService.locationHashMap)
        }
    }

    companion object {
        /**
         * Holds the handler created in initView, shared through the companion object.
         */
        var handlerLocation: Handler? = null
        /**
         * Returns the full month name and four-digit year in the device locale. That string is the
         * bucket key in locationDateHashMap.
         */
        fun getFormattedDate(smsTimeInMilis: Long): String {
            val smsTime = Calendar.getInstance()
            smsTime.timeInMillis = smsTimeInMilis
            return DateFormat.format("MMMM yyyy", smsTime).toString()
        }
    }
}
