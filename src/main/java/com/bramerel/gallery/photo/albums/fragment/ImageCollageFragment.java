/*
 * Shows camera image groups from CameraDataService in a vertical list, or a not-found message when
 * none remain. After the view exists, initView posts a short delayed start. If the fragment is
 * still attached and storage access is allowed, that start runs a background task. The task waits
 * for the service's completion flag, drops image entries whose files are gone and removes groups
 * left empty, all inside the service's shared static map. Back on the main thread it hides the
 * progress bar and either shows the message or binds an adapter over that map.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.ImageCollageAdapter;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageCollageBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.services.CameraDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public class ImageCollageFragment extends Fragment implements OnItemClickListner {

    ActivityImageCollageBinding binding;
    ImageCollageAdapter imageCollageAdapter;
    String showPlateForm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        showPlateForm = PrefUtils.getShowPlateformAd(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_collage, container, false);
        v = binding.getRoot();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is set before initView uses it.
        initView();
    }

    public void initView() {
        binding.txtNodata.setText("Collage not found");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerviewCollage.setLayoutManager(linearLayoutManager);
        // The 100 ms post runs on the main thread. The getActivity check skips the scan if the
        // fragment was detached in the meantime. Without storage permission no task starts and the
        // list stays empty.
        new Handler().postDelayed(() -> {
            if (getActivity() != null && isStoragePermissionGranted()) {
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // queuing behind them on the serial executor.
                new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }, 100);

    }

    public boolean isStoragePermissionGranted() {
        // Below API 23 storage permission is granted at install time, so only newer versions check
        // it at runtime.
        return (Build.VERSION.SDK_INT < 23)
                || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.txtNodata.setVisibility(View.GONE);
            binding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Blocks this worker thread, reading the flag again and again in an empty loop, until
            // CameraDataService sets isImageComplate.
            while (!CameraDataService.isImageComplate) {
                // wait until the camera scan has finished
            }
            System.out.println("COLLAGE SIZE : isComplete   : " + CameraDataService.isImageComplate);
            // The keys are copied into a list so that entries can be removed from the map while
            // walking them. Iterating the keySet view directly would not allow that.
            Set<String> cameraSet = CameraDataService.cameraHashmap.keySet();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(cameraSet);
            System.out.println("COLLAGE SIZE : camera   : " + CameraDataService.cameraHashmap.size());
            System.out.println("COLLAGE SIZE : key Size : " + arrayList.size());
            for (int i = 0; i < arrayList.size(); i++) {
                ArrayList<ImagesData> arrayList1 = CameraDataService.cameraHashmap.get(arrayList.get(i));

                for (int j = 0; j < arrayList1.size(); j++) {
                    File file = new File(arrayList1.get(j).getPath());
                    System.out.println("FILE PATH : " + arrayList1.get(j).getPath());
                    // Missing files are removed in place, and j-- makes the loop recheck the index
                    // that the next element shifted into. For a list of a (missing) and b
                    // (present): j=0 removes a, j becomes -1 and then 0, and b is checked.
                    if (!file.exists()) {
                        arrayList1.remove(j);
                        j--;
                    }
                }

                // Groups with no remaining files are dropped so the adapter never gets an empty
                // group; put stores the same list object back under its key.
                if (arrayList1.size() == 0) {
                    CameraDataService.cameraHashmap.remove(arrayList.get(i));
                } else {
                    CameraDataService.cameraHashmap.put(arrayList.get(i), arrayList1);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the main thread, so the binding can be touched here, unlike in
            // doInBackground.
            binding.progressbar.setVisibility(View.GONE);
            Log.d("Collage -----> ", String.valueOf(CameraDataService.cameraHashmap.size()));
            // The size of the map after pruning decides between the not-found message and the
            // list.
            if (CameraDataService.cameraHashmap.size() == 0) {
                binding.txtNodata.setVisibility(View.VISIBLE);
            } else {
                // The adapter reads the shared map itself and uses this fragment as its click
                // listener.
                imageCollageAdapter = new ImageCollageAdapter(getActivity(), CameraDataService.cameraHashmap, ImageCollageFragment.this);
                binding.recyclerviewCollage.setAdapter(imageCollageAdapter);
            }
        }
    }

    @Override
    public void onItemClick(int index) {

    }

}
