/*
 * Shows the media of one location as a four-column grid grouped under date headers, with
 * multi-select, share and delete. onCreate connects a drag-select listener to the adapter. init
 * then builds photosWithDateList from the static LocationCameraDataService.locationDateHashMap,
 * with one PhotosHeader per date key followed by that key's items, and hands it to
 * LocationNewAdapter. The static Utills.selectedimagesData holds the selection, which the
 * select-all toggle, share and delete read or replace. Delete removes files, edits
 * photosWithDateList and the static imagesData in place, tells the image or video service, and
 * rebuilds locationDateHashMap by date. Leaving returns RESULT_OK with an isUpdate flag that
 * becomes true once a delete has run.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.LocationNewAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration;
import com.bramerel.gallery.photo.albums.fragment.LocationFragment;
import com.bramerel.gallery.photo.albums.fragment.VideoFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService;
import com.bramerel.gallery.photo.albums.services.VideoDataService;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.PhotosHeader;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements three callback interfaces so the adapter can report taps, long presses and location
 * taps back to this screen.
 */
public class LocationViewActivity extends AppCompatActivity implements OnItemClickListner, OnLongPressListner, OnLocationItemClickListner {

    private RecyclerView All_folder_recyclerview;
    LocationNewAdapter galleryDataAdapter;
    /**
     * Static so callers can fill it through setData before this screen starts. onItemClick(int),
     * setSelectedData and the delete handler read it, and delete removes from it and re-sorts it
     * in place.
     */
    public static ArrayList<ImagesData> imagesData;
    /**
     * Flat adapter list that mixes PhotosHeader rows with items. loadImages replaces it with a new
     * list, so it must run before the adapter is created, as init does. Delete later edits this
     * same list object.
     */
    public List<Object> photosWithDateList = new ArrayList<>();
    /**
     * Read by countAsynck's onPostExecute together with numofimages to choose the toolbar
     * subtitle.
     */
    private int numofvideo = 0;
    private TextView txt_selcted_count;
    private int numofimages = 0;
    ImageView txt_menu;
    LinearLayout layout_select;
    LinearLayout layout_select_bottom;
    private TextView toolbar_subtitle;
    private ImageView menu_ad1;
    StickHeaderItemDecoration stickHeaderItemDecoration;
    private Toolbar main_toolbar;
    DragSelectTouchListener touchListener;
    /**
     * True when every item in imagesData is selected. setSelectedData sets it, and a tap on the
     * select-all row flips it.
     */
    private boolean selectAll = false;
    /**
     * Set only by the delete handler. onBack returns it so the caller can tell whether anything
     * may have changed.
     */
    boolean  isUpdate = false;
    private ImageView img_select;
    private LinearLayout layout_select_all;
    AdmobAdManager loadAds;
    private ImageView txt_share;
    private ImageView txt_delete;
    private AdView mAdView;

    /** Takes the location screens' lists and the video folders' (their subclass) alike. */
    @SuppressWarnings("unchecked")
    public void setData(ArrayList<? extends ImagesData> data) {
        // The cast keeps the same list object, so removals made later during delete also change
        // the caller's list.
        imagesData = (ArrayList<ImagesData>) data;
        Log.d("TAG", "setData:video " + imagesData.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Created before init because init attaches it to the RecyclerView as an item touch
        // listener.
        touchListener = new DragSelectTouchListener();
        loadAds = AdmobAdManager.getInstance(this);




        // The lambda looks up galleryDataAdapter only when a drag happens, not now. By then init,
        // called just below, has assigned it.
        touchListener.setSelectListener((start, end, isSelected) -> galleryDataAdapter.selectRange(start, end, isSelected));
        init();
        setListeners();
    }






    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the IronSource SDK; onResume forwards the matching resume.
        IronSource.onPause(this);
    }

    private void setListeners() {
        main_toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Switches between an empty selection and every item in locationDateHashMap, collected key
        // by key in the map's iteration order.
        layout_select_all.setOnClickListener(view -> {
            if (selectAll) {
                img_select.setImageResource(R.drawable.radio_unselect);
                // A new empty list rather than clear(), so any other holder of the old list keeps
                // its contents.
                Utills.selectedimagesData = new ArrayList<>();
                selectAll = false;
                galleryDataAdapter.notifyDataSetChanged();
                txt_selcted_count.setText("Select items");

            } else {
                selectAll = true;
                img_select.setImageResource(R.drawable.radio_select);
                Utills.selectedimagesData = new ArrayList<>();
                List<String> list = new ArrayList<>();
                // The keys are copied first and each list is then fetched by key. If the map has
                // no keys, the selection stays empty.
                list.addAll(LocationCameraDataService.locationDateHashMap.keySet());
                for (int i = 0; i < list.size(); i++) {
                    Utills.selectedimagesData.addAll(LocationCameraDataService.locationDateHashMap.get(list.get(i)));
                }
                galleryDataAdapter.notifyDataSetChanged();
            }
        });
        txt_share.setOnClickListener(view -> {


            // This is the shared selection list itself, not a copy.
            ArrayList<ImagesData> folderImage = Utills.selectedimagesData;

            Intent sendMultipleIntent = new Intent();
            sendMultipleIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // A wildcard type because the selection can mix images and videos.
            sendMultipleIntent.setType("*/*");
            ArrayList<Uri> uriArrayList = new ArrayList();
            for (int j = 0; j < folderImage.size(); j++) {
                File file = new File(folderImage.get(j).getPath());
                Uri uriFile = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uriFile = FileProvider.getUriForFile(LocationViewActivity.this, getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        uriFile = Uri.fromFile(file);
                    }
                } else {
                    uriFile = Uri.fromFile(file);
                }
                uriArrayList.add(uriFile);
            }
            sendMultipleIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
            startActivity(sendMultipleIntent);

            // Leaves selection mode as soon as the share is started, hiding both selection bars.
            galleryDataAdapter.removeLongPress();
            layout_select.setVisibility(View.GONE);
            layout_select_bottom.setVisibility(View.GONE);

        });
        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the static field. Inside the handler, the bare name means the
                // selection, and LocationViewActivity.imagesData means the screen's own list.
                ArrayList<ImagesData> imagesData = Utills.selectedimagesData;
                final Dialog dialog = new Dialog(LocationViewActivity.this, R.style.DialogTheme);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.delete_dialog);
                // Back or a tap outside dismisses the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                TextView btnAllow = (TextView) dialog.findViewById(R.id.btnAllow);
                TextView btnNotNow = (TextView) dialog.findViewById(R.id.btnNotNow);
                btnAllow.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Each selected item is handled on its own: its file is deleted, the flat and
                    // static lists are updated, and the owning service is told.
                    for (int i = 0; i < imagesData.size(); i++) {
                        ImagesData imagesData2 = imagesData.get(i);
                        File file = new File(imagesData2.getPath());
                        // The timestamp is read before file.delete(), because
                        // File.lastModified() returns 0 once the file is gone, and the service
                        // deletions look entries up by this value.
                        long lastModifiedDate = file.lastModified();
                        // An item whose file is still there after a failed delete stays listed.
                        if (!file.delete() && file.exists()) continue;
                        // onResume reads this flag, clears it and refreshes the subtitle counts.
                        Constants.delete = true;
                        // indexOf relies on ImagesData equality. Header cleanup happens before the
                        // item leaves the list, so index still points at it. Example: deleting b
                        // from [H1, a, H2, b, H3, c] gives index 3; positions 2 and 4 are both
                        // headers, so H2 is removed.
                        int index = photosWithDateList.indexOf(imagesData2);
                        if (index == photosWithDateList.size() - 1) {
                            // last item: drop its header if it was the only item under it
                            if (photosWithDateList.get(index - 1).getClass().getName().equalsIgnoreCase("com.bramerel.gallery.photo.albums.util.PhotosHeader")) {
                                photosWithDateList.remove(index - 1);
                            }
                        } else {
                            // Header detection compares the runtime class name with PhotosHeader's
                            // fully qualified name. Moving or renaming that class therefore
                            // changes which rows count as headers.
                            String header = photosWithDateList.get(index - 1).getClass().getName();
                            String header2 = photosWithDateList.get(index + 1).getClass().getName();
                            if (header.equalsIgnoreCase("com.bramerel.gallery.photo.albums.util.PhotosHeader") && header2.equalsIgnoreCase("com.bramerel.gallery.photo.albums.util.PhotosHeader")) {
                                photosWithDateList.remove(index - 1);
                            }
                        }
                        // Both removals are by equality, so the position shift caused by the
                        // header removal above does not matter. The earlier example ends as [H1,
                        // a, H3, c].
                        LocationViewActivity.imagesData.remove(imagesData2);
                        photosWithDateList.remove(imagesData2);
                        // Type 1 items go to the image store and type 2 items to the video store.
                        // Both lookups use the timestamp read before the delete, and serviceItem
                        // converts the item to the services' own class.
                        if (imagesData.get(i).getType() == 1) {
                            LoadDataService.deleteImage(lastModifiedDate, serviceItem(imagesData2));
                        } else if (imagesData.get(i).getType() == 2) {
                            VideoDataService.deleteVideo(lastModifiedDate, serviceItem(imagesData2));

                        }
                        // Tells the media scanner about the removed file. API 19 and later scan
                        // that single path; older versions get a media-mounted broadcast for it.
                        if (Build.VERSION.SDK_INT >= 19) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            LocationViewActivity.this.sendBroadcast(mediaScanIntent);
                        } else {
                            LocationViewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
                        }
                    }
                    // Set once the loop ends, whether or not any file was actually removed.
                    isUpdate = true;
                    galleryDataAdapter.removeLongPress();
                    Log.d("TAG", "onClick:imagedatasie "+LocationViewActivity.imagesData.size());
                    // Regroups the remaining items from scratch. A LinkedHashMap keeps keys in
                    // insertion order, and the list is sorted newest first, so the newest date key
                    // ends up first.
                    LocationCameraDataService.locationDateHashMap = new LinkedHashMap<>();
                    // newest files first
                    Collections.sort(LocationViewActivity.imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData o1, ImagesData o2) {
                            // Both files' lastModified values are read from disk on every
                            // comparison. A file that no longer exists reads as 0 and sorts last.
                            Calendar c1 = Calendar.getInstance();
                            c1.setTimeInMillis(new File(o1.getPath()).lastModified());
                            Date date1 = c1.getTime();

                            Calendar c2 = Calendar.getInstance();
                            c2.setTimeInMillis(new File(o2.getPath()).lastModified());
                            Date date2 = c2.getTime();

                            return date2.compareTo(date1);
                        }
                    });
                    for (int j = 0; j < LocationViewActivity.imagesData.size(); j++) {
                        // The formatted sdf string is only logged; grouping uses the key from
                        // LocationFragment.getFormattedDate.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(new File(LocationViewActivity.imagesData.get(j).getPath()).lastModified());
                        Date date = c.getTime();
                        String date1 = sdf.format(date);
                        String date12 = LocationFragment.getFormattedDate(new File(LocationViewActivity.imagesData.get(j).getPath()).lastModified());
                        Log.d("TAG", "onItemClick:date123 "+date12+"   "+date1);
                        // Appends to the key's existing list or starts a new one. The put on an
                        // existing key stores the same list again.
                        if (LocationCameraDataService.locationDateHashMap.containsKey(date12)) {
                            ArrayList<ImagesData> tempimagesData = LocationCameraDataService.locationDateHashMap.get(date12);
                            tempimagesData.add(LocationViewActivity.imagesData.get(j));
                            LocationCameraDataService.locationDateHashMap.put(date12, tempimagesData);
                        } else {
                            ArrayList<ImagesData> tempimagesData = new ArrayList<>();
                            tempimagesData.add(LocationViewActivity.imagesData.get(j));
                            LocationCameraDataService.locationDateHashMap.put(date12, tempimagesData);
                        }
                    }
                    Log.d("TAG", "onClick:locationdata "+LocationCameraDataService.locationDateHashMap.size()+"   "+LocationViewActivity.imagesData.size());
                    galleryDataAdapter.notifyDataSetChanged();
                    // With no date groups left, the screen closes and returns isUpdate to the
                    // caller.
                    if(LocationCameraDataService.locationDateHashMap.size() == 0) {
                       onBack();
                    }
                    // setcountData runs asynchronously, so the subtitle changes after this handler
                    // has returned.
                    setcountData();
                    layout_select_bottom.setVisibility(View.GONE);
                    layout_select.setVisibility(View.GONE);
                });
                btnNotNow.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
            }
        });
    }

    /**
     * Finishes with RESULT_OK and the isUpdate extra. Both back paths and a screen emptied by
     * delete end here.
     */
    final void onBack(){
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void deleteVideo(long lastModifidedDate, String date, ArrayList<ImagesData> imagesData, int i) {


        int index = VideoDataService.videosWithDateList.indexOf(imagesData.get(i));
        String header = VideoDataService.videosWithDateList.get(index - 1).getClass().getName();
        String header2 = VideoDataService.videosWithDateList.get(index + 1).getClass().getName();
        if (header.equalsIgnoreCase("com.bramerel.gallery.photo.albums.util.PhotosHeader") && header2.equalsIgnoreCase("com.bramerel.gallery.photo.albums.util.PhotosHeader")) {
            VideoDataService.videosWithDateList.remove(index - 1);
        }
        if (VideoDataService.videoDataHashMap.containsKey(date)) {
            ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> tempimagesData = VideoDataService.videoDataHashMap.get(date);
            if (tempimagesData.contains(imagesData.get(i))) {
                tempimagesData.remove(imagesData.get(i));
            }
            VideoDataService.videoDataHashMap.put(date, tempimagesData);
        }
        BucketData bucketData = new BucketData();
        bucketData.setBucketName(imagesData.get(i).getFolderName());
        if (VideoFragment.videobuckets.contains(bucketData)) {
            int bucketIndex = VideoFragment.videobuckets.indexOf(bucketData);
            ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> tempimagesData = VideoFragment.videobuckets.get(bucketIndex).getImagesData();
            if (tempimagesData.contains(imagesData.get(i))) {
                tempimagesData.remove(imagesData.get(i));
            }
            if (VideoFragment.videobuckets.get(bucketIndex).getImagesData().size() == 0) {
                VideoFragment.videobuckets.remove(bucketIndex);
            }
        }
        VideoDataService.videos.remove(imagesData.get(i));
        String date1 = LocationFragment.getFormattedDate(lastModifidedDate);
        ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> tempimagesData = VideoDataService.videoDataHashMap.get(date1);
        if (tempimagesData.contains(imagesData.get(i))) {
            VideoDataService.videosWithDateList.remove(imagesData.get(i));
            tempimagesData.remove(imagesData.get(i));
        }
        if (tempimagesData.size() == 0) {
            VideoDataService.videoDataHashMap.remove(date1);
        }
        VideoDataService.changeVideossCount(1);
    }

    private void init() {

        main_toolbar = (Toolbar) findViewById(R.id.main_toolbar);

        setSupportActionBar(main_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView toolbar_title = (TextView) main_toolbar.findViewById(R.id.toolbar_title);
        // Prefixing "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        toolbar_title.setText("" + getIntent().getStringExtra("name"));
        menu_ad1 = (ImageView) main_toolbar.findViewById(R.id.menu_ad1);
        // Bound before setcountData so the task's onPostExecute has a view to write to.
        toolbar_subtitle = (TextView) main_toolbar.findViewById(R.id.toolbar_subtitle);
        setcountData();
        main_toolbar.setNavigationIcon(R.drawable.back);
        main_toolbar.setSubtitleTextColor(Color.GRAY);
        All_folder_recyclerview = findViewById(R.id.All_folder_recyclerview);
        All_folder_recyclerview.addOnItemTouchListener(touchListener);
        txt_selcted_count = findViewById(R.id.txt_selcted_count);
        layout_select = findViewById(R.id.layout_select);
        layout_select.setVisibility(View.GONE);
        layout_select_bottom = findViewById(R.id.layout_select_bottom);
        layout_select_bottom.setVisibility(View.GONE);
        txt_share = findViewById(R.id.txt_share);
        txt_delete = findViewById(R.id.txt_delete);
        txt_menu = findViewById(R.id.txt_menu);
        txt_menu.setVisibility(View.GONE);
        img_select = findViewById(R.id.img_select);
        layout_select_all = findViewById(R.id.layout_select_all);

        // Four columns; the span lookup below lets rows of view type 1 take all four, while every
        // other row takes one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header rows span the whole width
                if (galleryDataAdapter.getItemViewType(position) == 1) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        All_folder_recyclerview.setLayoutManager(layoutManager);

        try {
            // Runs first because it creates the list that the adapter is given. The decoration is
            // built on that same adapter.
            loadImages();
            galleryDataAdapter = new LocationNewAdapter(LocationViewActivity.this, photosWithDateList, this);
            stickHeaderItemDecoration = new StickHeaderItemDecoration(galleryDataAdapter);
            All_folder_recyclerview.addItemDecoration(stickHeaderItemDecoration);
            All_folder_recyclerview.setAdapter(galleryDataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sortImageMap() {
        Map<String, ArrayList<ImagesData>> treeMap = new TreeMap<>((v1, v2) -> getComparision(v1, v2));
        treeMap.putAll(LocationCameraDataService.locationHashMap);
        LocationCameraDataService.locationHashMap.clear();
        LocationCameraDataService.locationHashMap.putAll(treeMap);
    }

    private int getComparision(String v1, String v2) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Date date1 = null;
        Date date2 = null;

        if (v1.equalsIgnoreCase("yesterday")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            date1 = calendar.getTime();
        } else if (v1.equalsIgnoreCase("today")) {
            date1 = Calendar.getInstance().getTime();
        } else {
            try {
                date1 = sdf.parse(v1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (v2.equalsIgnoreCase("yesterday")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            date2 = calendar.getTime();
        } else if (v2.equalsIgnoreCase("today")) {
            date2 = Calendar.getInstance().getTime();
        } else {
            try {
                date2 = sdf.parse(v2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date2.compareTo(date1);
    }


    /**
     * Rebuilds the flat list. For each date key in the map's iteration order, it adds one
     * PhotosHeader and then that key's items by getDate, newest first. Example: keys Today (t1
     * older than t2) and Mon (m1) give [H(Today), t2, t1, H(Mon), m1].
     */
    private void loadImages() {
        photosWithDateList = new ArrayList<>();
        Set<String> keys = LocationCameraDataService.locationDateHashMap.keySet();
        List<String> keyList = new ArrayList<>(keys);
        for (int i = 0; i < keyList.size(); i++) {
            ArrayList<ImagesData> filesData = LocationCameraDataService.locationDateHashMap.get(keyList.get(i));
            photosWithDateList.add(new PhotosHeader(keyList.get(i)));
            // Sorts the service's own lists in place, so this order also holds inside
            // locationDateHashMap.
            Collections.sort(filesData, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
            photosWithDateList.addAll(filesData);

        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. showRandomCropDialog decides between leaving
        // selection mode and finishing.
        showRandomCropDialog();
    }

    void showRandomCropDialog() {
        // The counter is kept in preferences across visits and bumped on every back press.
        int count = PrefUtils.getCounterLocationBack(this);
        PrefUtils.setCounterLocationBack(this, count + 1);
        System.out.println("RANDOM AD : " + count);
        // When the stored count is 4, it is reset to 0 and Constants.fullview is set; the rest
        // matches the else branch. Example: stored 3 becomes 4 with no reset, and the next press
        // reads 4 and resets it.
        if (count == 4) {
            PrefUtils.setCounterLocationBack(this, 0);
            Constants.fullview = true;
            Utills.selectedimagesData = new ArrayList<>();
            Utills.isLongPress = false;
            // While the selection bar is showing, back only clears the selection and leaves
            // selection mode. Otherwise the screen finishes through onBack.
            if (layout_select.getVisibility() == View.VISIBLE) {
                galleryDataAdapter.removeLongPress();
                layout_select.setVisibility(View.GONE);
                layout_select_bottom.setVisibility(View.GONE);
            } else {
                onBack();
            }
        } else {
            Utills.selectedimagesData = new ArrayList<>();
            Utills.isLongPress = false;
            if (layout_select.getVisibility() == View.VISIBLE) {
                galleryDataAdapter.removeLongPress();
                layout_select.setVisibility(View.GONE);
                layout_select_bottom.setVisibility(View.GONE);
            } else {
                onBack();
            }
        }
    }

    /**
     * Shows both selection bars. Share, delete and back hide them again.
     */
    public void selctLongPress() {
        layout_select.setVisibility(View.VISIBLE);
        layout_select_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the count label and action icons for the given number of selected items, and syncs
     * the select-all radio and flag. The radio shows as selected only when count equals
     * imagesData.size(). Example: 0 hides share and delete and shows "SELECT ITEMS"; 1 shows "1
     * item"; 3 of 3 also ticks the radio, so the next select-all tap clears.
     */
    public void setSelectedData(int count) {
        if (count == 0) {
            txt_selcted_count.setText("SELECT ITEMS");
            txt_delete.setVisibility(View.GONE);
            txt_share.setVisibility(View.GONE);
        } else if (count > 1) {
            txt_selcted_count.setText(count + " items");

            txt_delete.setVisibility(View.VISIBLE);
            txt_share.setVisibility(View.VISIBLE);
        } else {
            txt_selcted_count.setText(count + " item");

            txt_delete.setVisibility(View.VISIBLE);
            txt_share.setVisibility(View.VISIBLE);
        }
        if (count != imagesData.size()) {
            img_select.setImageResource(R.drawable.radio_unselect);
            selectAll = false;

        } else {
            img_select.setImageResource(R.drawable.radio_select);
            selectAll = true;
        }
    }

    private void transparentStatusAndNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//KITKAT
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true
            );
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Lollipop
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false
            );
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.black));
            window.setNavigationBarColor(getResources().getColor(R.color.statusbar_color));
        }
    }

    private void setWindowFlag(final int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;

        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Counts are refreshed only after a crop or delete has set its flag. The flags are cleared
        // first so the refresh happens once.
        if (Constants.Crop || Constants.delete) {
            Constants.Crop = false;
            Constants.delete = false;
            setcountData();
        }
        // The grid is redrawn on every resume to pick up changes made to the shared lists
        // elsewhere.
        if (galleryDataAdapter != null)
            galleryDataAdapter.notifyDataSetChanged();

        // fullview is cleared here, whichever path set it.
        if (Constants.fullview) {
            Constants.fullview = false;
        }
    }


    /**
     * Starts a fresh task on each call, because one AsyncTask instance can execute only once.
     */
    final void setcountData() {
        new countAsynck().execute();
    }

    /**
     * The image and video services keep their own items, equal by path: a location item is handed
     * to them as a copy with its path.
     */
    private static com.bramerel.gallery.photo.albums.util.ImagesData serviceItem(ImagesData item) {
        // An item already of the services' class is passed as it is. Any other item becomes a new
        // object with only its path set.
        if (item instanceof com.bramerel.gallery.photo.albums.util.ImagesData) {
            return (com.bramerel.gallery.photo.albums.util.ImagesData) item;
        }
        com.bramerel.gallery.photo.albums.util.ImagesData copy = new com.bramerel.gallery.photo.albums.util.ImagesData();
        copy.setPath(item.getPath());
        return copy;
    }

    @Override
    public void onItemClick(ImagesData imagesData, int p) {
        // Opens the map screen for this item's path. The Intent from getInstance is copied into a
        // new Intent before starting.
        startActivity(new Intent(ViewImageInMapActivity.getInstance(this, imagesData.getPath())));
    }

    @Override
    public void onLongPress(int position) {
        // Anchors drag selection at the pressed position. Later drag movement reaches the
        // adapter's selectRange through the listener set in onCreate.
        touchListener.setStartSelectPosition(position);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the static imagesData, not photosWithDateList, which also holds
        // header rows.
        startActivity(new Intent(ViewImageInMapActivity.getInstance(this, imagesData.get(position).getPath())));
    }

    /**
     * doInBackground resets both counters off the main thread. onPostExecute then sets the
     * subtitle from them on the main thread.
     */
    public class countAsynck extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {

            numofvideo = 0;
            numofimages = 0;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // When both counts are zero, the subtitle is hidden. Otherwise images take precedence
            // over videos, and only a count above 1 gets the plural word. Example: 0 images and 3
            // videos gives "3 videos"; 1 image gives "1 image".
            if (numofimages == 0 && numofvideo == 0) {
                toolbar_subtitle.setVisibility(View.GONE);
                toolbar_subtitle.setText(numofvideo + " video");
            } else if (numofimages == 0) {
                if (numofvideo > 1) {
                    toolbar_subtitle.setText(numofvideo + " videos");
                } else {
                    toolbar_subtitle.setText(numofvideo + " video");
                }
            } else {
                if (numofimages > 1) {
                    toolbar_subtitle.setText(numofimages + " images");
                } else {
                    toolbar_subtitle.setText(numofimages + " image");
                }
            }
        }
    }
}
