/*
 * Shows the device's media as a vertical list of day-based "moments" once background loading by
 * MomentDataService and LoadDataService has finished. After the view exists, initView schedules a
 * check 200 ms later. If storage permission is held, an AsyncTask waits on a pool thread for
 * MomentDataService.isMomentComplate and then, on the main thread, builds a MomentDataAdapter over
 * the static LoadDataService.imagesDataHashMap and LoadDataService.count. Those shared maps are
 * also changed here: onResume reloads one group when Constants flags a delete or crop, and
 * onItemClick opens ParticularMomentDataActivity for the tapped group by its position in the map's
 * key order.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.Manifest;
import android.content.Intent;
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
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.ParticularMomentDataActivity;
import com.bramerel.gallery.photo.albums.adapter.MomentDataAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.databinding.ActivityMomentDataBinding;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.services.MomentDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MomentFragment extends Fragment implements OnItemClickListner {

    private static final String TAG = "MomentFragment";
    private AdmobAdManager loadAds;
    private MomentDataAdapter momentDataAdapter;
    ActivityMomentDataBinding binding;
    private static ArrayList<ImagesData> imagesData;


    /**
     * Used only in onResume to decode a group's JSON from preferences; the anonymous TypeToken
     * subclass keeps the ArrayList<ImagesData> element type, which a plain class literal would
     * lose.
     */
    Gson gson = new Gson();
    Type type = new TypeToken<ArrayList<ImagesData>>() {
    }.getType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_moment_data, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView can touch binding here because onCreateView has already run.
        initView();
        loadAds = AdmobAdManager.getInstance(getContext());

    }

    public void initView() {
        binding.txtNoMoments.setVisibility(View.GONE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerviewMomentData.setLayoutManager(linearLayoutManager);

        // A Handler built without a Looper binds to the calling thread's looper, which here is the
        // main thread, so the runnable and the task start both happen on it.
        Handler mhandler = new Handler();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be gone by the time the delay ends. Without storage permission
                // no task runs and the adapter stays null.
                if (getActivity() != null && isStoragePermissionGranted()) {
                    // The thread pool executor keeps this long wait from blocking other AsyncTasks
                    // queued on the default serial executor.
                    new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }, 200);
    }


    /**
     * Runtime permissions exist only from API 23 (M), so older devices report granted. Otherwise
     * this only checks WRITE_EXTERNAL_STORAGE and never requests it.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {

            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                return false;
            }
        }
    }

    /**
     * onPreExecute shows the progress bar, doInBackground returns only after the service flag
     * turns true, and onPostExecute hides the bar and binds the adapter. The String parameters and
     * result are not used.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Wait until the moment data service has finished loading
            while (true) {
                Log.e("isMomentComplate ----->", MomentDataService.isMomentComplate + "");
                // The flag is set elsewhere, on another thread; the loop re-reads it on each pass.
                if (MomentDataService.isMomentComplate) {
                    break;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            binding.progressbar.setVisibility(View.GONE);
            Log.e("=>", LoadDataService.imagesDataHashMap.size() + "");
            // A non-empty map is handed to the adapter in its existing order. The else branch
            // first replaces the shared map with a date-ordered TreeMap copy made by getSortedMap.
            if (LoadDataService.imagesDataHashMap != null && LoadDataService.imagesDataHashMap.size() != 0) {
                momentDataAdapter = new MomentDataAdapter(getActivity(), LoadDataService.imagesDataHashMap,LoadDataService.count, MomentFragment.this);
                binding.recyclerviewMomentData.setAdapter(momentDataAdapter);
                if (LoadDataService.imagesDataHashMap.size() == 0) {
                    binding.txtNoMoments.setVisibility(View.VISIBLE);
                } else {
                    binding.txtNoMoments.setVisibility(View.GONE);
                }
            } else {
                LoadDataService.imagesDataHashMap = getSortedMap(LoadDataService.imagesDataHashMap);
                momentDataAdapter = new MomentDataAdapter(getActivity(), LoadDataService.imagesDataHashMap,LoadDataService.count, MomentFragment.this);
                binding.recyclerviewMomentData.setAdapter(momentDataAdapter);
                // The "no moments" text shows only when the map handed to the adapter has no
                // entries.
                if (LoadDataService.imagesDataHashMap.size() == 0) {
                    binding.txtNoMoments.setVisibility(View.VISIBLE);
                } else {
                    binding.txtNoMoments.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Each key must contain a "/" followed by a date in the form "EEEE, MMM dd yyyy" (full weekday
     * name, short month, two-digit day, year), parsed in the default locale. Keys are ordered by
     * that date, earliest first.
     */
    public SortedMap<String, ArrayList<ImagesData>> getSortedMap(Map<String, ArrayList<ImagesData>> unsortedMap) {
        SortedMap<String, ArrayList<ImagesData>> sortedMap = new TreeMap<String, ArrayList<ImagesData>>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                Log.d(TAG, "compare: " + o1 + "    " + o2);

                String o_one = o1.split("/")[1];
                String o_two = o2.split("/")[1];

                Log.e(TAG, "compare: " + o_one + "    " + o_two);
                if (o_one != null && o_two != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
                    Date date1 = null;
                    try {
                        date1 = sdf.parse(o_one);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE, MMM dd yyyy");
                    Date date2 = null;
                    try {
                        date2 = sdf2.parse(o_two);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date1.equals(date2)) {
                        return 0;
                    } else if (date1.before(date2)) {
                        return -1;
                    } else if (date1.after(date2)) {
                        return 1;
                    }

                    return 1;
                }
                return 0;
            }
        });

        // putAll inserts each entry through the comparator. Two keys whose date parts parse to the
        // same day compare as 0, so they collapse into one entry that holds the value inserted
        // last.
        sortedMap.putAll(unsortedMap);

        return sortedMap;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // An empty Constants.date means no other screen has asked for a refresh.
            if(!Constants.date.equalsIgnoreCase("")) {
                // Only after a delete or crop is the group's list reloaded. It comes from the JSON
                // stored in preferences when there is any, and replaces the map entry; otherwise
                // the in-memory list is kept.
                if (Constants.delete || Constants.Crop) {
                    ArrayList<ImagesData> dataArrayList ;
                    if (!preferences.getImageData(getContext(), Constants.date).equals("")) {
                        dataArrayList = gson.fromJson(preferences.getImageData(getContext(), Constants.date), type);
                        LoadDataService.imagesDataHashMap.put(Constants.date, dataArrayList);
                    } else {
                        dataArrayList = LoadDataService.imagesDataHashMap.get(Constants.date);

                    }
                    if (dataArrayList != null) {
                        int countData = 0;
                        int countVideo = 0;
                        // Items with type 1 are counted in the first number and every other type
                        // in the second. For example, types 1, 1 and 2 store "2,1".
                        for (int i = 0; i < dataArrayList.size(); i++) {
                            if (dataArrayList.get(i).getType() == 1) {
                                countData++;
                            } else {
                                countVideo++;
                            }
                        }
                        LoadDataService.count.put(Constants.date, countData + "," + countVideo);
                    }
                }
                // The request is cleared even when neither flag was set, so the next resume does
                // not repeat it.
                Constants.date="";
                Constants.delete = false;
                Constants.Crop = false;
            }


            // The adapter is null until the loading task has finished.
            if (momentDataAdapter != null) {
                momentDataAdapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            // Any other failure is logged and the adapter is not notified.
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position) {

        // The position is mapped to a key by copying the map's keySet into a list, so the adapter
        // must list groups in the same iteration order as this map.
        ArrayList<String> alphaList = new ArrayList<>();

        alphaList.addAll(LoadDataService.imagesDataHashMap.keySet());
        // The group's list is passed through setArrayListData on a separately constructed
        // instance, while the Intent carries only the key as "date" and its count string as
        // "count".
        ParticularMomentDataActivity instance = new ParticularMomentDataActivity();

        instance.setArrayListData(LoadDataService.imagesDataHashMap.get(alphaList.get(position)));
        Intent intent = new Intent(getContext(), ParticularMomentDataActivity.class);
        intent.putExtra("date", alphaList.get(position));
        intent.putExtra("count", LoadDataService.count.get(alphaList.get(position)));
        startActivity(intent);
    }
}
