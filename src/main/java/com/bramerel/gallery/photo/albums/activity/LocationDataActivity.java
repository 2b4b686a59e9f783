/*
 * Lists photo-location groups from LocationCameraDataService.locationHashMap in a four-column grid
 * and opens one group on tap. init starts the scanning service when its isImageComplate flag is
 * false. A background task waits for that flag and only then builds the adapter. Each onResume
 * drops missing files and empty groups from the shared map before refreshing the adapter. A tap
 * sorts the group newest first, regroups it by day label into locationDateHashMap and opens
 * LocationViewActivity with the group name.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.LocationAdapter;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService;
import com.bramerel.gallery.photo.albums.models.ImagesData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;

public class LocationDataActivity extends BaseActivity implements OnItemClickListner {
    private RecyclerView recyclerview_collage;
    private Toolbar collage_data_toolbar;
    private LocationAdapter imageCollageAdapter;
    private LottieAnimationView progressbar;
    private TextView txt_nodata;

    /**
     * Static, and replaced every time init runs, so it always refers to the handler created by the
     * latest instance.
     */
    public static Handler handlerLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_location);
        init();
        click();
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    private void click() {
        collage_data_toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void init() {
        // The service is started only while its scan is unfinished; otherwise the map already held
        // by the service is shown.
        if (!LocationCameraDataService.isImageComplate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startService(new Intent(LocationDataActivity.this, LocationCameraDataService.class));
            } else {
                startService(new Intent(LocationDataActivity.this, LocationCameraDataService.class));
            }
        }


        collage_data_toolbar = findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(collage_data_toolbar);

        // The title view is found by matching its text against the activity title. This must run
        // before setTitle("Location") changes that text, and only the first match is styled.
        for (int i = 0; i < collage_data_toolbar.getChildCount(); i++) {
            View view = collage_data_toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (textView.getText().equals(getTitle())) {
                    textView.setTypeface(myTypeface);
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    textView.setTextSize(18);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Location");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        collage_data_toolbar.setNavigationIcon(R.drawable.back);
        progressbar = findViewById(R.id.progressbar);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("Location not found");
        recyclerview_collage = findViewById(R.id.recyclerview_collage);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerview_collage.setLayoutManager(manager);
        loadBanner();

        // executeOnExecutor with THREAD_POOL_EXECUTOR keeps the waiting task off AsyncTask's
        // default serial executor, where it would hold up every other AsyncTask queued behind it.
        new Handler().postDelayed(() -> new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR), 10);

        handlerLocation = new Handler(msg -> {

            switch (msg.what) {
                case 0:


                    break;
            }
            return false;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        try {
            // The keys are copied to a list first, so removing entries from locationHashMap inside
            // the loop does not disturb iteration over its key set.
            ArrayList<String> tempcollage_keyArray = new ArrayList<>();
            tempcollage_keyArray.addAll(LocationCameraDataService.locationHashMap.keySet());
            for (int i = 0; i < tempcollage_keyArray.size(); i++) {
                ArrayList<ImagesData> imagesData = LocationCameraDataService.locationHashMap.get(tempcollage_keyArray.get(i));
                Log.d("TAG", "onResume: " + tempcollage_keyArray.get(i) + "   " + imagesData.size());

                if (imagesData.size() != 0) {
                    for (int j = 0; j < imagesData.size(); j++) {
                        File file = new File(imagesData.get(j).getPath());
                        if (!file.exists()) {
                            // The j-- re-checks the same index after a removal, because the next
                            // item shifts into it. For [a (missing), b], a is removed, j goes back
                            // to 0 and b is checked.
                            imagesData.remove(j);
                            j--;
                        }
                    }
                } else {
                    // Only groups that were already empty are removed. A group emptied by pruning
                    // in this pass stays until the next onResume.
                    LocationCameraDataService.locationHashMap.remove(tempcollage_keyArray.get(i));
                }
            }
        } catch (Exception e) {
        }
        // The adapter is still null until the background task finishes, so before that onResume
        // only prunes the map.
        if (imageCollageAdapter != null) {
            imageCollageAdapter.addAll(LocationCameraDataService.locationHashMap);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position selects the key at that index in locationHashMap's current key order.
        ArrayList<String> tempcollage_keyArray = new ArrayList<>();
        tempcollage_keyArray.addAll(LocationCameraDataService.locationHashMap.keySet());

        // The date map is rebuilt on every tap, so it only ever holds the tapped group's items.
        LocationCameraDataService.locationDateHashMap = new LinkedHashMap<>();

        // The sort below changes this list in place, and that list is the one stored in
        // locationHashMap, so the new order stays.
        ArrayList<ImagesData> newArrayList = LocationCameraDataService.locationHashMap.get(tempcollage_keyArray.get(position));

        // newest first, by file modification time
        Collections.sort(newArrayList, new Comparator<ImagesData>() {
            @Override
            public int compare(ImagesData t1, ImagesData t2) {
                Calendar c1 = Calendar.getInstance();
                c1.setTimeInMillis(new File(t1.getPath()).lastModified());
                Date date1 = c1.getTime();
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(new File(t2.getPath()).lastModified());
                Date date2 = c2.getTime();

                return date2.compareTo(date1);
            }
        });
        // The list is sorted newest first and the map keeps insertion order, so day labels run
        // newest to oldest. Two files from today and one from yesterday give {"Today": 2 items,
        // "Yesterday": 1 item}.
        for (int j = 0; j < newArrayList.size(); j++) {
            SimpleDateFormat df = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(new File(newArrayList.get(j).getPath()).lastModified());
            Date date = c.getTime();
            String formattedDate = df.format(date);
            String todaytitle = getFormattedDate(new File(newArrayList.get(j).getPath()).lastModified());
            Log.d("TAG", "onItemClick:date " + todaytitle + "   " + formattedDate);
            if (LocationCameraDataService.locationDateHashMap.containsKey(todaytitle)) {
                ArrayList<ImagesData> al = LocationCameraDataService.locationDateHashMap.get(todaytitle);
                al.add(newArrayList.get(j));
                LocationCameraDataService.locationDateHashMap.put(todaytitle, al);
            } else {

                ArrayList<ImagesData> al = new ArrayList<>();
                al.add(newArrayList.get(j));
                LocationCameraDataService.locationDateHashMap.put(todaytitle, al);
            }
        }

        LocationViewActivity locationViewActivity = new LocationViewActivity();
        // The group's items are handed over through setData; the intent carries only the group
        // name in the "name" extra.
        locationViewActivity.setData(LocationCameraDataService.locationHashMap.get(tempcollage_keyArray.get(position)));
        Intent intent = new Intent(LocationDataActivity.this, LocationViewActivity.class);
        intent.putExtra("name", tempcollage_keyArray.get(position));
        startActivity(intent);

    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the loader and hides the empty-state text while the scan is still pending.
            txt_nodata.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);

        }


        @Override
        protected String doInBackground(String... params) {
            // wait until the service has finished scanning
            while (!LocationCameraDataService.isImageComplate) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            progressbar.setVisibility(View.GONE);
            // The empty-state text appears when there are no groups, but the adapter is still set
            // so onResume can refresh it later.
            if (LocationCameraDataService.locationHashMap.size() == 0) {
                txt_nodata.setVisibility(View.VISIBLE);
            }

            imageCollageAdapter = new LocationAdapter(LocationDataActivity.this, LocationCameraDataService.locationHashMap, LocationDataActivity.this);
            recyclerview_collage.setAdapter(imageCollageAdapter);
        }
    }

    public void loadBanner() {
    }

    /**
     * Returns "Today" when day, month and year all match the current date. It returns "Yesterday"
     * when the day of month is exactly one less in the same month and year, for example now the
     * 15th and the file the 14th. Otherwise it returns the "EEEE, MMM dd yyyy" form, so a file
     * from the 31st seen on the 1st of the next month gets the full date.
     */
    public static String getFormattedDate(long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.DATE) == smsTime.get(Calendar.DATE) &&
                now.get(Calendar.MONTH) == smsTime.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return "Today";
        } else if (now.get(Calendar.DATE) - smsTime.get(Calendar.DATE) == 1 &&
                now.get(Calendar.MONTH) == smsTime.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return "Yesterday";
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return DateFormat.format("EEEE, MMM dd yyyy", smsTime).toString();
        } else {
            return DateFormat.format("EEEE, MMM dd yyyy", smsTime).toString();
        }
    }

}
