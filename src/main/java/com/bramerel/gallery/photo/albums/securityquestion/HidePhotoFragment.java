/*
 * Lists the media kept in the app's hidden folder in a three-column grid and lets the user select
 * items, unhide them or open them in a viewer. On Android versions above 10 the folder is read
 * through a storage-access tree URI saved in preferences, and the user is sent to the system
 * folder picker first if no suitable URI is stored; older versions list the folder directly.
 * GetHidenPhotos rebuilds the shared lists off the main thread and hands them to the adapter, and
 * it is rerun after unhiding, after picker or viewer results and when another screen flags a
 * change. Selection runs through a contextual action mode whose custom layout holds the select-all
 * toggle, the count and the unhide button. The adapter and this fragment are also exposed through
 * static fields and read by other code.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.fragment.SecureVaultFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.interfaces.OnUnHidePhotoClickListner;
import com.bramerel.gallery.photo.albums.interfaces.SecureVaultLongClickListener;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.util.FileActionUtils;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class HidePhotoFragment extends Fragment implements SecureVaultLongClickListener, OnLongPressListner, OnItemClickListner {
    /**
     * Static, so every reference points at the adapter built by the latest initView call; the
     * drag-select lambda looks it up when it runs, so it reaches the current adapter.
     */
    public static PhotoVaultAdapter mAdapter;
    /**
     * Assigned in onCreateView; setSelectedData reads the hidden list through this reference
     * instead of through this.
     */
    public static HidePhotoFragment hidePhotoFragment;
    RelativeLayout adLayout;
    FrameLayout ad_view_container;
    LinearLayout banner_container;
    ArrayList<String> dataarray;
    ImageView img_nomedia;
    TextView txt_msg;
    protected RecyclerView recyclerViewDisplayhidephotos;
    ProgressBar pb_loading;
    AdmobAdManager loadAds;
    GridLayoutManager mLayoutManager;
    FrameLayout rl_ad;
    ArrayList<ImagesData> videoList;
    ArrayList<ImagesData> imagesList;
    String showPlateForm;
    /**
     * True while the select-all toggle is on; cleared when the action mode ends, after unhiding
     * and whenever the selected count stops matching the list size.
     */
    private boolean selectAll = false;
    TextView txt_selcted_count;
    ImageView img_select, img_unhide;
    LinearLayout layout_select_all;
    ActionMode mActionMode;
    /**
     * Supplies a custom view in place of menu items, so the prepare and item-click callbacks do
     * nothing and return false.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate the custom selection layout shown in the action mode
            LinearLayout inflateLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_secure_action_mode, null);
            // This must run before any count update, because setSelectedData writes to views that
            // exist only in this inflated layout.
            setSelectLayout(inflateLayout);
            mode.setCustomView(inflateLayout);
            ToolsActivity.main_toolbar.setVisibility(View.GONE);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restores the toolbar that onCreateActionMode hid. Clearing mActionMode lets the next
            // long click start a new mode, and selections are cleared with the long-click flag set
            // to false.
            ToolsActivity.main_toolbar.setVisibility(View.VISIBLE);
            mode.finish();
            mActionMode = null;
            removeLongPress();
            unselectPhoto(false);
        }
    };
    FragmentChangeInterface fragmentChangeInterface;
    FragmentChangeInterface fragmentChangeInterfaceNew;
    View rootView;
    DragSelectTouchListener touchListener;
    /**
     * The same list instance is given to the adapter in initView, and GetHidenPhotos clears and
     * refills it in place.
     */
    ArrayList<ImagesData> hidePhotos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = AdmobAdManager.getInstance(getContext());
        showPlateForm = PrefUtils.getShowPlateformAd(getActivity());
        imagesList = new ArrayList<>();
        videoList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hide_photolist_fragment, container, false);
        // Built before initView because initView attaches it to the grid. Drag ranges are
        // forwarded to the adapter as start, end and selected state.
        touchListener = new DragSelectTouchListener();
        touchListener.setSelectListener((start, end, isSelected) -> {
            mAdapter.selectRange(start, end, isSelected);
        });


        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Published before initView so that callbacks raised while the view is set up can already
        // reach this instance.
        hidePhotoFragment = this;
        initView();
        return rootView;
    }


    public void selectPhoto() {

        if (mAdapter != null) {
            mAdapter.SelctAllPhotos();
        }
    }

    public void unselectPhoto(boolean islongclick) {

        if (mAdapter != null) {
            mAdapter.UnSelectAllPhotos(islongclick);
        }
    }

    public void unHidePhoto() {
        if (mAdapter != null) {
            mAdapter.UnHideAllPhotos();
        }
        // Flags the main photos screen to reload, since unhidden items go back to the visible
        // gallery.
        PhotosFragment.Companion.setDatachanged(true);
    }

    /**
     * Returns an empty list rather than null when no adapter exists yet.
     */
    public ArrayList<ImagesData> getselectedPhoto() {
        if (mAdapter != null) {
            return mAdapter.getSeleced();
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Null until initView has run.
     */
    public ArrayList<ImagesData> getHidePhoto() {
        return hidePhotos;
    }

    public void SaveInterfaceObject(FragmentChangeInterface interfaceObject) {
        fragmentChangeInterface = interfaceObject;
    }

    public void SeveInterFaceObject(FragmentChangeInterface fragmentChangeInterfaceNew) {
        this.fragmentChangeInterfaceNew = fragmentChangeInterfaceNew;
    }

    public void loadBannerAd() {

    }

    /**
     * Each call binds the views and builds a new adapter around a new hidePhotos list. It is
     * called again after the viewer returns RESULT_OK, which discards the old adapter and its
     * selection before the next load.
     */
    private void initView() {

        adLayout = rootView.findViewById(R.id.adLayout);
        ad_view_container = (FrameLayout) rootView.findViewById(R.id.ad_view_container);
        banner_container = (LinearLayout) rootView.findViewById(R.id.banner_container);
        dataarray = new ArrayList();
        img_nomedia = (ImageView) rootView.findViewById(R.id.img_nomedia);
        txt_msg = rootView.findViewById(R.id.txt_msg);

        recyclerViewDisplayhidephotos = (RecyclerView) rootView.findViewById(R.id.recyclerView_displayhidephotos);
        recyclerViewDisplayhidephotos.addOnItemTouchListener(touchListener);

        pb_loading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        rl_ad = (FrameLayout) rootView.findViewById(R.id.rl_ad);

        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        hidePhotos = new ArrayList<ImagesData>();
        mAdapter = new PhotoVaultAdapter(getActivity(), hidePhotos, this, this, this);
        // After the adapter unhides items, the stale action-mode reference and the select-all
        // state are dropped and the list is reloaded. This reload uses plain execute(), while the
        // other loads use the shared thread pool.
        mAdapter.setInterface(new OnUnHidePhotoClickListner() {
            @Override
            public void onUnhideClick() {
                if (mActionMode != null) {
                    mActionMode = null;
                    selectAll = false;
                }
                new GetHidenPhotos().execute();
            }
        });
        recyclerViewDisplayhidephotos.setLayoutManager(mLayoutManager);
        recyclerViewDisplayhidephotos.setAdapter(mAdapter);
        recyclerViewDisplayhidephotos.setItemAnimator(new DefaultItemAnimator());

        Log.e("TAG", "initView: ");

        // Above Android 10 the picker opens when the saved URI is empty or does not end with
        // ".Photos", or when the hidden folder exists and no URI is saved. Otherwise the folder is
        // loaded straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q/*android 10*/) {
            File f_hide_photo_path = new File(Utills.HIDE_PATH);
            if (f_hide_photo_path.exists() && f_hide_photo_path.isDirectory() && PrefUtils.getHideUri(getContext()) == null || PrefUtils.getHideUri(getContext()).equals("") || !PrefUtils.getHideUri(getContext()).endsWith(".Photos")) {
                // The argument is a URL-encoded relative path, where %2F is "/". The two branches
                // pick a different starting folder depending on the FileActionUtils checks.
                if (FileActionUtils.isAppInstalled()) {
                    askPermission(".PhotoApp%2F.Photos");
                } else if (FileActionUtils.isDirectoryCreated()) {
                    askPermission("Pictures%2F.PhotoApp%2F.Photos");
                } else {
                    Log.e("TAG", "initView: something went wrong");

                }
            } else {
                new GetHidenPhotos().executeOnExecutor(Utills.getThreadPool());
            }

        } else {
            new GetHidenPhotos().executeOnExecutor(Utills.getThreadPool());
        }
    }

    /**
     * Builds the system open-document-tree intent for the primary volume and points its initial
     * location at a folder. A URI containing "/root/X" becomes "/document/X%3A" followed by the
     * request, where %3A is an encoded ":". The chosen tree comes back to onActivityResult under
     * request code 3.
     */
    public void askPermission(String request) {
        Intent intent = null;
        StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        }
        String scheme = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
        String uri = scheme.replace("/root/", "/document/") + "%3A" + request;
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri));
        startActivityForResult(intent, 3);
    }

    public void setSelectLayout(LinearLayout layout) {

        layout_select_all = layout.findViewById(R.id.layout_select_all);
        img_select = layout.findViewById(R.id.img_select);
        img_unhide = layout.findViewById(R.id.img_unhide);
        txt_selcted_count = layout.findViewById(R.id.txt_selcted_count);
        layout_select_all.setOnClickListener(view -> {
            // Turning the toggle off replaces the shared selection list with an empty one and
            // clears the adapter with the long-click flag set to true.
            if (selectAll) {
                img_select.setImageResource(R.drawable.radio_unselect);
                Utills.selectedimagesData = new ArrayList<>();
                selectAll = false;
                unselectPhoto(true);
                txt_selcted_count.setText("Select items");
            } else {
                selectAll = true;
                img_select.setImageResource(R.drawable.radio_select);
                // Rebuilds the shared selection from entries whose ads type is 1, so the count
                // shown is the size of that filtered list and not of the whole list.
                Utills.selectedimagesData = new ArrayList<>();
                for (ImagesData imagesData : getHidePhoto()) {
                    if (imagesData.getAdsType() == 1) {
                        Utills.selectedimagesData.add(imagesData);
                    }
                }
                System.out.println("fav selected : " + Utills.selectedimagesData.size());
                System.out.println("fav selected : " + Utills.selectedimagesData.size());
                txt_selcted_count.setText(Utills.selectedimagesData.size() + " items");
                selectPhoto();
            }

        });


        // Unhides through the adapter, which also flags the main photos screen. Finishing the mode
        // then runs onDestroyActionMode, which clears the selection and shows the toolbar again.
        img_unhide.setOnClickListener(view -> {
            ToolsActivity.main_toolbar.setVisibility(View.GONE);
            selectAll = false;
            unHidePhoto();
            if (mActionMode != null) {

                mActionMode.finish();
                mActionMode = null;
            }
        });

    }

    /**
     * Sets the label and the toggle icon from a count. For example, 0 gives "SELECT ITEMS", 1
     * gives "1 item" and 3 gives "3 items". The toggle shows as selected only when the count
     * equals the size of the hidden list.
     */
    public void setSelectedData(int count) {

        if (count == 0) {
            txt_selcted_count.setText("SELECT ITEMS");
        } else if (count > 1) {
            txt_selcted_count.setText(count + " items");
        } else {
            txt_selcted_count.setText(count + " item");
        }
        if (count != hidePhotoFragment.getHidePhoto().size()) {
            img_select.setImageResource(R.drawable.radio_unselect);
            selectAll = false;
        } else {
            img_select.setImageResource(R.drawable.radio_select);
            selectAll = true;

        }
    }

    public void removeLongPress() {

        selectAll = false;
    }

    @Override
    public void onLongClick() {

        // Starts the action mode only if none is active, so repeated long clicks reuse the current
        // mode.
        if (mActionMode == null) {
            mActionMode = getActivity().startActionMode(mActionModeCallback);
        }
    }

    @Override
    public void removeSelected() {

        removeLongPress();
    }

    @Override
    public void updateSelectCount(int selectedcount) {
        setSelectedData(selectedcount);
    }

    @Override
    public void onLongPress(int position) {
        // Records where a drag selection starts, so that later moves select the range from this
        // position.
        touchListener.setStartSelectPosition(position);

    }


    /**
     * Rebuilds hidePhotos in listing order, plus separate image and video lists. onItemClick uses
     * those two to find the index within a viewer. Photos get type 1, videos type 2 and a duration
     * string.
     */
    public class GetHidenPhotos extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread, then copied into the shown lists in onPostExecute.
        private final ArrayList<ImagesData> foundPhotos = new ArrayList<>();
        private final ArrayList<ImagesData> foundVideos = new ArrayList<>();
        private final ArrayList<ImagesData> foundImages = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Above Android 10 the saved tree URI is required, and it must end with ".Photos".
            // Without it the scan finds nothing, and the empty-state views are shown. The
            // persistable write grant is taken again on each load.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q/*android 10*/) {
                if (getActivity() != null) {
                    if (!TextUtils.isEmpty(PrefUtils.getHideUri(getActivity())) && PrefUtils.getHideUri(getActivity()).endsWith(".Photos")) {
                        Uri uri = Uri.parse(PrefUtils.getHideUri(getActivity()));
                        if (uri != null) {
                            getActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            DocumentFile docFile = DocumentFile.fromTreeUri(getActivity(), uri);
                            if (docFile != null && docFile.isDirectory()) {
                                // Each child of the tree becomes one entry whose path is its
                                // document URI string. Video or photo is decided from the display
                                // name by FileActionUtils.isVideo.
                                for (DocumentFile pickedDir : docFile.listFiles()) {
                                    ImagesData imagesData = new ImagesData();
                                    imagesData.setPath(String.valueOf(pickedDir.getUri()));
                                    imagesData.setTitle(pickedDir.getName());
                                    if (FileActionUtils.isVideo(pickedDir.getName())) {
                                        imagesData.setType(2);
                                        imagesData.setDuration(getDuration(String.valueOf(pickedDir.getUri())));
                                        foundVideos.add(imagesData);
                                    } else {
                                        imagesData.setType(1);
                                        foundImages.add(imagesData);
                                    }
                                    // The same object goes into both the combined list and its
                                    // type list, which lets onItemClick find it by equality later.
                                    foundPhotos.add(imagesData);
                                }
                            }
                        }
                    }
                }
            } else {
                // listFiles returns null when the folder is missing or unreadable, and the null
                // check turns that into an empty result. Entries in this branch get no title.
                final File[] imageFiles = new File(Utills.HIDE_PATH).listFiles();

                if (imageFiles != null) {
                    for (File file : imageFiles) {
                        ImagesData imagesData = new ImagesData();
                        imagesData.setPath(file.getPath());
                        if (isVideoFile(file)) {
                            imagesData.setType(2);
                            imagesData.setDuration(getDuration(file.getPath()));
                            foundVideos.add(imagesData);
                        } else {
                            imagesData.setType(1);
                            foundImages.add(imagesData);
                        }
                        foundPhotos.add(imagesData);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The lists are replaced whole, so repeated loads do not duplicate entries.
            hidePhotos.clear();
            hidePhotos.addAll(foundPhotos);
            videoList.clear();
            videoList.addAll(foundVideos);
            imagesList.clear();
            imagesList.addAll(foundImages);
            pb_loading.setVisibility(View.GONE);
            // A non-empty scan fills the grid and hides the empty-state image and message; an
            // empty scan does the reverse.
            if (hidePhotos != null && hidePhotos.size() > 0) {
                if (hidePhotos.size() >= 20) {
                    loadBannerAd();
                } else if (hidePhotos.size() >= 4) {
                    ImagesData imagesData = new ImagesData();
                    imagesData.setAdsType(2);
                }
                // Passes the same list the adapter was constructed with.
                mAdapter.Addall(hidePhotos);
                img_nomedia.setVisibility(View.GONE);
                recyclerViewDisplayhidephotos.setVisibility(View.VISIBLE);
                txt_msg.setVisibility(View.GONE);
            } else {
                img_nomedia.setVisibility(View.VISIBLE);
                recyclerViewDisplayhidephotos.setVisibility(View.GONE);
                txt_msg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Formats a video's length as m:s, or h:mm:ss when there are whole hours. For example, 75000
     * ms gives 75 s and then "01:15", while 3725000 ms gives 1 h, 2 min and 5 s, which is
     * "1:02:05". A missing duration or any exception returns "00:00", and the retriever is
     * released either way.
     */
    private String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(path)) {
                retriever.setDataSource(getActivity(), Uri.parse(path));
            }
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            if (!TextUtils.isEmpty(time)) {
                long timeInMilliseconds = Long.parseLong(time);
                long duration = timeInMilliseconds / 1000;
                long hours = (duration / 3600) % 24;
                long minutes = (duration / 60) % 60;
                long seconds = duration % 60;
                String videoTime;
                if (hours != 0) {
                    videoTime = String.format("%d:%02d:%02d", hours, minutes, seconds);
                } else {
                    videoTime = String.format("%02d:%02d", minutes, seconds);
                }
                return videoTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return "00:00";
    }

    /**
     * Takes the text after the last dot and compares it case-insensitively. A name with no dot
     * gives lastIndexOf of -1, so the whole name is compared: a file named "MP4" counts as a
     * video.
     */
    private boolean isVideoFile(File file) {
        String path = file.getName();
        String extension = path.substring(path.lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("m4v") ||
                extension.equalsIgnoreCase("wmv") ||
                extension.equalsIgnoreCase("3gp") ||
                extension.equalsIgnoreCase("mp4") ||
                extension.equalsIgnoreCase("mkv") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("avi")) {
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the combined hidePhotos list, which is in the same order as the
        // grid.
        ImagesData imagesData = hidePhotos.get(position);
        Constants.date = "";
        Constants.delete = false;
        if (imagesData.getType() == 1) {
            int pos = 0;
            // Converts the grid position into the index within the photo-only list handed to the
            // viewer. For example, in the order photo, video, photo, tapping position 2 opens
            // index 1 of imagesList. If the entry is not found, the viewer starts at 0.
            if (imagesList.contains(imagesData)) {
                pos = imagesList.indexOf(imagesData);
            }

            FullImageViewActivity fullImageViewActivity = new FullImageViewActivity();
            fullImageViewActivity.setData(imagesList);
            Intent i = new Intent(getContext(), FullImageViewActivity.class);
            i.putExtra("position", pos);
            // Request code 1910 is checked in onActivityResult, where RESULT_OK rebuilds the view.
            startActivityForResult(i, 1910);
        } else if (imagesData.getType() == 2) {
            int pos = 0;
            // Same conversion for videos, against videoList.
            if (videoList.contains(imagesData)) {
                pos = videoList.indexOf(imagesData);
            }

            Log.d("TAG", "onItemClick: " + videoList + ">" + pos);
            FullImageViewActivity videoFullImageViewActivity = new FullImageViewActivity();
            videoFullImageViewActivity.setData(videoList);
            Intent i = new Intent(getContext(), FullImageViewActivity.class);
            i.putExtra("position", pos);
            startActivityForResult(i, 1910);
        }
    }

    /**
     * Guesses the MIME type from the file name alone and accepts only types starting with "image".
     * For example, "a.png" maps to "image/png" and returns true, while an unknown extension gives
     * null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1910 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the adapter and reloads, so changes made in the viewer are shown.
            initView();
        }

        // The folder-picker result. The tree URI is stored with a persistable write grant, which
        // lets the next loads open it through DocumentFile without asking again.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data.getData() != null) {
            Uri treeUri = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.e("onActivityResult", "treeUri--->> " + treeUri.toString());
                PrefUtils.putHideUri(treeUri.toString(), getActivity());
                new GetHidenPhotos().executeOnExecutor(Utills.getThreadPool());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so each change set by SecureVaultFragment
        // triggers only one refresh. Any open selection mode is closed, because its selection
        // refers to the old list.
        if (SecureVaultFragment.datachange) {
            SecureVaultFragment.datachange = false;
            new GetHidenPhotos().executeOnExecutor(Utills.getThreadPool());
            if (mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
            }
        }
    }

    @Override
    public void onDetach() {
        Log.d("TAG", "onDetach: ");
        super.onDetach();
        if (getActivity() != null) {
            // Detaching this fragment also triggers the host activity's back handling.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        Log.d("TAG", "onDestroy: ");
        super.onDestroy();
        if (getActivity() != null) {
            // Same back handling when the fragment is destroyed.
            getActivity().onBackPressed();
        }
    }

}
