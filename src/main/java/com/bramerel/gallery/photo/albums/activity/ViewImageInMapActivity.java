/*
 * Shows on a Google map where the given photo was taken, plus one thumbnail marker per location
 * group from LocationCameraDataService. onCreate reads the image path from the intent and, after a
 * 700 ms delay, requests the map and builds locationList from each group's first image and item
 * count. onMapReady centres the camera on the photo's EXIF position and draws each locationList
 * entry as a marker whose icon createCustomMarker renders from a layout. getLocation writes EXIF
 * GPS coordinates into the latitude and longitude fields, which callers reset and then read.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ActivityViewImageInMapBinding;
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.models.LocationMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ViewImageInMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Builds the launch intent. The path travels as "extra_imagePath", and onCreate reads it back
     * under that key.
     */
    public static Intent getInstance(Context context, String imagePath) {
        Intent intent = new Intent(context, ViewImageInMapActivity.class);
        intent.putExtra("extra_imagePath", imagePath);
        return intent;
    }

    ActivityViewImageInMapBinding binding;
    /**
     * Scratch output of getLocation. Callers zero these, call it, then read them, so each read
     * reflects the latest path whose GPS data parsed.
     */
    double latitude = 0, longitude = 0;
    SupportMapFragment supportMapFragment;
    String imagePath;
    /**
     * Replaced in onCreate by the service's static map itself, so it sees the service's current
     * groups rather than a snapshot.
     */
    public HashMap<String, ArrayList<ImagesData>> locationArrayList = new LinkedHashMap<>();
    /**
     * Keyed by LocationMedia, with the group's item count as the value. As a HashMap it keeps no
     * group order.
     */
    public HashMap<LocationMedia, Integer> locationList = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image_in_map);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.txtTitle.setText("Map");
        binding.toolbar.setNavigationIcon(R.drawable.back);
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("extra_imagePath");
        }
        locationArrayList = LocationCameraDataService.locationHashMap;
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The coordinates read here are overwritten by the delayed runnable's loop, and onMapReady
        // reads the photo's location again before using it.
        getLocation(imagePath);
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                supportMapFragment.getMapAsync(ViewImageInMapActivity.this::onMapReady);
                // One marker per location, using the first image and the image count
                Iterator mapIterator = locationArrayList.keySet().iterator();
                while (mapIterator.hasNext()) {
                    String keyValue = (String) mapIterator.next();
                    // Each location uses its first image's coordinates, so every list must be
                    // non-empty. If reading fails, the entry gets 0, 0.
                    latitude = 0;
                    longitude = 0;
                    getLocation(locationArrayList.get(keyValue).get(0).getPath());
                    locationList.put(new LocationMedia(latitude, longitude, locationArrayList.get(keyValue).get(0).getPath()), locationArrayList.get(keyValue).size());
                }
            }
        }, 700);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Reset so a photo without usable GPS tags centres the camera at 0, 0 rather than on the
        // last group read in the delayed runnable.
        latitude = 0;
        longitude = 0;
        getLocation(imagePath);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f));
        Iterator mapIterator = locationList.keySet().iterator();
        while (mapIterator.hasNext()) {
            LocationMedia keyValue = (LocationMedia) mapIterator.next();
            // Anchor (0.5, 1) pins the bottom centre of the icon to the coordinates. One icon
            // bitmap is rendered per entry.
            googleMap.addMarker(new MarkerOptions().position(new LatLng(keyValue.getLatitude(), keyValue.getLongitude())).anchor(0.5f, 1f)).setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(keyValue.getPath(), locationList.get(keyValue))));
        }
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click, so the map skips its default marker behaviour
                // and tapping any marker just closes the screen.
                finish();
                return true;
            }
        });
    }

    /**
     * Renders a marker icon off screen. It inflates the marker layout unattached, fills in the
     * thumbnail and count, and measures and lays it out with the screen width and height. It then
     * draws it into an ARGB_8888 bitmap sized to its measured width and height, which keeps
     * transparent areas.
     */
    public Bitmap createCustomMarker(String imagePath, int imageCount) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = layoutInflater.inflate(R.layout.layout_image_view_in_map, null);
        ImageView imageView = markerView.findViewById(R.id.image);
        TextView imageLabel = markerView.findViewById(R.id.imageCount);
        imageView.setImageURI(Uri.parse(imagePath));
        imageLabel.setText(String.valueOf(imageCount));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        markerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        markerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        markerView.buildLayer();
        Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        markerView.draw(canvas);
        return bitmap;
    }

    public void getLocation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            String attrLATITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attrLATITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attrLONGITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attrLONGITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            Float latitude_ = null;
            Float longitude_ = null;

            // All four tags must be present. Otherwise latitude_ and longitude_ stay null,
            // unboxing them below throws, and the catch leaves both fields unchanged.
            if ((attrLATITUDE != null) && (attrLATITUDE_REF != null) && (attrLONGITUDE != null) && (attrLONGITUDE_REF != null)) {
                // Any latitude reference other than "N" is treated as south and negated, so 33.5
                // with "S" gives -33.5. Longitude does the same with "E".
                if (attrLATITUDE_REF.equals("N")) {
                    latitude_ = LocationCameraDataService.convertToDegree(attrLATITUDE);
                } else {
                    latitude_ = 0 - LocationCameraDataService.convertToDegree(attrLATITUDE);
                }

                if (attrLONGITUDE_REF.equals("E")) {
                    longitude_ = LocationCameraDataService.convertToDegree(attrLONGITUDE);
                } else {
                    longitude_ = 0 - LocationCameraDataService.convertToDegree(attrLONGITUDE);
                }
            }

            latitude = latitude_;
            longitude = longitude_;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
