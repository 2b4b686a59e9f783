/*
 * Supplies the view shown after a call. It inflates after_call_screen into the superclass's linear
 * container, then fills a two-row horizontal photo grid and a one-row album strip from static data
 * in LoadDataService. The constructor starts that service, and getRootView reads its static
 * fields, so the lists show whatever the service has stored by then. Clicking or long-pressing a
 * photo stores its path in imagePath, which the crop and edit buttons read; with no selection they
 * show a toast. executeOnDestroy sets AppOpenManager.isAppcallAdEnable to true.
 */
package com.bramerel.gallery.photo.albums.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.bramerel.gallery.photo.albums.AfterCallScreen.FolderAdapter;
import com.bramerel.gallery.photo.albums.AfterCallScreen.photoAdapter;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.ImageCropActivity;
import com.bramerel.gallery.photo.albums.ads.AppOpenManager;
import com.bramerel.gallery.photo.albums.services.LoadDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AftercallCustomView  extends CalldoradoCustomView {

    private RecyclerView photoListView,albumListView1;
    View view;
    photoAdapter photoAdapter;
    private FolderAdapter folderAdapter;
    LinearLayout crop,edit;
    public List<Object> photosWithDateList = new ArrayList<>();
    private String imagePath;
    public String TAG = "AftercallCustomView";
    private Context context;


    private ArrayList<BucketData> buckets = new ArrayList<>();


    public AftercallCustomView(Context context) {
        super(context);
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "onCreate: IF");
            context.startService(new Intent(context, LoadDataService.class));
        } else {
            Log.e(TAG, "onCreate: else");
            context.startService(new Intent(context, LoadDataService.class));
        }

    }

    @Override
    public View getRootView() {
        Log.d(TAG, "onCreateView() 1");

        // Inflates into the Calldorado container and keeps the container as the view
        view = LayoutInflater.from(context).inflate(R.layout.after_call_screen, getLinearViewGroup());

        // With a parent given, inflate returns that parent, so these lookups search the whole
        // container and not just the new layout.
        photoListView = view.findViewById(R.id.photoListView);
        albumListView1 = view.findViewById(R.id.albumListView1);
        crop = view.findViewById(R.id.crop);
        edit = view.findViewById(R.id.edit);
        // A span count of 2 with HORIZONTAL orientation lays the photos out in two rows that
        // scroll sideways. The album list below uses a single row.
        photoListView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        albumListView1.setLayoutManager(new GridLayoutManager(context,1, GridLayoutManager.HORIZONTAL, false));
        // This call must come after the layout managers are set and before the return, so both
        // lists have their adapters when shown.
        loadImageWithDate();
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePath != null) {
                    Intent i = new Intent(context, ImageCropActivity.class);
                    i.putExtra("imagePath", imagePath);
                    i.putExtra("isFromAfterCall", true);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(context, "please select image ", Toast.LENGTH_SHORT).show();
                }

            }

        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePath != null) {
                    // This is the same launch as crop but without the isFromAfterCall extra, which
                    // is the only difference between the two buttons.
                    Intent i = new Intent(context, ImageCropActivity.class);
                    i.putExtra("imagePath", imagePath);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(context, "please select image ", Toast.LENGTH_SHORT).show();
                }

            }
        });
        Log.e(TAG, "photosWithDateList---> " + photosWithDateList.size() + "");
        return view;
    }


    public void loadImageWithDate() {
        // An exception from loadImages, such as a null map or a key mapped to null, is caught here
        // and only printed. In that case the photo and album lists get no new adapters.
        try {
            Log.e(TAG, "loadImageWithDate: ");
            // The assignment shares the service's list object; no copy is made.
            buckets = LoadDataService.buckets;

            loadImages();



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadImages() {
        // The list is rebuilt from scratch on each call, so repeat calls do not duplicate photos.
        photosWithDateList = new ArrayList<>();
        Set<String> key = LoadDataService.photosDataHashMap.keySet();
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(key);
        // Flattens each key's photo list into one list in the key set's iteration order. For
        // example, keys holding 3 and 2 photos give 5 entries.
        for (int i = 0; i < keys.size(); i++) {
            ArrayList<ImagesData> photosData = LoadDataService.photosDataHashMap.get(keys.get(i));
            ArrayList<Object> photoLists = new ArrayList<>(photosData);
            photosWithDateList.addAll(photoLists);
        }

        photoAdapter = new photoAdapter(context, photosWithDateList, new photoAdapter.OnItemClickListner() {
            @Override
            public void onItemClick(String path) {
                Log.e(TAG, "onClick Path--->: " + path);
                // Only the last clicked or long-pressed path is kept, and the crop and edit
                // buttons launch with it.
                imagePath = path;



            }

            @Override
            public void onLongPress(String path) {
                Log.e(TAG, "onLongPress Path--->: " + path);
                imagePath = path;

            }


        });
        photoListView.setAdapter(photoAdapter);
        folderAdapter = new FolderAdapter(context, buckets);
        albumListView1.setAdapter(folderAdapter);
        folderAdapter.notifyDataSetChanged();


    }


    @Override
    public void  executeOnDestroy() {
        super.executeOnDestroy();
        // The flag is set only after the superclass cleanup has returned.
        AppOpenManager.isAppcallAdEnable = true;
    }
}
