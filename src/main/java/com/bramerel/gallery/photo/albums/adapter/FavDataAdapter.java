/*
 * Shows favourite media in a three-column grid mixed with ad cells: rows with adsType 1 are media,
 * and any other value is an ad. Selection state is static and shared by every instance, namely the
 * isLongPress flag and the list Utills.selectedimagesData. A long press on a media cell turns
 * selection mode on, and from then on taps and long presses toggle items in that list. Each change
 * sends the new count to the host activity when it is a LocationViewActivity or ToolsActivity.
 * Cells are redrawn with notifyItemChanged or notifyDataSetChanged so onBindViewHolder can repaint
 * the selection tint and tick.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.fragment.FavouriteFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;
import java.util.HashSet;

public class FavDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FavDataAdapter";
    /**
     * Static, so selection mode is shared by every instance and survives one adapter being
     * replaced by another. onBindViewHolder and both click handlers read it.
     */
    public static boolean isLongPress = false;
    /**
     * Only ad cells use this; media cells divide by a literal 3, which matches the default.
     */
    private int gridSize = 3;
    /**
     * Stays null until setRecyclerView is called; only removeLongPress uses it.
     */
    private RecyclerView recyclerView;
    private Activity activity;
    private ArrayList<ImagesData> imagesData;
    private OnItemClickListner onItemClickListner;
    private OnLongPressListner onLongPressListner;
    /**
     * Adapter positions added or removed only by selectRange; the shared list remains what drives
     * the drawing.
     */
    private HashSet<Integer> mSelected;
    AdmobAdManager loadAds;
    String showPlateForm;
    public FavDataAdapter(Activity activity, ArrayList<ImagesData> imagesData, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.activity = activity;
        this.imagesData = imagesData;
        this.onItemClickListner = onItemClickListner;
        this.mSelected = new HashSet<>();
        this.onLongPressListner = onLongPressListner;
        loadAds =AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);
    }
    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    /**
     * Walks start..end inclusive, skipping index -1 and ad rows (adsType 2). With isSelect true,
     * each item is added unless it is already selected. With false, it is removed. The host
     * activity gets the new count after the loop.
     */
    public void selectRange(int start, int end, boolean isSelect) {
        for (int index = start; index <= end; ++index) {
            // Index -1 is skipped and ad rows are never selected. The contains check keeps the
            // same item from entering the shared list twice, since an ArrayList allows duplicates.
            if(index != -1 && imagesData.get(index).getAdsType() != 2) {
                if (isSelect) {
                    mSelected.add(index);
                    if (imagesData.get(index) != null) {
                        if (!Utills.selectedimagesData.contains(imagesData.get(index))) {
                            Utills.selectedimagesData.add(imagesData.get(index));
                        }

                    }
                } else {
                    mSelected.remove(index);
                    if (imagesData.get(index) != null) {
                        // Removes the first element equal to this item, matching by equals.
                        Utills.selectedimagesData.remove(imagesData.get(index));
                    }
                }

                notifyItemChanged(index);
            }
        }
        // The host is told the count once, after the whole range, rather than once per row.
        if (activity instanceof LocationViewActivity){
            ((LocationViewActivity)activity).setSelectedData(Utills.selectedimagesData.size());
        }
        else if (activity instanceof ToolsActivity){
            ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
        }

    }
    /**
     * Replaces the shared list with a fresh one holding only media rows, so ads are never
     * selected. The host must be ToolsActivity; the cast throws otherwise.
     */
    public void selectAllImages(){
        // Assigns a new list rather than clearing the old one. A reference taken earlier, such as
        // from getSelectedData, keeps the old contents.
        Utills.selectedimagesData = new ArrayList<>();
        for (ImagesData data : imagesData){
            // Only media rows (adsType 1) are selected; ad rows are left out.
            if (data.getAdsType() == 1){
                Utills.selectedimagesData.add(data);
            }
        }
        ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
        // A full rebind lets every visible cell redraw its selected state.
        notifyDataSetChanged();
    }
    /**
     * Leaves selection mode and empties the shared selection. The host must be ToolsActivity for
     * the cast below.
     */
    public void removeLongPress(){
        isLongPress = false;
        Utills.selectedimagesData=new ArrayList<>();
        // Guarded so nothing runs before setRecyclerView has been called or while the list is
        // empty.
        if(recyclerView!=null&&imagesData.size()!=0) {
            recyclerView.setItemViewCacheSize(imagesData.size());
        }
        ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
        // Rebinding all rows hides the selection overlays now that isLongPress is false.
        notifyDataSetChanged();
    }

    public ArrayList<com.bramerel.gallery.photo.albums.models.ImagesData> getSelectedData() {
        // Returns the live shared list itself, so changes the caller makes affect the selection.
        return Utills.selectedimagesData;
    }
    public void deSelectAllImages(){
        // Same replace-not-clear approach as selectAllImages, but this host update also accepts
        // LocationViewActivity.
        Utills.selectedimagesData = new ArrayList<>();
        if (activity instanceof LocationViewActivity){
            ((LocationViewActivity)activity).setSelectedData(Utills.selectedimagesData.size());
        }
        else if (activity instanceof ToolsActivity){
            ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
        }
        notifyDataSetChanged();
    }
    public int getSelectedSize() {
        return Utills.selectedimagesData.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Any adsType other than 1 maps to the ad view type, so a value of 0 or 3 also produces an
        // ad cell.
        if (imagesData.get(position).getAdsType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // Repeats the adsType test from getItemViewType, so the cast below matches the holder
        // created for that type.
        if (imagesData.get(position).getAdsType() == 1) {
            ViewHolder holder = (ViewHolder) baseHolder;
            try {
                ImagesData imagesD = imagesData.get(position);
                Log.e(TAG, "onBindViewHolder getType: "+imagesData.size() );

                // Glide caches both the original and the transformed image on disk and shows the
                // placeholder until the load finishes.
                Glide.with(activity)
                        .load(imagesD.getPath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                        .into(holder.img_folder);

                // Type 1 hides the video badge, and every other type shows it.
                if (imagesD.getType() == 1) {
                    holder.img_video.setVisibility(View.GONE);
                } else {
                    holder.img_video.setVisibility(View.VISIBLE);
                }
                // The tick and its container appear only in selection mode.
                if (isLongPress) {
                    holder.img_select.setVisibility(View.VISIBLE);
                    holder.rlt_select.setVisibility(View.VISIBLE);

                } else {
                    holder.img_select.setVisibility(View.GONE);
                    holder.rlt_select.setVisibility(View.GONE);

                }
                // Membership is tested with equals against the shared list. Both branches set the
                // background, margins and tick, because a recycled holder keeps whatever the
                // previous row left on it.
                if (Utills.selectedimagesData.contains(imagesD)) {
                    // A selected cell's image is inset by the 8sdp dimension on all four sides so
                    // the tinted background shows around it.
                    int padding = (int) (activity.getResources().getDimension(R.dimen._8sdp));
                    holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    rlp.setMargins(padding, padding, padding, padding);
                    holder.img_folder.setLayoutParams(rlp);
                    holder.img_select.setImageResource(R.drawable.radio_select);

                } else {
                    holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    rlp.setMargins(0, 0, 0, 0);
                    holder.img_folder.setLayoutParams(rlp);
                    holder.img_select.setImageResource(R.drawable.radio_unselect);

                }

            } catch (Exception e) {
                // Any failure in binding is printed, and the row stays as it was instead of
                // crashing the list.
                e.printStackTrace();
            }
        } else {
            // Ad cells are not filled during binding; their size is set in AdViewHolder.
            AdViewHolder holder = (AdViewHolder) baseHolder;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video, img_select;
        private RelativeLayout rlt_select;
        private LinearLayout main_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            img_folder = (ImageView) itemView.findViewById(R.id.img_folder);
            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) itemView.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            // Cells are square with a side of one third of the screen width; for example, 1080 px
            // gives 360 px cells.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            main_layout.getLayoutParams().height = displayMetrics.widthPixels / 3;
            main_layout.getLayoutParams().width = displayMetrics.widthPixels / 3;
            main_layout.invalidate();
            itemView.setOnClickListener(v -> {
                // In selection mode a tap toggles this item; outside it, the tap goes to
                // onItemClickListner with the absolute position.
                if (isLongPress) {
                    try {
                        // If the holder has no position, get(-1) throws and the catch below
                        // absorbs it, so the tap does nothing.
                        if (Utills.selectedimagesData.contains(imagesData.get(getAdapterPosition()))) {
                            Utills.selectedimagesData.remove(imagesData.get(getAdapterPosition()));
                        } else {
                            Utills.selectedimagesData.add(imagesData.get(getAdapterPosition()));
                        }
                        if (activity instanceof LocationViewActivity){
                            ((LocationViewActivity)activity).setSelectedData(Utills.selectedimagesData.size());
                        }
                        else if (activity instanceof ToolsActivity){
                            ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
                        }
                        notifyItemChanged(getAdapterPosition());
                        // FavouriteFragment.changed is set when this tap empties the selection.
                        if (Utills.selectedimagesData.size() == 0){
                            FavouriteFragment.changed = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAbsoluteAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (!isLongPress) {
                    try {
                        // Bounds check on the absolute position before it indexes the list.
                        if (imagesData != null && getAbsoluteAdapterPosition() > -1 && imagesData.size() > getAbsoluteAdapterPosition()) {
                            // The host is told to enter selection mode before the flag is set and
                            // the first item is added.
                            if (activity instanceof LocationViewActivity){
                                ((LocationViewActivity)activity).selctLongPress();
                            }
                            else if (activity instanceof ToolsActivity){
                                ((ToolsActivity)activity).selctLongPress();
                            }
                            isLongPress = true;
                            Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));
                            if (activity instanceof LocationViewActivity){
                                ((LocationViewActivity)activity).setSelectedData(Utills.selectedimagesData.size());
                            }
                            else if (activity instanceof ToolsActivity){
                                ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
                            }

                            if (onLongPressListner != null){
                                onLongPressListner.onLongPress(getAbsoluteAdapterPosition());
                            }

                            // A full refresh so every visible cell shows its selection overlay,
                            // not only the one pressed.
                            notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Once selection mode is on, a long press toggles the item like a tap and also
                    // notifies onLongPressListner.
                    if (getAbsoluteAdapterPosition() > -1) {
                        if (Utills.selectedimagesData.contains(imagesData.get(getAbsoluteAdapterPosition()))) {
                            Utills.selectedimagesData.remove(imagesData.get(getAbsoluteAdapterPosition()));
                        } else {
                            Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));
                        }
                        if (activity instanceof LocationViewActivity){
                            ((LocationViewActivity)activity).setSelectedData(Utills.selectedimagesData.size());
                        }
                        else if (activity instanceof ToolsActivity){
                            ((ToolsActivity)activity).setSelectedDataFav(Utills.selectedimagesData.size());
                        }
                        if (onLongPressListner != null){
                            onLongPressListner.onLongPress(getAbsoluteAdapterPosition());
                        }
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    }

                }
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layout_ads;

        public AdViewHolder(View view) {
            super(view);
            layout_ads = view.findViewById(R.id.layout_ads);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Sized from gridSize so ad cells line up with the media cells in the grid.
            layout_ads.getLayoutParams().height = displayMetrics.widthPixels / gridSize;
            layout_ads.getLayoutParams().width = displayMetrics.widthPixels / gridSize;
            layout_ads.invalidate();
        }
    }


}
