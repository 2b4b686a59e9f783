/*
 * Shows albums as a grid of square tiles in a RecyclerView, with ad slots mixed in by item view
 * type, and runs a multi-select mode over the albums. Selection state is shared through the static
 * fields Utills.selectedAlbumData and Utills.isAlbumLongPress, which the binding code reads to
 * draw checkmarks and highlights. A local set of positions, mSelected, is kept alongside that
 * list. A first long press turns the mode on; later taps and long presses toggle single albums,
 * and selectRange, selectAll, removeAll and removeLongPress change many at once. Data is reloaded
 * through addAll or addAllData, which sort by the stored preferences before refreshing; the
 * selection paths cast the activity to ToolsActivity, so they need that host.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.fragment.VideoFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Uses the raw RecyclerView.Adapter because it holds two holder classes; onBindViewHolder casts
 * the holder according to getItemViewType.
 */
public class FolderAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ArrayList<BucketData> bucketData;
    /**
     * Column count; every tile's side is the screen width divided by this, so it must not be zero.
     */
    int gridSize = 2;
    private OnItemClickListner onItemClickListner;
    private OnLongPressListner onLongPressListner;
    /**
     * Filled once from stored preferences in the constructor; addAll and addAllData sort by these
     * values.
     */
    String sortType = "", sortAscDec = "";
    /**
     * Holds adapter positions rather than albums; binding ignores it and reads
     * Utills.selectedAlbumData instead.
     */
    private HashSet<Integer> mSelected;
    AdmobAdManager loadAds;
    String showPlateForm;

    public FolderAdapter(Activity activity, int gridSize, ArrayList<BucketData> bucketData, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.activity = activity;
        this.gridSize = gridSize;
        this.bucketData = bucketData;
        this.onItemClickListner = onItemClickListner;
        this.onLongPressListner = onLongPressListner;

        sortType = preferences.getPhotoSortType(activity);
        sortAscDec = preferences.getPhotoSortASCDES(activity);
        mSelected = new HashSet<>();

        loadAds = AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_select, img_video;
        private TextView txt_folder_name, txt_no_images;
        private FrameLayout main_layout;
        private RelativeLayout rlt_select;

        public ViewHolder(View v) {
            super(v);
            img_folder = v.findViewById(R.id.img_folder);
            txt_folder_name = v.findViewById(R.id.txt_folder_name);
            txt_no_images = v.findViewById(R.id.txt_no_images);
            img_video = v.findViewById(R.id.img_video);
            rlt_select = v.findViewById(R.id.rlt_select);
            img_select = v.findViewById(R.id.img_select);
            main_layout = v.findViewById(R.id.main_layout);

            // Makes the cover square at one column wide, e.g. a 1080-pixel-wide screen with
            // gridSize 3 gives 360 by 360.
            DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
            img_folder.getLayoutParams().height = displaymetrics.widthPixels / gridSize;
            img_folder.getLayoutParams().width = displaymetrics.widthPixels / gridSize;
            img_folder.invalidate();

            // The first long press starts album selection mode with only this album chosen; once
            // the mode is on, a long press toggles the album like a tap does.
            v.setOnLongClickListener(view -> {
                int position = getAbsoluteAdapterPosition();
                if (!Utills.isAlbumLongPress) {
                    try {
                        // getAbsoluteAdapterPosition returns -1 while the holder is not bound, so
                        // negative positions are skipped.
                        if (bucketData != null && position > -1 && bucketData.size() >= position) {
                            ((ToolsActivity) activity).selctLongPress();
                            // A fresh list drops any earlier album selection, and isLongPress is
                            // cleared so only album selection is active.
                            Utills.selectedAlbumData = new ArrayList<>();
                            Utills.isAlbumLongPress = true;
                            Utills.isLongPress = false;
                            Utills.selectedAlbumData.add(bucketData.get(position));
                            ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
                            if (onLongPressListner != null) {
                                onLongPressListner.onLongPress(position);
                            }
                            // Every visible tile must now show its select controls, so the whole
                            // list is rebound rather than one item.
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Already in selection mode: membership is checked with contains, so the same
                    // album is never added twice by this path.
                    if (Utills.selectedAlbumData.contains(bucketData.get(position))) {
                        Utills.selectedAlbumData.remove(bucketData.get(position));
                    } else {
                        Utills.selectedAlbumData.add(bucketData.get(position));
                    }
                    ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
                    if (onLongPressListner != null) {
                        onLongPressListner.onLongPress(position);
                    }
                    // Only this tile's checkmark and background change, so a single item rebind is
                    // enough.
                    notifyItemChanged(position);
                }
                return true;
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);
            layout_ads = itemView.findViewById(R.id.layout_ads);
            DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
            // Ad tiles are one column wide minus 10sdp and one column tall plus 45sdp, e.g. 540
            // pixels gives 540 minus 10sdp wide and 540 plus 45sdp high.
            layout_ads.getLayoutParams().height = (int) ((displaymetrics.widthPixels / gridSize) + activity.getResources().getDimension(R.dimen._45sdp));
            layout_ads.getLayoutParams().width = (int) ((displaymetrics.widthPixels / gridSize) - activity.getResources().getDimension(R.dimen._10sdp));
            layout_ads.invalidate();
        }
    }

    /**
     * Walks start to end inclusive and skips ad slots. When checked is true, each album is added
     * to the selection unless already in it; when false, it is removed. Both bounds must be valid
     * positions; if start is greater than end, nothing changes.
     */
    public void selectRange(int start, int end, boolean checked) {

        // The walk runs in both directions of the check flag; each non-ad index updates both the
        // position set and the shared album list, then that item is rebound.
        for (int i = start; i <= end; i++) {
            if (bucketData.get(i).getIsAdsType() != 2) {
                if (i != -1) {
                    if (checked) {
                        mSelected.add(i);
                        if (bucketData.get(i) != null) {
                            if (!Utills.selectedAlbumData.contains(bucketData.get(i))) {
                                Utills.selectedAlbumData.add(bucketData.get(i));
                            }
                        }
                    } else {
                        mSelected.remove(i);
                        if (bucketData.get(i) != null)
                            Utills.selectedAlbumData.remove(bucketData.get(i));
                    }
                    notifyItemChanged(i);
                }
                ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
            }
        }

    }

    /**
     * Only entries of type 1 go into the shared album list, while mSelected receives every index
     * from zero to size minus one, ad slots included.
     */
    public void selectAll() {
        Utills.selectedAlbumData.clear();
        for (BucketData data : bucketData) {
            if (data.getIsAdsType() == 1) {
                Utills.selectedAlbumData.add(data);
            }
        }
        for (int i = 0; i < bucketData.size(); i++) {
            mSelected.add(i);
        }

        ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
        // Writes the list size, ads included, to standard output.
        System.out.println("folder adapter : " + bucketData.size());
        notifyDataSetChanged();
    }

    /**
     * Empties the selection but leaves isAlbumLongPress set, so the tiles stay in selection mode
     * with every box unchecked; removeLongPress is the call that also leaves the mode.
     */
    public void removeAll() {
        Utills.selectedAlbumData.clear();
        mSelected.clear();
        ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, so the list passed to the constructor is the one changed;
     * the new data is sorted before the view is refreshed.
     */
    public void addAll(ArrayList<BucketData> buckets) {
        bucketData.clear();
        bucketData.addAll(buckets);
        sort(sortType, sortAscDec);
        notifyDataSetChanged();
    }

    /**
     * Picks the source by comparing the current filter with localized strings: photos uses the
     * argument, video uses only VideoFragment.videobuckets and ignores the argument, and all
     * appends the video albums after the given ones. Any other filter value leaves the list empty.
     */
    public void addAllData(ArrayList<BucketData> buckets) {
        bucketData.clear();
        if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_photos))) {
            bucketData.clear();
            bucketData.addAll(buckets);
        } else if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_video))) {
            if (VideoFragment.videobuckets != null && !(VideoFragment.videobuckets.size() == 0)) {
                bucketData.addAll(VideoFragment.videobuckets);
            }
        } else if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_all))) {
            bucketData.addAll(buckets);
            bucketData.addAll(VideoFragment.videobuckets);
        }
        sort(sortType, sortAscDec);
        notifyDataSetChanged();
    }

    /**
     * Only the six pairs of name, size or last modified with ascending or descending reorder the
     * list; any other pair keeps the current order. Exceptions thrown while sorting are swallowed,
     * so the list keeps whatever order it had reached.
     */
    public void sort(String sortType, String sortAscDec) {
        if (bucketData != null && bucketData.size() != 0) {
            try {
                if (sortType.equals(activity.getString(R.string.title_name)) && sortAscDec.equals(activity.getString(R.string.title_descending))) {
                    Collections.sort(bucketData, new Comparator<BucketData>() {
                        @Override
                        public int compare(BucketData data1, BucketData data2) {
                            // When either name is null or empty the pair compares as equal, and
                            // Collections.sort is stable, so such albums keep their relative
                            // order.
                            if (data1.getBucketName() != null && !data1.getBucketName().equals("") && data2.getBucketName() != null && !data2.getBucketName().equals("")) {
                                return data2.getBucketName().compareTo(data1.getBucketName());
                            }
                            return 0;
                        }
                    });
                } else if (sortType.equals(activity.getString(R.string.title_name)) && sortAscDec.equals(activity.getString(R.string.title_ascending))) {
                    Collections.sort(bucketData, (data1, data2) -> data1.getBucketName().compareTo(data2.getBucketName()));

                } else if (sortType.equals(activity.getString(R.string.title_size)) && sortAscDec.equals(activity.getString(R.string.title_descending))) {
                    // Orders by image count, largest first, e.g. albums with 12, 5 and 30 images
                    // become 30, 12, 5.
                    Collections.sort(bucketData, (data1, data2) -> Integer.valueOf(data2.getImagesData().size()).compareTo(data1.getImagesData().size()));

                } else if (sortType.equals(activity.getString(R.string.title_size)) && sortAscDec.equals(activity.getString(R.string.title_ascending))) {
                    Collections.sort(bucketData, (data1, data2) -> Integer.valueOf(data1.getImagesData().size()).compareTo(data2.getImagesData().size()));

                } else if (sortType.equals(activity.getString(R.string.title_last_modified)) && sortAscDec.equals(activity.getString(R.string.title_descending))) {
                    // Each album's date is taken from the first entry of its image list, so the
                    // order follows however that list was arranged.
                    Collections.sort(bucketData, (data1, data2) -> data2.getImagesData().get(0).getDate().compareTo(data1.getImagesData().get(0).getDate()));
                } else if (sortType.equals(activity.getString(R.string.title_last_modified)) && sortAscDec.equals(activity.getString(R.string.title_ascending))) {
                    Collections.sort(bucketData, (data1, data2) -> data1.getImagesData().get(0).getDate().compareTo(data2.getImagesData().get(0).getDate()));

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does not notify the RecyclerView; the caller has to send a change notification before the
     * list is laid out again.
     */
    public void clearData() {
        bucketData.clear();
    }

    /**
     * Leaves selection mode: the shared list is replaced, the flag is cleared and every tile
     * rebinds to hide its select controls.
     */
    public void removeLongPress() {
        mSelected.clear();
        Utills.selectedAlbumData = new ArrayList<>();
        Utills.isAlbumLongPress = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
                return new ViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
                return new AdViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:


                try {

                    ViewHolder mViewHolder = (ViewHolder) holder;
                    final BucketData data = bucketData.get(position);
                    ArrayList<ImagesData> albumImagesArrayList = data.getImagesData();
                    Log.d("TAG", "onBindViewHolder: " + albumImagesArrayList.size());

                    // The select controls show on every album tile while selection mode is on,
                    // checked or not.
                    if (Utills.isAlbumLongPress) {
                        mViewHolder.img_select.setVisibility(View.VISIBLE);
                        mViewHolder.rlt_select.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.img_select.setVisibility(View.GONE);
                        mViewHolder.rlt_select.setVisibility(View.GONE);
                    }

                    // A new listener is set on each bind and captures this bind's position, which
                    // stays correct because every change path here rebinds the affected items.
                    mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In selection mode a tap toggles the album and refreshes the count in
                            // ToolsActivity; otherwise the tap goes to the item click listener.
                            if (position != -1) {
                                if (Utills.isAlbumLongPress) {
                                    if (Utills.selectedAlbumData.contains(bucketData.get(position))) {
                                        Utills.selectedAlbumData.remove(bucketData.get(position));
                                    } else {
                                        Utills.selectedAlbumData.add(bucketData.get(position));
                                    }
                                    ((ToolsActivity) activity).setSelectedDataAlbum(bucketData.size());
                                    notifyItemChanged(position);
                                } else if (onItemClickListner != null) {
                                    onItemClickListner.onItemClick(position);
                                }
                            }
                        }
                    });

                    // An album with no images gets the placeholder cover, its name and a zero count.
                    if (albumImagesArrayList.size() != 0) {

                        if (albumImagesArrayList.get(0).getType() == 1) {
                            mViewHolder.img_video.setVisibility(View.GONE);
                        } else {
                            mViewHolder.img_video.setVisibility(View.GONE);
                        }

                        // The first image's path is the album cover; Glide caches it on disk and
                        // shows the placeholder until it loads.
                        Glide.with(activity).load(albumImagesArrayList.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(mViewHolder.img_folder);
                        mViewHolder.txt_folder_name.setText(data.getBucketName());
                        // Picks the plural form, e.g. 1 gives "1 item" and 4 gives "4 items".
                        if (albumImagesArrayList.size() > 1) {
                            mViewHolder.txt_no_images.setText(albumImagesArrayList.size() + " items");
                        } else {
                            mViewHolder.txt_no_images.setText(albumImagesArrayList.size() + " item");
                        }
                    } else {
                        // Clearing Glide first stops a load still pending for this recycled holder
                        // from replacing the placeholder later.
                        Glide.with(activity).clear(mViewHolder.img_folder);
                        mViewHolder.img_folder.setImageResource(R.drawable.placeholder);
                        mViewHolder.img_video.setVisibility(View.GONE);
                        mViewHolder.txt_folder_name.setText(data.getBucketName());
                        mViewHolder.txt_no_images.setText("0 items");
                    }

                    // The highlight depends on whether this album object is in the shared list, so
                    // it stays correct after sorting moves albums to new positions.
                    if (Utills.selectedAlbumData.contains(data)) {
                        float paddingPixel = activity.getResources().getDimension(R.dimen._8sdp);

                        mViewHolder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));

                        mViewHolder.img_select.setImageResource(R.drawable.radio_select);

                    } else {
                        mViewHolder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));

                        mViewHolder.img_select.setImageResource(R.drawable.radio_unselect);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                // Ad tiles get nothing at bind time; only their size, set when the holder was
                // created, applies here.
                AdViewHolder mViewHolder = (AdViewHolder) holder;
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts ad slots too, since they sit in the same list as the albums.
        return bucketData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = album folder, 2 = ad slot
        return bucketData.get(position).getIsAdsType();
    }


}
