/*
 * Shows the favourite media records stored in Realm as a three-column grid, and drops and deletes
 * any record whose file is no longer on storage. Each load runs through DownloadWebPageTask.
 * onPreExecute resets the shared static list and shows the spinner, getfav runs the Realm query on
 * the main thread, and onPostExecute builds a fresh FavDataAdapter from the result. Loads start
 * from onResume, from an UpdateFavouriteEvent on RxBus, and from a viewer result that asks for an
 * update. A tap opens FullImageViewActivity at that position, and a long press followed by a drag
 * selects a range through the shared adapter.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.RxBus;
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity;
import com.bramerel.gallery.photo.albums.adapter.FavDataAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageLocationBinding;
import com.bramerel.gallery.photo.albums.event.UpdateFavouriteEvent;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavouriteFragment extends Fragment implements OnItemClickListner, OnLongPressListner {

    private static final String TAG = "FavouriteFragment";
    /**
     * Static, and replaced by a new adapter after every load. The drag-select callback reaches the
     * grid only through this field, so it must be set before a drag begins.
     */
    public static FavDataAdapter galleryDataAdapter;
    ActivityImageLocationBinding binding;
    private Toolbar collage_data_toolbar;

    private ArrayList<ImagesData> imagesList = new ArrayList();
    private ArrayList<ImagesData> videosList = new ArrayList();
    /**
     * Static list that getFavImageSize reads and the viewer receives. Each load replaces it with a
     * new list instead of clearing it, so a reference taken earlier keeps the old contents.
     */
    public static ArrayList<ImagesData> favimagesData = new ArrayList();
    Realm realm;
    /**
     * Static flag that lets onResume reload even when the storage permission check fails.
     */
    public static Boolean changed = false;
    DragSelectTouchListener touchListener;
    AdmobAdManager loadAds;
    String showPlateForm;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getfav and removeFavFromDB both use this Realm, opened on the main thread, which is why
        // getfav is posted back to that thread. It is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        loadAds = AdmobAdManager.getInstance(getContext());
        showPlateForm = PrefUtils.getShowPlateformAd(getContext());
        setHasOptionsMenu(true);
        // Subscribed once per fragment instance, so the subscription outlives view recreation
        // until onDestroy unsubscribes.
        subscribeHideVideoUpdateEvent();

    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        touchListener = new DragSelectTouchListener();
        // The drag listener reports start and end adapter positions and the new selection state,
        // and these go straight to the current adapter.
        touchListener.setSelectListener((start, end, isSelected) -> galleryDataAdapter.selectRange(start, end, isSelected));
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_location, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerviewCollage.addOnItemTouchListener(this.touchListener);
        binding.recyclerviewCollage.setLayoutManager(gridLayoutManager);

    }


    public void onResume() {
        super.onResume();
        // Reloads on every resume when the storage write permission is granted, or when the static
        // changed flag is true.
        if (isStoragePermissionGranted()|| changed) {
            new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

    }

    public boolean isStoragePermissionGranted() {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    void doFurther(int position) {
        ImagesData imagesData = (ImagesData) this.favimagesData.get(position);
        Constants.delete = false;
        // The viewer gets the same static list the grid shows, so position indexes into it.
        // Request code 1230 is the one onActivityResult checks.
        new FullImageViewActivity().setData(this.favimagesData);
        Intent intent = new Intent(getContext(), FullImageViewActivity.class);
        intent.putExtra("position", position);
         getActivity().startActivityForResult(intent, 1230);
    }

    @Override
    public void onItemClick(int position) {
        doFurther(position);
    }

    @Override
    public void onLongPress(int position) {
        // Marks where a drag selection begins. Later drag movement reports ranges measured from
        // this position.
        touchListener.setStartSelectPosition(position);
    }


    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        private DownloadWebPageTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replacing the static list and showing the spinner happen on the main thread, before
            // the background step.
            favimagesData = new ArrayList<>();
            imagesList.clear();
            binding.noData.setVisibility(View.GONE);
            binding.progressbar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                // The query is posted back to the main thread because the Realm instance belongs
                // to the thread that opened it; the background thread only queues it. Any
                // exception thrown while posting, such as when getActivity() returns null after
                // detaching, is logged and otherwise ignored.
                getActivity().runOnUiThread(() -> getfav());
            } catch (Exception e) {
                Log.d(TAG, "doInBackground: " + e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            binding.progressbar1.setVisibility(View.GONE);
            // An empty result shows the no-data view, but the adapter is still created, so the
            // grid clears.
            if (favimagesData.size() == 0) {
                binding.noData.setVisibility(View.VISIBLE);
            }

            // Clears the adapter's static long-press flag before the new adapter is built.
            FavDataAdapter.isLongPress = false;
            Log.e(TAG, "onPostExecute: " + favimagesData.size());

            galleryDataAdapter = new FavDataAdapter(getActivity(), favimagesData, FavouriteFragment.this, FavouriteFragment.this);
            binding.recyclerviewCollage.setAdapter(FavouriteFragment.galleryDataAdapter);
        }
    }

    public RealmResults<ImagesData> getfav() {
        // copyFromRealm detaches the rows, so removing entries from this list never touches the
        // database; only removeFavFromDB does. Example: 5 stored rows with 1 file gone from disk
        // leave 4 items and delete 1 row.
        favimagesData = new ArrayList<>();
        final RealmResults<ImagesData> results = realm.where(ImagesData.class).findAll();
        favimagesData.addAll(realm.copyFromRealm(results));
        for (Iterator<ImagesData> iterator = favimagesData.iterator(); iterator.hasNext(); ) {
            ImagesData imagesData = iterator.next();
            String path = imagesData.getPath();;
            if (!new File(path).exists()) {
                removeFavFromDB(path);
                iterator.remove();
            }
        }
        Log.d("getblockdata", "getblockdata: " + favimagesData.size());
        // Returns the query results rather than the filtered list, so callers that need the
        // filtered data must read favimagesData.
        return results;
    }

    private void subscribeHideVideoUpdateEvent() {
        // distinctUntilChanged drops an event equal to the one before it, and errors are
        // swallowed. The subscription is registered under this fragment so that onDestroy can
        // remove it.
        Subscription hideVideosSubscription = RxBus.getInstance()
                .toObservable(UpdateFavouriteEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(event -> {
                    // Event-triggered reloads require the permission; the changed flag is not
                    // consulted here.
                    if (isStoragePermissionGranted()) {
                        new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                }, throwable -> {
                });
        RxBus.getInstance().addSubscription(this, hideVideosSubscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reloads when the viewer set isUpdate.
        if (requestCode == 1230 && resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("isUpdate", false)) {
            // Reuses onResume's condition, so an update request reloads only when that condition
            // holds.
            onResume();
        }
    }

    public static int getFavImageSize() {
        // Reports the size of the latest loaded list. Before the first load, this is the empty
        // initial list.
        return favimagesData.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing before closing Realm stops a late event from starting a load against a
        // closed instance.
        RxBus.getInstance().unSubscribe(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public void removeFavFromDB(String imagepath) {
        try {
            // executeTransaction commits synchronously on this thread. Every row with that path is
            // deleted, so duplicates go together, and a path with no rows changes nothing.
            realm.executeTransaction(realm -> {
                RealmResults<ImagesData> results = realm.where(ImagesData.class).equalTo("path", imagepath).findAll();
                results.deleteAllFromRealm();
            });
        } catch (RealmPrimaryKeyConstraintException e) {
            Toast.makeText(getContext(), "Primary Key exists, Press Update instead", Toast.LENGTH_SHORT).show();
        }
    }
}
