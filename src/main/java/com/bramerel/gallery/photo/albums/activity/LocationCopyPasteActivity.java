/*
 * Moves or copies the media items held in the static Utills lists into a folder under the external
 * storage root, then rescans videos. The folder list shown comes straight from
 * LocationCameraDataService.locationHashMap. The Create Album button opens a dialog that checks
 * the typed name, creates the folder and stores its path in MoveOrCopyPath. Only after that does
 * it start PasteAsynchTask or CopyAsynchTask, because both tasks read that field. Each task
 * finishes by clearing its Utills list and flag and running DownloadWebPageTask, which rebuilds
 * VideoDataActivity.videobucketimagesDataHashMap from MediaStore.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.LocationPasteFolderAdapter;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The choice between move and copy comes from the static Utills.ISMove and Utills.ISCopy flags,
 * not from intent extras. Those flags and the matching lists therefore have to be set before this
 * screen is used.
 */
public class LocationCopyPasteActivity extends BaseActivity implements OnItemClickListner {
    private RecyclerView All_folder_recyclerview;
    private LinearLayout main_toolbar;
    private TextView txt_title;
    private ProgressBar progressbar;
    /**
     * Holds the destination folder path and stays null until a name passes the dialog checks. Each
     * task builds a target path by appending "/" and the source file name, so album "Trips" and
     * file "a.mp4" give the storage root, then "/Trips/a.mp4".
     */
    String MoveOrCopyPath = null;
    int positionAlbum;
    private LinearLayout menu_createalbum;
    /**
     * from and to belong to the move task, and from1 and to1 to the copy task. They are fields
     * rather than locals and are overwritten on the background thread for each item.
     */
    File from;
    /**
     * Holds only the renameTo result for the current item; each loop pass overwrites it.
     */
    boolean ISMoveOperation_Complete = false;
    File to;
    File from1;
    File to1;
    /**
     * Matches any character that is not an ASCII letter, digit or space, ignoring case. It is
     * applied only to the first character of the album name, so "_Trips" or "éte" is rejected.
     */
    Pattern special = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_paste);
        init();
        click();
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

    private void click() {

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        // When both flags are set, the move list wins. When neither is set, tapping the button
        // does nothing.
        menu_createalbum.setOnClickListener(view -> {
            if (Utills.ISMove) {
                showCRateAlbumDialogue(Utills.Array_MoveList);
            } else if (Utills.ISCopy) {
                showCRateAlbumDialogue(Utills.Array_CopyList);
            }
        });
    }

    private void init() {
        // The bar of activity_copy_paste is a plain row (as in ImageCopyPasteActivity1) whose
        // back image closes the screen.
        main_toolbar = findViewById(R.id.main_toolbar);
        txt_title = main_toolbar.findViewById(R.id.txt_title);
        // Only ISMove is tested here, so every other state shows the copy title.
        if (Utills.ISMove) {
            txt_title.setText("Move to album");
        } else {
            txt_title.setText("Copy to album");
        }
        menu_createalbum = findViewById(R.id.menu_createalbum);
        All_folder_recyclerview = findViewById(R.id.All_folder_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        All_folder_recyclerview.setLayoutManager(manager);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);
        // The adapter gets the service's static map itself rather than a copy, and gets this
        // activity as its click listener.
        LocationPasteFolderAdapter adapter = new LocationPasteFolderAdapter(this, LocationCameraDataService.locationHashMap, this);
        All_folder_recyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        if (!Utills.ISMove) {
            if (Utills.ISCopy) {
            }
        }
    }

    /**
     * The list argument is only checked for being non-empty; the tasks read Utills.Array_MoveList
     * or Array_CopyList directly. When the list is empty, the folder is still created but no task
     * starts.
     */
    public void showCRateAlbumDialogue(final ArrayList<ImagesData> imagesData) {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.custom_dialog, null);
        alertDialog.setView(dialogLayout);
        EditText edt = dialogLayout.findViewById(R.id.edit1);
        alertDialog.setTitle("Create Album");
        alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The trimmed-length test catches names made only of spaces. For "   ", isEmpty()
                // is false but the trimmed length is 0, and the substring(0, 1) below would
                // otherwise throw on an empty string.
                if (edt.getText().toString().isEmpty() || edt.getText().toString().trim().length() <= 0) {
                    Toast.makeText(LocationCopyPasteActivity.this, R.string.enter_album_name, Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first character of the trimmed name is validated. For example, "9
                    // Trips" passes and "#Trips" is rejected; later characters are only checked for
                    // a path separator.
                    String uppercase = edt.getText().toString().trim().substring(0, 1);
                    Matcher m = special.matcher(uppercase);
                    if (uppercase.equalsIgnoreCase(" ")) {
                        Toast.makeText(LocationCopyPasteActivity.this, getResources().getText(R.string.error_space), Toast.LENGTH_LONG).show();
                    } else if (m.find() || edt.getText().toString().contains(File.separator)) {
                        Toast.makeText(LocationCopyPasteActivity.this, getResources().getText(R.string.error_special_character), Toast.LENGTH_LONG).show();
                    } else {
                        // The path uses the text as typed, not trimmed, so any leading or trailing
                        // spaces become part of the folder name.
                        MoveOrCopyPath = Environment.getExternalStorageDirectory() + File.separator + edt.getText().toString();
                        File dbFile = new File(MoveOrCopyPath);
                        // An existing folder with that name is reused, so items land next to
                        // whatever is already in it.
                        if (!dbFile.exists()) {
                            dbFile.mkdirs();
                        }
                        // The same flag order as the button decides which task runs: move before
                        // copy.
                        if (imagesData != null && imagesData.size() > 0) {
                            if (Utills.ISMove) {
                                new PasteAsynchTask().execute();
                            } else if (Utills.ISCopy) {
                                new CopyAsynchTask().execute();
                            }
                        }
                    }
                }

            }
        });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialogObject = alertDialog.create();
        alertDialogObject.show();
    }

    /**
     * Queries every video row in MediaStore and groups the ones whose file still exists by bucket
     * display name in VideoDataActivity.videobucketimagesDataHashMap.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The map is replaced on the UI thread before the background scan starts, so any
            // reader sees an empty map until the rows are added.
            VideoDataActivity.videobucketimagesDataHashMap = new LinkedHashMap<>();
        }


        @Override
        protected String doInBackground(String... params) {
            Cursor mImageCursor;
            String mPath = null;
            String mThumb = null;
            String mDate = null;
            String mBucket = null;

            Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            final String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
            // The rows come sorted by DATE_TAKEN, newest first. Items are appended in cursor
            // order, so each bucket's list keeps that order.
            mImageCursor = getContentResolver().query(mImageUri, columns, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mImageCursor != null) {
                while (mImageCursor.moveToNext()) {
                    mPath = mImageCursor.getString(mImageCursor.getColumnIndex(columns[0]));
                    mThumb = mImageCursor.getString(mImageCursor.getColumnIndex(columns[1]));
                    mDate = mImageCursor.getString(mImageCursor.getColumnIndex(columns[2]));
                    mBucket = mImageCursor.getString(mImageCursor.getColumnIndex(columns[3]));
                    File file = new File(mPath);
                    ImagesData imagesModel = new ImagesData();
                    imagesModel.setPath(mPath);
                    // MediaStore rows whose file is gone from disk are skipped.
                    if ((file.exists())) {
                        ImagesData imagesData = new ImagesData();
                        imagesData.setPath(mPath);
                        imagesData.setTitle(mThumb);
                        imagesData.setType(2);
                        imagesData.setDate(mDate);

                        if (VideoDataActivity.videobucketimagesDataHashMap.containsKey(mBucket)) {
                            ArrayList<ImagesData> al = VideoDataActivity.videobucketimagesDataHashMap.get(mBucket);
                            al.add(imagesData);
                            VideoDataActivity.videobucketimagesDataHashMap.put(mBucket, al);
                        } else {
                            ArrayList<ImagesData> al = new ArrayList<>();
                            al.add(imagesData);
                            VideoDataActivity.videobucketimagesDataHashMap.put(mBucket, al);
                        }
                    }
                }
                mImageCursor.close();
            }
            Set set = VideoDataActivity.videobucketimagesDataHashMap.keySet();
            ArrayList<String> keyArray = new ArrayList<>();
            keyArray.addAll(set);
            for (int i = 0; i < keyArray.size(); i++) {
                ArrayList<ImagesData> listArray = VideoDataActivity.videobucketimagesDataHashMap.get(keyArray.get(i));
                BucketData bucketData = new BucketData();
                bucketData.setBucketName(keyArray.get(i));
                bucketData.setImagesData(listArray);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Moves each item in Utills.Array_MoveList into MoveOrCopyPath by renaming it, then rewrites
     * its MediaStore entry.
     */
    public class PasteAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LocationCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            // The dialog cannot be dismissed, so it blocks the screen until onPostExecute closes
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                for (int i = 0; i < Utills.Array_MoveList.size(); i++) {
                    from = new File(Utills.Array_MoveList.get(i).getPath());
                    to = new File(MoveOrCopyPath + "/" + from.getName());
                    // renameTo returns false instead of throwing when it fails. That item then
                    // stays where it was, its MediaStore row is left untouched and failed is not
                    // set.
                    ISMoveOperation_Complete = from.renameTo(to);
                    if (ISMoveOperation_Complete) {
                        // The old row is found by its DATA path and deleted, then a new row with
                        // the new path is inserted. Queries then find the file only at its new
                        // location.
                        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{from.getAbsolutePath()});
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, to.getPath());
                        values.put(MediaStore.Audio.Media.DATE_TAKEN, to.lastModified());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        Uri uri;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            // FileProvider.getUriForFile throws when the file lies outside the
                            // provider's configured paths. The catch below then ends the whole
                            // loop, so later items are not moved.
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.bramerel.gallery.photo.albums.provider", to);
                        } else {
                            uri = Uri.fromFile(to);
                        }
                        getContentResolver().notifyChange(uri, null);
                    }
                }
            } catch (Exception e) {
                // The try wraps the entire loop, so the first exception abandons every remaining
                // item and only this flag records it.
                failed = true;
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dismiss is skipped while the activity is finishing, because dismissing a dialog
            // whose window is going away can throw.
            if (progressDialog != null && !LocationCopyPasteActivity.this.isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (failed) {
                Toast.makeText(LocationCopyPasteActivity.this, "Some items could not be moved", Toast.LENGTH_LONG).show();
            }
            // A fresh list and a cleared flag mean a later Create Album tap does nothing until
            // Utills is set up again.
            Utills.Array_MoveList = new ArrayList<>();
            menu_createalbum.setVisibility(View.GONE);
            new DownloadWebPageTask().execute();
            Utills.ISMove = false;

        }
    }


    /**
     * A missing source returns without error. FileOutputStream creates or truncates the target, so
     * an existing file with the same name is overwritten. try-with-resources closes both streams
     * even when a read or write throws, and the IOException then reaches the caller's catch.
     */
    private void copyFile(File from, File to) throws IOException {
        if (!from.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes just read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Copies each item in Utills.Array_CopyList into MoveOrCopyPath byte by byte and registers
     * every copy with MediaStore.
     */
    public class CopyAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LocationCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {

                for (int i = 0; i < Utills.Array_CopyList.size(); i++) {
                    from1 = new File(Utills.Array_CopyList.get(i).getPath());
                    to1 = new File(MoveOrCopyPath + "/" + from1.getName());
                    // Sources missing from disk are skipped without setting failed.
                    if (!from1.exists()) {
                        continue;
                    }
                    copyFile(from1, to1);

                    // Only a new row is inserted for the copy. The source row stays, so both files
                    // appear in MediaStore.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, to1.getPath());
                    values.put(MediaStore.Audio.Media.DATE_TAKEN, to1.lastModified());
                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                    Uri uri;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.bramerel.gallery.photo.albums.provider", to1);
                    } else {
                        uri = Uri.fromFile(to1);
                    }
                    getContentResolver().notifyChange(uri, null);
                }
            } catch (Exception e) {
                failed = true;
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && !LocationCopyPasteActivity.this.isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (failed) {
                Toast.makeText(LocationCopyPasteActivity.this, "Some items could not be copied", Toast.LENGTH_LONG).show();
            }
            // The reset mirrors the move task: the list, the menu button and the ISCopy flag are
            // all cleared once the copy has run.
            Utills.Array_CopyList = new ArrayList<>();
            menu_createalbum.setVisibility(View.GONE);

            new DownloadWebPageTask().execute();
            Utills.ISCopy = false;

        }
    }
}
