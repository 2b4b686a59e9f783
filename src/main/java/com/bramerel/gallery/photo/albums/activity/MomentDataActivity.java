/*
 * Shows a vertical list of photo moments taken from the static map
 * LoadDataService.imagesDataHashMap and its companion count map. On create, the toolbar is styled
 * and a background task waits until MomentDataService.isMomentComplate is true, then builds
 * MomentDataAdapter over those shared maps. Tapping a row opens ParticularMomentDataActivity for
 * the key at that position. When the user comes back, onResume re-reads that key's list from
 * preferences if Constants marks a delete or crop, recounts its images and videos and refreshes
 * the adapter.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.MomentDataAdapter;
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
import java.util.Date;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MomentDataActivity extends AppCompatActivity implements OnItemClickListner {


    Gson gson = new Gson();
    /**
     * Gson type token used in onResume to decode the JSON string stored in preferences back into
     * an ArrayList of ImagesData.
     */
    Type type = new TypeToken<ArrayList<ImagesData>>() {
    }.getType();
    /**
     * Static, so calling setArrayListData on any instance replaces the one list shared by all
     * instances of this activity.
     */
    private static ArrayList<ImagesData> imagesData;
    private Toolbar moment_data_toolbar;
    private TextView txt_no_moments;
    private TextView txt_title;
    private ImageView menu_ad1;
    private ProgressBar progressbar;
    private RecyclerView recyclerview_moment_data;
    private static final String TAG = "MomentDataActivity";
    private MomentDataAdapter momentDataAdapter;

    /**
     * Returns true at the first network that ConnectivityManager reports as CONNECTED. It returns
     * false when the service is missing, the array is null or no entry is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        else {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setArrayListData(ArrayList<ImagesData> imagesData) {
        this.imagesData = imagesData;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the IronSource SDK; onResume makes the matching resume call.
        IronSource.onPause(this);
    }

    /**
     * Builds a TreeMap whose order comes from a date parsed out of each key: the key is split on
     * "/" and its second piece is parsed. Example: "a/Sunday, Jan 04 2020" sorts before "b/Monday,
     * Jan 05 2020". A key without a "/" makes index 1 throw. Keys whose dates parse equal compare
     * as 0, so putAll keeps only one entry for them.
     */
    public SortedMap<String, ArrayList<ImagesData>> getSortedMap(Map<String, ArrayList<ImagesData>> map) {

        // Created TreeMap and pass comparator to it with
        // implementation of compare method

        // Now we want to define compare method for TreeMap
        SortedMap<String, ArrayList<ImagesData>> sortedMap
                = new TreeMap<>((s, t1) -> {
            Log.d(TAG, "compare: " + s + "    " + t1);
            String[] s1 = s.split("/");
            String[] t2 = t1.split("/");
            String date1 = s1[1];
            String date2 = t2[1];
            Log.e(TAG, "compare: " + date1 + "    " + date2);
            if (date1 == null || date2 == null) {
                return 0;
            }
            // The pattern reads the day and month names in the default locale, so the key text
            // must match that locale to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");

            Date strDate1 = null;
            try {
                strDate1 = sdf.parse(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Date strDate2 = null;
            try {
                strDate2 = sdf1.parse(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The earlier date returns -1, so the map iterates from oldest to newest.
            if (strDate1.equals(strDate2)) {
                return 0;
            } else if (strDate1.before(strDate2)) {
                return -1;
            } else if (strDate1.after(strDate2)) {
                return 1;
            }
            return 1;
        });

        // Every insertion runs the comparator, including its log calls, against keys already in
        // the map.
        sortedMap.putAll(map);
        return sortedMap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_data);
        // init must run before click, because click uses moment_data_toolbar, which init assigns.
        init();
        click();
    }

    private void click() {
        moment_data_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ways out of this screen raise ToolsActivity's rating flag. The toolbar path
                // also reaches it through onBackPressed.
                ToolsActivity.IsShowRatingDialogue = true;
                MomentDataActivity.this.onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        ToolsActivity.IsShowRatingDialogue = true;
        super.onBackPressed();
    }

    private void init() {
        moment_data_toolbar = (Toolbar) findViewById(R.id.moment_data_toolbar);
        setSupportActionBar(moment_data_toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Finds the toolbar's TextView whose text equals the activity title and gives it the bold
        // asset font, black colour and 18sp size. The loop stops at the first match. The match
        // uses getTitle() before the title is changed to "Moment" below.
        for (int i = 0; i < moment_data_toolbar.getChildCount(); i++) {
            View view = moment_data_toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (tv.getText().equals(getTitle())) {
                    tv.setTypeface(face);
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    tv.setTextSize(18);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Moment");

        //change toolbar back icon
        moment_data_toolbar.setNavigationIcon(R.drawable.back);

        // txt_title is a separate TextView inside the toolbar layout, set to the same text as the
        // action bar title.
        txt_title = moment_data_toolbar.findViewById(R.id.txt_title);
        txt_title.setText("Moment");

        menu_ad1 = moment_data_toolbar.findViewById(R.id.menu_ad1);

        progressbar = findViewById(R.id.progressbar);
        txt_no_moments = findViewById(R.id.txt_no_moments);
        txt_no_moments.setVisibility(View.GONE);
        recyclerview_moment_data = findViewById(R.id.recyclerview_moment_data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview_moment_data.setLayoutManager(layoutManager);

        // The task starts last because its callbacks use progressbar, recyclerview_moment_data and
        // txt_no_moments, which are looked up above.
        new DownloadWebPageTask().execute();
    }

    /**
     * On API 19 and 20 this turns on the translucent status and navigation flags. On 19 and later
     * it asks the content to lay out behind the system bars.
     */
    private void transparentStatusAndNavigation() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * Sets or clears the given bits in the window's flag field, then hands the edited params back
     * through setAttributes to apply them.
     */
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

    /**
     * Maps the row position to a key by copying the map's keySet in iteration order; for a TreeMap
     * that is date order. Position 0 takes the first key. The adapter must list rows in the same
     * order.
     */
    @Override
    public void onItemClick(int position) {
        ArrayList<String> momentList = new ArrayList<>();
        momentList.addAll(LoadDataService.imagesDataHashMap.keySet());

        ParticularMomentDataActivity particularMomentDataActivity = new ParticularMomentDataActivity();
        // The list is passed through setArrayListData on an instance created here, not on the one
        // that startActivity launches. The intent carries only the key and its count.
        particularMomentDataActivity.setArrayListData(LoadDataService.imagesDataHashMap.get(momentList.get(position)));

        Intent intent = new Intent(MomentDataActivity.this, ParticularMomentDataActivity.class);
        intent.putExtra("date", momentList.get(position));
        // The count value is the "images,videos" string, in the form that onResume writes for a
        // changed key.
        intent.putExtra("count", LoadDataService.count.get(momentList.get(position)));
        startActivity(intent);
    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Polls the shared flag on the worker thread with no pause, so onPostExecute and the
            // list appear only once the flag is true.
            while (true) {
                if (MomentDataService.isMomentComplate) {
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("=>", LoadDataService.imagesDataHashMap.size() + "");
            // getSortedMap is applied only when the map is empty; a non-empty map is shown in
            // whatever order LoadDataService built it.
            if (LoadDataService.imagesDataHashMap == null || LoadDataService.imagesDataHashMap.size() == 0) {
                LoadDataService.imagesDataHashMap = getSortedMap(LoadDataService.imagesDataHashMap);
            }
            progressbar.setVisibility(View.GONE);
            momentDataAdapter = new MomentDataAdapter(MomentDataActivity.this, LoadDataService.imagesDataHashMap, LoadDataService.count, MomentDataActivity.this);
            recyclerview_moment_data.setAdapter(momentDataAdapter);
            // The "no moments" label is shown only when the map has no keys; otherwise the list
            // alone is visible.
            if (LoadDataService.imagesDataHashMap.size() == 0) {
                txt_no_moments.setVisibility(View.VISIBLE);
            } else {
                txt_no_moments.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        try {
            // A non-empty Constants.date names the moment key that was changed in another screen.
            // A recount happens only when the delete or Crop flag is also set.
            if (!Constants.date.equalsIgnoreCase("")) {
                if (Constants.delete || Constants.Crop) {
                    ArrayList<ImagesData> imagesList = null;
                    int image = 0, video = 0;
                    // A stored JSON list in preferences takes priority and replaces the map entry.
                    // Without one, the list already in the map is recounted.
                    if (!preferences.getImageData(getApplicationContext(), Constants.date).equals("")) {
                        imagesList = gson.fromJson(preferences.getImageData(getApplicationContext(), Constants.date), type);
                        LoadDataService.imagesDataHashMap.put(Constants.date, imagesList);
                    } else {
                        imagesList = LoadDataService.imagesDataHashMap.get(Constants.date);
                    }
                    if (imagesList != null) {
                        // Items with type 1 count as images and every other type as videos.
                        // Example: types 1, 1, 2 give "2,1".
                        for (int j = 0; j < imagesList.size(); j++) {
                            if (imagesList.get(j).getType() == 1) {
                                image += 1;
                            } else {
                                video += 1;
                            }
                        }
                        LoadDataService.count.put(Constants.date, image + "," + video);
                    }
                }
                // All three markers are cleared, so each change is applied on only one return to
                // this screen.
                Constants.date = "";
                Constants.delete = false;
                Constants.Crop = false;
            }

            // The adapter is null while the background task has not finished, so no refresh
            // happens before the list exists.
            if (momentDataAdapter != null) {
                momentDataAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
