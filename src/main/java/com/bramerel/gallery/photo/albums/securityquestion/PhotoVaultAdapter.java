/*
 * Shows hidden photos and videos in a square grid and lets the user select several of them and
 * move them back into the public gallery. Tapping an item opens it through the item-click
 * listener. A first long press starts selection mode, and after that taps and long presses add or
 * remove items in `SelecArraytList`. `UnHideAllPhotos` hands that list to the `Unlockphotos` task,
 * which moves every file out of hiding in the background and registers it with the media store.
 * When the task ends, the moved items are removed from `objects`, the selection is reset and the
 * listeners are told.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.interfaces.OnUnHidePhotoClickListner;
import com.bramerel.gallery.photo.albums.interfaces.SecureVaultLongClickListener;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.services.VideoDataService;
import com.bramerel.gallery.photo.albums.util.FileActionUtils;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One view type is inflated for every row, and rows are bound from `objects` by adapter position.
 * Selection is tracked by item in `SelecArraytList` and by index in `mSelected`, but binding reads
 * only `SelecArraytList`.
 */
public class PhotoVaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * The backing list. `Addall` replaces it. `RefreshAdapter` and `DeleteAsynchTask` remove items
     * from it in place.
     */
    ArrayList<ImagesData> objects;
    /**
     * While true, a tap adds or removes an item from the selection instead of opening it, and
     * every cell shows its selection overlay.
     */
    boolean IsLongClick = false;
    boolean IsSelectAll = false;
    /**
     * The selected items, matched with `contains` and `remove` through `ImagesData` equality. It
     * is replaced by a new list in `Intialization`, on the first long press and after a delete, so
     * callers holding an older reference keep the old list.
     */
    ArrayList<ImagesData> SelecArraytList;
    String showPlateForm;
    AdmobAdManager loadAds;
    ProgressDialog progress;
    /**
     * The number of columns. Each cell is sized to screen width divided by this value, so a 1080
     * px wide screen gives 360 × 360 px cells.
     */
    private int gridSize = 3;
    private OnItemClickListner onItemClickListner;
    private OnLongPressListner onLongPressListner;
    private SecureVaultLongClickListener secureVaultLongClickListener;
    private OnUnHidePhotoClickListner onUnHidePhotoClickListner;
    /**
     * The indices chosen through `selectRange` and `SelctAllPhotos`. It is cleared only by
     * `UnSelectAllPhotos`.
     */
    private HashSet<Integer> mSelected;

    /**
     * `Intialization` runs here, so `SelecArraytList` exists before the first bind or selection
     * call. The unhide listener is not taken here; it comes later through `setInterface`.
     */
    public PhotoVaultAdapter(Activity activity, ArrayList<ImagesData> objects, SecureVaultLongClickListener secureVaultLongClickListener, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.secureVaultLongClickListener = secureVaultLongClickListener;
        this.onLongPressListner = onLongPressListner;
        this.onItemClickListner = onItemClickListner;
        this.activity = activity;
        this.objects = objects;
        this.mSelected = new HashSet<>();
        loadAds = AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);
        Intialization();
    }

    /**
     * Both ends of the range are inclusive. For example, `selectRange(3, 5, true)` visits indices
     * 3, 4 and 5, adds each index to `mSelected` and each item to the selection list, then redraws
     * each of those cells. The count is reported once, after the loop.
     */
    public void selectRange(int startIndex, int endIndex, boolean isSelected) {
        for (int index = startIndex; index <= endIndex; index++) {
            // Index -1 and items whose ads type is 2 are passed over, so they are neither selected
            // nor redrawn.
            if (index != -1 && objects.get(index).getAdsType() != 2) {
                if (isSelected) {
                    mSelected.add(index);
                    if (objects.get(index) != null) {
                        // The `contains` check keeps an item from being added twice when ranges
                        // overlap or repeat.
                        if (!SelecArraytList.contains(objects.get(index))) {
                            SelecArraytList.add(objects.get(index));
                        }

                    }
                } else {
                    mSelected.remove(index);
                    if (objects.get(index) != null) {
                        SelecArraytList.remove(objects.get(index));
                    }
                }
                notifyItemChanged(index);
            }
        }
        secureVaultLongClickListener.updateSelectCount(SelecArraytList.size());
    }

    /**
     * This listener is called from `Unlockphotos.onPostExecute` once the files have been moved.
     */
    public void setInterface(OnUnHidePhotoClickListner anInterface) {
        this.onUnHidePhotoClickListner = anInterface;
    }

    /**
     * Only the list reference is swapped; the items are not copied. The selection list is left as
     * it is, so it may still hold items from the earlier list.
     */
    public void Addall(ArrayList<ImagesData> itemdata) {
        this.objects = itemdata;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this same layout and gets a `ViewHolder`, so the cast in
        // `photoBinder` always matches.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.displayhide_photos_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, final int position) {
        // The holder's current adapter position is passed on, and the click listeners set in
        // `photoBinder` capture it.
        photoBinder(holder1, holder1.getAdapterPosition());
    }

    private void photoBinder(final RecyclerView.ViewHolder holder1, final int position) {
        try {
            final ViewHolder holder = (ViewHolder) holder1;

            // The `INVISIBLE` value is always replaced by one of the two branches below. The
            // overlay is visible only in selection mode; otherwise it is `GONE`.
            holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
            if (IsLongClick) {
                holder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
            } else {
                holder.relativeLayout_selected_bg.setVisibility(View.GONE);
            }

            // Only names with a video extension show the duration label. For example, `clip.MP4`
            // shows it and `photo.jpg` hides it.
            if (isValidFile(new File(objects.get(position).getPath()))) {
                holder.mTime.setVisibility(View.VISIBLE);
                holder.mTime.setText(objects.get(holder.getAdapterPosition()).getDuration());
            } else {
                holder.mTime.setVisibility(View.GONE);
            }

            try {
                // A selected item is drawn inset by an 8sdp margin on the transparency colour,
                // with the filled radio icon. Every other case resets to a white background, no
                // margin and the empty icon. Cells are reused, so both looks must be set on every
                // bind.
                if (SelecArraytList.size() > 0) {
                    if (SelecArraytList.contains(objects.get(position))) {
                        int px = (int) activity.getResources().getDimension(R.dimen._8sdp);

                        holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        param.setMargins(px, px, px, px);
                        holder.image_layout.setLayoutParams(param);
                        holder.selected_img.setImageResource(R.drawable.radio_select);
                    } else {
                        holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        param.setMargins(0, 0, 0, 0);
                        holder.image_layout.setLayoutParams(param);
                        holder.selected_img.setImageResource(R.drawable.radio_unselect);
                    }
                } else {
                    holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    param.setMargins(0, 0, 0, 0);
                    holder.image_layout.setLayoutParams(param);
                    holder.selected_img.setImageResource(R.drawable.radio_unselect);
                }
            } catch (Exception e) {
                holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                param.setMargins(0, 0, 0, 0);
                holder.image_layout.setLayoutParams(param);
                holder.selected_img.setImageResource(R.drawable.radio_unselect);
            }

            // In selection mode a tap toggles the item at the captured position and stops there.
            // Otherwise the current absolute position goes to the item-click listener.
            holder.img_hidephotos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IsLongClick) {
                        AddRemoveSelectionList(holder, position);
                        return;
                    }
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            // The first long press creates a fresh selection list holding only this item and
            // enters selection mode. It then redraws every cell so they all show their overlay.
            // Later long presses toggle just this item and redraw only this cell. Returning true
            // consumes the press, so no tap follows it.
            holder.img_hidephotos.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!IsLongClick) {
                        // A new list is used here, so any selection from an earlier session is
                        // dropped.
                        SelecArraytList = new ArrayList<ImagesData>();
                        if (secureVaultLongClickListener != null) {
                            secureVaultLongClickListener.onLongClick();
                        }
                        IsLongClick = true;
                        SelecArraytList.add(objects.get(holder.getAdapterPosition()));

                        secureVaultLongClickListener.updateSelectCount(SelecArraytList.size());

                        if (onLongPressListner != null) {
                            onLongPressListner.onLongPress(holder.getAdapterPosition());
                        }

                        notifyDataSetChanged();

                    } else {
                        if (SelecArraytList.contains(objects.get(holder.getAdapterPosition()))) {
                            SelecArraytList.remove(objects.get(holder.getAdapterPosition()));

                        } else {
                            SelecArraytList.add(objects.get(holder.getAdapterPosition()));

                        }
                        secureVaultLongClickListener.updateSelectCount(SelecArraytList.size());

                        if (onLongPressListner != null) {
                            onLongPressListner.onLongPress(holder.getAdapterPosition());
                        }

                        notifyItemChanged(position);
                    }
                    return true;
                }
            });


            Uri uri = Uri.fromFile(new File(objects.get(position).getPath()));
            if (Build.VERSION.SDK_INT > 29) {
                uri = Uri.parse(objects.get(position).getPath());
            }

            Log.e("TAG", "onBindViewHolder: " + uri.toString());
            Glide.with(activity)
                    .load(uri)
                    .into(holder.img_hidephotos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Toggles the item at `pos`, restyles this holder at once to match, reports the new count, and
     * then rebinds every cell. Rebinding applies the same look again from the selection list.
     */
    public void AddRemoveSelectionList(ViewHolder holder, int pos) {
        try {
            if (objects.size() > 0) {
                if (SelecArraytList.contains(objects.get(pos))) {
                    SelecArraytList.remove(objects.get(pos));

                    holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    param.setMargins(0, 0, 0, 0);
                    holder.image_layout.setLayoutParams(param);
                    holder.selected_img.setImageResource(R.drawable.radio_unselect);

                } else {
                    SelecArraytList.add(objects.get(pos));

                    int px = (int) activity.getResources().getDimension(R.dimen._8sdp);

                    holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    param.setMargins(px, px, px, px);
                    holder.image_layout.setLayoutParams(param);
                    holder.selected_img.setImageResource(R.drawable.radio_select);
                }
            } else {
                SelecArraytList.add(objects.get(pos));

                int px = (int) activity.getResources().getDimension(R.dimen._8sdp);

                holder.image_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                param.setMargins(px, px, px, px);
                holder.image_layout.setLayoutParams(param);
                holder.selected_img.setImageResource(R.drawable.radio_select);
            }

            secureVaultLongClickListener.updateSelectCount(SelecArraytList.size());
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Returns 1 for items with ads type 1 and 2 for every other item. Both types get the same
     * holder from `onCreateViewHolder`.
     */
    @Override
    public int getItemViewType(int position) {
        if (objects.get(position).getAdsType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Sets the frame to the sizes returned by `Utills.getWidth(33)` and `Utills.getHeight(19)`,
     * and sets the radio icon to a centred square of `Utills.getWidth(8)`.
     */
    public void ResizeLayout(ViewHolder holders) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utills.getWidth(33), Utills.getHeight(19));
        holders.frameLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Utills.getWidth(8), Utills.getWidth(8));
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        holders.selected_img.setLayoutParams(params1);
    }

    /**
     * Holds one grid cell. The root is forced square at screen width divided by `gridSize` when
     * the holder is created, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_hidephotos, img_video, selected_img;
        RelativeLayout image_layout;
        FrameLayout main_layout, frameLayout;
        RelativeLayout relativeLayout_selected_bg;
        TextView mTime;

        public ViewHolder(@NonNull View view) {
            super(view);
            image_layout = view.findViewById(R.id.image_layout);
            mTime = view.findViewById(R.id.time);
            img_hidephotos = view.findViewById(R.id.img_hidephotos);
            selected_img = view.findViewById(R.id.selected_img);
            main_layout = view.findViewById(R.id.main_layout);
            frameLayout = view.findViewById(R.id.framelayout);
            relativeLayout_selected_bg = view.findViewById(R.id.relativelayout_bg);
            // The overlay is made not clickable and not focusable in touch mode, so it does not
            // consume taps itself.
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
            img_video = view.findViewById(R.id.img_video);

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

            main_layout.getLayoutParams().height = displayMetrics.widthPixels / gridSize;
            main_layout.getLayoutParams().width = displayMetrics.widthPixels / gridSize;
            main_layout.invalidate();


        }
    }


    /**
     * Holds an ad container sized to the same square as a photo cell, so ads line up with the
     * grid.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);

            layout_ads = itemView.findViewById(R.id.layout_ads);

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layout_ads.getLayoutParams().height = displayMetrics.widthPixels / gridSize;
            layout_ads.getLayoutParams().width = displayMetrics.widthPixels / gridSize;
            layout_ads.invalidate();
        }
    }

    /**
     * Returns the live selection list, not a copy. `Unlockphotos` clears this list when it
     * finishes.
     */
    public ArrayList<ImagesData> getSeleced() {
        return SelecArraytList;
    }


    /**
     * Runs the unhide task on the shared `Utills` thread pool, after setting the two `Utills` hide
     * flags. If nothing is selected, only a toast is shown.
     */
    public void UnHideAllPhotos() {
        try {
            if (SelecArraytList.size() > 0) {
                Utills.ISHide = true;
                Utills.ISHide1 = true;
                new Unlockphotos(SelecArraytList).executeOnExecutor(Utills.getThreadPool());

            } else {
                Toast.makeText(activity, "Select photo", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the selected files back into public storage off the main thread. A spinner is shown
     * before the work starts. Afterwards the selection is reset and the adapter list is trimmed.
     */
    public class Unlockphotos extends AsyncTask<Void, String, Void> {
        ArrayList<ImagesData> PhotList = new ArrayList<>();
        /**
         * Created when the task is constructed, so the task must be built on a thread that can
         * create dialogs for `activity`.
         */
        ProgressDialog progress = new ProgressDialog(activity);
        /**
         * Maps a hidden file's name to the full path it had before it was hidden. It is parsed
         * from the `actualphotopathist` preference and stays null if parsing throws.
         */
        HashMap<String, String> PhotoPathList;
        Gson gson = new Gson();

        public Unlockphotos(ArrayList<ImagesData> PhotList) {
            // copy each item through JSON so the task works on its own instances
            for (int i = 0; i < PhotList.size(); i++) {
                String chetn = gson.toJson(PhotList.get(i), ImagesData.class);
                ImagesData ch = gson.fromJson(chetn, ImagesData.class);
                this.PhotList.add(ch);
            }

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            try {
                PhotoPathList = gson.fromJson(LoginPreferenceManager.GetStringData(activity, "actualphotopathist"), type);
                Log.e("===>>>ActualPath List", gson.fromJson(LoginPreferenceManager.GetStringData(activity, "actualphotopathist"), type) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }


        /**
         * Each item is handled on its own. Items that are null or have an empty path are skipped,
         * and one media-scan broadcast follows the loop.
         */
        @Override
        protected Void doInBackground(Void... params) {

            String orgPath = null;
            for (int j = 0; j < PhotList.size(); j++) {
                if (PhotList.get(j) != null && !TextUtils.isEmpty(PhotList.get(j).getPath())) {
                    if (Build.VERSION.SDK_INT > 29) {
                        // Above API 29 the content is copied out through `FileActionUtils`. The
                        // returned path decides both whether the source is deleted and whether the
                        // new file is handed on.
                        String finalPath = FileActionUtils.unhideFileOnAboveQ(activity, Uri.parse(PhotList.get(j).getPath()), PhotList.get(j).getTitle());
                        try {
                            // The hidden source document is deleted only when the copy returned a
                            // path; a FileNotFoundException is only logged, and the loop moves on
                            // to the next item.
                            if (!TextUtils.isEmpty(finalPath)) {
                                DocumentsContract.deleteDocument(activity.getContentResolver(), Uri.parse(PhotList.get(j).getPath()));
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Type 1 goes to `LoadDataService.loadDefaultImage` and type 2 goes to
                        // `VideoDataService.loadDefaultVideo`. No other type is handed on.
                        if (!TextUtils.isEmpty(finalPath)) {
                            if (PhotList.get(j).getType() == 1) {
                                LoadDataService.loadDefaultImage(new File(finalPath));
                            } else if (PhotList.get(j).getType() == 2) {
                                VideoDataService.loadDefaultVideo(new File(finalPath));
                            }
                        }

                    } else {


                        // On API 29 and below, the hidden file is moved to the directory it came
                        // from, which is looked up by its current name.
                        File file = new File(PhotList.get(j).getPath());
                        Log.e("old path", "" + PhotList.get(j));

                        try {
                            // `orgPath` is declared outside the loop. If this lookup throws,
                            // `orgPath` keeps the value from the previous item. A missing key
                            // gives null, which leads to DCIM.
                            orgPath = PhotoPathList.get(file.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("orgPath", "" + orgPath);

                        String parentDir;
                        // The target directory is the parent of the recorded original path, or
                        // `DCIM/` under external storage when none was found. For example, with
                        // `IMG_1.jpg` → `/storage/emulated/0/Pictures/IMG_1.jpg`, the file goes to
                        // `/storage/emulated/0/Pictures/IMG_1.jpg`.
                        if (!TextUtils.isEmpty(orgPath)) {
                            parentDir = new File(orgPath).getParent();
                        } else {
                            parentDir = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                        }

                        Log.e("parentDir", "" + parentDir);
                        // The directory is created if it is missing. The result is only logged, so
                        // a failure shows up later as a failed rename or copy.
                        createdir(parentDir);
                        File newPos = new File(parentDir + "/" + file.getName());

                        // Renaming moves the file without copying bytes. It returns false when the
                        // move is not possible, for example across mount points, and then the copy
                        // branch below is used.
                        boolean isRename = file.renameTo(newPos);

                        // This hand-off runs whether or not the rename succeeded.
                        if (PhotList.get(j).getType() == 1) {
                            LoadDataService.loadDefaultImage(newPos);
                        } else if (PhotList.get(j).getType() == 2) {
                            VideoDataService.loadDefaultVideo(newPos);
                        }

                        if (isRename) {

                            // Video extensions are inserted into the video table and everything
                            // else into the images table. The row stores the file path and uses
                            // the file's last-modified time in milliseconds as the date taken.
                            if (isValidFile(newPos)) {
                                ContentValues v = new ContentValues();
                                v.put(MediaStore.Video.Media.DATA, newPos.getPath());
                                v.put(MediaStore.Video.Media.DATE_TAKEN, newPos.lastModified());
                                activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // From API 24 on, a `FileProvider` URI is built with the
                                    // package name plus `.provider` as the authority. Older
                                    // versions use a plain file URI.
                                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newPos);
                                } else {
                                    uri = Uri.fromFile(newPos);
                                }
                                activity.getContentResolver().notifyChange(uri, null);

                            } else {
                                ContentValues v = new ContentValues();
                                v.put(MediaStore.Images.Media.DATA, newPos.getPath());
                                v.put(MediaStore.Video.Media.DATE_TAKEN, newPos.lastModified());
                                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
                                Uri uri;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newPos);
                                } else {
                                    uri = Uri.fromFile(newPos);
                                }
                                activity.getContentResolver().notifyChange(uri, null);
                            }

                        } else {
                            try {
                                copyFile(file, newPos);
                                if (isValidFile(newPos)) {
                                    ContentValues v = new ContentValues();
                                    v.put(MediaStore.Video.Media.DATA, newPos.getPath());
                                    v.put(MediaStore.Video.Media.DATE_TAKEN, newPos.lastModified());
                                    activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newPos);
                                    } else {
                                        uri = Uri.fromFile(newPos);
                                    }
                                    activity.getContentResolver().notifyChange(uri, null);

                                } else {
                                    ContentValues v = new ContentValues();
                                    v.put(MediaStore.Images.Media.DATA, newPos.getPath());
                                    v.put(MediaStore.Video.Media.DATE_TAKEN, newPos.lastModified());
                                    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
                                    Uri uri;

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newPos);
                                    } else {
                                        uri = Uri.fromFile(newPos);
                                    }
                                    activity.getContentResolver().notifyChange(uri, null);
                                }

                                file.delete();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // After all items, one broadcast asks for a scan of the whole external storage root.
            // API 19 and above uses the scan-file action; older versions send media-mounted.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                activity.sendBroadcast(intent);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            return null;
        }

        /**
         * Runs on the main thread. Clearing of the selection and of `mSelected` is posted to run
         * after this method.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        UnSelectAllPhotos(false);
                    }
                });

                if (onUnHidePhotoClickListner != null) {
                    onUnHidePhotoClickListner.onUnhideClick();
                }

                progress.dismiss();
                // The items are removed through `SelecArraytList` and not `PhotList`, because the
                // JSON copies in `PhotList` are separate instances. This must run before the
                // `clear` below, which empties the same list.
                RefreshAdapter(SelecArraytList);
                IsLongClick = false;

                SelecArraytList.clear();
                notifyDataSetChanged();
                // A fresh list replaces the cleared one, and the count of 0 is reported so the
                // caller's counter resets.
                Intialization();
                secureVaultLongClickListener.updateSelectCount(SelecArraytList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects every item, including those with ads type 2, unlike `selectRange`. The selected
     * count is not reported here.
     */
    public void SelctAllPhotos() {
        SelecArraytList.clear();
        SelecArraytList.addAll(objects);
        for (int i = 0; i < objects.size(); i++) {
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears both selection records and rebinds everything. Passing false leaves selection mode;
     * passing true keeps it on with nothing selected.
     */
    public void UnSelectAllPhotos(boolean isLongClick) {
        this.IsLongClick = isLongClick;
        SelecArraytList.clear();
        mSelected.clear();
        notifyDataSetChanged();
    }


    /**
     * The background step does nothing. `onPostExecute` appends every item on the main thread
     * without clearing the list first.
     */
    public class SelectAsynchTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SelecArraytList.addAll(objects);
            notifyDataSetChanged();
        }
    }

    /**
     * Deletes the files at the given paths and drops the items with those paths from `objects`.
     * The main-thread step then starts an empty selection and redraws the list.
     */
    public class DeleteAsynchTask extends AsyncTask<Void, Void, Void> {
        ArrayList<String> Deletelist = new ArrayList<>();
        ProgressDialog progressDialog;

        public DeleteAsynchTask(ArrayList<String> deletelist) {
            Deletelist = deletelist;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait..");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (Deletelist.size() > 0) {
                for (int i = 0; i < Deletelist.size(); i++) {
                    File file = new File(Deletelist.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                    // The loop walks backwards so that removing an item does not shift indices not
                    // yet visited. For example, if items 2 and 3 both match, 3 is removed first,
                    // then 2, and neither is skipped.
                    for (int k = objects.size() - 1; k >= 0; k--) {
                        if (objects.get(k) != null && Deletelist.get(i).equals(objects.get(k).getPath())) {
                            objects.remove(k);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SelecArraytList = new ArrayList<ImagesData>();
            progressDialog.dismiss();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the selection with a new empty list instead of clearing it, so lists already handed
     * out through `getSeleced` are not changed.
     */
    public void Intialization() {
        SelecArraytList = new ArrayList<ImagesData>();
    }


    /**
     * `ArrayList.remove(Object)` drops only the first equal item for each entry in `array`.
     */
    private void RefreshAdapter(ArrayList<ImagesData> array) {
        for (int i = 0; i < array.size(); i++) {
            objects.remove(array.get(i));
        }
    }


    /**
     * Leaves an existing directory as it is. Otherwise `mkdirs` creates it together with any
     * missing parents, and the result is only printed.
     */
    private void createdir(String dirpath) {
        File f = new File(dirpath);
        if (f.exists() && f.isDirectory()) {
            Log.e("is directory", "" + "true");
        } else {
            try {
                if (f.mkdirs()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * When source and target are the same file, it returns at once. Opening the output stream
     * would otherwise empty the file before it is read.
     */
    private boolean copyFile(File srcFile, File destFile) throws IOException {
        if (srcFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
            return true;
        }
        // Try-with-resources closes both streams even when a read or write throws, and the
        // exception then reaches the caller.
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            int len;
            // The data is copied in 1 KB chunks until `read` signals the end of the stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }

        return true;
    }

    /**
     * Treats the text after the last dot as the extension, compared ignoring case, against seven
     * video extensions. For example, `Clip.MKV` gives true. A name with no dot is checked as a
     * whole, so a file named `mp4` also counts.
     */
    private boolean isValidFile(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp")
                || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("avi")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only for position 0.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
