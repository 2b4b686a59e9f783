/*
 * Shows video folders as a two-column grid, backed by the static videobuckets list shared across
 * instances. onActivityCreated builds the grid and drag-select listener, then, if storage
 * permission holds, runs a background task that waits for VideoDataService's completion flag
 * before copying videobuckets into vidBuckets and creating a new FolderAdapter. refreshData
 * restarts the service and reruns that task after 500 ms. onResume prunes entries whose files are
 * gone and pushes the rest into the adapter, while clicks open VideoViewActivity and long presses
 * anchor drag selection.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.VideoViewActivity;
import com.bramerel.gallery.photo.albums.adapter.FolderAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageCollageBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.services.VideoDataService;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VideoFragment extends Fragment implements OnItemClickListner, OnLongPressListner {
    /**
     * Static, so it is shared by every instance; replaced on each onPostExecute and read by the
     * drag listener and onResume.
     */
    public static FolderAdapter folderAdapter;
    public static LinkedHashMap<String, ArrayList<ImagesData>> videobucketimagesDataHashMap = new LinkedHashMap<>();
    /**
     * Source list for the grid; onResume prunes it in place and onPostExecute copies it into
     * vidBuckets.
     */
    public static ArrayList<BucketData> videobuckets = new ArrayList<>();
    AdmobAdManager loadAds;
    DragSelectTouchListener touchListener;
    String showPlateForm;
    ActivityImageCollageBinding binding;

    /**
     * Per-fragment copy given to the adapter, so click positions index into the same list the
     * adapter was built from.
     */
    public ArrayList<BucketData> vidBuckets = new ArrayList<>();

    public VideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = AdmobAdManager.getInstance(getContext());
        showPlateForm = PrefUtils.getShowPlateformAd(getContext());
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_collage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public boolean isStoragePermissionGranted() {
        // Below API 23 (M) permissions are granted at install time, so the runtime check applies
        // only from M on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void initView() {
        touchListener = new DragSelectTouchListener();
        touchListener.setSelectListener(new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public void onSelectChange(int newSelectionStartIndex, int newSelectionEndIndex, boolean isSelected) {
                // Forwards the dragged range straight to the adapter, which must already have been
                // set by onPostExecute.
                folderAdapter.selectRange(newSelectionStartIndex, newSelectionEndIndex, isSelected);
            }

        });

        binding.txtNodata.setText("Video not found");
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerviewCollage.addOnItemTouchListener(touchListener);
        binding.recyclerviewCollage.setLayoutManager(mLayoutManager);

        // Without permission no load starts, so the progress bar and no-data text keep their
        // layout defaults.
        if (isStoragePermissionGranted()) {
            new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    public boolean checkServiceRunning() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE asks for all running services, then matches on class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (VideoDataService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void refreshData() {
        Intent intent = new Intent(getActivity(), VideoDataService.class);
        // Stopping first means the following start launches a fresh run of the service; the null
        // check covers only this call.
        if (getActivity() != null)
            getActivity().stopService(intent);
        if (isStoragePermissionGranted()) {
            getActivity().startService(intent);
            Handler handler = new Handler(Looper.myLooper());
            // The task is started 500 ms after the service start instead of at once; it then spins
            // until the service's completion flag is true.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }, 500);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the end of the copied list are ignored.
        if (this.vidBuckets != null && this.vidBuckets.size() > position) {
            // The bucket's items go through setData on a separately created VideoViewActivity
            // object, while the launched activity receives only the bucket name; request code 1010
            // delivers the result to the host activity.
            new VideoViewActivity().setData(vidBuckets.get(position).getImagesData());
            Intent intent1 = new Intent(getContext(), VideoViewActivity.class);
            intent1.putExtra("name", vidBuckets.get(position).getBucketName());
            getActivity().startActivityForResult(intent1, 1010);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onLongPress(int position) {

        // Marks the position from which later drag ranges are measured.
        touchListener.setStartSelectPosition(position);
    }


    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.txtNodata.setVisibility(View.GONE);
            binding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Waits until the video data service has finished loading
            while (!VideoDataService.isImageComplate) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                binding.progressbar.setVisibility(View.GONE);
                if (videobuckets.size() == 0) {
                    binding.txtNodata.setVisibility(View.VISIBLE);
                }
                // Copying rather than sharing keeps the adapter's list separate from videobuckets,
                // so onResume's pruning reaches it only through addAll.
                vidBuckets.clear();
                vidBuckets.addAll(videobuckets);

                if (vidBuckets.size() != 0) {
                    binding.txtNodata.setVisibility(View.GONE);
                } else {
                    binding.txtNodata.setVisibility(View.VISIBLE);
                }
                int spanCount = 2;
                // A new adapter replaces the static reference each time this runs.
                folderAdapter = new FolderAdapter(getActivity(), spanCount, vidBuckets, VideoFragment.this, VideoFragment.this);
                binding.recyclerviewCollage.setAdapter(folderAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < videobuckets.size(); i++) {
            ArrayList<ImagesData> data = videobuckets.get(i).getImagesData();
            for (int j = 0; j < data.size(); j++) {
                // Null items and items with empty paths are left in place; only paths whose file
                // is missing are removed.
                if (data.get(j) != null && !TextUtils.isEmpty(data.get(j).getPath())) {
                    if (!new File(data.get(j).getPath()).exists()) {
                        data.remove(j);
                        // Steps back so the item shifted into slot j is checked next: for
                        // [missing, b], removing index 0 sets j to -1, the loop raises it to 0 and
                        // b is tested.
                        j--;
                    }
                }
            }
        }


        // Drops buckets left with no items, using the same step-back so consecutive empty buckets
        // are all removed.
        for (int i = 0; i < videobuckets.size(); i++) {
            if (videobuckets.get(i).getImagesData().size() == 0) {
                videobuckets.remove(i);
                i--;
            }
        }
        if (folderAdapter != null && videobuckets != null) {
            // If every bucket was pruned, the adapter is emptied and the no-data text is shown.
            if (videobuckets.size() == 0) {
                binding.txtNodata.setVisibility(View.VISIBLE);
            }
            folderAdapter.addAll(videobuckets);
        }

    }
}
