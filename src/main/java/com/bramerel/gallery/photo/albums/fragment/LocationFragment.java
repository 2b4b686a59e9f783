/*
 * Shows photo locations from LocationCameraDataService in a four-column grid and opens one
 * location's photos on tap. As in the collage screen, a delayed start runs a background task that
 * waits for the service's completion flag. The main thread then shows a not-found view or binds an
 * adapter over the shared location map, and loads a banner ad when that map has entries. A tap
 * sorts the chosen location's images newest first, groups them by month into the service's date
 * map, and starts LocationViewActivity with the location name. Each resume removes missing files
 * from the map and pushes the map to the adapter again.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.adapter.LocationAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageLocationBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;

public class LocationFragment extends Fragment implements OnItemClickListner {

    ActivityImageLocationBinding binding;
    private LocationAdapter imageCollageAdapter;
    /**
     * Public and static so other classes can post to it; it is recreated on every initView call.
     */
    public static Handler handlerLocation;
    String showPlateForm;
    /**
     * A shared ad manager, used here only to load the banner once locations are found.
     */
    AdmobAdManager loadAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = AdmobAdManager.getInstance(getContext());
        showPlateForm = PrefUtils.getShowPlateformAd(getContext());
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_location, container, false);
        v = binding.getRoot();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        binding.txtNodata.setText("Location not found");

        // Lays the location tiles out in four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerviewCollage.setLayoutManager(gridLayoutManager);
        // Only a 10 ms delay here. The attached and permission checks match the collage screen,
        // and without permission the grid stays empty.
        new Handler().postDelayed(() -> {
            if (getActivity() != null && isStoragePermissionGranted()) {
                new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }, 10);
        // The callback handles no message types and returns false, so every message counts as not
        // handled.
        handlerLocation = new Handler(msg -> {

            switch (msg.what) {

            }
            return false;
        });
    }

    public boolean isStoragePermissionGranted() {
        // Checked at runtime only from API 23; earlier versions grant storage access at install
        // time.
        return (Build.VERSION.SDK_INT < 23)
                || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.noData.setVisibility(View.GONE);
            binding.progressbar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Only waits for the scan flag. Unlike the collage task, no pruning happens here; that
            // is left to onResume.
            while (!LocationCameraDataService.isImageComplate) {
                // wait until the location scan has finished
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The banner is requested only when there are locations; with an empty map no ad
            // loads.
            if (LocationCameraDataService.locationHashMap.size() > 0) {
                loadAds.LoadAdaptiveBanner(getActivity(), binding.rlAd, PrefUtils.getBannerAdId(getContext()), null, false);
            }
            binding.progressbar1.setVisibility(View.GONE);
            if (LocationCameraDataService.locationHashMap.size() == 0) {
                binding.noData.setVisibility(View.VISIBLE);
            } else {
                binding.noData.setVisibility(View.GONE);
                imageCollageAdapter = new LocationAdapter(getActivity(), LocationCameraDataService.locationHashMap, LocationFragment.this);
                binding.recyclerviewCollage.setAdapter(imageCollageAdapter);

            }

        }
    }

    @Override
    public void onItemClick(int index) {

        // The keys are copied in the map's iteration order, and index is used as a position in
        // that order; an index outside that range throws.
        ArrayList<String> arrayList;
        arrayList = new ArrayList<>();
        arrayList.addAll(LocationCameraDataService.locationHashMap.keySet());
        // A fresh date map is created on every tap, so groups from a previously opened location do
        // not carry over.
        LocationCameraDataService.locationDateHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();

        ArrayList<ImagesData> data = LocationCameraDataService.locationHashMap.get(arrayList.get(index));
        // Sorts the location's own list in place by file last-modified time, newest first, because
        // item2 is compared to item1. The stored list keeps this order after the tap.
        Collections.sort(data, (item1, item2) -> {
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(new File(item1.getPath()).lastModified());
            Date dateInMillis1 = c1.getTime();

            Calendar c2 = Calendar.getInstance();
            c2.setTimeInMillis(new File(item2.getPath()).lastModified());
            Date dateInMillis2 = c2.getTime();

            return dateInMillis2.compareTo(dateInMillis1);
        });
        for (int i = 0; i < data.size(); i++) {
            // date is built only for the log line; the grouping key is dt from getFormattedDate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");

            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(new File(data.get(i).getPath()).lastModified());
            Date dateInMillis = c1.getTime();
            String date = simpleDateFormat.format(dateInMillis);
            String dt = getFormattedDate(new File(data.get(i).getPath()).lastModified());
            Log.d("TAG", "onItemClick:date " + dt + "   " + date);
            ArrayList<ImagesData> imgData;
            // Images, already sorted newest first, are appended to their month's list, and the
            // LinkedHashMap keeps first-insertion order, so months come out newest first. Two
            // images from the same month share one key and one list, in that same newest-first
            // order.
            if (LocationCameraDataService.locationDateHashMap.containsKey(dt)) {
                imgData = LocationCameraDataService.locationDateHashMap.get(dt);
            } else {
                imgData = new ArrayList<>();
            }
            imgData.add(data.get(i));
            LocationCameraDataService.locationDateHashMap.put(dt, imgData);
        }


        // Passes the sorted list to LocationViewActivity through setData, then starts that
        // activity with the location key as the name extra.
        new LocationViewActivity().setData(LocationCameraDataService.locationHashMap.get(arrayList.get(index)));
        Intent intent = new Intent(getContext(), LocationViewActivity.class);
        intent.putExtra("name", arrayList.get(index));
        startActivity(intent);

    }

    /**
     * Formats a millisecond time as full month name and year with Android's DateFormat, using the
     * default time zone. A file that no longer exists reports lastModified 0, so it falls in the
     * month of the epoch.
     */
    public static String getFormattedDate(long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);
        Calendar now = Calendar.getInstance();
        final String dateTimeFormatString = "MMMM yyyy";
        return DateFormat.format(dateTimeFormatString, smsTime).toString();
    }


    @Override
    public void onResume() {
        super.onResume();

        // For each location, removes images whose files no longer exist, with the same j-- recheck
        // as the collage task, and removes locations whose list is already empty. A list emptied
        // by this pass stays in the map until a later resume, because the size check comes before
        // pruning.
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(LocationCameraDataService.locationHashMap.keySet());

            for (int i = 0; i < arrayList.size(); i++) {
                ArrayList<ImagesData> data = LocationCameraDataService.locationHashMap.get(arrayList.get(i));

                Log.d("TAG", "onResume: " + arrayList.get(i) + "   " + data.size());

                if (data.size() != 0) {
                    for (int j = 0; j < data.size(); j++) {
                        File file = new File(data.get(j).getPath());
                        if (!file.exists()) {
                            data.remove(j);
                            j--;
                        }
                    }
                } else {
                    LocationCameraDataService.locationHashMap.remove(arrayList.get(i));

                }
            }

        } catch (Exception intially) {
            // Any exception, such as a key with a null list, is only printed; pruning stops at
            // that point and the adapter is still refreshed below.
            intially.printStackTrace();
        }
        // The adapter exists only after the background task has found locations, so before that
        // nothing is refreshed.
        if (imageCollageAdapter != null) {
            binding.noData.setVisibility(View.GONE);
            imageCollageAdapter.addAll(LocationCameraDataService.locationHashMap);

        }

    }

}
