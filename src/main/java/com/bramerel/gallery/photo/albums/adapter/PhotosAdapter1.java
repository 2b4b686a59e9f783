/*
 * Shows the gallery as a month-grouped grid, using one flat list in which each PhotosHeader is
 * followed by that month's ImagesData entries. Each entry is drawn as a header, photo or ad cell.
 * addAllData rebuilds that list from the static maps in LoadDataService and VideoDataService
 * according to PhotosFragment.selectedFilter, then sorts each month's items by the stored sort
 * preferences. Selection lives in the static Utills.selectedimagesData list and the
 * Utills.isLongPress flag, which ToolsActivity shares; the adapter reports every count change back
 * to that activity. The adapter also tells a sticky-header decoration and a fast scroller which
 * rows are headers and what text to show.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.storymaker.data.util.RecyclerViewMargin;
import com.example.storymaker.model.DataImage;
import com.example.storymaker.view.activity.ActPlayNew1;
import com.example.storymaker.view.activity.ActSelectedStory;
import com.example.storymaker.view.callback.onClickStory;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.ScrollerRecycler;
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.month_items.adapter.AdpStoryHome;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.services.VideoDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PhotosHeader;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.bramerel.gallery.photo.albums.util.preferences;
import com.example.storymaker.viewmodel.MonthPhotosViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every position indexes imagesDataList directly, so header rows count as positions. View type,
 * binding and sticky-header lookups all depend on whether the object at a position is a
 * PhotosHeader or an ImagesData.
 */
public class PhotosAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnLocationItemClickListner, StickHeaderItemDecoration.StickyHeaderInterface, ScrollerRecycler.SectionIndexer {

    private static final String TAG = "PhotosAdapter1";
    MonthPhotosViewModel monthViewModel;
    /**
     * The caller's own list object; the load methods clear and refill it in place, so the caller's
     * reference sees each rebuild.
     */
    List<Object> imagesDataList;
    String showPlateForm;
    /**
     * Replaced by a new AdpStoryHome on every setStory call.
     */
    AdpStoryHome story;
    boolean isShowLable;
    /**
     * The two sort settings are plain strings, compared against localized string resources such as
     * title_name or title_descending, and are read once in the constructor.
     */
    String sortType = "";
    String sortAscDes = "";
    AdmobAdManager loadAds;
    /**
     * The last header text returned by getSectionText, carried over between calls.
     */
    String date;
    /**
     * Divides the screen width to size ad cells; read from preferences at construction.
     */
    int gridSize = 4;
    boolean isStoryLoaded = false;
    ArrayList<String> createdStory = new ArrayList<>();
    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEM_HEADER_TYPE = 1;
    public static final int ITEM_PHOTOS_TYPE = 2;
    public static final int ITEM_ADS_TYPE = 3;
    /**
     * Positions selected through selectRange or selectAll; cell binding reads
     * Utills.selectedimagesData, not this set.
     */
    private HashSet<Integer> mSelected;

    private Activity activity;
    private OnLocationItemClickListner onItemClickListner;

    /**
     * Replaced in the constructor by LoadDataService.photosDateList itself, so sorting it there
     * reorders that shared list.
     */
    private ArrayList<String> listkeys = new ArrayList<String>();

    /**
     * Preferences are read only here, so a later change to sort, grid size or labels needs a new
     * adapter.
     */
    public PhotosAdapter1(Activity activity, MonthPhotosViewModel monthViewModel, List<Object> imagesDataList, OnLocationItemClickListner onItemClickListner) {
        this.activity = activity;
        this.monthViewModel = monthViewModel;
        this.onItemClickListner = onItemClickListner;
        this.listkeys = LoadDataService.photosDateList;
        this.imagesDataList = imagesDataList;
        sortType = preferences.getPhotoSortType(activity);
        sortAscDes = preferences.getPhotoSortASCDES(activity);
        this.gridSize = preferences.getGridSize(activity);
        isShowLable = preferences.isShowLable(activity);
        mSelected = new HashSet<>();
        loadAds = AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);

        Log.d(TAG, "PhotosAdapter1: " + imagesDataList.size());

        // The date keys are sorted descending only when labels are shown, the filter is "all" and
        // the order is descending. They are sorted ascending only when labels are hidden, the
        // filter is "all" and the order is ascending; every other combination keeps the existing
        // order.
        if (isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_descending))) {
            Collections.sort(listkeys, (s1, s2) -> s2.compareTo(s1));
        } else if (!isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_ascending))) {
            Collections.sort(listkeys, (s1, s2) -> s1.compareTo(s2));
        }


    }


    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView view) {
        recyclerView = view;
    }


    /**
     * Only shows a short toast; the header and its id are not read.
     */
    public void onHeaderClick(View header, int headerPosition, long headerId) {
        Toast.makeText(activity, "Click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (imagesDataList != null && imagesDataList.size() > 0)
                ? imagesDataList.size() : 0;
    }

    /**
     * Both ends are inclusive and must lie within the list. Only -1 is skipped, not other
     * out-of-range values. Headers and items with adsType 2 are ignored. With isSelect true, an
     * item already in Utills.selectedimagesData stays there, and it is also added to
     * mSelected. The activity must be a ToolsActivity or the final cast throws.
     */
    public void selectRange(int start, int end, boolean isSelect) {
        int i = start;
        while (i <= end) {
            // The bound on i is not checked, so an end past the list throws
            // IndexOutOfBoundsException.
            if (i != RecyclerView.NO_POSITION && imagesDataList.get(i) instanceof ImagesData && ((ImagesData) imagesDataList.get(i)).getAdsType() != 2) {
                if (isSelect) {
                    mSelected.add(i);
                    if (!Utills.selectedimagesData.contains(imagesDataList.get(i))) {
                        Utills.selectedimagesData.add(((ImagesData) imagesDataList.get(i)));
                    }
                } else {
                    mSelected.remove(i);
                    Utills.selectedimagesData.remove(imagesDataList.get(i));
                }
                // Each touched row is redrawn separately, so a range of n items makes n change
                // calls.
                notifyItemChanged(i);
            }
            i++;
        }
        ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());


    }

    /**
     * Clears the shared selection first, then adds only adsType 1 items, so ad rows are never
     * selected. mSelected is not cleared, and ToolsActivity is not told the new count here.
     */
    public void selectAll() {
        Utills.selectedimagesData.clear();

        int size = imagesDataList.size();
        for (int position = 0; position < size; position++) {
            Object obj = imagesDataList.get(position);
            if (obj instanceof ImagesData) {
                if (((ImagesData) obj).getAdsType() == 1) {
                    mSelected.add(position);
                    Utills.selectedimagesData.add((ImagesData) obj);
                }
            }

        }
        // Every visible photo cell may have changed, so the whole list is redrawn.
        notifyDataSetChanged();


    }

    /**
     * Empties both selection stores but leaves Utills.isLongPress as it is, so selection circles
     * stay visible.
     */
    public void removeAll() {
        Utills.selectedimagesData.clear();
        mSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * When the filter matches none of the three titles, the list is left as it is but still
     * redrawn.
     */
    public void addAllData() {
        if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_photos))) {
            loadImages();
        } else if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_video))) {
            loadVideos();
        } else if (PhotosFragment.selectedFilter.equals(activity.getString(R.string.title_all))) {
            loadAllData();
        }
        notifyDataSetChanged();
    }


    /**
     * For each month key, adds a header and then that month's items in their sorted order.
     */
    private void loadImages() {


        imagesDataList.clear();
        Set<String> keys = LoadDataService.photosDataHashMap.keySet();
        List<String> listToModify = new ArrayList<>();
        listToModify.addAll(keys);
        Collections.sort(listToModify, (s1, s2) -> getComparision(s1, s2));
        for (int i = 0; i < listToModify.size(); i++) {
            // This is the map's own list, so sortImageData reorders it inside
            // LoadDataService.photosDataHashMap too.
            ArrayList<ImagesData> imagesData = LoadDataService.photosDataHashMap.get(listToModify.get(i));
            imagesDataList.add(new PhotosHeader(listToModify.get(i)));
            sortImageData(imagesData, sortType, sortAscDes, (i == 0) ? true : false);
            imagesDataList.addAll(imagesData);
        }
    }

    /**
     * Same layout as loadImages, built from VideoDataService.videoDataHashMap.
     */
    private void loadVideos() {

        imagesDataList.clear();
        Set<String> keys = VideoDataService.videoDataHashMap.keySet();
        List<String> listToModify = new ArrayList<>();
        listToModify.addAll(keys);
        Collections.sort(listToModify, (s1, s2) -> getComparision(s1, s2));
        for (int i = 0; i < listToModify.size(); i++) {
            ArrayList<ImagesData> imagesData = VideoDataService.videoDataHashMap.get(listToModify.get(i));
            imagesDataList.add(new PhotosHeader(listToModify.get(i)));
            sortImageData(imagesData, sortType, sortAscDes, (i == 0) ? true : false);
            imagesDataList.addAll(imagesData);
        }


    }

    /**
     * Merges photos and videos so that each month appears once, even when it has both.
     */
    private void loadAllData() {
        imagesDataList.clear();


        Set<String> photokeys = LoadDataService.photosDataHashMap.keySet();
        List<String> photolistToModify = new ArrayList<>();
        photolistToModify.addAll(photokeys);

        Set<String> videokeys = VideoDataService.videoDataHashMap.keySet();
        List<String> videolistToModify = new ArrayList<>();
        videolistToModify.addAll(videokeys);


        // The HashSet collapses duplicates: with photo keys {A, B} and video keys {B, C}, three
        // headers A, B and C are built.
        Set<String> definiteKeys = new HashSet<>();

        definiteKeys.addAll(photokeys);
        definiteKeys.addAll(videokeys);

        List<String> listToModify = new ArrayList<>(definiteKeys);


        Collections.sort(listToModify, (s1, s2) -> getComparision(s1, s2));

        for (int i = 0; i < listToModify.size(); i++) {

            // A fresh list is used here, so sorting the merged month does not reorder the lists
            // held in either service map. Photos are added before videos, and the sort then
            // decides the final order.
            ArrayList<ImagesData> imagesData = new ArrayList<>();
            if (LoadDataService.photosDataHashMap.containsKey(listToModify.get(i)))
                imagesData.addAll(LoadDataService.photosDataHashMap.get(listToModify.get(i)));
            if (VideoDataService.videoDataHashMap.containsKey(listToModify.get(i)))
                imagesData.addAll(VideoDataService.videoDataHashMap.get(listToModify.get(i)));
            imagesDataList.add(new PhotosHeader(listToModify.get(i)));
            sortImageData(imagesData, sortType, sortAscDes, (i == 0) ? true : false);
            imagesDataList.addAll(imagesData);
        }
    }

    private int getComparision(String s1, String s2) {

        SimpleDateFormat desiredformat = new SimpleDateFormat("MMMM yyyy");

        return (-1);
    }


    /**
     * Sends no change notification; callers must notify before the view is laid out again.
     */
    public void clearData() {
        imagesDataList.clear();
    }


    /**
     * Assigns a new list instead of clearing the old one, so anything still holding the previous
     * list keeps its contents. Turning Utills.isLongPress off hides the selection circles on the
     * redraw.
     */
    public void removeLongPress() {
        mSelected.clear();
        Utills.selectedimagesData = new ArrayList<>();
        Utills.isLongPress = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An ImagesData with adsType 1 is a photo cell and any other adsType is an ad cell.
        // Everything else, including a PhotosHeader or a position past the end, is treated as a
        // header.
        if ((position < imagesDataList.size()) && (imagesDataList.get(position) instanceof ImagesData)) {
            if (((ImagesData) imagesDataList.get(position)).getAdsType() == 1) {
                return ITEM_PHOTOS_TYPE;
            } else {
                return ITEM_ADS_TYPE;
            }
        }

        return ITEM_HEADER_TYPE;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Out-of-range positions, including negative ones, and a null or empty list all count as
        // not a header.
        return imagesDataList != null && imagesDataList.size() != 0 && imagesDataList.size() > itemPosition && imagesDataList.get(itemPosition) instanceof PhotosHeader;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {

        // Returns the photo cell layout when the position holds an ImagesData and the header
        // layout otherwise, including past the end.
        return (imagesDataList != null && imagesDataList.size() != 0 && imagesDataList.size() > headerPosition && imagesDataList.get(headerPosition) instanceof ImagesData) ?
                R.layout.item_gallery : R.layout.list_item_photos_header;
    }

    /**
     * With [header, a, b, header, c], item 4 maps to 3 and item 2 maps to 0. If nothing before the
     * item is a header, 0 is returned even when position 0 is not a header.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walk back to the nearest header, falling back to 0
        while (!isHeader(itemPosition)) {
            itemPosition -= 1;
            if (itemPosition < 0) {
                itemPosition = 0;
                break;
            }
        }
        return itemPosition;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

        // The cast requires headerPosition to point at a PhotosHeader; an ImagesData there throws
        // ClassCastException.
        if (imagesDataList != null && imagesDataList.size() != 0 && imagesDataList.size() > headerPosition) {
            PhotosHeader photosHeader = (PhotosHeader) imagesDataList.get(headerPosition);
            TextView txt_date = header.findViewById(R.id.txt_date);
            // The first header gets no top padding so that it sits flush with the top of the list.
            if (headerPosition == 0) {
                txt_date.setPadding(32, 0, 32, 32);
            } else {
                txt_date.setPadding(32, 32, 32, 32);
            }
            txt_date.setText(getDate(photosHeader.getHeader()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null; getItemViewType only produces the three handled
        // values.
        switch (viewType) {
            case ITEM_HEADER_TYPE:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_photos_header, parent, false);

                return new HeaderViewHolder(v1);
            case ITEM_PHOTOS_TYPE:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_gallery, parent, false);

                return new PhotosViewHolder(v2);
            case ITEM_ADS_TYPE:
                View v3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ads_layout, parent, false);

                return new AdViewHolder(v3);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // This branch must match getItemViewType exactly, because each branch casts the holder to
        // the class created for that type.
        if (imagesDataList.get(position) instanceof ImagesData) {
            if (((ImagesData) imagesDataList.get(position)).getAdsType() == 1) {
                AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
                photosBindViewHolder((PhotosViewHolder) viewHolder, position);
            } else {
                // Nothing is bound for ads; the cell's size is fixed in the AdViewHolder
                // constructor.
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            }
        } else {
            headerBindViewHolder((HeaderViewHolder) viewHolder, position);
        }


    }


    /**
     * Every bind reapplies the visibility, background and margins, because a recycled holder keeps
     * whatever the previous item set.
     */
    public void photosBindViewHolder(PhotosViewHolder holder, final int position) {
        ImagesData itemData = (ImagesData) this.imagesDataList.get(position);
        Log.e(TAG, "photosBindViewHolder: " + itemData.getPath());
        // Glide loads the file path center-cropped, keeping the original data in its disk cache
        // and showing placeholder1 until the load finishes.
        Glide.with(activity).load(itemData.getPath()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.placeholder1)).into(holder.img_folder);

        // Type 1 items hide the duration label; any other type shows getDuration as its text.
        if (itemData.getType() == 1) {
            holder.mTime.setVisibility(View.GONE);
        } else {
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mTime.setText(itemData.getDuration());
        }
        if (Utills.isLongPress) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.rlt_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_select.setVisibility(View.GONE);
            holder.rlt_select.setVisibility(View.GONE);
        }

        Log.d("TAG", "onBindViewHolder:videoselect " + Utills.selectedimagesData.size());
        // A selected item gets a _8sdp inset and a translucent background; an unselected one gets
        // zero margins and a white background. Both branches must run, or a recycled cell keeps
        // the look of its last item.
        if (Utills.selectedimagesData.contains(itemData)) {
            int padding = (int) activity.getResources().getDimension(R.dimen._8sdp);
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.setMargins(padding, padding, padding, padding);
            holder.img_folder.setLayoutParams(imageParams);
            holder.img_select.setImageResource(R.drawable.radio_select);
        } else {
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.setMargins(0, 0, 0, 0);
            holder.img_folder.setLayoutParams(imageParams);
            holder.img_select.setImageResource(R.drawable.radio_unselect);
        }
        // The click handler uses the position captured at bind time, unlike the long-press
        // handler, which asks the holder for its current position.
        holder.main_layout.setOnClickListener((View.OnClickListener) view -> {
            // In selection mode a tap toggles membership in the shared list. Otherwise the tap
            // goes to the item listener, which opens the full-screen viewer.
            if (Utills.isLongPress) {

                if (position != RecyclerView.NO_POSITION) {

                    if (imagesDataList.size() > 0) {

                        if (Utills.selectedimagesData.contains(imagesDataList.get(position))) {
                            Utills.selectedimagesData.remove(imagesDataList.get(position));

                        } else {
                            Utills.selectedimagesData.add(((ImagesData) imagesDataList.get(position)));
                        }
                    }
                }
                ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                notifyItemChanged(position);
            } else {
                if (onItemClickListner != null)
                    onItemClickListner.onItemClick((ImagesData) this.imagesDataList.get(position), position);
            }
        });

        holder.main_layout.setOnLongClickListener(view -> {


            int position1 = holder.getAdapterPosition();

            // The first long press starts selection mode. It resets the shared list to just this
            // item and redraws everything so that every cell shows its selection circle.
            if (!Utills.isLongPress) {
                try {
                    if (imagesDataList != null && position1 > -1 && imagesDataList.size() > position1) {
                        ((ToolsActivity) activity).selctLongPress();


                        // A new list is created rather than the old one cleared, so earlier
                        // selections are dropped.
                        Utills.selectedimagesData = new ArrayList<ImagesData>();

                        Utills.isLongPress = true;
                        Utills.isAlbumLongPress = false;

                        Utills.selectedimagesData.add((ImagesData) imagesDataList.get(position1));

                        ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                        if (onItemClickListner != null) {
                            onItemClickListner.onLongPress(position1);
                        }

                        notifyDataSetChanged();

                    }

                } catch (Exception e) {
                    // Any failure, such as the activity not being a ToolsActivity, is only
                    // printed, and the press is still consumed.
                    e.printStackTrace();
                }
            } else {
                // Once selection mode is on, a long press toggles the item as a tap does, and also
                // tells the listener.
                if (position1 > -1) {
                    if (imagesDataList != null && imagesDataList.size() > position1) {

                        if (!Utills.selectedimagesData.contains(imagesDataList.get(position1))) {
                            Utills.selectedimagesData.add((ImagesData) imagesDataList.get(position1));

                        } else {


                            Utills.selectedimagesData.remove(imagesDataList.get(position1));

                        }
                        ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                        if (onItemClickListner != null) {
                            onItemClickListner.onLongPress(position1);
                        }

                        notifyItemChanged(position1);
                    }

                }
            }

            // Returning true consumes the long press, so Android does not also deliver the click
            // listener when the finger lifts.
            return true;
        });

    }


    /**
     * A null or empty heading leaves the label's earlier text in place, so a recycled header can
     * keep the old month.
     */
    public void headerBindViewHolder(HeaderViewHolder holder, int position) {

        PhotosHeader header = (PhotosHeader) imagesDataList.get(position);
        if (position == 0) {
            holder.txt_date.setPadding(32, 0, 32, 32);
        } else {
            holder.txt_date.setPadding(32, 32, 32, 32);
        }
        if (header != null && !TextUtils.isEmpty(header.getHeader())) {
            holder.txt_date.setText(getDate(header.getHeader()));
        }


    }

    /**
     * An empty map hides the story card. Story order follows the map's key iteration order. A tap
     * hands the images to ActSelectedStory before launching ActPlayNew1.
     */
    void setStory(HeaderViewHolder holder, PhotosHeader header, Map<String, List<DataImage>> data) {
        // A null map throws NullPointerException here, before the empty check.
        System.out.println("heading data : " + data.size());
        holder.titleTv.setText("Stories of " + header.getHeader());
        if (data.size() > 0) {

            List<String> listToModify = new ArrayList<>();
            story = new AdpStoryHome();
            listToModify.addAll(data.keySet());
            // The key list is built from data.keySet(), so stories follow the map's iteration
            // order.
            story.setData(data, listToModify);
            holder.cardStory.setVisibility(View.VISIBLE);
            holder.rcvStory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            holder.rcvStory.addItemDecoration(new RecyclerViewMargin(2));
            holder.rcvStory.setAdapter(story);
            story.setOnClick(new onClickStory() {

                @Override
                public void onClick(String date, List<DataImage> images) {
                    // The images are stored statically before the launch so that the next screen
                    // can read them when it starts.
                    ActSelectedStory.Companion.setData(images);
                    activity.startActivity(new Intent(activity, ActPlayNew1.class));
                }
            });

        } else {
            holder.cardStory.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the date label plus the story card, its title and its horizontal list from the header
     * layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_date;
        private TextView titleTv;
        CardView cardStory;
        RecyclerView rcvStory;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            cardStory = (CardView) itemView.findViewById(R.id.cardStory);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            rcvStory = (RecyclerView) itemView.findViewById(R.id.rcvStory);
        }
    }

    /**
     * Looks up the photo cell's views once; photosBindViewHolder updates them on every bind.
     */
    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video;
        private ImageView img_select;
        private RelativeLayout rlt_select;
        private LinearLayout main_layout;
        private TextView mTime;


        public PhotosViewHolder(View itemView) {
            super(itemView);

            img_folder = (ImageView) itemView.findViewById(R.id.img_folder);
            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) itemView.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            mTime = (TextView) itemView.findViewById(R.id.time);

        }
    }

    /**
     * Sizes the ad slot as a square one grid column wide, for example 1080 px / 4 = 270 × 270 px.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);

            layout_ads = (FrameLayout) itemView.findViewById(R.id.layout_ads);

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

            // gridSize comes from the adapter instance, so a grid change made after construction
            // does not resize ads.
            layout_ads.getLayoutParams().height = displayMetrics.widthPixels / gridSize;
            layout_ads.getLayoutParams().width = displayMetrics.widthPixels / gridSize;

            layout_ads.invalidate();
        }
    }

    @Override
    public void onItemClick(ImagesData view, int p) {
        int position = 0;
        if (LoadDataService.images.contains(view)) {
            position = LoadDataService.images.indexOf(view);
        }


        // The viewer receives the complete image list, and the "position" extra indexes into it.
        new FullImageViewActivity().setData(LoadDataService.images);
        // Clears the shared date filter and delete flag so that the viewer starts in normal mode.
        Constants.date = "";
        Constants.delete = false;
        Intent intent = new Intent(activity, FullImageViewActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * Long presses need no extra handling here; selection is done in the cell's long-click
     * handler.
     */
    @Override
    public void onLongPress(int pos) {
    }

    @Override
    public CharSequence getSectionText(int position) {
        // A header position returns its own text. Any other position returns the last header text
        // seen, which depends on call order rather than on the item's own group.
        if (imagesDataList.get(position) instanceof PhotosHeader) {
            date = ((PhotosHeader) imagesDataList.get(position)).getHeader();
        } else {
            // Before any header has been queried, the field is null and becomes "".
            if (TextUtils.isEmpty(date)) {
                date = "";
            }
        }
        return date;
    }

    /**
     * Sorts the list in place by name, size or date in the chosen direction; an unmatched pair of
     * settings leaves the order as it is. Any exception, such as a null title or date, is only
     * printed, so loading carries on.
     */
    private void sortImageData(final List<ImagesData> imagesData, final String type, final String aseDes, boolean isPutAd) {
        try {
            if (imagesData != null && imagesData.size() != 0) {
                if (type.equals(activity.getString(R.string.title_name)) && aseDes.equals(activity.getString(R.string.title_descending))) {
                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return rhs.getTitle().compareTo(lhs.getTitle());
                        }
                    });
                } else if (type.equals(activity.getString(R.string.title_name)) && aseDes.equals(activity.getString(R.string.title_ascending))) {
                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return lhs.getTitle().compareTo(rhs.getTitle());
                        }
                    });
                } else if (type.equals(activity.getString(R.string.title_size)) && aseDes.equals(activity.getString(R.string.title_descending))) {

                    // Size sorts need the lengths filled in first. getFileSize reads each file
                    // from disk, so items of 2 MB, 5 MB and 1 MB sort descending as 5, 2, 1.
                    getFileSize(imagesData);

                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return Double.valueOf(rhs.getLength()).compareTo(Double.valueOf(lhs.getLength()));
                        }
                    });
                } else if (type.equals(activity.getString(R.string.title_size)) && aseDes.equals(activity.getString(R.string.title_ascending))) {

                    getFileSize(imagesData);
                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return Double.valueOf(lhs.getLength()).compareTo(Double.valueOf(rhs.getLength()));
                        }
                    });
                } else if (type.equals(activity.getString(R.string.title_date)) && aseDes.equals(activity.getString(R.string.title_descending))) {
                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return rhs.getDate().compareTo(lhs.getDate());
                        }
                    });
                } else if (type.equals(activity.getString(R.string.title_date)) && aseDes.equals(activity.getString(R.string.title_ascending))) {
                    Collections.sort(imagesData, new Comparator<ImagesData>() {
                        @Override
                        public int compare(ImagesData lhs, ImagesData rhs) {
                            return lhs.getDate().compareTo(rhs.getDate());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores each file's current byte length in its item; File.length gives 0 for a missing file,
     * so such items sort as the smallest.
     */
    public void getFileSize(List<ImagesData> imagesData) {
        for (int i = 0; i < imagesData.size(); i++) {
            File file = new File(imagesData.get(i).getPath());
            imagesData.get(i).setLength(file.length());
            imagesData.set(i, imagesData.get(i));
        }
    }

    /**
     * Every format uses the pattern "MMMM yyyy" with the default locale.
     */
    private String getDate(String heading) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
        SimpleDateFormat yearFormat = new SimpleDateFormat("MMMM yyyy");
        SimpleDateFormat desiredFormat = new SimpleDateFormat("MMMM yyyy");
        // "Today" and "yesterday" are returned unchanged, in any letter case.
        if (heading.equalsIgnoreCase("today") || heading.equalsIgnoreCase("yesterday")) {
            return heading;
        }
        try {
            Date date = dateFormat.parse(heading);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            String temp = yearFormat.format(date);

            if (temp.equalsIgnoreCase(String.valueOf(year))) {
                heading = desiredFormat.format(date);
            }

        } catch (ParseException e) {
            // An unparseable heading is printed and returned unchanged.
            e.printStackTrace();
        }
        return heading;
    }

}
