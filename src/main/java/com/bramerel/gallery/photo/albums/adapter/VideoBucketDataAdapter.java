/*
 * Binds a list of media items to square grid cells, with two touch modes: taps forward the
 * position to onItemClickListner until a long press turns on selection mode. After that, taps and
 * long presses toggle items in selectedimagesData. Every count change is pushed to the host
 * through setSelectedData, so the host must be a VideoViewActivity because of the casts.
 * onBindViewHolder draws the selected state only from selectedimagesData. selectRange also records
 * positions in mSelected, while the other selection methods change only the item list.
 * selectAllImages, deSelectAllImages and removeLongPress replace the list with a new one, so a
 * list obtained earlier from getSelectedData no longer follows the selection.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.VideoViewActivity;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;
import java.util.HashSet;

public class VideoBucketDataAdapter extends RecyclerView.Adapter<VideoBucketDataAdapter.ViewHolder> {

    /**
     * Shared with whoever supplied it: addAllData clears and refills this same object, while
     * addAll swaps in the caller's list.
     */
    private ArrayList<ImagesData> imagesData;
    private Activity activity;
    /**
     * True while in selection mode; the first long press sets it and only removeLongPress clears
     * it.
     */
    private boolean isLongPress = false;
    /**
     * Selected items in the order they were chosen; contains and remove match items through
     * ImagesData.equals.
     */
    private ArrayList<ImagesData> selectedimagesData = new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    private OnLongPressListner onLongPressListner;
    /**
     * Positions added and removed only by selectRange.
     */
    private HashSet<Integer> mSelected;


    public VideoBucketDataAdapter(Activity activity, ArrayList<ImagesData> bucketData, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.activity = activity;
        this.imagesData = bucketData;
        this.mSelected = new HashSet<>();
        this.onItemClickListner = onItemClickListner;
        this.onLongPressListner = onLongPressListner;
    }

    /**
     * The range is inclusive, and -1 is skipped. When selecting, mSelected always gains the
     * position, and the item is added unless it is already selected. Deselecting removes it
     * from both. An index past the list end throws from get(). If start > end, only the count is
     * reported.
     */
    public void selectRange(int start, int end, boolean isSelection) {
        while (start <= end) {
            if (start != -1) {
                if (isSelection) {
                    mSelected.add(start);

                    if (imagesData.get(start) != null) {
                        if (!selectedimagesData.contains(imagesData.get(start))) {
                            selectedimagesData.add(imagesData.get(start));
                        }
                    }
                } else {
                    mSelected.remove(start);

                    if (imagesData.get(start) != null) {
                        selectedimagesData.remove(imagesData.get(start));
                    }
                }
                // Only the changed row rebinds, one notify per position in the range.
                notifyItemChanged(start);
            }
            start++;
        }
        ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());
    }

    public void addAll(ArrayList<ImagesData> buckets) {
        // The adapter now holds the caller's list itself, so later outside changes to it show here
        // on the next notify.
        this.imagesData = buckets;
        notifyDataSetChanged();
    }

    public void addAllData(ArrayList<ImagesData> buckets) {
        // Clears the list object passed to the constructor or to addAll, so the caller holding it
        // sees the same contents.
        imagesData.clear();
        imagesData.addAll(buckets);
        notifyDataSetChanged();
    }

    public void selectAllImages(){
        // A fresh list is filled with every item, so the count reported equals imagesData.size();
        // mSelected is left as it was.
        selectedimagesData = new ArrayList<>();
        selectedimagesData.addAll(imagesData);
        ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
    }

    public void removeLongPress(){
        // Leaves selection mode and drops every selected item; the full rebind hides the select
        // overlay on every row.
        isLongPress = false;
        selectedimagesData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later toggles change it until a reset method replaces it with a
     * new one.
     */
    public ArrayList<ImagesData> getSelectedData(){
        return selectedimagesData;
    }

    public void deSelectAllImages(){
        // Selection mode stays on; only the selected items are dropped, and the host is told the
        // count is now 0.
        selectedimagesData = new ArrayList<>();
        ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video, img_select;
        private RelativeLayout rlt_select;
        private LinearLayout main_layout;
        private TextView mTime;

        public ViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            img_select = (ImageView) v.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) v.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) v.findViewById(R.id.main_layout);
            mTime = (TextView) v.findViewById(R.id.time);

            // The whole cell, not only the thumbnail, is a square one third of the screen width,
            // e.g. 720 px gives 240 x 240.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            main_layout.getLayoutParams().height = displayMetrics.widthPixels / 3;
            main_layout.getLayoutParams().width = displayMetrics.widthPixels / 3;
            main_layout.invalidate();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap toggles the item instead of opening it.
                    if (isLongPress) {
                        try {
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a
                            // holder no longer bound, and get(-1) then throws into the catch
                            // below.
                            if (selectedimagesData.contains(imagesData.get(getAdapterPosition()))) {
                                selectedimagesData.remove(imagesData.get(getAdapterPosition()));
                            } else {
                                selectedimagesData.add(imagesData.get(getAdapterPosition()));
                            }

                            ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());
                            // The mode has not changed, so only this row needs rebinding.
                            notifyItemChanged(getAdapterPosition());
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        if (onItemClickListner != null) {
                            onItemClickListner.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The first long press enters selection mode: the host is told first, then the
                    // flag is set and this item becomes the first selected one.
                    if (!isLongPress) {
                        try {
                            // The press's position must lie within the list before the mode is
                            // switched on.
                            if (imagesData != null && imagesData.size() > getAdapterPosition()) {
                                ((VideoViewActivity) activity).selctLongPress();
                                isLongPress = true;

                                selectedimagesData.add(imagesData.get(getAdapterPosition()));

                                ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());

                                if (onLongPressListner != null) {
                                    onLongPressListner.onLongPress(getAdapterPosition());
                                }
                                // Every row is rebound because all of them must now show the
                                // select overlay.
                                notifyDataSetChanged();

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                            // Once in selection mode, a long press toggles the item just as a tap
                            // does, and also notifies the long-press listener.
                            if (selectedimagesData.contains(imagesData.get(getAdapterPosition()))) {
                            selectedimagesData.remove(imagesData.get(getAdapterPosition()));
                        } else {
                            selectedimagesData.add(imagesData.get(getAdapterPosition()));
                        }
                        ((VideoViewActivity) activity).setSelectedData(selectedimagesData.size());

                        if (onLongPressListner != null) {
                            onLongPressListner.onLongPress(getAdapterPosition());
                        }
                        notifyItemChanged(getAdapterPosition());
                    }
                    // Returning true consumes the event, so the tap handler does not also run
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(VideoBucketDataAdapter.ViewHolder holder, final int position) {
        try {
            ImagesData data = imagesData.get(position);
            Glide.with(activity).load(data.getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(holder.img_folder);

            // Type 1 hides the duration label; any other type shows the text from getDuration.
            if (data.getType() == 1) {
                holder.mTime.setVisibility(View.GONE);
            } else {
                holder.mTime.setVisibility(View.VISIBLE);
                holder.mTime.setText(data.getDuration());
            }

            // The select overlay is shown on every row while in selection mode and hidden
            // otherwise.
            if(isLongPress){
                holder.img_select.setVisibility(View.VISIBLE);
                holder.rlt_select.setVisibility(View.VISIBLE);
            }else{
                holder.img_select.setVisibility(View.GONE);
                holder.rlt_select.setVisibility(View.GONE);
            }

            // A selected item is inset by the 8sdp margin on a tinted background, with a filled
            // radio icon. Both branches set fresh LayoutParams because holders are recycled:
            // without resetting the margins to 0, a reused cell would keep the inset of an earlier
            // selected item.
            if (selectedimagesData.contains(data)) {
                int margin = (int) activity.getResources().getDimension(R.dimen._8sdp);
                holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(margin,margin,margin,margin);
                holder.img_folder.setLayoutParams(layoutParams);
                holder.img_select.setImageResource(R.drawable.radio_select);
            } else {
                holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0,0,0,0);
                holder.img_folder.setLayoutParams(layoutParams);
                holder.img_select.setImageResource(R.drawable.radio_unselect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (imagesData != null && imagesData.size() > 0) {
            return imagesData.size();
        } else {
            return 0;
        }
    }


}
