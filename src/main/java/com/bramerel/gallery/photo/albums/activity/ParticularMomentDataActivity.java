/*
 * Shows one moment, a group of photos and videos keyed by the "date" extra, as a three-column
 * asymmetric grid below a header. The header holds a title, an optional date line, image and video
 * counts and a cover image. The item list comes in through the static imagesData field, which
 * setArrayListData fills and tags with random tile sizes before the activity starts. onCreate runs
 * init to build the views and header, then click to attach listeners; each onResume runs setData,
 * which rereads any edited title from preferences, recounts the items by type and reloads the
 * cover. Tapping an item, the header, the play button or the edit and share menu items hands the
 * same list to the next screen before starting it.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.melnykov.fab.FloatingActionButton;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.ParticularMomentDataAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.CustomAsymmetricGrid;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ParticularMomentDataActivity extends AppCompatActivity {

    private static final String TAG = "ParticularMomentData";
    /**
     * Raw "count" extra in the form "images,videos"; init reads it once for the header counts, and
     * setData later replaces that text with counts taken from the list.
     */
    private String count = "";
    /**
     * The moment's key from the "date" extra. It looks up edited title text in preferences, keys
     * LoadDataService.count and is passed on to the full view, slideshow and edit screens.
     */
    private String date = "";
    /**
     * Static, so the instance that fills it need not be the one shown, and init, setData and every
     * listener read it from here. It must be filled before this activity is created, because init
     * builds the adapter and cover from it.
     */
    public static ArrayList<ImagesData> imagesData;
    private CustomAsymmetricGrid asymmetric_gridView;
    private Toolbar particular_moment_data_toolbar;
    private ParticularMomentDataAdapter customListAdapter;
    private ViewGroup header;
    TextView txt_moment_date, txt_no_image_count, txt_no_video_count, txt_title;
    private ImageView cover_image;
    private FloatingActionButton btn_play;
    FrameLayout rl_ad;

    AdmobAdManager loadAds;

    /**
     * Gives each item a random tile size for the asymmetric grid: an item whose Math.random() draw
     * is below 0.2 gets a 2x2 tile, about one in five, and the rest get 1x1. Each item also gets
     * its index in the list. Calling it again rerolls every size.
     */
    public void setArrayListData(ArrayList<ImagesData> arrayListData) {
        imagesData = arrayListData;
        for (int i = 0; i < imagesData.size(); i++) {
            int column, row;
            if (Math.random() < 0.2f)
                column = row = 2;
            else
                column = row = 1;

            imagesData.get(i).setData(column, row, i);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards the pause to the IronSource SDK, paired with the IronSource.onResume call in
        // onResume.
        IronSource.onPause(ParticularMomentDataActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular_moment_data);

        loadAds=AdmobAdManager.getInstance(ParticularMomentDataActivity.this);
        // init must run before click, because click attaches listeners to views that init looks
        // up.
        init();
        click();
    }

    /**
     * Lets content draw under the status and navigation bars, depending on API level. On 19 and 20
     * it sets the translucent window flags. From 19 it extends the layout under the bars. From 21
     * it clears those flags again and paints both bars black.
     */
    private void transparentStatusAndNavigation() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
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
        // The flag change takes effect only once the attributes are passed back to the window.
        win.setAttributes(winParams);
    }

    private void click() {

        particular_moment_data_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        asymmetric_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list, Constants.date and Constants.delete are all set before startActivity,
                // so they are in place when FullImageViewActivity starts.
                new FullImageViewActivity().setData(imagesData);
                Constants.date = date;
                Constants.delete = false;

                Intent intent = new Intent(ParticularMomentDataActivity.this, FullImageViewActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FullImageViewActivity().setData(imagesData);
                Constants.date = date;
                Constants.delete = false;

                Intent intent = new Intent(ParticularMomentDataActivity.this, FullImageViewActivity.class);
                try {
                    // Opens at the same index as the cover, size % (size / 3): with 7 items that
                    // is 7 % 2 = 1. Below 3 items the divisor is 0, and the ArithmeticException
                    // falls back to position 0.
                    intent.putExtra("position", imagesData.size() % (imagesData.size() / 3));
                } catch (ArithmeticException e) {
                    intent.putExtra("position", 0);
                }
                startActivity(intent);
            }
        });

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the list over first, then passes the date as an extra so the slideshow
                // screen knows which moment it shows.
                new PlayImagesActivity().setData(imagesData);
                Intent intent = new Intent(ParticularMomentDataActivity.this, PlayImagesActivity.class);
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });

    }

    private void init() {
        try {
            date = getIntent().getStringExtra("date");
            // getStringExtra gives null for a missing extra. If "count" is missing, count.split
            // below throws, and the outer catch ends init there, before the grid and cover are set
            // up.
            count = getIntent().getStringExtra("count");

            particular_moment_data_toolbar = findViewById(R.id.particular_moment_data_toolbar);
            setSupportActionBar(particular_moment_data_toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Style the toolbar's title view
            for (int i = 0, count = particular_moment_data_toolbar.getChildCount(); i < count; i++) {
                // The loop's own count is the toolbar's child count and shadows the field. It
                // finds the child TextView whose text equals the activity title and gives only
                // that one the bold font, black colour and size 18, stopping at the first match.
                final View child = particular_moment_data_toolbar.getChildAt(i);
                if (child instanceof TextView) {
                    final TextView textView = (TextView) child;
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                    if (textView.getText().equals(getTitle())) {
                        textView.setTypeface(myTypeface);
                        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        textView.setTextSize(18);
                        break;
                    }
                }
            }

            particular_moment_data_toolbar.setNavigationIcon(R.drawable.back);
            btn_play = findViewById(R.id.btn_play);
            rl_ad=findViewById(R.id.rl_ad);

            asymmetric_gridView = findViewById(R.id.asymmetric_gridView);
            asymmetric_gridView.setRequestedColumnCount(3);
            // Links the floating play button to the grid's scrolling.
            btn_play.attachToListView(asymmetric_gridView);
            customListAdapter = new ParticularMomentDataAdapter(getApplicationContext(), imagesData);

            LayoutInflater inflater = getLayoutInflater();
            // Inflated with the grid as parent for its layout params but not attached (false); it
            // is added as the grid's header further down.
            header = (ViewGroup) inflater.inflate(R.layout.list_header, asymmetric_gridView, false);

            txt_title = header.findViewById(R.id.txt_title);
            txt_moment_date = header.findViewById(R.id.txt_moment_date);
            txt_no_image_count = header.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = header.findViewById(R.id.txt_no_video_count);

            // Edited text is stored per date as "title,subtitle". With exactly two parts, for
            // example "Trip,Paris" for date "x/May 5", the title becomes "Trip" and the date line
            // reads "Paris on May 5". With one part, or with more than two, only the first part
            // becomes the title and the date line is hidden.
            String result = preferences.getEditData(ParticularMomentDataActivity.this, date);
            if (!result.equalsIgnoreCase("")) {
                String[] data = result.split(Pattern.quote(","));
                if (data.length == 2) {
                    if (!data[1].equalsIgnoreCase("")) {
                        txt_moment_date.setVisibility(View.VISIBLE);
                        // The part after the first "/" of the date is shown, or the whole date
                        // if it has no "/".
                        String[] dateParts = date.split(Pattern.quote("/"));
                        txt_moment_date.setText(data[1] + " on " + (dateParts.length > 1 ? dateParts[1] : date));
                    }
                    txt_title.setText("" + data[0]);
                    getSupportActionBar().setTitle("" + data[0]);
                } else {
                    txt_title.setText("" + data[0]);
                    getSupportActionBar().setTitle("" + data[0]);
                    txt_moment_date.setVisibility(View.GONE);
                }
            } else {
                try {
                    // With no edited text, the part after the first "/" of the date becomes the
                    // title. If the date has no "/", index 1 throws and the whole date is used
                    // instead.
                    txt_title.setText("" + date.split(Pattern.quote("/"))[1]);
                    getSupportActionBar().setTitle("" + date.split(Pattern.quote("/"))[1]);
                    txt_moment_date.setVisibility(View.GONE);
                } catch (Exception e) {
                    txt_title.setText("" + date);
                    getSupportActionBar().setTitle("" + date);
                    txt_moment_date.setVisibility(View.GONE);
                }

            }

            // For "12,3" this shows "12 image" and "3 video"; a video count of "0" leaves the
            // video text empty. With no comma, array[1] throws and the outer catch ends init.
            String[] array = count.split(Pattern.quote(","));
            txt_no_image_count.setText(array[0] + " image");
            if (!array[1].equalsIgnoreCase("0")) {
                txt_no_video_count.setText(array[1] + " video");
            } else {
                txt_no_video_count.setText("");
            }


            cover_image = header.findViewById(R.id.cover_image);

            try {
                // A failure to add the header is only printed, so the grid is still set up without
                // it.
                asymmetric_gridView.addHeaderView(header, null, false);
            } catch (Exception e1) {
                System.out.println("=>Header error" + e1.getMessage());
            }
            // The item adapter is wrapped in the library's AsymmetricGridViewAdapter, which places
            // items by the spans set in setArrayListData.
            AsymmetricGridViewAdapter asymmetricAdapter = new AsymmetricGridViewAdapter(this, asymmetric_gridView, customListAdapter);
            asymmetric_gridView.setAdapter(asymmetricAdapter);
            asymmetric_gridView.setAllowReordering(true);

            // Picks the cover item as size % (size / 3). With 10 items that is 10 % 3 = 1, and
            // with 3 items it is 3 % 1 = 0; the result is always below size / 3, so it stays in
            // range. Below 3 items size / 3 is 0, so the first item is used as the cover
            // instead.
            int pos = imagesData.size() < 3 ? 0 : imagesData.size() % (imagesData.size() / 3);
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = cover_image.getLayoutParams();
            // The cover takes two fifths of the screen height: a 2000 px screen gives (int) (2000
            // / 2.5) = 800 px.
            layoutParams.height = (int) (displayMetrics.heightPixels / 2.5);

            // Glide shows the placeholder until the chosen item's file has loaded.
            Glide.with(getApplicationContext()).load(imagesData.get(pos).getPath()).apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(cover_image);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(ParticularMomentDataActivity.this);
        // setData runs on every resume, including the first one after onCreate, so header text and
        // counts reflect changes made on the edit screen.
        setData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setData() {
        try {
            // Same parsing of the edited "title,subtitle" text as in init, repeated so that a
            // title changed on the edit screen shows on return.
            String result = preferences.getEditData(ParticularMomentDataActivity.this, date);
            if (!result.equalsIgnoreCase("")) {
                String[] data = result.split(Pattern.quote(","));
                if (data.length == 2) {
                    if (!data[1].equalsIgnoreCase("")) {
                        txt_moment_date.setVisibility(View.VISIBLE);
                        String[] dateParts = date.split(Pattern.quote("/"));
                        txt_moment_date.setText(data[1] + " on " + (dateParts.length > 1 ? dateParts[1] : date));
                    }
                    txt_title.setText("" + data[0]);
                    getSupportActionBar().setTitle("" + data[0]);
                } else {
                    txt_title.setText("" + data[0]);
                    getSupportActionBar().setTitle("" + data[0]);
                    txt_moment_date.setVisibility(View.GONE);
                }

                // Counts come from the list itself, not from the "count" extra: type 1 counts as
                // an image and any other type as a video. The result is written to
                // LoadDataService.count under this date in the same "images,videos" form, for
                // example "5,2".
                int image = 0, video = 0;
                for (int i = 0; i < imagesData.size(); i++) {
                    if (imagesData.get(i).getType() == 1)
                        image++;
                    else
                        video++;
                }

                LoadDataService.count.put(date, image + "," + video);

                txt_no_image_count.setText(image + " image");
                if (video != 0) {
                    txt_no_video_count.setText(video + " video");
                } else {
                    txt_no_video_count.setText("");
                }
            } else {
                int image = 0, video = 0;
                for (int i = 0; i < imagesData.size(); i++) {
                    if (imagesData.get(i).getType() == 1)
                        image++;
                    else
                        video++;
                }

                LoadDataService.count.put(date, image + "," + video);

                txt_no_image_count.setText(image + " image");
                if (video != 0) {
                    txt_no_video_count.setText(video + " video");
                } else {
                    txt_no_video_count.setText("");
                }
                try {
                    // Unlike init, a date with no "/" leaves the title unchanged here; the
                    // exception is only printed.
                    txt_title.setText("" + date.split(Pattern.quote("/"))[1]);
                    getSupportActionBar().setTitle("" + date.split(Pattern.quote("/"))[1]);
                    txt_moment_date.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Redraws the grid so changes to the shared list show. The cover is then recomputed
            // with the same index rule as init, so it follows the list if the list's size changed.
            if (customListAdapter != null)
                customListAdapter.notifyDataSetChanged();

            int pos = imagesData.size() < 3 ? 0 : imagesData.size() % (imagesData.size() / 3);
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = cover_image.getLayoutParams();
            layoutParams.height = (int) (displayMetrics.heightPixels / 2.5);

            Glide.with(getApplicationContext()).load(imagesData.get(pos).getPath()).apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(cover_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the moment menu with its edit and share items show.
        getMenuInflater().inflate(R.menu.menu_moment, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_edit) {
            // Edit receives the list and the date key, and its changes appear through setData when
            // this screen resumes. Share receives only the list.
            new EditMomentActivity().setData(imagesData);
            Intent intent = new Intent(ParticularMomentDataActivity.this, EditMomentActivity.class);
            intent.putExtra("date", date);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_share) {
            new ShareActivity().setData(imagesData);
            startActivity(new Intent(ParticularMomentDataActivity.this, ShareActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
