/*
 * Plays a slideshow of a shared list of photos and videos across five panels after a short cover
 * animation. onCreate reads the slide time, and init shows one item as a growing, then blurred,
 * cover with date, place and count labels, then starts every panel through animate1 three seconds
 * later. Each panel then loops through setdata, moved on by its own Handler and Runnable, by a Ken
 * Burns transition end, or by a video's completion. The panels share the item counter videocount
 * and the audio state count and videopos, and setData must fill the static list before the
 * activity is created.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.TextureVideoView;
import com.bramerel.gallery.photo.albums.kensburnview.KenBurnsView;
import com.bramerel.gallery.photo.albums.kensburnview.RandomTransitionGenerator;
import com.bramerel.gallery.photo.albums.kensburnview.Transition;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

import jp.wasabeef.blurry.Blurry;

public class PlayImagesActivity extends AppCompatActivity {

    /**
     * Static, so a list assigned through setData on any instance is the one every later instance
     * reads; init needs it non-empty, since get(l) on an empty list throws and init's catch then
     * ends setup.
     */
    private static ArrayList<ImagesData> imagesData = new ArrayList<>();
    /**
     * Five panels; index i of layout, videoViews, n1, firsttime, kenBurnsView, kenBurnsView1 and
     * istoggle, and handler ha(i+1), all belong to the same panel.
     */
    private RelativeLayout[] layout = new RelativeLayout[5];
    private RelativeLayout layout_top;
    private TextureVideoView[] videoViews = new TextureVideoView[5];
    /**
     * Index into imagesData of the item each panel shows; init seeds 0 to 4, animate1 wraps it to
     * the list size, and setdata overwrites it from the shared videocount counter.
     */
    private int[] n1 = new int[5];
    /**
     * True until a panel's first setdata, which clears it and forces the Ken Burns path (rand = 1)
     * for that first slide.
     */
    private boolean[] firsttime = new boolean[5];
    int min = 4000;
    int max = 4500;
    Random r = new Random();
    int random = 0;
    /**
     * One Handler per panel so onDestroy can cancel each panel's pending runnable; ha1 also
     * carries the 3000 ms start of all panels posted by init.
     */
    private Handler ha1 = new Handler();
    private Handler ha2 = new Handler();
    private Handler ha3 = new Handler();
    private Handler ha4 = new Handler();
    private Handler ha5 = new Handler();
    private KenBurnsView[] kenBurnsView = new KenBurnsView[5];
    private KenBurnsView[] kenBurnsView1 = new KenBurnsView[5];
    private ImageView expandanimation;
    /**
     * Slide length in ms, used for the cross-fade in settoggle and as the delay between still
     * slides in setdata.
     */
    private long time;

    /**
     * Runnables 1 to 5 move on panels 0 to 4; each is posted only through its own Handler, so
     * removing callbacks on that Handler cancels it.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            setdata(0);
        }

    };
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            setdata(1);
        }

    };
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            setdata(2);
        }

    };
    Runnable runnable4 = new Runnable() {
        @Override
        public void run() {
            setdata(3);
        }

    };
    Runnable runnable5 = new Runnable() {
        @Override
        public void run() {
            setdata(4);
        }

    };
    private LinearLayout layout_bottom;
    private TextView txt_date, txt_location, txt_no_photos;
    /**
     * Date extra from the intent; it is also the key for the saved edit data and the source of the
     * date label.
     */
    private String date;
    private int vertical = 0;
    /**
     * Candidate delays in ms; animate1 draws from all ten entries with nextInt(10), setdata only
     * from the first seven with nextInt(7).
     */
    int[] delayarray = {100, 200, 300, 400, 500, 600, 700, 900, 1000, 800};


    /**
     * Stores the list in the static field, so it must run before the activity's onCreate reaches
     * init; the same list object is kept, so later changes to it show up in the slideshow.
     */
    public void setData(ArrayList<ImagesData> data) {

        imagesData = data;

    }


    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; a cover bitmap whose byte count exceeds it is shown
     * at half width and half height, a quarter of the pixels.
     */
    private static final int MAX_BITMAP_SIZE = 100 * 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_images);
        // Default slide time is 5000 ms; a stored SlideTime is in seconds and may be fractional,
        // so "2.5" gives 2.5 * 1000 = 2500 ms. The stored text must parse as a number, or
        // parseDouble throws out of onCreate.
        time = 5 * 1000;
        String m = getTime();
        if(!TextUtils.isEmpty(m)){
            double d = Double.parseDouble(m);
            d = d*1000;
            time = (long) d;

        }



        // Copies the slide time into the transition generator's static default before init, so it
        // is in place before any KenBurnsView is created here.
        RandomTransitionGenerator.DEFAULT_TRANSITION_DURATION = (int) time;
        init();
        click();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the IronSource SDK, as onPause below forwards the pause.
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Lets the layout draw under the system bars: API 19 and 20 set the translucent status and
     * navigation flags, while API 21 and up clear them and paint both bars black; the
     * layout-fullscreen flags apply from API 19.
     */
    private void transparentStatusAndNavigation() {
        //make full transparent statusBar
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    true
            );
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    false
            );
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Sets or clears only the given bits in the window's flags and reapplies the attributes,
     * leaving all other bits as they were.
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
     * Hides the status bar through window flags and ORs low-profile, hide-navigation and sticky
     * immersive flags, by API level, into the visibility flags already set; it returns early with
     * no window or decor view.
     */
    private void hideSystemUI() {
        Window window = getWindow();
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        if (decorView == null) return;
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        int flags = decorView.getSystemUiVisibility();
        if (currentApiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            flags = flags | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        if (currentApiVersion >= 16) {
            flags = flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (currentApiVersion >= 19) {
            flags = flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Wires the five panels, shows the cover and labels, and schedules the panels' start. The
     * whole body is one try with an empty catch, so an exception (empty list, no date extra, a
     * date without '/') ends setup there, and before the final postDelayed it leaves no panel
     * scheduled.
     */
    private void init() {
        try {
            date = getIntent().getStringExtra("date");
            layout[0] = findViewById(R.id.layout1);
            layout[1] = findViewById(R.id.layout2);
            layout[2] = findViewById(R.id.layout3);
            layout[3] = findViewById(R.id.layout4);
            layout[4] = findViewById(R.id.layout5);
            videoViews[0] = findViewById(R.id.videoView1);
            videoViews[1] = findViewById(R.id.videoView2);
            videoViews[2] = findViewById(R.id.videoView3);
            videoViews[3] = findViewById(R.id.videoView4);
            videoViews[4] = findViewById(R.id.videoView5);
            // Panel i starts on item i; animate1 wraps any index past the list end back to 0.
            n1[0] = 0;
            n1[1] = 1;
            n1[2] = 2;
            n1[3] = 3;
            n1[4] = 4;
            // index of the item shown as the cover before the slideshow starts
            int k = imagesData.size();
            // Worked example: 10 items give j = 3 and l = 10 % 3 = 1; 9 items give l = 0. l is
            // below j, so it falls in the first third of the list; fewer than 3 items give l = 0.
            int j = imagesData.size() / 3;
            int l = j == 0 ? 0 : k % j;
            Bitmap thumb, bitmap;
            // This local int hides the n1 array field for the rest of init; here it holds the
            // cover bitmap's byte count.
            int n1;
            expandanimation = findViewById(R.id.expandanimation);
            Log.d("TAG", "init====: " + imagesData.get(l).getPath());
            if (!isFinishing()) {
                if (imagesData.get(l).getType() == 1) {
                    Log.d("TAG", "init====: " + imagesData.get(l).getPath());
                    // The byte count is taken before rotation; a 90 or 270 degree turn swaps width
                    // and height but keeps the pixel count.
                    bitmap = BitmapFactory.decodeFile(imagesData.get(l).getPath());
                    n1 = bitmap.getByteCount();
                    // Orientation 90 rotates by 90 degrees, 270 rotates by -90; any other value
                    // leaves the decoded bitmap as it is.
                    if (imagesData.get(l).getOrientation() == 90) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(90);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    } else if (imagesData.get(l).getOrientation() == 270) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(-90);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }


                    if (n1 > MAX_BITMAP_SIZE) {
                        Bitmap img = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                        expandanimation.setImageBitmap(img);
                    } else {
                        expandanimation.setImageBitmap(bitmap);

                    }


                } else {
                    // A video item's cover is a micro thumbnail of the file, checked against the
                    // same size limit as photos.
                    thumb = ThumbnailUtils.createVideoThumbnail(imagesData.get(l).getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                    if (thumb.getByteCount() > MAX_BITMAP_SIZE) {
                        Bitmap img = Bitmap.createScaledBitmap(thumb, thumb.getWidth() / 2, thumb.getHeight() / 2, false);
                        expandanimation.setImageBitmap(img);
                    } else {
                        expandanimation.setImageBitmap(thumb);
                    }
                }
            }


            txt_date = findViewById(R.id.txt_date);
            txt_location = findViewById(R.id.txt_location);
            txt_no_photos = findViewById(R.id.txt_no_photos);


            // Saved data is split on commas: with exactly two parts, part one is the date label
            // and a non-empty part two becomes the location plus " on " plus the segment after the
            // first '/' in date; other counts show part one and hide the location. "x," gives one
            // part, as split drops trailing empty strings.
            String s = preferences.getEditData(PlayImagesActivity.this, date);
            if (!s.equalsIgnoreCase("")) {
                String[] data = s.split(Pattern.quote(","));
                if (data.length == 2) {
                    if (!data[1].equalsIgnoreCase("")) {
                        txt_location.setText(data[1] + " on " + date.split(Pattern.quote("/"))[1]);
                    }
                    txt_date.setText("" + data[0]);
                } else {
                    txt_date.setText("" + data[0]);
                    txt_location.setVisibility(View.GONE);
                }
            } else {
                // With nothing saved, the date label is the second '/' segment of date, so "a/b/c"
                // shows "b".
                txt_date.setText("" + date.split(Pattern.quote("/"))[1]);
                txt_location.setVisibility(View.GONE);
            }
            // Local counters that hide the videocount field inside init; anything not of type 1
            // counts as a video, and vertical counts items with orientation 90, later only logged
            // in setdata.
            int videocount = 0;
            int photocount = 0;
            for (int i = 0; i < imagesData.size(); i++) {
                if (imagesData.get(i).getType() == 1) {
                    photocount++;
                } else {
                    videocount++;
                }
                if (imagesData.get(i).getOrientation() == 90) {
                    vertical++;
                }
            }
            if (videocount != 0)
                txt_no_photos.setText(photocount + " image " + videocount + " video");
            else
                txt_no_photos.setText(photocount + " image ");

            // The bottom bar stays invisible until the label fade-in ends in expand.
            layout_bottom = findViewById(R.id.layout_bottom);
            layout_bottom.setVisibility(View.INVISIBLE);
            layout_top = findViewById(R.id.layout_top);

            // Timeline from here: the cover grows for 1500 ms, the labels fade in for 2000 ms
            // (ending near 3500 ms), and 1500 ms later the top layer fades out over 500 ms, gone
            // near 5500 ms; the panels beneath start at 3000 ms.
            expand(expandanimation);

            // firsttime must be true for each panel before animate1 runs, so each panel's first
            // setdata takes the Ken Burns path.
            for (int i = 0; i < 5; i++) {

                firsttime[i] = true;
            }

            // Starts all five panels together after 3000 ms on ha1, so onDestroy's removal on ha1
            // also cancels it if the activity ends first.
            ha1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animate1(0);
                    animate1(1);
                    animate1(2);
                    animate1(3);
                    animate1(4);

                }
            }, 3000);


        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels everything pending on the five panel handlers, then stops each video view and
        // drops its reference.
        ha1.removeCallbacksAndMessages(null);
        ha2.removeCallbacksAndMessages(null);
        ha3.removeCallbacksAndMessages(null);
        ha4.removeCallbacksAndMessages(null);
        ha5.removeCallbacksAndMessages(null);
        for (int i = 0; i < videoViews.length; i++) {
            videoViews[i].stop();
            videoViews[i] = null;
        }
    }

    private ArrayList<Drawable> drawableArrayList = new ArrayList<>();
    /**
     * Per-panel flag that setdata reads to choose the receiving view; all start false, so
     * kenBurnsView gets each new image unless a flag is set.
     */
    public boolean istoggle[] = new boolean[5];

    /**
     * Cross-fades a panel's two views over the slide time: the first view's alpha animates to 1
     * and the second's to 0 from their current values, so callers pass the view that just got the
     * new image first.
     */
    public void settoggle(final KenBurnsView kenBurnsView1, final KenBurnsView kenBurnsView2, int pos) {
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(kenBurnsView1,
                "alpha", 1f);

        ObjectAnimator y = ObjectAnimator.ofFloat(kenBurnsView2,
                "alpha", 0);


        animSetXY.playTogether(x, y);
        animSetXY.setDuration(time);
        animSetXY.start();
        animSetXY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

    }

    /**
     * Grows the cover's height from half the screen width to the full screen height over 1500 ms,
     * then runs the label and overlay sequence; on a 1080 x 2340 px display it animates from 540
     * to 2340 px. Errors are swallowed by the empty catch.
     */
    public void expand(final ImageView v) {
        try {
            final int hh = v.getHeight();

            v.setVisibility(View.VISIBLE);

            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();

            int beginHeight = displaymetrics.widthPixels / 2;
            int endHeight = displaymetrics.heightPixels;

            ValueAnimator anim = ValueAnimator.ofInt(beginHeight, endHeight);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated height into the view's layout params and
                    // requests a layout so the new height takes effect.
                    int val = (Integer) animation.getAnimatedValue();
                    v.getLayoutParams().height = val;
                    v.requestLayout();
                }
            });
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(1500);
            anim.start();

            // Added after start(); it still gets the end, which comes 1500 ms later on the main
            // thread.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Black backing for the top layer once the cover fills the screen, before the
                    // cover is blurred.
                    layout_top.setBackgroundColor(Color.BLACK);


                    final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    fadeIn.setInterpolator(new LinearInterpolator());
                    fadeIn.setDuration(2000);
                    // The location label is shown only when init put text in it.
                    txt_date.setVisibility(View.VISIBLE);
                    if (txt_location.getText().toString().equalsIgnoreCase("")) {
                        txt_location.setVisibility(View.GONE);
                    } else {
                        txt_location.setVisibility(View.VISIBLE);
                    }
                    txt_no_photos.setVisibility(View.VISIBLE);
                    // One AlphaAnimation instance is started on all three labels, so they fade
                    // together and share the single listener set below.
                    txt_date.startAnimation(fadeIn);
                    txt_location.startAnimation(fadeIn);
                    txt_no_photos.startAnimation(fadeIn);

                    // Blurs the cover in place at radius 25 with a 1000 ms fade, using the view's
                    // current content as the source.
                    Blurry.with(PlayImagesActivity.this)
                            .radius(25)
                            .animate(1000)
                            .capture(v)
                            .into(v);
                    fadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {

                            // Holds the labels for 1500 ms after their fade-in ends, then fades
                            // the whole top layer out over 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                                    fadeOut.setInterpolator(new LinearInterpolator());
                                    fadeOut.setDuration(500);
                                    layout_top.startAnimation(fadeOut);

                                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation arg0) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation arg0) {
                                            // After the fade-out the top layer, labels and cover
                                            // are set GONE so they no longer cover the panels.
                                            layout_top.setVisibility(View.GONE);
                                            txt_date.setVisibility(View.GONE);
                                            txt_location.setVisibility(View.GONE);
                                            txt_no_photos.setVisibility(View.GONE);
                                            v.setVisibility(View.GONE);
                                        }

                                    });
                                }
                            }, 1500);
                            // Shown as soon as the fade-in ends, 1500 ms before the top layer
                            // starts fading out.
                            layout_bottom.setVisibility(View.VISIBLE);


                        }


                    });


                }
            });


        } catch (Exception e) {
        }

    }

    /**
     * Shared audio state for video panels: count tallies visible video views across calls and
     * videopos is the panel whose video has sound; -1 means none chosen yet.
     */
    int count = 0;
    int videopos = -1;

    /**
     * Builds a panel's first slide: wraps the panel's index to the list, picks the next item x
     * (also wrapping), and stacks two new full-size black KenBurnsViews in the panel, the second
     * added last. With 3 items, panel 4 starts at n1 = 4, wraps to 0, and preloads x = 1.
     */
    private void animate1(final int pos) {
        try {
            if (n1[pos] >= imagesData.size())
                n1[pos] = 0;

            int x = n1[pos] + 1;
            if (x >= imagesData.size()) {
                x = 0;
            }
            kenBurnsView[pos] = new KenBurnsView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            kenBurnsView[pos].setBackgroundColor(Color.BLACK);
            kenBurnsView[pos].setScaleType(ImageView.ScaleType.MATRIX);
            kenBurnsView[pos].setLayoutParams(layoutParams);
            Random r1 = new Random();
            int rr = r1.nextInt(10);
            int delay = delayarray[rr];
            layout[pos].addView(kenBurnsView[pos]);
            kenBurnsView1[pos] = new KenBurnsView(this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            kenBurnsView1[pos].setBackgroundColor(Color.BLACK);
            kenBurnsView1[pos].setLayoutParams(layoutParams1);
            kenBurnsView1[pos].setScaleType(ImageView.ScaleType.MATRIX);
            Random r2 = new Random();
            int r3 = r2.nextInt(10);
            int delay1 = delayarray[r3];
            layout[pos].addView(kenBurnsView1[pos]);

            // A video item (type 2) pauses both Ken Burns views and plays the file in the panel's
            // video view; the next step is posted from the completion listener, not a timer.
            if (imagesData.get(n1[pos]).getType() == 2) {
                kenBurnsView[pos].pause();
                kenBurnsView1[pos].pause();
                kenBurnsView1[pos].setScaleType(ImageView.ScaleType.CENTER_CROP);
                kenBurnsView[pos].setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoViews[pos].setVisibility(View.VISIBLE);
                videoViews[pos].setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                videoViews[pos].setDataSource(imagesData.get(n1[pos]).getPath());
                // The first visible video counted while count is 0 brings count to 1, gets sound
                // only if it is this panel, and videopos becomes pos; later calls keep videopos
                // audible and mute the rest. Panel 2 starting a video alone gives count = 1 and
                // videopos = 2; panel 4 then starting one raises count to 3, and 4 stays muted.
                for (int k = 0; k < videoViews.length; k++) {
                    if (videoViews[k].getVisibility() == View.VISIBLE) {

                        count++;


                        if (count == 1) {

                            videoViews[k].getMediaplayer().setVolume(k == pos ? 1.0f : 0f, k == pos ? 1.0f : 0f);
                            videopos = pos;
                        } else {

                            if (videopos == k) {
                                videoViews[k].getMediaplayer().setVolume(1.0f, 1.0f);
                            } else {

                                videoViews[k].getMediaplayer().setVolume(0, 0);
                            }
                        }


                    } else {
                        videoViews[k].getMediaplayer().setVolume(0, 0);
                    }
                }

                // When this panel's video finishes, count resets only if it was the audible one,
                // so the next video started picks the sound again; the panel's runnable is then
                // posted to move on.
                videoViews[pos].getMediaplayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("TAG", "onVideoEnd: " + videopos + "   " + pos);
                        if (videopos >= 0)
                            if (videopos == pos) {

                                count = 0;

                            }

                        loadHandlerData(pos);
                    }
                });

                // Playback starts once the video view reports that it is prepared.
                videoViews[pos].setListener(new TextureVideoView.MediaPlayerListener() {
                    @Override
                    public void onVideoPrepared() {

                        videoViews[pos].play();

                    }

                    @Override
                    public void onVideoEnd() {


                    }


                });
            } else {
                // Photo item: hides the video view, fades the current item into the lower view and
                // the next item into the upper one, then posts the panel's runnable.
                videoViews[pos].setVisibility(View.GONE);
                if (!isFinishing()) {
                    changeImage(imagesData.get(n1[pos]).getPath(), kenBurnsView[pos]);
                }
                if (!isFinishing()) {
                    changeImage(imagesData.get(x).getPath(), kenBurnsView1[pos]);
                }
                // Both branches post the same runnable with no delay; firsttime is still true here
                // because only setdata clears it.
                if (firsttime[pos]) {

                    if (pos == 0) {
                        ha1.postDelayed(runnable1, 0);
                    } else if (pos == 1) {
                        ha2.postDelayed(runnable2, 0);
                    } else if (pos == 2) {
                        ha3.postDelayed(runnable3, 0);
                    } else if (pos == 3) {
                        ha4.postDelayed(runnable4, 0);
                    } else if (pos == 4) {
                        ha5.postDelayed(runnable5, 0);
                    }

                } else {
                    loadHandlerData(pos);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the panel's runnable with no delay on that panel's own Handler; a pos outside 0 to 4
     * posts nothing.
     */
    public void loadHandlerData(int pos) {
        if (pos == 0) {
            ha1.postDelayed(runnable1, 0);
        } else if (pos == 1) {
            ha2.postDelayed(runnable2, 0);
        } else if (pos == 2) {
            ha3.postDelayed(runnable3, 0);
        } else if (pos == 3) {
            ha4.postDelayed(runnable4, 0);
        } else if (pos == 4) {
            ha5.postDelayed(runnable5, 0);
        }
    }


    /**
     * Shared next-item counter for all panels, so panels take consecutive items in the order their
     * setdata calls run.
     */
    int videocount = 0;

    /**
     * Shows the next item in panel pos1 and arranges the call after it. With 3 items and
     * videocount 2, a call takes index 2 and leaves 3; the next sees 3, resets both to 0 and takes
     * index 0, and the one after also takes 0. rand picks a moving Ken Burns slide (1) or a still
     * slide (0).
     */
    public void setdata(int pos1) {

        try {
            n1[pos1] = videocount;
            Log.d("TAG", "setdata12: " + pos1 + "   " + n1[pos1]);
            videocount++;
            if (n1[pos1] >= imagesData.size()) {
                n1[pos1] = 0;
                videocount = 0;
            }

            int rand = r.nextInt(2);

            if (firsttime[pos1]) {
                firsttime[pos1] = false;
                rand = 1;
            }
            Log.d("TAG", "run:==== " + n1[pos1] + "   " + rand + "    " + imagesData.get(n1[pos1]).getType());
            // A video item takes the same path as in animate1: Ken Burns views paused, the file
            // played, one panel audible, and the next call posted on completion.
            if (imagesData.get(n1[pos1]).getType() == 2) {

                kenBurnsView[pos1].pause();
                kenBurnsView1[pos1].pause();
                kenBurnsView1[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                kenBurnsView[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoViews[pos1].setVisibility(View.VISIBLE);
                videoViews[pos1].setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                videoViews[pos1].setDataSource(imagesData.get(n1[pos1]).getPath());
                for (int k = 0; k < videoViews.length; k++) {
                    if (videoViews[k].getVisibility() == View.VISIBLE) {
                        count++;
                        if (count == 1) {
                            videoViews[k].getMediaplayer().setVolume(k == pos1 ? 1.0f : 0f, k == pos1 ? 1.0f : 0f);
                            videopos = pos1;
                        } else {
                            if (videopos == k) {
                                videoViews[k].getMediaplayer().setVolume(1.0f, 1.0f);
                            } else {
                                videoViews[k].getMediaplayer().setVolume(0, 0);
                            }
                        }
                    } else {
                        videoViews[k].getMediaplayer().setVolume(0, 0);
                    }
                }

                videoViews[pos1].getMediaplayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("TAG", "onVideoEnd: " + videopos + "   " + pos1);
                        if (videopos >= 0)
                            if (videopos == pos1) {
                                count = 0;

                            }

                        loadHandlerData(pos1);
                    }
                });

                videoViews[pos1].setListener(new TextureVideoView.MediaPlayerListener() {
                    @Override
                    public void onVideoPrepared() {

                        videoViews[pos1].play();

                    }

                    @Override
                    public void onVideoEnd() {
                        Log.d("TAG", "onVideoEnd12333: " + pos1);

                    }


                });

            } else {
                Log.d("TAG", "animate1:===== " + imagesData.get(n1[pos1]).getOrientation() + "   " + vertical + "  " + pos1);

                videoViews[pos1].setVisibility(View.GONE);

                // istoggle picks which of the panel's two views receives the new image; settoggle
                // then fades the receiving view to alpha 1 and the other to 0.
                if (istoggle[pos1]) {

                    // Moving slide: the view gets the image, fades in, and resumes its Ken Burns
                    // motion after 1500 ms; the next setdata runs when its transition ends, so
                    // timing follows the view's transition length rather than a posted delay.
                    if (rand == 1) {
                        kenBurnsView1[pos1].setScaleType(ImageView.ScaleType.MATRIX);
                        kenBurnsView[pos1].setScaleType(ImageView.ScaleType.MATRIX);
                        if (!isFinishing()) {
                            changeImage(imagesData.get(n1[pos1]).getPath(), kenBurnsView1[pos1]);
                        }
                        settoggle(kenBurnsView1[pos1], kenBurnsView[pos1], pos1);
                        Random r1 = new Random();
                        int rr = r1.nextInt(7);
                        final int delay = delayarray[rr];
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                kenBurnsView1[pos1].resume();

                            }
                        }, 1500);
                        kenBurnsView1[pos1].setTransitionListener(new KenBurnsView.TransitionListener() {
                            @Override
                            public void onTransitionStart(Transition transition) {

                            }

                            @Override
                            public void onTransitionEnd(Transition transition) {
                                setdata(pos1);


                            }
                        });
                    } else {

                        // Still slide: both views are paused and center-cropped, the image fades
                        // in, and the next setdata is posted on the panel's Handler after the
                        // slide time, 5000 ms by default.
                        kenBurnsView[pos1].pause();
                        kenBurnsView1[pos1].pause();
                        kenBurnsView1[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        kenBurnsView[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        if (!isFinishing()) {
                            changeImage(imagesData.get(n1[pos1]).getPath(), kenBurnsView1[pos1]);
                        }

                        settoggle(kenBurnsView1[pos1], kenBurnsView[pos1], pos1);
                        if (pos1 == 0) {
                            ha1.postDelayed(runnable1, time);
                        } else if (pos1 == 1) {
                            ha2.postDelayed(runnable2, time);
                        } else if (pos1 == 2) {
                            ha3.postDelayed(runnable3, time);
                        } else if (pos1 == 3) {
                            ha4.postDelayed(runnable4, time);
                        } else if (pos1 == 4) {
                            ha5.postDelayed(runnable5, time);
                        }


                    }

                } else {

                    // The same two cases with kenBurnsView receiving the image and kenBurnsView1
                    // faded out.
                    if (rand == 1) {
                        kenBurnsView1[pos1].setScaleType(ImageView.ScaleType.MATRIX);
                        kenBurnsView[pos1].setScaleType(ImageView.ScaleType.MATRIX);
                        if (!isFinishing()) {
                            changeImage(imagesData.get(n1[pos1]).getPath(), kenBurnsView[pos1]);
                        }
                        settoggle(kenBurnsView[pos1], kenBurnsView1[pos1], pos1);
                        Random r1 = new Random();
                        int rr = r1.nextInt(7);
                        final int delay = delayarray[rr];
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                kenBurnsView[pos1].resume();

                            }
                        }, 1500);
                        kenBurnsView[pos1].setTransitionListener(new KenBurnsView.TransitionListener() {
                            @Override
                            public void onTransitionStart(Transition transition) {

                            }

                            @Override
                            public void onTransitionEnd(Transition transition) {
                                setdata(pos1);


                            }
                        });
                    } else {

                        kenBurnsView[pos1].pause();
                        kenBurnsView1[pos1].pause();
                        kenBurnsView1[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        kenBurnsView[pos1].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        if (!isFinishing()) {
                            changeImage(imagesData.get(n1[pos1]).getPath(), kenBurnsView[pos1]);
                        }

                        settoggle(kenBurnsView[pos1], kenBurnsView1[pos1], pos1);
                        if (pos1 == 0) {
                            ha1.postDelayed(runnable1, time);
                        } else if (pos1 == 1) {
                            ha2.postDelayed(runnable2, time);
                        } else if (pos1 == 2) {
                            ha3.postDelayed(runnable3, time);
                        } else if (pos1 == 3) {
                            ha4.postDelayed(runnable4, time);
                        } else if (pos1 == 4) {
                            ha5.postDelayed(runnable5, time);
                        }


                    }
                }
            }
        } catch (Exception e) {
            // Failures here are printed, unlike the empty catches in init and animate1.
            e.printStackTrace();
        }


    }


    /**
     * Fades a new file into the given view through ImageViewAnimatedChange, with this activity as
     * the context.
     */
    public void changeImage(String path, KenBurnsView kenBurnsView) {

        ImageViewAnimatedChange(PlayImagesActivity.this, kenBurnsView, path);


    }

    /**
     * Replaces the view's drawable with a TransitionDrawable from its current drawable to the file
     * at img and runs a 500 ms cross-fade. Calling run() rather than start() executes the body on
     * the calling thread, so the view and the new Handler, which clears td[0] after 500 ms, belong
     * to that thread.
     */
    private void Img2(final String img, final KenBurnsView kenBurnsView) {
        new Thread(new Runnable() {

            public void run() {


                TransitionDrawable[] td = new TransitionDrawable[1];
                td[0] = new TransitionDrawable(new Drawable[]{kenBurnsView.getDrawable(),
                        Drawable.createFromPath(img)});
                kenBurnsView.setImageDrawable(td[0]);
                td[0].startTransition(500);
                new Handler().postDelayed(() -> td[0] = null, 500);

            }
        }).run();
    }

    /**
     * Plays R.anim.fade_out on the view, and only when that ends loads the file with Glide (all
     * data disk-cached, Glide's own animation off) and plays R.anim.fade_in, so the new image is
     * set between the two animations.
     */
    public void ImageViewAnimatedChange(Context c, final KenBurnsView v, final String path) {
        final Animation animation = AnimationUtils.loadAnimation(c, R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(c, R.anim.fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {

                Glide.with(PlayImagesActivity.this)
                        .load(path)
                        .apply(((RequestOptions) new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .dontAnimate())
                        .into(v);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Do Nothing
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Do Nothing
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Do Nothing
                    }
                });
                v.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do Nothing
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Do Nothing
            }
        });
        v.startAnimation(animation);
    }


    private void click() {
    }

    /**
     * Reads the slide time in seconds, as text, from the "ConnectPreferences" file, or an empty
     * string when none is saved, which onCreate treats as the 5000 ms default.
     */
    private String getTime() {
        SharedPreferences settings = getSharedPreferences("ConnectPreferences", MODE_PRIVATE);
        return settings.getString("SlideTime", "");
    }

}
