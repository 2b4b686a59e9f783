/*
 * Lists the video folders found by the background video scan in a two-column grid and opens one in
 * VideoViewActivity when tapped. init styles the toolbar, sets up the grid and starts
 * DownloadWebPageTask, which waits on VideoDataService's completion flag and then adopts, sorts
 * and shows VideoFragment's folder list. After loading, the static videobuckets field points to
 * that same list object, so sorting and pruning here change VideoFragment's list too. Each resume
 * drops deleted files and emptied folders, then refreshes the adapter, while long presses and
 * drags drive range selection.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.FolderAdapter;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.fragment.VideoFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.services.VideoDataService;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

public class VideoDataActivity extends AppCompatActivity implements OnItemClickListner, OnLongPressListner {

    public static LinkedHashMap<String, ArrayList<ImagesData>> videobucketimagesDataHashMap = new LinkedHashMap<>();
    /**
     * Public and static. Until the scan result arrives it is an empty list, so onResume's pruning
     * does nothing on the first resume.
     */
    public static ArrayList<BucketData> videobuckets = new ArrayList<>();
    private RecyclerView recyclerview_collage;
    private ProgressBar progressbar;
    private TextView txt_nodata;
    private FolderAdapter folderAdapter;
    private Toolbar collage_data_toolbar;
    DragSelectTouchListener touchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_collage);
        // Created before init because init attaches it to the RecyclerView. Its range callback
        // goes to folderAdapter, which is only assigned once the scan result is shown.
        touchListener = new DragSelectTouchListener();
        touchListener.setSelectListener((start, end, isSelected) -> folderAdapter.selectRange(start, end, isSelected));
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
        collage_data_toolbar = findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(collage_data_toolbar);
        // Finds the toolbar's title TextView by matching its text to the activity title, then
        // restyles only that view with the bold asset font, black colour and 18sp. The loop stops
        // at the first match.
        for (int i = 0; i < collage_data_toolbar.getChildCount(); i++) {
            View view = collage_data_toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView txt = (TextView) view;
                Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (txt.getText().equals(getTitle())) {
                    txt.setTypeface(boldFont);
                    txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    txt.setTextSize(18);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        collage_data_toolbar.setNavigationIcon(R.drawable.back);
        progressbar = findViewById(R.id.progressbar);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("Video not found");
        recyclerview_collage = findViewById(R.id.recyclerview_collage);
        recyclerview_collage.addOnItemTouchListener(touchListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview_collage.setLayoutManager(gridLayoutManager);
        loadBanner();
        // Runs the wait off the main thread. The grid stays empty with the progress bar showing
        // until the scan flag is set.
        new DownloadWebPageTask().execute();
    }

    @Override
    public void onLongPress(int adaptersize) {
        // The long-pressed position becomes the start of the touch listener's drag-select range.
        touchListener.setStartSelectPosition(adaptersize);
    }

    @Override
    public void onItemClick(int position) {
        // Positions at or beyond the current list size are ignored.
        if (videobuckets != null && videobuckets.size() > position) {
            Log.d("TAG", "onItemClick:23232 " + videobuckets.get(position).getImagesData().size());
            // The folder's media list goes over through setData on a separate instance, while only
            // the folder name travels as an intent extra.
            new VideoViewActivity().setData(videobuckets.get(position).getImagesData());
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra("name", videobuckets.get(position).getBucketName());
            startActivity(intent);
        }
    }

    public void Adshow() {
    }

    public void loadBanner() {
    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txt_nodata.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Wait until the video scan service has finished
            while (!VideoDataService.isImageComplate) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The video scan fills VideoFragment's folders; this screen lists those.
                videobuckets = VideoFragment.videobuckets;
                progressbar.setVisibility(View.GONE);
                // An empty result shows the no-data text, and the code still goes on to build an
                // adapter over the empty list.
                if (videobuckets.size() == 0) {
                    txt_nodata.setVisibility(View.VISIBLE);
                }
                Collections.sort(videobuckets, new Comparator<BucketData>() {
                    @Override
                    public int compare(BucketData lhs, BucketData rhs) {
                        // Case-insensitive, so "camera" sorts before "Downloads".
                        return lhs.getBucketName().compareToIgnoreCase(rhs.getBucketName());
                    }
                });
                // This activity serves as both the click and the long-press listener for the
                // adapter.
                folderAdapter = new FolderAdapter(VideoDataActivity.this, 2, videobuckets, VideoDataActivity.this, VideoDataActivity.this);
                recyclerview_collage.setAdapter(folderAdapter);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Drop videos that no longer exist on disk, then empty buckets
        for (int i = 0; i < videobuckets.size(); i++) {
            ArrayList<ImagesData> newLocalData = videobuckets.get(i).getImagesData();
            // Decrementing j after a removal re-checks that index, which now holds the next
            // element. With [a, b] and a missing, a is removed at j = 0, and j returns to 0 to
            // test b.
            for (int j = 0; j < newLocalData.size(); j++) {
                File imgFile = new File(newLocalData.get(j).getPath());
                if (!imgFile.exists()) {
                    newLocalData.remove(j);
                    j--;
                }
            }
        }
        for (int i = 0; i < videobuckets.size(); i++) {
            // Runs as a separate pass so folders emptied by the first pass are also dropped. Here
            // i-- likewise keeps the next folder from being skipped.
            if (videobuckets.get(i).getImagesData().size() == 0) {
                videobuckets.remove(i);
                i--;
            }
        }
        if (folderAdapter != null) {
            // A copy, as the adapter clears its own list, which is this one, before it adds.
            folderAdapter.addAll(new ArrayList<>(videobuckets));
        }

    }
}
