/*
 * Shows the media files marked as favourite in a three-column grid. Each onResume starts
 * DownloadWebPageTask, which waits for LoadDataService, keeps the entries of
 * LoadDataService.images whose path LoginPreferenceManager.getFavData reports as favourite, and
 * adds favourite videos that still exist from the MediaStore. onPostExecute swaps the result into
 * favimagesData and builds a new GalleryDataAdapter. Tapping an item hands that list to
 * FullImageViewActivity and opens it for a result. A long press seeds DragSelectTouchListener,
 * which reports dragged ranges back to the adapter.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.GalleryDataAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;

import java.io.File;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements OnItemClickListner, OnLongPressListner {
    AdmobAdManager loadAds;
    private Toolbar collage_data_toolbar;
    private RecyclerView recyclerview_collage;
    private ProgressBar progressbar;
    /**
     * Replaced by an empty list when each load starts and by the task's list when it ends, so its
     * contents follow the last finished load.
     */
    private ArrayList<ImagesData> favimagesData = new ArrayList<>();
    private TextView txt_nodata;
    GalleryDataAdapter galleryDataAdapter;
    DragSelectTouchListener  touchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_location);
        loadAds = AdmobAdManager.getInstance(this);

        touchListener = new DragSelectTouchListener();

        // The adapter field is read each time a range is reported, so selection always goes to the
        // adapter from the latest load.
        touchListener.setSelectListener((start, end, isSelected) -> {
            galleryDataAdapter.selectRange(start,end,isSelected);
        });
        init();
        click();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with IronSource.onResume in onResume so the SDK follows this screen's lifecycle.
        IronSource.onPause(FavouriteActivity.this);
    }


    private void click() {
        collage_data_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void init() {
        collage_data_toolbar = (Toolbar) findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(collage_data_toolbar);
        // Styles the toolbar child TextView whose text equals getTitle(). This runs before
        // setTitle("Favourite") below, so the match is against the title shown at that moment, and
        // the loop stops at the first match.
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
        getSupportActionBar().setTitle("Favourite");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.collage_data_toolbar.setNavigationIcon((int) R.drawable.back);
        this.progressbar = (ProgressBar) findViewById(R.id.progressbar1);
        this.txt_nodata = (TextView) findViewById(R.id.txt_nodata);
        this.recyclerview_collage = (RecyclerView) findViewById(R.id.recyclerview_collage);
        // Registered on every init() call, including the re-run from onActivityResult; any earlier registration is removed first.
        this.recyclerview_collage.removeOnItemTouchListener(touchListener);
        this.recyclerview_collage.addOnItemTouchListener(touchListener);
        // Three columns; the item position passed to onItemClick and onLongPress is an index into
        // favimagesData.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerview_collage.setLayoutManager(gridLayoutManager);
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(FavouriteActivity.this);
        // Starts a fresh load on every resume, including the return from the viewer, so added or
        // removed favourites show up without extra code.
        new DownloadWebPageTask().execute(new String[0]);
    }

    public void loadBanner() {
    }

    @Override
    public void onItemClick(int i) {
        // The viewer gets its list through setData rather than the Intent; the "position" extra
        // indexes into that same list.
        new FullImageViewActivity().setData(favimagesData);
        // Reset before the viewer opens so a true value left from an earlier viewer session does
        // not carry over.
        Constants.delete=false;
        Intent intent = new Intent(FavouriteActivity.this, FullImageViewActivity.class);
        intent.putExtra("position",i);
         // The request code 1010 is the one onActivityResult checks.
         startActivityForResult(intent, 1010);
    }

    @Override
    public void onLongPress(int startPos) {
        // Only records where a drag selection begins; the ranges then reach
        // galleryDataAdapter.selectRange through the listener set in onCreate.
        touchListener.setStartSelectPosition(startPos );
    }



    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        /**
         * Created with each task instance, so a load never appends to the results of an earlier
         * one.
         */
        private final ArrayList<ImagesData> taskData = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // While loading, favimagesData is empty; a click in that window sees the empty list,
            // not the grid's old data.
            favimagesData = new ArrayList<>();
            FavouriteActivity.this.txt_nodata.setVisibility(View.GONE);
            FavouriteActivity.this.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strArr) {
            // Wait until the loading service has finished collecting the images
            while (!LoadDataService.isImageComplate) {
            }
            try {
                Log.d("TAG", "doInBackground:231333131 " + LoadDataService.isImageComplate);
                // Each lookup sits in its own try block, so an exception on one image skips only
                // that image.
                for (int i = 0; i < LoadDataService.images.size(); i++) {
                    try {
                        if (LoginPreferenceManager.getFavData(getApplicationContext(), LoadDataService.images.get(i).getPath())) {
                            taskData.add(LoadDataService.images.get(i));
                        }
                    } catch (Exception e) {
                    }

                }
                // Favourite videos come straight from the MediaStore video table, not from
                // LoadDataService. They are added after the images, newest first by datetaken.
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] strArr2 = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.TITLE, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME};
                Cursor managedQuery = FavouriteActivity.this.getContentResolver().query(contentUri, strArr2, null, null, "datetaken DESC");
                if (managedQuery != null) {
                    try {
                    while (managedQuery.moveToNext()) {
                        String string = managedQuery.getString(managedQuery.getColumnIndex(strArr2[0]));
                        String string2 = managedQuery.getString(managedQuery.getColumnIndex(strArr2[1]));
                        String string3 = managedQuery.getString(managedQuery.getColumnIndex(strArr2[2]));
                        managedQuery.getString(managedQuery.getColumnIndex(strArr2[3]));
                        File file = new File(string);
                        ImagesData imagesData = new ImagesData();
                        imagesData.setPath(string);
                        // Only rows whose file is still on disk can be added, so stale MediaStore
                        // rows are left out.
                        if (file.exists()) {
                            try {
                                if (LoginPreferenceManager.getFavData(getApplicationContext(), string)) {
                                    ImagesData imagesData2 = new ImagesData();
                                    imagesData2.setPath(string);
                                    imagesData2.setTitle(string2);
                                    // Marks the entry as a video-store item for the adapter and
                                    // viewer; image entries keep whatever type LoadDataService
                                    // gave them.
                                    imagesData2.setType(2);
                                    imagesData2.setDate(string3);
                                    if (new File(string).exists()) {
                                        taskData.add(imagesData2);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    } finally {
                        // The cursor is closed even if reading a row throws.
                        managedQuery.close();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            FavouriteActivity.this.favimagesData = taskData;
            // 8 is View.GONE and 0 is View.VISIBLE, the same values as the constants used in
            // onPreExecute.
            FavouriteActivity.this.progressbar.setVisibility(8);
            if (FavouriteActivity.this.favimagesData.size() == 0) {
                FavouriteActivity.this.txt_nodata.setVisibility(0);
            }
            // The activity is passed as context, click listener and long-press listener, so taps
            // reach onItemClick and long presses reach onLongPress.
            FavouriteActivity.this.galleryDataAdapter = new GalleryDataAdapter(FavouriteActivity.this, FavouriteActivity.this.favimagesData, FavouriteActivity.this,FavouriteActivity.this);
            FavouriteActivity.this.recyclerview_collage.setAdapter(FavouriteActivity.this.galleryDataAdapter);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen is rebuilt only when the viewer reports "isUpdate" as true.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("isUpdate", false)) {
                    // init() and click() rebind the views and the navigation listener. The reload
                    // itself comes from onResume, which Android calls after onActivityResult when
                    // this screen returns to the front.
                    init();
                    click();

                }
            }
        }
    }
}
