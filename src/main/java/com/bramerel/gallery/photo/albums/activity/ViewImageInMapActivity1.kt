/*
 * Shows the opened image and every image group from LocationCameraDataService as photo markers on
 * a Google map. onCreate reads the image path from the intent. After a 700 ms delay it requests
 * the map and decodes EXIF GPS for the first image of each group into locationList. onMapReady
 * then centres the camera on the opened image and draws one marker per entry, using a bitmap from
 * createCustomMarker. getLocation does not return coordinates: it writes them into the shared
 * latitude and longitude fields, which every caller reads straight afterwards.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityViewImageInMapBinding
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.models.LocationMedia
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService

class ViewImageInMapActivity1 : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: ActivityViewImageInMapBinding
    var imagePath: String? = null
    /**
     * Output of getLocation, overwritten on each successful call; callers reset it to 0.0
     * beforehand so stale values from an earlier decode do not leak through.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var supportMapFragment: SupportMapFragment? = null
    /**
     * Groups of images keyed by a string, replaced in onCreate by the shared map from
     * LocationCameraDataService; the first image of each group stands in for the whole group.
     */
    private var locationArrayList: HashMap<String, ArrayList<ImagesData>> = LinkedHashMap()
    /**
     * Maps each group's representative coordinates and path to the group's image count; filled by
     * the delayed runnable and read by onMapReady to place markers.
     */
    private val locationList: HashMap<LocationMedia, Int> = HashMap()

   override fun onResume() {
        super.onResume()

        // Forwards the activity lifecycle to the IronSource SDK, paired with onPause below.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image_in_map)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Map"

        if (intent != null) {
            imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        }
        locationArrayList = LocationCameraDataService.locationHashMap
        binding.toolbar.setNavigationOnClickListener {
            this@ViewImageInMapActivity1.onBackPressed()
        }
        // The loop in the delayed runnable overwrites latitude and longitude, so onMapReady
        // decodes imagePath again rather than relying on this call.
        getLocation(imagePath)
        supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        Handler(Looper.getMainLooper()).postDelayed({
            supportMapFragment?.getMapAsync(this@ViewImageInMapActivity1)
            for (key in locationArrayList.keys) {
                // Reset because getLocation leaves the fields untouched when it throws, for
                // example on a null path, so such a group gets 0.0, 0.0 instead of the previous
                // group's position.
                latitude = 0.0
                longitude = 0.0
                getLocation(locationArrayList[key]?.get(0)?.path)
                // Value is the group size, e.g. a group of 12 images yields a marker labelled 12.
                locationList[LocationMedia(latitude, longitude, locationArrayList[key]!![0].path)] =
                    locationArrayList[key]!!.size
            }

        }, 700)
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // Same reset as in the loop, so an unreadable imagePath centres the camera on 0.0, 0.0.
        latitude = 0.0
        longitude = 0.0
        getLocation(imagePath)
        // Zoom level 15 is applied directly without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))

        for (locationImage in locationList.keys) {
            val count = locationList[locationImage]
            count?.let {
                // Anchor (0.5, 1) puts the bottom centre of the custom icon on the coordinates, so
                // the photo bubble sits above the point.
                val marker: Marker? = googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(locationImage.latitude, locationImage.longitude))
                        .anchor(0.5f, 1f)
                )
                marker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        createCustomMarker(
                            locationImage.path, it
                        )
                    )
                )
            }
        }
        // Any marker tap closes the activity; returning true consumes the event so the map's
        // default marker behaviour does not run.
        googleMap.setOnMarkerClickListener {
            finish()
            true
        }
    }

    /**
     * Creates a custom marker bitmap showing the image and its count
     */
    fun createCustomMarker(path: String?, locationCount: Int): Bitmap {

        // Inflated without a parent, so it has no layout params; they are set by hand before
        // measuring.
        val marker =
            (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_image_view_in_map,
                null
            )
        val image: ImageView = marker.findViewById(R.id.image)
        val count: TextView = marker.findViewById(R.id.imageCount)

        image.setImageURI(Uri.parse(path))
        count.text = locationCount.toString()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        marker.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring and laying out against the screen's pixel size gives the detached view a size
        // so it can be drawn off-screen.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.buildLayer()

        // The bitmap takes the view's measured size, and draw renders the image and count into it.
        val bitmap = Bitmap.createBitmap(
            marker.measuredWidth,
            marker.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        marker.draw(canvas)
        return bitmap
    }

    fun getLocation(path: String?) {
        try {
            // A null path throws here; the catch below swallows it and leaves latitude and
            // longitude unchanged.
            val exif = ExifInterface(path!!)
            val latValue = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val latRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
            val lngValue = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
            val lngRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)

            var lat: Float? = null
            var lon: Float? = null
            // All four tags must be present; if any is missing, lat and lon stay null and both
            // fields become 0.0.
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                // Only "N" and "E" keep the sign; any other reference negates, e.g. a converted
                // 12.5 with ref "S" becomes -12.5.
                lat = if (latRef == "N") {
                    LocationCameraDataService.convertToDegree(latValue)
                } else {
                    0 - LocationCameraDataService.convertToDegree(latValue)!!
                }
                lon = if (lngRef == "E") {
                    LocationCameraDataService.convertToDegree(lngValue)
                } else {
                    0 - LocationCameraDataService.convertToDegree(lngValue)!!
                }

            }
            latitude = lat?.toDouble() ?: 0.0
            longitude = lon?.toDouble() ?: 0.0

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val EXTRA_IMAGE_PATH = "extra_imagePath"

        /**
         * Builds the launch intent carrying the image path that onCreate reads back under the same
         * key.
         */
        fun getInstance(context: Context, imagePath: String?): Intent {
            return Intent(context, ViewImageInMapActivity1::class.java).apply {
                putExtra(EXTRA_IMAGE_PATH, imagePath)
            }
        }
    }
}
