/*
 * Loads one image from the path passed in the intent and lets the user crop it, rotate or flip it,
 * or apply a color filter, then writes the result as a new JPEG in the same folder as the source.
 * originalBitmap holds the committed image. Rotate and flip replace it on each click, while crop
 * and filter are staged in the view and taken in by saveEdit or dropped by backEdit, which
 * restores snapshots taken when each panel opened. The save button compresses originalBitmap on a
 * worker thread, through MediaStore above Android Q and as a plain file otherwise. It reports the
 * stored path as the "cropPath" result, except in the isFromAfterCall branch above Q, which sets
 * Constants.Crop instead.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.EffectAdapter;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageEditBinding;
import com.bramerel.gallery.photo.albums.databinding.ItemCropBinding;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.util.AspectRatio;
import com.bramerel.gallery.photo.albums.util.RatioText;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImageCropActivity extends BaseActivity {
    static {
        // Runs once when the class loads, so the native library is loaded before FilterPack or any
        // Filter is used in this activity.
        System.loadLibrary("NativeImageProcessor");
    }

    private static final float BLUR_RADIUS = 25f;
    /**
     * Built once in onCreate, then handed to a new adapter each time the filter panel opens.
     */
    public List<Filter> filterList;
    private String imagePath;
    private EffectAdapter effectAdapter;
    private ActivityImageEditBinding imageEditBinding;
    /**
     * originalBitmap is what save writes. bitmapBeforeFiltering and bitmapBeforeRotation are
     * references captured when the filter or rotate panel opens, so backEdit can put them back.
     * filteredBitmap is the latest filter result shown, and it becomes originalBitmap only through
     * saveEdit.
     */
    private Bitmap originalBitmap, bitmapBeforeFiltering, bitmapBeforeRotation, filteredBitmap;
    /**
     * Counts quarter turns made by rotateAll, moving through 0, 90, 180 and 270, then wrapping
     * back to 0.
     */
    private int previousRotation = 0;
    private int rotationBeforeOperation;
    /**
     * Numbers each filter tap. A background result is shown only if its number is still the
     * latest, and saveEdit bumps the counter so results that arrive after a commit are dropped.
     */
    private int filterRequest;
    private boolean isFromAfterCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except exactly 26. On 26 the activity keeps
        // whatever orientation it would otherwise have.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        imageEditBinding = DataBindingUtil.setContentView(ImageCropActivity.this, R.layout.activity_image_edit);
        // The save step writes into this path's parent folder, so the edited copy sits beside the
        // source file, which is never overwritten.
        imagePath = getIntent().getStringExtra("imagePath");
        isFromAfterCall = getIntent().getBooleanExtra("isFromAfterCall", false);
        filterList = FilterPack.getFilterPack(getApplication());
        // initView only starts an asynchronous Glide load, so originalBitmap stays null for a
        // while after onCreate. A filter tap made in that window is ignored by the null check in
        // setAdapter.
        initView();
        initListeners();
        setUpCropOptions();
        // Applies the same visibility changes as the imgCrop handler, so the screen opens directly
        // in crop mode and saveEdit and backEdit then behave as if crop had been tapped.
        if (isFromAfterCall) {
            imageEditBinding.ratioListGroup.setVisibility(View.VISIBLE);
            imageEditBinding.editImage.setShowCropOverlay(true);
            imageEditBinding.layoutRotate.setVisibility(View.GONE);
            imageEditBinding.saveEdit.setVisibility(View.VISIBLE);
            imageEditBinding.backEdit.setVisibility(View.VISIBLE);
            imageEditBinding.save.setVisibility(View.INVISIBLE);
            imageEditBinding.editLayMain.setVisibility(View.GONE);
            imageEditBinding.editTitle.setText(getString(R.string.title_crop));
        }
    }

    /**
     * Each filter tap runs on a new thread and shows its result. originalBitmap is replaced by
     * the latest filtered image only when saveEdit confirms it.
     */
    private void setAdapter(List<Filter> filterList) {
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(ImageCropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The callback receives the tapped Filter and runs it against the committed image, not
        // against whatever the view is showing at that moment.
        effectAdapter = new EffectAdapter(ImageCropActivity.this, filterList, imagePath, filter -> {
            // The bitmap is captured at tap time, so a later commit cannot change the input of a
            // run that is already in flight.
            Bitmap source = originalBitmap;
            if (source == null) {
                return;
            }
            // With taps A then B numbered 1 and 2, if A finishes after B, its check 1 == 2 fails
            // and B's image stays on screen.
            int request = ++filterRequest;
            new Thread(() -> {
                // The filter gets its own mutable ARGB_8888 copy, so the source bitmap stays
                // unchanged for later taps and for backEdit.
                Bitmap bitmap = filter.processFilter(source.copy(Bitmap.Config.ARGB_8888, true));
                // The field write and the view update happen on the UI thread, the same thread
                // that increments filterRequest, so the comparison sees the current count.
                runOnUiThread(() -> {
                    if (request == filterRequest) {
                        filteredBitmap = bitmap;
                        imageEditBinding.editImage.setImageBitmap(bitmap);
                    }
                });

            }).start();
        });
        imageEditBinding.effectRecycle.setLayoutManager(horizontalLayoutManager);
        imageEditBinding.effectRecycle.setAdapter(effectAdapter);
    }

    private void setUpCropOptions() {
        // Indexed by position in RatioText.values(), so the order of this array must match the
        // enum and it needs at least as many entries as the enum has.
        int[] ratioBg = {R.drawable.ic_icon_custom, R.drawable.ratio_4_5, R.drawable.ratio_insstory, R.drawable.ratio_5_4, R.drawable.ratio_3_4, R.drawable.ratio_4_3,
                R.drawable.ratio_fbpost, R.drawable.ratio_fbcover, R.drawable.ratio_pinpost, R.drawable.ratio_3_2, R.drawable.ratio_9_16, R.drawable.ratio_16_9, R.drawable.ratio_1_2,
                R.drawable.ratio_youtubecover, R.drawable.ratio_twitterpost, R.drawable.ratio_twitterheader};
        // Clearing first means a second call rebuilds the row instead of adding duplicates.
        imageEditBinding.ratioListGroup.removeAllViews();
        RatioText[] mRatioText = RatioText.values();
        for (int i = 0; i < mRatioText.length; i++) {
            ItemCropBinding view = ItemCropBinding.inflate(getLayoutInflater());
            View layout = view.getRoot();
            view.imgRatio.setImageResource(ratioBg[i]);
            // Only the first item, the custom-ratio icon, is tinted black.
            if (i == 0) {
                view.imgRatio.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
            }
            view.txtRatio.setText(getResources().getText(mRatioText[i].getRatioTextId()));
            imageEditBinding.ratioListGroup.addView(layout);
            view.imgRatio.setTag(i);
            // The text view carries its RatioText, and the click handler reads that tag back to
            // know which ratio was picked.
            view.txtRatio.setTag(mRatioText[i]);
            layout.setOnClickListener(view1 -> {
                LinearLayout mViewRatio = (LinearLayout) view1;
                // Assumes each item root is a LinearLayout whose second child is the ratio text. A
                // layout change there breaks the casts.
                final TextView mTextViewRatio = (TextView) mViewRatio.getChildAt(1);
                final RatioText ratioText = (RatioText) mTextViewRatio.getTag();
                if (ratioText == RatioText.FREE) {
                    imageEditBinding.editImage.setFixedAspectRatio(false);
                } else {
                    final AspectRatio aspectRatio = ratioText.getAspectRatio();
                    // The float aspect values are cast to int, so 16.0 by 9.0 becomes 16:9 and any
                    // fractional part is dropped.
                    imageEditBinding.editImage.setAspectRatio((int) aspectRatio.getAspectX(), (int) aspectRatio.getAspectY());
                }
            });
        }
    }

    private void initListeners() {
        imageEditBinding.rotate.setOnClickListener(view -> {
            // Snapshots both the bitmap reference and the rotation count, so backEdit can undo
            // every rotate and flip made while this panel is open.
            bitmapBeforeRotation = originalBitmap;
            rotationBeforeOperation = previousRotation;
            imageEditBinding.layoutRotate.setVisibility(View.VISIBLE);
            imageEditBinding.editLayMain.setVisibility(View.GONE);
            imageEditBinding.ratioListGroup.setVisibility(View.GONE);
            imageEditBinding.saveEdit.setVisibility(View.VISIBLE);
            imageEditBinding.backEdit.setVisibility(View.VISIBLE);
            imageEditBinding.save.setVisibility(View.INVISIBLE);
            imageEditBinding.editTitle.setText(getString(R.string.title_rotate));
        });
        // Each branch rotates by 90 degrees and advances the counter. For example, from 270 the
        // image turns once more and the counter resets to 0. A value outside 0, 90, 180 and 270
        // would match no branch and leave the image unchanged.
        imageEditBinding.rotateAll.setOnClickListener(view -> {
            Matrix mat = new Matrix();
            if (previousRotation == 90) {
                previousRotation += 90;
                mat.postRotate(90);
                try {
                    // With filtering on, createBitmap returns a new bitmap with width and height
                    // swapped, so 400x300 becomes 300x400. Only the field is reassigned, so
                    // bitmapBeforeRotation still points at the earlier bitmap.
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), mat, true);
                    imageEditBinding.editImage.setImageBitmap(originalBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (previousRotation == 180) {
                previousRotation += 90;
                try {
                    mat.postRotate(90);
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), mat, true);
                    imageEditBinding.editImage.setImageBitmap(originalBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (previousRotation == 270) {
                previousRotation = 0;
                try {
                    mat.postRotate(90);
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), mat, true);
                    imageEditBinding.editImage.setImageBitmap(originalBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (previousRotation == 0) {
                previousRotation += 90;
                try {
                    mat.postRotate(90);
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), mat, true);
                    imageEditBinding.editImage.setImageBitmap(originalBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        imageEditBinding.rotateVer.setOnClickListener(view -> {
            try {
                Matrix matrix = new Matrix();
                // A scale of -1 on y mirrors the image top to bottom, and createBitmap maps the
                // result back into positive bounds.
                matrix.preScale(1.0f, -1.0f);
                originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                imageEditBinding.editImage.setImageBitmap(originalBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        imageEditBinding.rotateHor.setOnClickListener(view -> {
            try {
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors the image left to right.
                matrix.preScale(-1.0f, 1.0f);
                originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                imageEditBinding.editImage.setImageBitmap(originalBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Only shows the ratio row and the crop overlay. The crop itself is taken by saveEdit.
        imageEditBinding.imgCrop.setOnClickListener(view -> {
            imageEditBinding.ratioListGroup.setVisibility(View.VISIBLE);
            imageEditBinding.editImage.setShowCropOverlay(true);
            imageEditBinding.layoutRotate.setVisibility(View.GONE);
            imageEditBinding.saveEdit.setVisibility(View.VISIBLE);
            imageEditBinding.backEdit.setVisibility(View.VISIBLE);
            imageEditBinding.save.setVisibility(View.INVISIBLE);
            imageEditBinding.editLayMain.setVisibility(View.GONE);
            imageEditBinding.editTitle.setText(getString(R.string.title_crop));

        });
        // Works out which panel is open from visibility, checking crop, then rotate, then filter.
        // In the crop and filter cases originalBitmap was never changed, so only the view needs
        // restoring.
        imageEditBinding.backEdit.setOnClickListener(view -> {
            if (imageEditBinding.ratioListGroup.getVisibility() == View.VISIBLE) {
                imageEditBinding.ratioListGroup.setVisibility(View.GONE);
                imageEditBinding.editImage.setShowCropOverlay(false);
            } else if (imageEditBinding.layoutRotate.getVisibility() == View.VISIBLE) {
                imageEditBinding.layoutRotate.setVisibility(View.GONE);
                // Restores both the bitmap and the counter, so rotateAll keeps its 0 to 270 cycle
                // in step with the image.
                originalBitmap = bitmapBeforeRotation;
                previousRotation = rotationBeforeOperation;
                imageEditBinding.editImage.setImageBitmap(bitmapBeforeRotation);
            } else if (imageEditBinding.effectRecycle.getVisibility() == View.VISIBLE) {
                imageEditBinding.effectRecycle.setVisibility(View.GONE);
                imageEditBinding.editImage.setImageBitmap(bitmapBeforeFiltering);
            }
            imageEditBinding.saveEdit.setVisibility(View.INVISIBLE);
            imageEditBinding.backEdit.setVisibility(View.INVISIBLE);
            imageEditBinding.editLayMain.setVisibility(View.VISIBLE);
            imageEditBinding.save.setVisibility(View.VISIBLE);
        });
        // Crop commits here by taking getCroppedImage into originalBitmap, and filter commits the
        // last shown filtered image. Rotate edits were already applied click by click, so that
        // branch just hides its panel.
        imageEditBinding.saveEdit.setOnClickListener(view -> {
            if (imageEditBinding.ratioListGroup.getVisibility() == View.VISIBLE) {
                imageEditBinding.ratioListGroup.setVisibility(View.GONE);
                imageEditBinding.editImage.setShowCropOverlay(false);
                imageEditBinding.editLayMain.setVisibility(View.VISIBLE);
                // The cropped region becomes the committed image and is shown, so a further crop
                // starts from this result.
                originalBitmap = imageEditBinding.editImage.getCroppedImage();
                imageEditBinding.editImage.setImageBitmap(originalBitmap);
            } else if (imageEditBinding.layoutRotate.getVisibility() == View.VISIBLE) {
                imageEditBinding.layoutRotate.setVisibility(View.GONE);
            } else if (imageEditBinding.effectRecycle.getVisibility() == View.VISIBLE) {
                imageEditBinding.effectRecycle.setVisibility(View.GONE);
                // Any filter run still in progress fails its request check when it finishes, so it
                // cannot replace the view after the commit.
                filterRequest++;
                // If no filter result arrived during this panel session, originalBitmap is left as
                // it was.
                if (filteredBitmap != null) {
                    originalBitmap = filteredBitmap;
                }
            }

            imageEditBinding.saveEdit.setVisibility(View.GONE);
            imageEditBinding.backEdit.setVisibility(View.GONE);
            imageEditBinding.save.setVisibility(View.VISIBLE);
            imageEditBinding.editLayMain.setVisibility(View.VISIBLE);
        });

        imageEditBinding.save.setOnClickListener(view -> {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Saving...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(() -> {
                try {
                    // Hour, minute and second come first with two digits each, so at 09:05:07 the
                    // name begins IMG_090507, followed by unpadded day and month and a two-digit
                    // year.
                    SimpleDateFormat formatter = new SimpleDateFormat("HHmmss_dMyy");
                    String curTime = formatter.format(new Date());
                    String mImageName = "IMG_" + curTime + ".jpeg";
                    // The new file goes into the source image's folder, and the source file itself
                    // is not touched.
                    File parentFile = new File(imagePath).getParentFile();
                    String filePath = parentFile + File.separator + mImageName;

                    // Only API 30 and above use MediaStore. API 29 and below write the file
                    // directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // A null return covers any insert or write failure, and throwing here
                        // sends it to the catch below, which shows the error toast.
                        String savedPath = saveBitmapOnAboveQ(originalBitmap, mImageName, parentFile, ImageCropActivity.this);
                        if (savedPath == null) {
                            throw new IOException("Image could not be saved");
                        }
                        // The scan runs asynchronously, and its callback only logs the scanned
                        // path and uri.
                        MediaScannerConnection.scanFile(ImageCropActivity.this, new String[]{savedPath}, null, (s, uri) -> Log.d("log", "Scanned " + s + ":" + uri));
                        // In this mode no activity result is set. Completion is signalled through
                        // the static Constants.Crop flag, followed by a media-scan broadcast for
                        // the saved file.
                        if (isFromAfterCall) {
                            File file = new File(savedPath);
                            Constants.Crop = true;
                            runOnUiThread(() -> {
                                progressDialog.dismiss();
                                Toast.makeText(ImageCropActivity.this, "Saved..!", Toast.LENGTH_SHORT).show();
                            });
                            finish();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(file);
                                mediaScanIntent.setData(contentUri);
                                ImageCropActivity.this.sendBroadcast(mediaScanIntent);
                            } else {
                                ImageCropActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(savedPath)));
                            }
                        } else {
                            // The stored path is returned to the caller under "cropPath". The
                            // dialog is dismissed and the activity finished on the UI thread.
                            Intent newIntent = new Intent();
                            newIntent.putExtra("cropPath", savedPath);
                            setResult(RESULT_OK, newIntent);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(ImageCropActivity.this, "Saved..!", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        }
                    } else {
                        // Two saves within the same second share a name, so an existing file with
                        // that name is removed and replaced.
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        // try-with-resources closes the stream in every case. On failure the
                        // partial file is deleted and the exception is rethrown to the outer
                        // catch.
                        try (FileOutputStream fOut = new FileOutputStream(file)) {
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                        } catch (Exception e) {
                            file.delete();
                            throw e;
                        }
                        MediaScannerConnection.scanFile(ImageCropActivity.this, new String[]{file.getPath()}, null, (s, uri) -> Log.d("log", "Scanned " + s + ":" + uri));
                        Intent newIntent = new Intent();
                        // Returns the absolute path of the written file under "cropPath", the same
                        // key used on the MediaStore branch.
                        newIntent.putExtra("cropPath", file.getAbsolutePath());
                        setResult(RESULT_OK, newIntent);
                        runOnUiThread(() -> Toast.makeText(ImageCropActivity.this, "Saved..!", Toast.LENGTH_SHORT).show());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                        finish();
                    }
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ImageCropActivity.this, "Error in saving..", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    });
                    finish();
                    e.printStackTrace();
                }
            }).start();
        });
        // Leaves without saving and sets no result, so none of the edits are written.
        imageEditBinding.back.setOnClickListener(view -> finish());
        imageEditBinding.imgFilter.setOnClickListener(view -> {
            // Snapshots the committed image for backEdit and clears filteredBitmap, so a result
            // left over from an earlier filter session cannot be committed by this one.
            bitmapBeforeFiltering = originalBitmap;
            filteredBitmap = null;
            imageEditBinding.editLayMain.setVisibility(View.GONE);
            imageEditBinding.effectRecycle.setVisibility(View.VISIBLE);
            setAdapter(filterList);
            imageEditBinding.saveEdit.setVisibility(View.VISIBLE);
            imageEditBinding.backEdit.setVisibility(View.VISIBLE);
            imageEditBinding.save.setVisibility(View.INVISIBLE);
            imageEditBinding.editTitle.setText(getString(R.string.title_filter));
        });
    }

    private void initView() {
        // The view starts with no crop overlay and no rotation. Crop mode turns the overlay on
        // only when it is entered.
        imageEditBinding.editImage.setShowCropOverlay(false);
        imageEditBinding.editImage.setRotatedDegrees(0);
        // Skipping both the memory cache and the disk cache means the bitmap is decoded from the
        // file on each open, not served from a cached copy.
        Glide.with(ImageCropActivity.this).asBitmap().load(imagePath).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageEditBinding.editImage.setImageBitmap(resource);
                // The delivered bitmap becomes the starting committed image that every edit and
                // the save build on.
                originalBitmap = resource;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    // Inserts the bitmap into MediaStore under the target folder's relative path and returns the stored file path.
    public final String saveBitmapOnAboveQ(Bitmap bitmap, String file_name, File path_to_save, Context context) {
        String path = null;
        ContentResolver resolver = context.getContentResolver();
        FileOutputStream stream = null;
        // This is the folder's own name. For a folder ending in Pictures/Trips, sFolder becomes
        // "Pictures/Trips". Pictures is checked before DCIM.
        String fileName = path_to_save.getName();
        String sFolder = null;
        if (path_to_save.getPath().contains(Environment.DIRECTORY_PICTURES)) {
            sFolder = Environment.DIRECTORY_PICTURES + File.separator + fileName;
        } else if (path_to_save.getPath().contains(Environment.DIRECTORY_DCIM)) {
            sFolder = Environment.DIRECTORY_DCIM + File.separator + fileName;
        }
        try {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file_name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, sFolder);
            // Inserting the row creates the MediaStore entry, and the returned uri is where the
            // JPEG bytes are then written.
            final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            stream = (FileOutputStream) resolver.openOutputStream(uri);

            // If compression fails, the inserted row is deleted so no empty entry remains, and the
            // IOException is caught below, leaving path null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                resolver.delete(uri, null, null);
                throw new IOException("Image could not be compressed");
            }
            stream.flush();
            // The content uri is turned back into a file path, which the caller needs for scanning
            // and for the cropPath result.
            path = getPath(uri, context);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether the write succeeded or not. An error while closing is
            // only logged.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns null after any caught failure, and the save handler treats null as an error.
        return path;
    }

    /**
     * Looks up the DATA column of the given uri. It returns null when the query gives no cursor or
     * no row, and the cursor is closed before returning.
     */
    public String getPath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String s = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        return s;
    }
}
