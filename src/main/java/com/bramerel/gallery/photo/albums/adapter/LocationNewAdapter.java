/*
 * Displays a flat list of date headers (PhotosHeader) and media entries (ImagesData) as a grid in
 * a RecyclerView, and also supplies data to a sticky-header decoration and a fast-scroll section
 * label. Each position's object type decides both its view type and which bind method runs.
 * Selection state lives in static fields on Utills: the isLongPress flag and the
 * selectedimagesData list. A long press starts selection mode by replacing that list with one
 * holding the pressed item; later taps and long presses toggle entries, and removeLongPress ends
 * the mode. After every selection change the hosting LocationViewActivity is given the new
 * selection count.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.customview.ScrollerRecycler;
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.PhotosHeader;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class LocationNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnLocationItemClickListner,
        StickHeaderItemDecoration.StickyHeaderInterface, ScrollerRecycler.SectionIndexer {
    /**
     * getItemViewType returns this value for any entry that is not an ImagesData, not only for
     * PhotosHeader entries.
     */
    public static final int ITEM_HEADER_TYPE = 1;
    public static final int ITEM_PHOTOS_TYPE = 2;
    /**
     * Last header text returned by getSectionText; item positions after a header reuse it.
     */
    String date;
    private Activity activity;
    List<Object> imagesDataList;
    /**
     * Column count used to size each cell as a square: side = screen width / gridSize, so 1080 px
     * / 4 gives 270 px.
     */
    int gridSize = 4;
    private OnLocationItemClickListner onItemClickListner;
    /**
     * Positions added or removed by selectRange and cleared by removeLongPress; binding reads
     * Utills.selectedimagesData, not this set.
     */
    private HashSet<Integer> mSelected;

    public LocationNewAdapter(Activity activity, List<Object> imagesDataList, OnLocationItemClickListner onItemClickListner) {
        this.activity = activity;
        this.onItemClickListner = onItemClickListner;
        this.imagesDataList = imagesDataList;

        mSelected = new HashSet<>();
    }

    /**
     * Both ends of the range are inclusive, and index -1 is skipped. With flag set, each index is
     * added to mSelected, and its ImagesData is added to the shared Utills selection unless it is
     * already there. With flag clear, the item is removed. The activity must be
     * a LocationViewActivity because of the cast below.
     */
    public void selectRange(int start, int end, boolean flag) {
        for (int i = start; i <= end; i++) {
            if (i != -1) {
                if (flag) {
                    mSelected.add(i);
                    if (imagesDataList.get(i) instanceof ImagesData) {
                        if (!Utills.selectedimagesData.contains(imagesDataList.get(i))) {
                            Utills.selectedimagesData.add((ImagesData) imagesDataList.get(i));
                        }
                    }
                } else {
                    mSelected.remove(i);
                    if (imagesDataList.get(i) instanceof ImagesData) {
                        Utills.selectedimagesData.remove(imagesDataList.get(i));
                    }
                }
                // Each touched position is rebound so its overlay and margins reflect the new
                // state.
                notifyItemChanged(i);
            }
        }
        ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
    }

    /**
     * The adapter implements the listener interface itself, but these two callbacks do nothing;
     * clicks go to the onItemClickListner passed to the constructor.
     */
    @Override
    public void onItemClick(ImagesData imagesData, int pos) {
    }


    @Override
    public void onLongPress(int pos) {

    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it change what
     * this adapter shows.
     */
    public void addAll(List<Object> imagesDataList) {
        this.imagesDataList = imagesDataList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so that list must accept additions.
     */
    public void addAllData(List<Object> imagesDataList) {
        this.imagesDataList.addAll(imagesDataList);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifying RecyclerView; the caller has to call a notify method or
     * set new data afterwards.
     */
    public void clearData() {
        this.imagesDataList.clear();
    }

    public void setImagesData(List<Object> imagesDataList) {
        this.imagesDataList = imagesDataList;
        notifyDataSetChanged();
    }

    /**
     * A new empty list replaces the shared selection, and the full rebind hides the select overlay
     * on every cell because photosBindViewHolder reads Utills.isLongPress.
     */
    public void removeLongPress() {
        mSelected.clear();
        Utills.selectedimagesData = new ArrayList<>();
        Utills.isLongPress = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // onBindViewHolder uses the same instanceof test, so the holder created for a type always
        // matches the cast done when binding.
        if (imagesDataList.get(position) instanceof ImagesData) {
            return ITEM_PHOTOS_TYPE;
        } else {
            return ITEM_HEADER_TYPE;
        }

    }

    @Override
    public boolean isHeader(int itemPosition) {
        // An empty list, a null list or a position past the end counts as "not a header".
        if (imagesDataList == null || imagesDataList.size() == 0 || imagesDataList.size() <= itemPosition) {
            return false;
        }
        return imagesDataList.get(itemPosition) instanceof PhotosHeader;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Positions that are out of range fall back to the header layout.
        if (imagesDataList == null || imagesDataList.size() == 0 || imagesDataList.size() <= headerPosition) {
            return R.layout.list_item_photos_header;
        }
        if (imagesDataList.get(headerPosition) instanceof ImagesData) {
            return R.layout.item_gallery;
        } else {
            return R.layout.list_item_photos_header;
        }
    }

    /**
     * Walks backward from itemPosition to the nearest header. With headers at 0 and 5, item 8
     * checks 8, 7, 6, 5 and returns 5. If no header is found, 0 is returned.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    /**
     * Fills the pinned header view drawn by the sticky decoration; the entry at headerPosition is
     * cast to PhotosHeader without a type check.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        if (imagesDataList == null || imagesDataList.size() == 0 || imagesDataList.size() <= headerPosition) {
            return;
        }
        PhotosHeader section = (PhotosHeader) imagesDataList.get(headerPosition);
        TextView txt_date = header.findViewById(R.id.txt_date);
        // Only position 0 loses its top padding, the same rule headerBindViewHolder uses for
        // inline headers.
        if (headerPosition == 0) {
            txt_date.setPadding(32, 0, 32, 32);
        } else {
            txt_date.setPadding(32, 32, 32, 32);
        }
        txt_date.setText(getDate(section.getHeader()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case ITEM_PHOTOS_TYPE:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
                return new PhotosViewHolder(view1);
            case ITEM_HEADER_TYPE:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_photos_header, parent, false);
                return new HeaderViewHolder(view2);


            default:
                break;
        }

        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (imagesDataList.get(position) instanceof ImagesData) {
            photosBindViewHolder((PhotosViewHolder) holder, position);
        } else {
            headerBindViewHolder((HeaderViewHolder) holder, position);
        }
    }

    /**
     * ViewHolder for image.
     */
    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder;
        private ImageView img_video;
        private ImageView img_select;
        private LinearLayout main_layout;
        private TextView mTime;
        private RelativeLayout rlt_select;

        /**
         * Cells are sized once, when the holder is created, as squares whose side is the display
         * width divided by gridSize.
         */
        public PhotosViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            img_select = (ImageView) v.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) v.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) v.findViewById(R.id.main_layout);
            mTime = (TextView) v.findViewById(R.id.time);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            main_layout.getLayoutParams().height = (dm.widthPixels / gridSize);
            main_layout.getLayoutParams().width = (dm.widthPixels / gridSize);
            main_layout.invalidate();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap toggles the item in the shared list; otherwise the
                    // tap goes to the listener.
                    if (Utills.isLongPress) {
                        // getAdapterPosition is NO_POSITION while the item is being removed or
                        // laid out, so the list is read only after this check.
                        if (getAdapterPosition()!=RecyclerView.NO_POSITION) {
                            if (Utills.selectedimagesData.contains(imagesDataList.get(getAdapterPosition()))) {
                                Utills.selectedimagesData.remove(imagesDataList.get(getAdapterPosition()));
                            } else {
                                Utills.selectedimagesData.add((ImagesData) imagesDataList.get(getAdapterPosition()));
                            }
                        }
                        ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                        notifyItemChanged(getAdapterPosition());
                    } else {
                        if (onItemClickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            onItemClickListner.onItemClick((ImagesData) imagesDataList.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The first long press enters selection mode. While the mode is already on, a
                    // long press toggles the item the same way a tap does.
                    if (!Utills.isLongPress) {
                        try {
                            // Bounds are checked before reading the list, and any exception thrown
                            // while entering the mode is caught and printed.
                            if (imagesDataList != null && getAdapterPosition() > -1 && imagesDataList.size() > getAdapterPosition()) {
                                ((LocationViewActivity)activity).selctLongPress();

                                // A new list holding only the pressed item replaces the old
                                // selection. notifyDataSetChanged then rebinds every cell so each
                                // one shows its select overlay.
                                Utills.selectedimagesData = new ArrayList<>();
                                Utills.isLongPress = true;
                                Utills.selectedimagesData.add((ImagesData) imagesDataList.get(getAdapterPosition()));
                                ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                                if (onItemClickListner != null) {
                                    onItemClickListner.onLongPress(getAdapterPosition());
                                }
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                        // Membership is decided by the list's contains and remove, that is by
                        // ImagesData.equals.
                        if (!Utills.selectedimagesData.contains(imagesDataList.get(getAdapterPosition()))) {
                            Utills.selectedimagesData.add((ImagesData) imagesDataList.get(getAdapterPosition()));
                        }else{
                            Utills.selectedimagesData.remove(imagesDataList.get(getAdapterPosition()));

                        }
                        ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                        if (onItemClickListner != null) {
                            onItemClickListner.onLongPress(getAdapterPosition());
                        }
                        notifyItemChanged(getAdapterPosition());
                    }
                    // Returning true consumes the long click, so no click follows when the finger
                    // lifts.
                    return true;
                }
            });
        }

    }

    public void photosBindViewHolder(@NonNull PhotosViewHolder holder, int position) {
        // Binding runs the same steps for every cell because holders are recycled: each branch
        // below sets both the visible and the hidden state, so no state is left over from the
        // previous item.
        ImagesData imagesData = (ImagesData) imagesDataList.get(position);

        // Glide loads the item's path into the thumbnail with placeholder1 as the placeholder, and
        // caches on disk with DiskCacheStrategy.ALL.
        Glide.with(activity).load(imagesData.getPath()).apply(new RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder1)).into(holder.img_folder);
        // Type 1 hides the video badge and the duration. Any other type shows them and fills in
        // getDuration.
        if (imagesData.getType() == 1) {
            holder.img_video.setVisibility(View.GONE);
            holder.mTime.setVisibility(View.GONE);
        } else {
            holder.img_video.setVisibility(View.VISIBLE);
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mTime.setText(imagesData.getDuration());
        }
        if (Utills.isLongPress) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.rlt_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_select.setVisibility(View.GONE);
            holder.rlt_select.setVisibility(View.GONE);
        }
        Log.d("TAG", "onBindViewHolder:videoselect "+Utills.selectedimagesData.size());
        // A selected cell gets a translucent background and its image is inset by _8sdp on each
        // side. An unselected cell gets its margins reset to 0 and a white background.
        if (Utills.selectedimagesData.contains(imagesData)) {
            final int r = (int) activity.getResources().getDimension(R.dimen._8sdp);
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.setMargins(r, r, r, r);
            holder.img_folder.setLayoutParams(params1);
            holder.img_select.setImageResource(R.drawable.radio_select);
        } else {
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.setMargins(0, 0, 0, 0);
            holder.img_folder.setLayoutParams(params1);
            holder.img_select.setImageResource(R.drawable.radio_unselect);
        }
    }

    /**
     * ViewHolder for Header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_date;

        public HeaderViewHolder(View v) {
            super(v);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
        }
    }

    /**
     * Inline counterpart of bindHeaderData; the text is set only when the header string is
     * non-empty.
     */
    public void headerBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        PhotosHeader section = (PhotosHeader) imagesDataList.get(position);

        if (position == 0) {
            holder.txt_date.setPadding(32, 0, 32, 32);
        } else {
            holder.txt_date.setPadding(32, 32, 32, 32);
        }
        if (section != null && !TextUtils.isEmpty(section.getHeader())) {
            holder.txt_date.setText(getDate(section.getHeader()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 instead of throwing.
        return imagesDataList != null && imagesDataList.size() > 0 ?
                imagesDataList.size() : 0;
    }

    /**
     * Label for the fast scroller. For a header position it returns the raw header string, which
     * getDate has not reformatted. For an item position it returns the last header stored in date,
     * or "" if none has been stored yet.
     */
    @Override
    public CharSequence getSectionText(int position) {
        if (imagesDataList.get(position) instanceof PhotosHeader) {
            date = ((PhotosHeader) imagesDataList.get(position)).getHeader();
        } else {
            if (!TextUtils.isEmpty(date)) {
                date = date;
            } else {
                date = "";
            }
        }
        return date;
    }


    /**
     * Parses a header that uses the pattern "EEEE, MMM dd yyyy" in the default locale. If its year
     * equals the current year, the result is "dd MMM". Headers from other years, "today",
     * "yesterday" (in any letter case) and text that fails to parse are returned unchanged.
     */
    private String getDate(String date) {
        SimpleDateFormat dateDayFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat format = new SimpleDateFormat("dd MMM");
        if (!date.equalsIgnoreCase("today") && !date.equalsIgnoreCase("yesterday")) {
            try {
                Date date1 = dateDayFormat.parse(date);
                //GET CURRENT YEAR
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String strDate = yearFormat.format(date1);
                if (strDate.equalsIgnoreCase(String.valueOf(year))) {
                    strDate = format.format(date1);
                    return strDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
