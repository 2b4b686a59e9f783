/*
 * Shows a full-screen, auto-advancing slideshow of the image list handed over through setData,
 * starting at the intent's "position" extra. init builds one slide per list entry, reads the
 * per-slide delay from shared preferences, and registers a page listener that swaps the transition
 * effect on every page change. Tapping any slide that has an image closes the screen with a fade.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.io.File;
import java.util.ArrayList;

public class SlideshowActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener {

    private SliderLayout slider;
    /**
     * Static, so calling setData on any instance, even one the system never shows, fills the list
     * that the next launched instance reads in init.
     */
    private static ArrayList<ImagesData> imagesData;
    private int count = 0;
    private int position = 0;

    public void setData(ArrayList<ImagesData> imagesDataSet) {
        imagesData = imagesDataSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the title removal and the fullscreen flag are set before setContentView, as window
        // features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_slideshow);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    private String getTime() {
        SharedPreferences preferences = getSharedPreferences("ConnectPreferences", MODE_PRIVATE);
        String time = preferences.getString("SlideTime", "");
        return time;

    }

    public void init() {
        Intent intent = getIntent();
        // Defaults to the first slide when the caller sends no position.
        position = intent.getIntExtra("position", 0);
        slider = findViewById(R.id.slider);
        if (imagesData == null) {
            imagesData = new ArrayList<>();
        }
        for (int i = 0; i < imagesData.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(SlideshowActivity.this);
            // Entries that are null or have an empty path still get a slide, but with no image,
            // caption or click listener, so slide indexes keep matching list indexes.
            if (imagesData.get(i) != null && !TextUtils.isEmpty(imagesData.get(i).getPath())) {
                textSliderView.description(imagesData.get(i).getTitle())
                        .image(new File(imagesData.get(i).getPath()))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
            }
            textSliderView.bundle(new Bundle());
            if (imagesData.get(i) != null) {
                textSliderView.getBundle().putString("extra", imagesData.get(i).getTitle());
            }
            slider.addSlider(textSliderView);
        }
        // Slide time is stored in seconds; default is 3 seconds
        String slideshowTime = getTime();
        // For example, a stored "2.5" gives 2500 ms, while an empty or absent value gives 3000 ms.
        long time = !TextUtils.isEmpty(slideshowTime) ? (long) (Double.parseDouble(slideshowTime) * 1000) : 3000L;
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setDuration(time);
        slider.setCurrentPosition(position);
        slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Cycle through all transformers, one per page change
                if (count >= SliderLayout.Transformer.values().length) {
                    count = 0;
                }
                String transforemerName = SliderLayout.Transformer.values()[count].toString();
                count++;
                slider.setPresetTransformer(transforemerName);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Log.d("TAG", "onSliderClick: ");
        // Any slide with an image finishes the activity, and the fade pair is applied right after
        // finish so the closing uses it instead of the default exit animation.
        finish();
        SlideshowActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
