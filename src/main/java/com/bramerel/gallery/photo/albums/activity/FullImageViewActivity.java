/*
 * Shows a list of gallery items full-screen in a ViewPager and runs actions on whichever page is
 * current. The list is the static imagesData, filled through setData before launch, and the
 * "position" extra picks the first page. The pager adapter holds that same list, so removals and
 * edits followed by notifyDataSetChanged redraw it. The toolbar and bottom bar hide on their own
 * and come back on a tap, and the menu and buttons delete, crop, share, rename, move, copy, hide,
 * favourite (stored in Realm) and show details. Child screens report back through onActivityResult
 * or the crop launcher; deletes, hides, crops and move/copy results set isUpdate, which onBack
 * returns to the caller.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.print.PrintHelper;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.FullImageViewPagerAdapter;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.ads.AppOpenManager;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.securityquestion.SecurityQuestion1;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.FileActionUtils;
import com.bramerel.gallery.photo.albums.util.FileUtils;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.StorageUtils;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.bramerel.gallery.photo.albums.util.preferences;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

/**
 * Implements OnItemClickListner so the pager adapter, which init gives this activity, can report
 * taps that toggle the toolbar and bottom bar. The Realm is opened in onCreate and closed in
 * onDestroy, so every Realm call here must run between those two.
 */
public class FullImageViewActivity extends BaseActivity implements OnItemClickListner {
    private static final String TAG = "FullImageViewActivity";

    /**
     * Binary size units used by the info dialog, where MiB is 1,048,576 bytes. MAX_BITMAP_SIZE
     * multiplies 100 by MiB cast to int, and the product fits easily in an int.
     */
    private static final long KiB = 1024;
    private static final long MiB = (KiB * 1024);
    private static final int MAX_BITMAP_SIZE = 100 * (int) MiB;
    //layouts
    private Toolbar full_view_toolbar;
    LinearLayout bottom_layout;
    private ViewPager full_imageview_viewpager;
    final Handler handler1 = new Handler();
    /**
     * Shared formatter that prints at most two decimals and no trailing zeros, so 2.50 shows as
     * 2.5 and 1.456 shows as 1.46.
     */
    private static final DecimalFormat format = new DecimalFormat("#.##");

    /**
     * Static, so the list outlives any one activity instance and a caller can fill it through
     * setData before starting this screen. Removals and renames here change it in place, and the
     * same object backs the pager adapter.
     */
    private static ArrayList<ImagesData> imagesData = new ArrayList<>();
    /**
     * setDatanew only appends and nothing here clears it, so repeated calls accumulate entries.
     */
    private static ArrayList<ImagesData> imagesDatanew = new ArrayList<>();
    /**
     * Wrap point for the Update runnable; currentPage also tracks the page the user last selected.
     */
    private static int NUM_PAGES = 0;
    private LinearLayout layout_slideshow, layout_crop, layout_delete, layout_fb;
    private FullImageViewPagerAdapter fullImageViewPagerAdapter;
    private Menu menu;
    public static Gson gson = new Gson();
    Timer swipeTimer = new Timer();
    /**
     * Set to true by deletes, hides and crops, and replaced by the value that comes back from the
     * move/copy screen; onBack returns it as the "isUpdate" extra.
     */
    boolean isUpdate = false;
    private Handler handler = new Handler();
    private int currentPage = 0;

    // Advances the pager to the next page, wrapping around at the end
    final Runnable Update = new Runnable() {
        @Override
        public void run() {
            // currentPage is used and then incremented, so with NUM_PAGES of 3 and currentPage 0,
            // successive runs show pages 0, 1 and 2, then reset and show 0 again.
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            full_imageview_viewpager.setCurrentItem(currentPage++, false);
        }
    };

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, so reaching the
     * return inside the try means it exists; the exception path prints its trace and returns
     * false.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The icon is wrapped and mutated before tinting, so the tint goes on this copy of the
     * drawable and not on others loaded from the same resource. A toolbar with no overflow icon is
     * left alone.
     */
    public static void setOverflowButtonColor(final Toolbar toolbar, final int color) {
        final Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            Drawable drawable = DrawableCompat.wrap(overflow);
            DrawableCompat.setTint(drawable.mutate(), color);
            toolbar.setOverflowIcon(drawable);
        }
    }

    /*
     * It will set Main data Array
     * */
    public void setData(ArrayList<ImagesData> nature) {
        // A new list object is created instead of clearing the old one, so an adapter built
        // earlier over the old list keeps the old entries. The data should be filled before init
        // builds this screen's adapter.
        imagesData = new ArrayList<>();
        imagesData.addAll(nature);
    }

    public void setDatanew(List<ImagesData> child) {
        imagesDatanew.addAll(child);
    }

    /**
     * Forwards resume to IronSource; onPause below forwards the matching pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(FullImageViewActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(FullImageViewActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm that onCreate opened. The checks keep a never-opened or already-closed
        // instance from being touched.
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, so the title removal and
        // the full-screen flag come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: preferences.isFirstTimeShow - " + preferences.isFirstTimeShow(FullImageViewActivity.this));
        // When the preference allows it, an interstitial is requested through AdmobAdManager with
        // the stored unit id. The close callback only logs, so the screen setup below does not
        // wait for the ad.
        if (preferences.isFirstTimeShow(FullImageViewActivity.this)) {
            AdmobAdManager admobAdManager = new AdmobAdManager();
            admobAdManager.getInstance(FullImageViewActivity.this).showInterstitialAdPerSessionOneTime(
                    FullImageViewActivity.this,
                    PrefUtils.getIntersialAdId(FullImageViewActivity.this),
                    () -> {
                        Log.e(TAG, "onCreate: onAdClose");
                    });
        }
        setContentView(R.layout.activity_full_view);
        // The Realm must be open before getfav runs, because getfav queries it at once.
        realm = Realm.getDefaultInstance();
        AppOpenManager.isAppOpenAdEnable = true;

        // init must run first because click attaches listeners to views that init looks up. getfav
        // fills favlist, which the options menu reads to choose the favourite icon.
        init();
        getfav();
        click();
    }

    /**
     * Attaches every listener on the screen; onCreate calls it once, after init.
     */
    private void click() {
        full_view_toolbar.setNavigationOnClickListener(view -> onBackPressed());
        full_imageview_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // A new page starts from index 3 of Angle, which is 0 degrees, so rotate steps
                // from the unrotated image rather than carrying over the previous page's angle.
                CurrentAngle_Postition = 3;
                currentPage = position;
                try {
                    // The title comes from the item at the new position, and invalidateMenu
                    // rebuilds the menu so the video-only hiding and the favourite icon follow the
                    // page. Any exception is swallowed so swiping continues.
                    full_view_toolbar.setTitle("" + imagesData.get(position).getTitle());
                    invalidateMenu();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        layout_slideshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slideshow needs at least two items. The current page goes along as the
                // "position" extra, and the screens fade across.
                if (imagesData != null && imagesData.size() > 1) {
                    SlideshowActivity slideshowActivity = new SlideshowActivity();
                    slideshowActivity.setData(imagesData);
                    Intent intent = new Intent(FullImageViewActivity.this, SlideshowActivity.class);
                    intent.putExtra("position", full_imageview_viewpager.getCurrentItem());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
        layout_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagesData != null && imagesData.size() > 0) {
                    // Image URI
                    File myImage = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                    Uri imageUri;
                    // On API 24 and later a content URI from the FileProvider with authority
                    // "<package>.provider" is used. If getUriForFile throws, for example for a
                    // path outside the provider's configured roots, a plain file URI is used
                    // instead. Earlier versions always use a file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", myImage);
                        } catch (Exception e) {
                            imageUri = Uri.fromFile(myImage);
                        }
                    } else {
                        imageUri = Uri.fromFile(myImage);
                    }

                    final String appName = getString(R.string.in_app_name);
                    // Built from this app's package name and handed to shareFacebook together with
                    // the app name.
                    final String appPackageName = "https://play.google.com/store/apps/details?id=" + getPackageName();

                    shareFacebook(FullImageViewActivity.this, imageUri, appName, appPackageName);
                }
            }
        });

        // Tapping delete opens a confirmation dialog; cancelling it or tapping outside leaves the
        // file untouched.
        layout_delete.setOnClickListener((view) -> {
            Dialog dialog = new Dialog(FullImageViewActivity.this, R.style.DialogTheme);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.delete_dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            TextView btnAllow = (TextView) dialog.findViewById(R.id.btnAllow);
            TextView btnNotNow = (TextView) dialog.findViewById(R.id.btnNotNow);

            btnNotNow.setOnClickListener((view1) -> dialog.dismiss());
            btnAllow.setOnClickListener((view1) -> {
                try {
                    // Deletes only when the current page index lies inside the list. An error from
                    // the delete path is printed and the dialog stays open, because dismiss is
                    // skipped.
                    if (imagesData != null && imagesData.size() > full_imageview_viewpager.getCurrentItem()) {
                        deleteImages();
                        dialog.dismiss();
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            });
            dialog.show();
        });

        // Opens the cropper only when the current item has a non-empty path. The result arrives in
        // intentActivityResultLauncher, not in onActivityResult.
        layout_crop.setOnClickListener(v -> {
            if (imagesData != null &&
                    imagesData.get(full_imageview_viewpager.getCurrentItem()) != null &&
                    !TextUtils.isEmpty(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath())
            ) {
                Intent intent = new Intent(getApplicationContext(), ImageCropActivity.class);
                intent.putExtra("imagePath", imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                intentActivityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * On API 30 (R) and later the delete is handed to FileActionUtils.deleteFileOnAboveQ and the
     * list is not changed here. The file's modified time is saved first in selectedFileMilisecond,
     * and the request-code-1 branch of onActivityResult later reads it to remove the item. Before
     * API 30 the file is deleted directly through deleteFile.
     */
    public void deleteImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
            selectedFileMilisecond = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath()).lastModified();
            FileActionUtils.deleteFileOnAboveQ(imageList, FullImageViewActivity.this);
        } else {
            String SD_CARD_PATH = imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath();
            File file = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
            // Items on a removable card need a permission check first. If the item's path contains
            // the card root, checkFSDCardPermission runs, and a result of 2 only shows a toast.
            // With no card root, or a path outside it, deleteFile runs at once. For example, a
            // root of /storage/CARD and an item at /storage/CARD/DCIM/a.jpg go through the check.
            String External_SD_CARD_PATH = FileUtils.getExternalStoragePath(this, true);
            if (External_SD_CARD_PATH == null || External_SD_CARD_PATH.equalsIgnoreCase("")) {
                deleteFile(file);
            } else if (SD_CARD_PATH.contains(External_SD_CARD_PATH)) {
                int checkPermission = StorageUtils.checkFSDCardPermission(new File(External_SD_CARD_PATH), FullImageViewActivity.this);
                if (checkPermission == 2) {
                    Toast.makeText(FullImageViewActivity.this, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                } else {
                    deleteFile(file);
                }
            } else {
                deleteFile(file);
            }
        }
        // Runs after every branch, whether the file was deleted now, handed off, or kept, so the
        // photo list is told to reload in each case.
        PhotosFragment.Companion.setDatachanged(true);
    }

    /**
     * Modified time of the file whose delete went to FileActionUtils on API 30 and later, kept
     * until onActivityResult handles request code 1.
     */
    long selectedFileMilisecond = 0L;

    public void deleteFile(File file) {
        // The list entry is removed only after the file delete reports success. When the list
        // empties, the screen closes. The time is read first: a deleted file reports 0.
        long millis = file.lastModified();
        if (StorageUtils.deleteFile(file, FullImageViewActivity.this)) {
            // Constants.delete and isUpdate let other screens and the caller know that a delete
            // happened.
            Constants.delete = true;
            // The item is read before it is removed, so LoadDataService.deleteImage gets the entry
            // being dropped along with the time read above.
            final ImagesData data = imagesData.get(full_imageview_viewpager.getCurrentItem());
            LoadDataService.deleteImage(millis, data);
            isUpdate = true;
            full_imageview_viewpager.setCurrentItem(full_imageview_viewpager.getCurrentItem());
            // Removing the current index shifts later items down by one, so the next item now sits
            // at this index. An empty list ends the screen through onBack.
            imagesData.remove(full_imageview_viewpager.getCurrentItem());
            fullImageViewPagerAdapter.notifyDataSetChanged();
            if (imagesData.size() == 0) {
                onBack();
            }

            // The media scan and the legacy scan broadcast both point at the deleted path, so the
            // media index can drop its entry.
            MediaScannerConnection.scanFile(FullImageViewActivity.this,
                    new String[]{file.getPath()},
                    null,
                    (path, uri) -> Log.i("ExternalStorage",
                            "Scanned " + path + ":" + uri));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
        } else {
            Toast.makeText(FullImageViewActivity.this, "File can not be deleted! Please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * It will send back imageViewer Activity
     * */
    void onBack() {
        // Used both for back navigation and when the list empties. It returns RESULT_OK with
        // "isUpdate" so the caller knows whether to reload, then finishes.
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On API 19 and 20 the bars are made translucent. On 19 and later the layout is drawn under
     * the status and navigation bars. On 21 and later the translucent flags are cleared again and
     * solid bar colours are set instead.
     */
    private void transparentStatusAndNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.statusbar_color));
        }
    }

    private void shareFacebook(Activity context, Uri imageUri, String appName, String appPackageName) {
        try {
            if (appInstalledOrNot(getApplicationContext(), "com.facebook.katana")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                if (imagesData != null && imagesData.get(full_imageview_viewpager.getCurrentItem()).getType() == 2) {
                    share.setType("video/*");
                } else {
                    share.setType("image/*");
                }
                share.setPackage("com.facebook.katana");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } else {
                Toast.makeText(getApplicationContext(), "Facebook not install", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Facebook not install", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Sets or clears the given bits in the window flags. With flags 0b0110 and bits 0b0010, on
     * gives 0b0110 and off gives 0b0100.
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

    private void init() {
        Intent intent = getIntent();
        // Start page from the caller, or 0 when the extra is missing.
        position = intent.getIntExtra("position", 0);

        full_view_toolbar = findViewById(R.id.full_view_toolbar);
        setSupportActionBar(full_view_toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Styles the toolbar's title or subtitle TextView with the bundled bold font. The child
        // whose text equals the activity title gets 18 sp and one matching the subtitle gets 12
        // sp. The loop stops after the first match, so at most one view is styled per call.
        for (int i = 0; i < full_view_toolbar.getChildCount(); i++) {
            View view = full_view_toolbar.getChildAt(i);
            view = full_view_toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getAssets(), ("fonts/" + getString(R.string.ProductSansBold)));
                if (textView.getText().equals(getTitle())) {
                    textView.setTypeface(typeface);
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    textView.setTextSize(18);
                    textView.setGravity(Gravity.LEFT);
                    break;
                } else if (textView.getText().equals(full_view_toolbar.getSubtitle())) {
                    textView.setTypeface(typeface);
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.LEFT);
                    break;
                }
            }
        }

        // Blanks the action bar title; the real title and subtitle are set further down from the
        // current item.
        getSupportActionBar().setTitle("");
        full_view_toolbar.setNavigationIcon(R.drawable.back_white);
        try {
            // If the overflow drawable cannot be loaded, the default icon stays.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_option);
            full_view_toolbar.setOverflowIcon(drawable);
        } catch (Exception ignore) {
        }

        full_imageview_viewpager = findViewById(R.id.full_imageview_viewpager);
        bottom_layout = findViewById(R.id.bottom_layout);

        /*
         * initialize the default adapter
         * */
        fullImageViewPagerAdapter = new FullImageViewPagerAdapter(this, imagesData, FullImageViewActivity.this);
        // The adapter gets imagesData itself and this activity as its click listener, so list
        // changes here and taps in the pager reach each other. setCurrentItem comes after
        // setAdapter because the pager needs its adapter before it can jump to a page.
        full_imageview_viewpager.setAdapter(fullImageViewPagerAdapter);
        Log.d("TAG", "onItemClick: " + position);
        full_imageview_viewpager.setCurrentItem(position);

        /*
         * initialize the button layouts
         * */
        layout_slideshow = findViewById(R.id.layout_slideshow);
        // These lookups must finish before click attaches listeners and before onCreateOptionsMenu
        // toggles the crop and slideshow visibility.
        layout_crop = findViewById(R.id.layout_crop);
        layout_delete = findViewById(R.id.layout_delete);
        layout_fb = findViewById(R.id.layout_fb);

        // The subtitle formats getDateLong with the pattern "dd MMMM yyyy HH:mm", which gives day,
        // full month name, year and 24-hour time in the default locale; a Number is taken as
        // milliseconds. An empty list or an out-of-range position throws here and is skipped,
        // leaving both blank.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm");
            full_view_toolbar.setTitle("" + imagesData.get(position).getTitle());
            full_view_toolbar.setSubtitle("" + dateFormat.format(imagesData.get(position).getDateLong()));
        } catch (Exception ignore) {
        }

        // Rebuilds the options menu now that the views and favlist are ready.
        invalidateOptionsMenu();

        // The bars hide on their own one second after the screen opens.
        handler.postDelayed(hideRunnable, 1000);

        setOverflowButtonColor(full_view_toolbar, Color.WHITE);
    }

    /*
     * It will hide any layout respective of its parameter
     * */
    public void hidelayout(final View view) {
        // Slides the view up by its own height over 500 ms; the listener hides it once the motion
        // ends.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                -view.getHeight()); // toYDelta
        animate.setDuration(500);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /*
     * It will show the layout respective of its parameter
     * */
    private void showTopLayout(View view) {
        // Always acts on the toolbar, whatever view is passed. It makes the toolbar visible and
        // slides it down over 500 ms from one toolbar height above its place; setFillAfter holds
        // the end position.
        full_view_toolbar.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                -full_view_toolbar.getHeight(),                 // fromYDelta
                0); // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        full_view_toolbar.startAnimation(animate);
    }

    /**
     * Start index read from the intent in init. It also picks the item for the first title and
     * subtitle.
     */
    private int position = 0;
    /**
     * Auto-hide: after a further 10 ms it turns the pager background black, slides the toolbar up,
     * and slides the bottom bar down by its own height, marking the bar GONE when the motion ends.
     * It is posted 1 s after init and 5 s after a tap shows the bars. onItemClick removes it when
     * the user hides the bars.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    full_imageview_viewpager.setBackgroundColor(Color.BLACK);
                    hidelayout(full_view_toolbar);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bottom_layout.getHeight());
                    animate.setDuration(500);
                    animate.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            bottom_layout.setVisibility(View.GONE);
                        }
                    });
                    bottom_layout.startAnimation(animate);
                }
            }, 10);
        }
    };

    /**
     * Runs on first display and after every invalidateOptionsMenu or invalidateMenu. For a video
     * item (type 2) crop, slideshow, edit, set-as and print are hidden; for other items they are
     * shown. The favourite item shows the unfavourite icon and title when favlist contains the
     * current item, which depends on ImagesData.equals. Any failure, such as an empty list, leaves
     * the menu as inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image, menu);

        try {
            if (imagesData != null && imagesData.get(full_imageview_viewpager.getCurrentItem()).getType() == 2) {
                layout_crop.setVisibility(View.GONE);
                layout_slideshow.setVisibility(View.GONE);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_set_as).setVisible(false);
                menu.findItem(R.id.menu_print).setVisible(false);
            } else {
                layout_crop.setVisibility(View.VISIBLE);
                layout_slideshow.setVisibility(View.VISIBLE);
                menu.findItem(R.id.menu_edit).setVisible(true);
                menu.findItem(R.id.menu_set_as).setVisible(true);
                menu.findItem(R.id.menu_print).setVisible(true);
            }
            MenuItem fb = menu.findItem(R.id.menu_fav);
            if (favlist.contains(imagesData.get(full_imageview_viewpager.getCurrentItem()))) {
                fb.setIcon(R.drawable.un_fav);
                fb.setTitle(R.string.title_un_favourite);
            } else {
                fb.setIcon(R.drawable.fav);
                fb.setTitle(R.string.title_favourite);
            }
        } catch (Exception ignore) {
        }
        this.menu = menu;
        return true;
    }

    RealmResults<ImagesData> tasks;
    /**
     * Detached copy of every ImagesData row in the default Realm; being in it is what marks an
     * item as a favourite on this screen. getfav rebuilds it after each change.
     */
    private ArrayList<ImagesData> favlist = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; getfav, removeFav and the favourite toggle use
     * it on the main thread.
     */
    Realm realm;

    //get fav data from Realm
    public RealmResults<ImagesData> getfav() {
        // Every stored ImagesData counts as a favourite. copyFromRealm gives plain objects that
        // stay usable after the Realm closes, while the returned RealmResults stay live and tied
        // to it.
        favlist = new ArrayList<>();
        RealmResults<ImagesData> results = realm.where(ImagesData.class).findAll();
        favlist.addAll(realm.copyFromRealm(results));
        Log.d("getblockdata", "getblockdata: " + favlist.size());
        return results;
    }

    /**
     * In one write transaction, deletes every row whose "path" field equals the given path, so any
     * duplicates with that path go too.
     */
    public void removeFav(final String id) {
        try {
            Log.d("removeblock", "removeblock: " + id);
            realm.executeTransaction(new Realm.Transaction() { // Must be wrapped into an execute transaction
                @Override
                public void execute(Realm realm) {
                    realm.where(ImagesData.class).equalTo("path", id).findAll().deleteAllFromRealm();
                }
            });
        } catch (RealmPrimaryKeyConstraintException ignored) {
            Toast.makeText(this, "Primary Key exists, Press Update instead", Toast.LENGTH_SHORT).show();
        }
    }

    //intigers for rotate image
    private int CurrentAngle_Postition = -1;
    /**
     * Absolute angles indexed by CurrentAngle_Postition: index 0 is 90, 1 is 180, 2 is -90 and 3
     * is 0. The index starts at -1, and a page change sets it to 3.
     */
    Integer[] Angle = {90, 180, -90, 0};
    private ArrayList<Integer> roratelist;

    //Used to rotate image
    public void rotate(int rotatePos, final int position, final GestureImageView Rotate_ImageObject) {
        // Updates the index, then reloads the item at position from its file and shows it turned
        // by the absolute angle, so each call starts from the unrotated original and not the
        // picture on screen. rotatePos 1 steps forward with wrap, so 3 (0°) becomes 0 (90°).
        // rotatePos 2 steps back: 0 becomes -1 and then 3, and the starting -1 becomes -2 and then
        // 2 (-90°). rotatePos 3 jumps to the opposite angle. A null view does nothing.
        if (Rotate_ImageObject != null) {
            try {
                if (rotatePos == 1) { //Rotate right
                    CurrentAngle_Postition = CurrentAngle_Postition + 1;
                    if (CurrentAngle_Postition >= 4) CurrentAngle_Postition = 0;
                } else if (rotatePos == 2) { //Rotate left
                    CurrentAngle_Postition = CurrentAngle_Postition - 1;
                    if (CurrentAngle_Postition == -1 - 1) CurrentAngle_Postition = 2;
                    if (CurrentAngle_Postition < 0) CurrentAngle_Postition = 4 - 1;
                } else if (rotatePos == 3) { // switch to the opposite angle
                    // For rotatePos 3 the index is first brought into 0..3 and then swapped with
                    // its opposite: 180 and 0 trade places, as do 90 and -90. For example, index 0
                    // (90°) finds -90 at index 2.
                    roratelist = new ArrayList<>(Arrays.asList(Angle));
                    if (CurrentAngle_Postition >= 4) CurrentAngle_Postition = 0;
                    if (CurrentAngle_Postition == -1) CurrentAngle_Postition = 4 - 1;
                    if (Angle[CurrentAngle_Postition] == 180) {
                        CurrentAngle_Postition = roratelist.indexOf(0);
                    } else if (Angle[CurrentAngle_Postition] == 0) {
                        CurrentAngle_Postition = roratelist.indexOf(180);
                    } else if (Angle[CurrentAngle_Postition] == 90) {
                        CurrentAngle_Postition = roratelist.indexOf(-90);
                    } else if (Angle[CurrentAngle_Postition] == -90) {
                        CurrentAngle_Postition = roratelist.indexOf(90);
                    }
                }
                Log.d("TAG", "rotate: " + Angle[CurrentAngle_Postition]);
                // submit() gets no view target, so the rotated picture reaches the view only
                // through onResourceReady below. The disk cache may supply the decoded file, but
                // the rotation is applied again on each call.
                Glide.with(this)
                        .asBitmap()
                        .load(imagesData.get(position).getPath())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .placeholder(R.drawable.placeholder1)
                        )
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its normal failure
                                // handling; the view keeps what it already shows.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // MAX_BITMAP_SIZE is 100 MiB, 104,857,600 bytes, compared with the
                                // decoded bitmap's byte count. Both branches rotate the whole
                                // bitmap by the current angle. submit() calls this on a Glide
                                // worker thread, so the view is set on the main thread.
                                if (resource.getByteCount() > MAX_BITMAP_SIZE) {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(Angle[CurrentAngle_Postition]);
                                    Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(),
                                            resource.getHeight(), matrix, false);
                                    runOnUiThread(() -> Rotate_ImageObject.setImageBitmap(bitmap));
                                } else {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(Angle[CurrentAngle_Postition]);
                                    Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(),
                                            resource.getHeight(), matrix, false);
                                    runOnUiThread(() -> Rotate_ImageObject.setImageBitmap(bitmap));
                                }
                                // Returning false lets Glide deliver the resource to its own
                                // pending target as usual.
                                return false;
                            }
                        }).submit();

            } catch (Exception e) {
                // Any exception, such as a position outside the list, is printed and the view is
                // left as it is.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Screen brightness toggle, kept in the item's check mark. Checking it forces full
            // brightness, 1.0. Unchecking sets buttonBrightness / 255; this code never sets
            // buttonBrightness, so its default of -1 gives about -0.004, and any value below 0
            // hands brightness back to the system setting.
            case R.id.menu_bright:
                if (item.isChecked()) {
                    item.setChecked(false);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = (float) lp.buttonBrightness / 255;
                    getWindow().setAttributes(lp);
                } else {
                    item.setChecked(true);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = 1.0f;
                    getWindow().setAttributes(lp);
                }
                return true;
            // Opens an editor through a chooser. setFlags replaces the flags with the read grant
            // so the editor can open the content URI. The photo list is marked for reload as soon
            // as the chooser starts, whatever the user does there.
            case R.id.menu_edit:
                File file = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        photoURI = Uri.fromFile(file);
                    }
                } else {
                    photoURI = Uri.fromFile(file);
                }
                Intent editIntent = new Intent(Intent.ACTION_EDIT);
                editIntent.setDataAndType(photoURI, "image/*");
                editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(editIntent, null));
                PhotosFragment.Companion.setDatachanged(true);
                return true;

            case R.id.menu_share:
                try {
                    File i = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                    Uri URI;
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            URI = FileProvider.getUriForFile(this, getPackageName() + ".provider", i);
                        } catch (Exception e) {
                            URI = Uri.fromFile(i);
                        }
                    } else {
                        URI = Uri.fromFile(i);
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    if (imagesData.get(full_imageview_viewpager.getCurrentItem()).getType() == 1) {
                        share.setType("image/*");
                    } else {
                        share.setType("video/*");
                    }
                    share.putExtra(Intent.EXTRA_STREAM, URI);
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.in_app_name));
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(Intent.createChooser(share, "Choose one..."), 1001);
                } catch (Exception ignore) {
                }
                return true;
            // Decodes the whole file into one bitmap and prints it scaled to fit the page, under a
            // fixed job title. Errors, such as an unreadable file, are swallowed.
            case R.id.menu_print:
                try {
                    PrintHelper photoPrinter = new PrintHelper(this);
                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                    photoPrinter.printBitmap("droids.jpg - test print", bitmap);
                } catch (Exception ignore) {
                }
                return true;
            case R.id.menu_moveto:
                // The chosen item travels to LocationCopyPasteActivity through static Utills state,
                // and ISMove picks move over copy. The result comes back under 1010 with
                // "isUpdate".
                Utills.Array_MoveList = new ArrayList<>();
                Utills.Array_MoveList.add(imagesData.get(full_imageview_viewpager.getCurrentItem()));
                Utills.ISMove = true;
                Intent moveIntent = new Intent(FullImageViewActivity.this, LocationCopyPasteActivity.class);
                startActivityForResult(moveIntent, 1010);
                PhotosFragment.Companion.setDatachanged(true);
                return true;
            // Hiding needs both the security-question flag and a stored "passwordpin". Without
            // them the user is offered SecurityQuestion1 under request 1002, and a RESULT_OK there
            // starts DownloadWebPageTask, which calls hidePhoto once Utills.ISPassSet is true.
            // With both present, hidePhoto runs at once.
            case R.id.menu_moveto_secure:
                boolean ISSECURITYQUESTTIONSET = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
                String passcode = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
                if (!ISSECURITYQUESTTIONSET || passcode == null) {
                    AlertDialog.Builder dialog1 = new AlertDialog.Builder(FullImageViewActivity.this);
                    dialog1.setMessage("Set your security lock for hide photos !");
                    dialog1.setCancelable(true);
                    dialog1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(getApplicationContext(), SecurityQuestion1.class);
                                    intent.putExtra("set_secure_pin", true);
                                    startActivityForResult(intent, 1002);
                                    dialog.dismiss();
                                }
                            });
                    dialog1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert11 = dialog1.create();
                    alert11.show();
                } else {
                    hidePhoto();
                }
                return true;
            // Same flow as move, but through Array_CopyList and ISCopy. Both return under 1010,
            // where "isUpdate" is read back.
            case R.id.menu_copyto:
                Utills.Array_CopyList = new ArrayList<>();
                Utills.Array_CopyList.add(imagesData.get(full_imageview_viewpager.getCurrentItem()));
                Utills.ISCopy = true;
                Intent copyIntent = new Intent(FullImageViewActivity.this, LocationCopyPasteActivity.class);
                startActivityForResult(copyIntent, 1010);
                PhotosFragment.Companion.setDatachanged(true);
                return true;
            // Unlike edit and share, a FileProvider failure here ends the action with no fallback
            // to a file URI. The chooser goes out under 1000, and RESULT_OK shows the wallpaper
            // toast. The mime type is given both as the intent type and as a "mimeType" extra.
            case R.id.menu_set_as:
                File setAsmyImage = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                Uri setAsimageUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        setAsimageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", setAsmyImage);
                    } catch (Exception e) {
                        return true;
                    }
                } else {
                    setAsimageUri = Uri.fromFile(setAsmyImage);
                }
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(setAsimageUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, "Set as:"), 1000);
                return true;
            // Opens the rename dialog for the current page; renameImage does the work.
            case R.id.menu_rename:
                RenameFileName(full_imageview_viewpager.getCurrentItem());
                return true;
            case R.id.menu_copypath:
                // Copies the item's full path to the clipboard as plain text with the label "Text
                // Copied".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text Copied", imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copy path Sucessfully", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.menu_info:
                // Builds the details dialog. Any exception below prints its trace and no dialog
                // appears.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FullImageViewActivity.this);
                    LayoutInflater inflater1 = getLayoutInflater();
                    View dialogView = inflater1.inflate(R.layout.dialog_detail, null);
                    builder.setView(dialogView);
                    TextView filetitle = dialogView.findViewById(R.id.txt_title);
                    TextView filepath = dialogView.findViewById(R.id.txt_path);
                    TextView filemimetype = dialogView.findViewById(R.id.txt_mime_type);
                    TextView filesize = dialogView.findViewById(R.id.txt_file_size);
                    final ImagesData image = imagesData.get(full_imageview_viewpager.getCurrentItem());
                    filetitle.setText(image.getTitle() + "");
                    filepath.setText(image.getPath() + "");
                    File nfile = new File(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                    // A path that is not a regular file, for example one already deleted, throws
                    // here and so shows no dialog.
                    if (!nfile.isFile()) {
                        throw new IllegalArgumentException("Expected a file");
                    }
                    // The mime subtype is the text after the first dot, not the last: "IMG_1.jpg"
                    // gives image/jpg, "a.b.jpg" gives image/b, and a name with no dot fails at
                    // index 1 and shows no dialog. Type 1 is labelled image and any other type
                    // video.
                    if (imagesData.get(full_imageview_viewpager.getCurrentItem()).getType() == 1) {
                        filemimetype.setText("image/" + nfile.getName().split(Pattern.quote("."))[1]);
                    } else {
                        filemimetype.setText("video/" + nfile.getName().split(Pattern.quote("."))[1]);
                    }
                    // The size thresholds are strict. 1,536 bytes shows 1.5 KB and 2,621,440 bytes
                    // shows 2.5 MB, while exactly 1,048,576 bytes is not above MiB and shows 1024
                    // KB.
                    double length = nfile.length();
                    if (length > MiB) {
                        filesize.setText(format.format(length / MiB) + " MB");
                    } else if (length > KiB) {
                        filesize.setText(format.format(length / KiB) + " KB");
                    } else {
                        filesize.setText(format.format(length) + " Byte");
                    }
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // getButton returns the button only after show(), so the colour is applied
                    // once the dialog is showing.
                    Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.BLACK);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            // Toggles membership based on favlist. Removal matches by path. Adding uses
            // insertOrUpdate inside a transaction, which updates a row with the same primary key
            // when the model has one. Both paths refresh favlist through getfav, and
            // invalidateOptionsMenu redraws the icon.
            case R.id.menu_fav:
                try {
                    if (favlist.contains(imagesData.get(full_imageview_viewpager.getCurrentItem()))) {
                        removeFav(imagesData.get(full_imageview_viewpager.getCurrentItem()).getPath());
                        getfav();
                        Toast.makeText(this, R.string.unfavourite_successfully, Toast.LENGTH_SHORT).show();
                    } else {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.insertOrUpdate(imagesData.get(full_imageview_viewpager.getCurrentItem()));
                                getfav();
                                Toast.makeText(FullImageViewActivity.this, R.string.favourite_successfully, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);


        }
    }

    /**
     * Makes sure the hidden folder exists. HIDE_PATH is checked first; if it is missing and the
     * API is above 29, HIDE_PATH_ABOVE_Q is used instead. mkdirs then creates the chosen path
     * along with any missing parents.
     */
    public void createImageDir() {
        File file = new File(Utills.HIDE_PATH);
        if (file.exists() && file.isDirectory()) {
            System.out.println("Directory exist");
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                file = new File(Utills.HIDE_PATH_ABOVE_Q);
            }
            if (file.exists() && file.isDirectory()) {
                System.out.println("Directory exist");
            } else {
                try {
                    file.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks for access to the hidden folder, or hides the current photo when access is already granted.
     */
    private void getPermissionForQ() {
        // A stored hide URI counts only when it is non-empty and ends with ".Photos". Without one,
        // on API 29 and later, access is requested through FileActionUtils.askPermission with one
        // of two folder paths, chosen by isAppInstalled and isDirectoryCreated; if neither
        // applies, nothing happens. The request-code-3 branch of onActivityResult stores a granted
        // tree URI and calls hidePhoto again.
        if (PrefUtils.getHideUri(this) == null || PrefUtils.getHideUri(this).equals("") || !PrefUtils.getHideUri(this).endsWith(".Photos")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.e(TAG, "getPermissionForQ: " + FileActionUtils.isAppInstalled());
                if (FileActionUtils.isAppInstalled()) {
                    FileActionUtils.askPermission(this, ".PhotoApp%2F.Photos");
                } else {
                    if (FileActionUtils.isDirectoryCreated()) {
                        FileActionUtils.askPermission(this, "Pictures%2F.PhotoApp%2F.Photos");
                    }
                }
            }
        } else {
            // With a usable URI the current item is hidden at once, following the same steps as
            // the direct path in hidePhoto.
            ArrayList<ImagesData> selectedImages = new ArrayList<>();
            selectedImages.add(imagesData.get(full_imageview_viewpager.getCurrentItem()));
            createImageDir();
            if (selectedImages.size() > 0) {
                new HidePhotoTask(selectedImages).execute();
            } else {
                Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * It will ask permission and hide photo
     * */
    public void hidePhoto() {
        // Above API 29 without a usable stored hide URI, access is requested first. Otherwise the
        // current item goes straight to HidePhotoTask after createImageDir. Either way the photo
        // list is marked for reload.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && (PrefUtils.getHideUri(this) == null || PrefUtils.getHideUri(this).equals("") || !PrefUtils.getHideUri(this).endsWith(".Photos"))) {
            getPermissionForQ();
        } else {
            ArrayList<ImagesData> selectedImages = new ArrayList<>();
            selectedImages.add(imagesData.get(full_imageview_viewpager.getCurrentItem()));
            createImageDir();
            if (selectedImages.size() > 0) {
                new HidePhotoTask(selectedImages).execute();
            } else {
                Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
            }
        }
        PhotosFragment.Companion.setDatachanged(true);
    }

    /**
     * Moves the given items into the hidden folder off the main thread behind a spinner, then
     * removes their entries through LoadDataService. longArrayList keeps each file's modified time
     * at the same index as patharraylist; the time is read before the move because the original
     * file is gone afterwards.
     */
    public class HidePhotoTask extends AsyncTask<Void, String, Void> {
        ProgressDialog progress = new ProgressDialog(FullImageViewActivity.this);
        ArrayList<Long> longArrayList = new ArrayList<>();
        ArrayList<ImagesData> patharraylist = new ArrayList<>();
        Gson gson;


        public HidePhotoTask(ArrayList<ImagesData> pathlist) {
            this.patharraylist = pathlist;
            gson = new Gson();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HashMap<String, String> actualphotopathist = new HashMap<>();
            for (int i = 0; i < patharraylist.size(); i++) {
                File file = new File(patharraylist.get(i).getPath());
                longArrayList.add(file.lastModified());

                File new_ = new File(Utills.HIDE_PATH + file.getName());
                Log.e("new path", "" + new_.getAbsolutePath());

                // Each file goes to HIDE_PATH under its own name. If that name is taken, the
                // current time in milliseconds is put in front, so "a.jpg" becomes
                // "<millis>a.jpg".
                if (new_.exists()) {
                    new_ = new File(Utills.HIDE_PATH + System.currentTimeMillis() + file.getName());
                }
                // Above API 29 the move goes through FileActionUtils.hideFileOnAboveQ. Only when
                // that succeeds is the mapping recorded and the user asked to allow removal of the
                // original.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    try {
                        if (FileActionUtils.hideFileOnAboveQ(FullImageViewActivity.this, file, new_)) {
                            ArrayList<String> sourceList = new ArrayList<>();
                            sourceList.add(file.getPath());
                            actualphotopathist.put(new_.getName(), file.getAbsolutePath());
                            FileActionUtils.requestDeletePermission(FullImageViewActivity.this, sourceList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On older versions a rename moves the file. On success, its MediaStore image
                    // row, matched by the old path in DATA, is deleted so the gallery stops
                    // listing it. renameTo can fail, for example across storage volumes; then the
                    // bytes are copied, the row is deleted and the original file is deleted.
                    boolean rename = file.renameTo(new_);
                    if (rename) {
                        try {
                            FullImageViewActivity.this.getContentResolver().delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.MediaColumns.DATA + "=?",
                                    new String[]{file.getPath()});
                            actualphotopathist.put(new_.getName(), file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            copyFile(file, new_);
                            FullImageViewActivity.this.getContentResolver().delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.MediaColumns.DATA + "=?",
                                    new String[]{file.getPath()});
                            actualphotopathist.put(new_.getName(), file.getAbsolutePath());
                            file.delete();
                            Log.e("rename", "" + rename);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The map from hidden name to original absolute path is saved as JSON under
            // "actualphotopathist"; it holds only entries from this run. The TypeToken gives Gson
            // the full HashMap<String, String> type to write.
            Type type1 = new TypeToken<HashMap<String, String>>() {
            }.getType();
            LoginPreferenceManager.SaveStringData(FullImageViewActivity.this, "actualphotopathist", gson.toJson(actualphotopathist, type1));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread. isUpdate is set whatever the moves did, and the spinner is
            // dismissed only while the activity is not finishing.
            isUpdate = true;
            try {
                if (progress != null) {
                    if (!isFinishing()) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                }
                // Each item handed to the task is passed to LoadDataService.deleteImage with the
                // time saved at the same index.
                for (int i = 0; i < patharraylist.size(); i++) {
                    ImagesData data = patharraylist.get(i);
                    LoadDataService.deleteImage(longArrayList.get(i), data);
                }

                fullImageViewPagerAdapter.notifyDataSetChanged();

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Copies src to dst; returns false when both are the same path.
     */
    private boolean copyFile(File src, File dst) throws IOException {
        // Opening an output stream truncates its file, so copying a file onto itself would empty
        // it before it is read; the path check prevents that. try-with-resources closes both
        // streams even when a read or write throws, and the IOException reaches the caller.
        if (!src.getAbsolutePath().toString().equals(dst.getAbsolutePath().toString())) {
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                // Copies in 1 KiB chunks. read returns -1 at end of file, which ends the loop.
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            return true;
        }
        return false;

    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. On RESULT_OK the "cropPath" file is announced to the
     * media scanner, the adapter refreshes, and the pager moves one page forward with animation.
     * Other result codes change nothing.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String getCropData = result.getData().getStringExtra("cropPath");
                        File file1 = new File(getCropData);
                        Constants.Crop = true;
                        isUpdate = true;
                        // From API 19 a scan broadcast for the single file is sent; older versions
                        // get a media-mounted broadcast for the path instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(file1);
                            mediaScanIntent.setData(contentUri);
                            sendBroadcast(mediaScanIntent);
                        } else
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(getCropData)));
                        fullImageViewPagerAdapter.notifyDataSetChanged();
                        full_imageview_viewpager.setCurrentItem(full_imageview_viewpager.getCurrentItem() + 1, true);
                        PhotosFragment.Companion.setDatachanged(true);
                    }
                }
            });
    /**
     * The last name and position chosen in the rename dialog, kept so that request code 2 in
     * onActivityResult can call renameImage again with them.
     */
    int renameFilePosition;
    String renameFileName;

    /*
     * It will rename the file :-)
     * */
    public void RenameFileName(final int position) {
        // An out-of-range position opens no dialog. The edit box shows the name up to the first
        // dot, so "trip.day1.jpg" shows "trip", and the cursor is placed at the end.
        if (imagesData != null && imagesData.size() > position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullImageViewActivity.this);
            LayoutInflater inflater1 = getLayoutInflater();
            View dialogView = inflater1.inflate(R.layout.custom_dialog, null);
            builder.setView(dialogView);

            final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);
            File file = new File(imagesData.get(position).getPath());
            String fileNameWithOutExt = file.getName();
            String extension = fileNameWithOutExt.substring(fileNameWithOutExt.lastIndexOf(".") + 1);
            edt.setText(fileNameWithOutExt.split("\\.")[0]);
            edt.setSelection(edt.length());
            builder.setTitle("Rename");
            builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    renameFileName = edt.getText().toString();
                    renameFilePosition = position;
                    renameImage(edt.getText().toString(), position);
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Renames within the same folder and keeps the old extension: entering "beach" for "IMG_1.jpg"
     * targets "beach.jpg". On API 30 and later FileActionUtils.renameFileAboveQ does the work with
     * the bare name; before that, File.renameTo is used and the MediaStore row is rebuilt. On
     * success the list entry gets the new title and path at the same index.
     */
    public void renameImage(String strName, int position) {
        File to;

        String fileNameWithOutExt = new File(imagesData.get(position).getPath()).getName();

        // Get the extension without indexOf and substring
        String extension = fileNameWithOutExt.substring(fileNameWithOutExt.lastIndexOf(".") + 1);

        try {
            // A name made only of spaces also counts as blank and is rejected with a toast.
            if (strName.isEmpty() || strName.trim().length() <= 0) {
                Toast.makeText(this, R.string.enter_album_name, Toast.LENGTH_SHORT).show();
                return;
            }

            File from = new File(new File(imagesData.get(position).getPath()).getParent(), fileNameWithOutExt);
            to = new File(new File(imagesData.get(position).getPath()).getParent(), strName + "." + extension);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean isRenamed = FileActionUtils.renameFileAboveQ(FullImageViewActivity.this, imagesData.get(position).getPath(), strName);
                if (isRenamed) {
                    ImagesData name = imagesData.get(position);
                    name.setTitle(to.getName());
                    name.setPath(to.getAbsolutePath());
                    // Removing and then adding at the same index replaces the entry in place, so
                    // the pager order is kept.
                    imagesData.remove(position);
                    imagesData.add(position, name);
                    Toast.makeText(getApplicationContext(), "Rename Successfully", Toast.LENGTH_SHORT).show();
                    PhotosFragment.Companion.setDatachanged(true);
                }
            } else {
                // Needs the old file to exist. If the rename fails, nothing below runs except the
                // reload flag.
                if (from.exists() && from.renameTo(to)) {
                    ContentValues values = new ContentValues();
                    // These extensions, compared ignoring case, pick the video table; anything
                    // else is treated as an image. The old row is deleted by its DATA path, and a
                    // new row is inserted with the new path and the file's modified time as
                    // DATE_TAKEN.
                    if (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("avi")) {
                        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.MediaColumns.DATA + "=?",
                                new String[]{from.getAbsolutePath()});
                        values.put(MediaStore.MediaColumns.DATA, to.getPath());
                        values.put(MediaStore.MediaColumns.DATE_TAKEN, to.lastModified());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.MediaColumns.DATA + "=?",
                                new String[]{from.getAbsolutePath()});
                        values.put(MediaStore.MediaColumns.DATA, to.getPath());
                        values.put(MediaStore.MediaColumns.DATE_TAKEN, to.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    ImagesData name = imagesData.get(position);
                    name.setTitle(to.getName());
                    name.setPath(to.getAbsolutePath());
                    imagesData.remove(position);
                    imagesData.add(position, name);
                    Toast.makeText(getApplicationContext(), "Rename Successfully", Toast.LENGTH_SHORT).show();
                    PhotosFragment.Companion.setDatachanged(true);
                }
                PhotosFragment.Companion.setDatachanged(true);
            }

        } catch (Exception e) {
            // An exception returns here and skips the toolbar title update.
            e.printStackTrace();
            return;
        }
        try {
            full_view_toolbar.setTitle("" + to.getName());
        } catch (Exception ignore) {
        }
    }

    /**
     * Called by the pager adapter on a tap. When the bottom bar is not visible, swipeTimer is
     * cancelled and any pending Update is removed; after 10 ms the toolbar slides down, the bar
     * slides up from its own height, and a fresh auto-hide is scheduled 5 s later, with the old
     * one removed first so only one is pending. When the bar is visible, both bars slide away and
     * the pending auto-hide is dropped.
     */
    @Override
    public void onItemClick(int position) {
        if (bottom_layout.getVisibility() != View.VISIBLE) {
            swipeTimer.cancel();
            handler1.removeCallbacks(Update);
            new Handler().postDelayed(() -> {
                full_imageview_viewpager.setBackgroundColor(Color.BLACK);
                showTopLayout(full_view_toolbar);
                bottom_layout.setVisibility(View.VISIBLE);
                TranslateAnimation animate = new TranslateAnimation(
                        0,  // fromXDelta
                        0,  // toXDelta
                        bottom_layout.getHeight(),  // fromYDelta
                        0); // toYDelta
                animate.setDuration(500);
                bottom_layout.startAnimation(animate);
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 5000);
            }, 10);
        } else {
            new Handler().postDelayed(() -> {
                full_imageview_viewpager.setBackgroundColor(Color.BLACK);
                hidelayout(full_view_toolbar);
                TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bottom_layout.getHeight());
                animate.setDuration(500);
                animate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        bottom_layout.setVisibility(View.GONE);
                    }
                });
                bottom_layout.startAnimation(animate);
                handler.removeCallbacks(hideRunnable);
            }, 10);
        }
    }

    /**
     * Waits on a pool thread for the lock setup, then hides the current photo on the main thread.
     * It is started on THREAD_POOL_EXECUTOR, so its wait does not hold up tasks started with
     * execute(), such as HidePhotoTask, which run one at a time on the serial executor.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        // Waits until the security lock has been set
        @Override
        protected String doInBackground(String... params) {
            while (!Utills.ISPassSet) ;
            // Clearing the flag means the next wait needs the flag set again.
            Utills.ISPassSet = false; //reset flag
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hidePhoto();
        }
    }

    /**
     * Each request code is checked on its own, and at most one matches a given call. Everything
     * sits in one try, so an exception, for instance from a null data intent, is printed and that
     * result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1002) {
                if (resultCode == Activity.RESULT_OK) {
                    // Security setup finished; hiding resumes once the flag is seen.
                    new DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            if (requestCode == 1010) {
                if (resultCode == Activity.RESULT_OK) {
                    // Takes "isUpdate" from the copy/move screen, replacing any earlier value. An
                    // empty list then closes this screen.
                    isUpdate = data.getBooleanExtra("isUpdate", false);
                    if (imagesData.size() == 0) {
                        onBack();
                    }
                    fullImageViewPagerAdapter.notifyDataSetChanged();
                }
            }

            if (requestCode == 1000) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, getString(R.string.set_wallpaper_successfully), Toast.LENGTH_SHORT).show();
                }

            }

            if (requestCode == 1001) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, R.string.share_successfully, Toast.LENGTH_SHORT).show();
                }

            }

            // Completes an API 30+ delete begun in deleteImages, using the time saved there. The
            // entry goes to LoadDataService and is removed from the list, and an empty list closes
            // the screen: the same steps deleteFile takes after a direct delete.
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    long millis = selectedFileMilisecond;
                    Constants.delete = true;
                    LoadDataService.deleteImage(millis, imagesData.get(full_imageview_viewpager.getCurrentItem()));
                    isUpdate = true;
                    full_imageview_viewpager.setCurrentItem(full_imageview_viewpager.getCurrentItem());
                    imagesData.remove(full_imageview_viewpager.getCurrentItem());
                    fullImageViewPagerAdapter.notifyDataSetChanged();
                    if (imagesData.size() == 0) {
                        onBack();
                    }
                }
            }

            // Repeats the last rename with the saved name and position.
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    renameImage(renameFileName, renameFilePosition);
                }
            }

            if (requestCode == 3) {
                if (resultCode == Activity.RESULT_OK) {
                    // Takes a lasting write grant on the chosen folder tree, stores it as the hide
                    // URI, and tries hidePhoto again. If the URI does not end with ".Photos",
                    // hidePhoto asks for access again.
                    if (data.getData() != null) {
                        Uri treeUri = data.getData();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // Persist URI in shared preference so that you can use it later.
                            this.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Log.e("onActivityResult", "treeUri--->> " + treeUri.toString());
                            PrefUtils.putHideUri(treeUri.toString(), this);
                            hidePhoto();
                        }
                    }
                }
            }
            if (requestCode == 300) {
                if (resultCode == Activity.RESULT_OK) {
                    String uri1 = preferences.getSDCardTreeUri(this);
                    Uri mTreeUri = null;
                    if (uri1 != null) {
                        mTreeUri = Uri.parse(uri1);
                    }

                    // Stores the returned tree URI as the card URI and then takes a lasting read
                    // and write grant on it. A failure to take the grant is printed and ignored.
                    Uri treeUri = data.getData();
                    if (treeUri != null) {
                        preferences.setSDCardTreeUri(this, treeUri.toString());
                    }

                    try {// Persist access permissions.
                        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
