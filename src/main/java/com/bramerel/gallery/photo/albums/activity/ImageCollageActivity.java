/*
 * Lists CameraDataService.cameraHashmap in a vertical list, one entry per map key. init makes sure
 * the service has been started, sets up the toolbar, and schedules DownloadWebPageTask. That task
 * waits for the service to finish, then drops from each key's list the items whose file no longer
 * exists. onPostExecute hands the map itself to a new ImageCollageAdapter. onResume refreshes that
 * adapter and shows the "Collage not found" text when the map has no keys.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.ImageCollageAdapter;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.services.CameraDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public class ImageCollageActivity extends BaseActivity implements OnItemClickListner{
    private Toolbar collage_data_toolbar;
    private ProgressBar progressbar;
    private RecyclerView recyclerview_collage;
    private TextView txt_nodata;
    ImageCollageAdapter imageCollageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_collage);

        init();
        click();
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(ImageCollageActivity.this);
    }

    private void click() {
        collage_data_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Compares each running service's class name with CameraDataService's fully qualified name.
     * The result is only logged in init.
     */
    public boolean checkServiceRunning() {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService(
                ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if ("com.bramerel.gallery.photo.albums.services.CameraDataService".equals(
                    runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    public void init() {
        Log.d("TAG", "init:service "+checkServiceRunning());
        // Once the service reports completion it is not started again, so reopening the screen
        // reuses the map it already built.
        if (!CameraDataService.isImageComplate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startService(new Intent(this, CameraDataService.class));
            } else {
                startService(new Intent(this, CameraDataService.class));
            }
        }
        collage_data_toolbar = (Toolbar) findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(collage_data_toolbar);
        int i2 = 0;
        while (true) {
            if (i2 >= this.collage_data_toolbar.getChildCount()) {
                break;
            }
            View childAt = this.collage_data_toolbar.getChildAt(i2);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (textView.getText().equals(getTitle())) {
                    textView.setTypeface(createFromAsset);
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    textView.setTextSize(18.0f);
                    break;
                }
            }
            i2++;
        }
        getSupportActionBar().setTitle("Collage");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.collage_data_toolbar.setNavigationIcon((int) R.drawable.back);
        this.progressbar = (ProgressBar) findViewById(R.id.progressbar);
        this.txt_nodata = (TextView) findViewById(R.id.txt_nodata);
        // Replaces the empty-state text from the shared layout with one for this screen.
        this.txt_nodata.setText("Collage not found");
        this.recyclerview_collage = (RecyclerView) findViewById(R.id.recyclerview_collage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerview_collage.setLayoutManager(linearLayoutManager);
        loadBanner();
        // The task is posted to the main thread 10 ms later, so it begins after onCreate and the
        // first onResume have run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new DownloadWebPageTask().execute(new String[0]);
            }
        }, 10L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(ImageCollageActivity.this);
        if (this.imageCollageAdapter != null) {
            this.imageCollageAdapter.notifyDataSetChanged();
        }
        // On first launch this can show the empty text before loading starts. onPreExecute hides
        // it again, and onPostExecute shows it only if the map is still empty.
        if (CameraDataService.cameraHashmap.size() == 0) {
            this.txt_nodata.setVisibility(0);
        }
    }
    public void loadBanner() {
    }

    @Override
    public void onItemClick(int i) {
        // Item clicks are not handled on this screen
    }



    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ImageCollageActivity.this.txt_nodata.setVisibility(8);
            ImageCollageActivity.this.progressbar.setVisibility(0);
        }

        @Override
        protected String doInBackground(String... strArr) {
            // Wait until the camera service has finished collecting the images
            while (true) {
                if (CameraDataService.isImageComplate) break;
            }
            // The keys are copied into a list first, so the map can be written to while the keys
            // are walked.
            Set<String> keySet = CameraDataService.cameraHashmap.keySet();
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(keySet);
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // Each list is pruned in place. Stepping i3 back after a removal means the item
                // that moved into the freed slot is still checked. For example, with [a, b, c] and
                // b missing: at i3 = 1, b is removed, i3 drops to 0, the loop raises it to 1, and
                // c is checked there.
                ArrayList<ImagesData> arrayList2 = CameraDataService.cameraHashmap.get(arrayList.get(i2));
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    if (!new File(arrayList2.get(i3).getPath()).exists()) {
                        arrayList2.remove(i3);
                        i3--;
                    }
                }
                // Puts the same pruned list back under its own key; a key whose list ends up empty
                // stays in the map.
                CameraDataService.cameraHashmap.put((String) arrayList.get(i2), arrayList2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            ImageCollageActivity.this.progressbar.setVisibility(8);
            // Only a map with no keys counts as empty, so keys whose lists were pruned to nothing
            // do not bring up the empty text.
            if (CameraDataService.cameraHashmap.size() == 0) {
                ImageCollageActivity.this.txt_nodata.setVisibility(0);
            }
            // The adapter reads the shared map directly, which is why onResume can pick up later
            // changes with notifyDataSetChanged.
            imageCollageAdapter = new ImageCollageAdapter(ImageCollageActivity.this, CameraDataService.cameraHashmap, ImageCollageActivity.this);
            ImageCollageActivity.this.recyclerview_collage.setAdapter(imageCollageAdapter);
        }
    }
}
