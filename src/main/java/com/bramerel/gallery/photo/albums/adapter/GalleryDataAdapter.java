/*
 * Binds a grid of media thumbnails and ad slots, choosing each row's kind from its ads type: 1 for
 * media, anything else an ad slot. Selection lives in the static Utills.selectedimagesData list
 * rather than in the adapter. A long press on a media cell switches into selection mode, later
 * taps and long presses toggle membership, and each change reports the new count to a hosting
 * LocationViewActivity or ToolsActivity. onBindViewHolder reads that list to draw each cell, so
 * the methods that change it end with a notify call.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;
import java.util.HashSet;

public class GalleryDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set through setRecyclerView and read only by removeLongPress, which skips its cache step
     * while this is null.
     */
    private RecyclerView recyclerView;
    private Activity activity;
    private ArrayList<ImagesData> imagesData = new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    /**
     * Positions touched by selectRange only; binding and the other selection methods use
     * Utills.selectedimagesData instead.
     */
    private HashSet<Integer> mSelected;
    /**
     * True while selection mode is on. It is set by the first long press and cleared only by
     * removeLongPress, and it decides whether taps toggle selection and whether bind shows the
     * select controls.
     */
    private boolean isLongPress = false;
    /**
     * Divisor for the ad cell size; gallery cells divide by a literal 3 instead.
     */
    private int gridSize = 3;
    private OnLongPressListner onLongPressListner;

    AdmobAdManager loadAds;
    String showPlateForm;

    /**
     * bucketData is kept by reference, and the empty list built just before is discarded, so
     * addAllData and removepos also change the caller's list. The ad manager and platform
     * preference are read once, here.
     */
    public GalleryDataAdapter(Activity activity, ArrayList<ImagesData> bucketData, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.activity = activity;
        this.imagesData = new ArrayList<>();
        this.imagesData = bucketData;
        this.onItemClickListner = onItemClickListner;
        this.mSelected = new HashSet<Integer>();
        this.onLongPressListner = onLongPressListner;
        loadAds = AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Both ends are inclusive, and endPosition must be below the item count. When selecting, an
     * item already in the shared list stays selected: for range 2..5 with 3 already selected, 2, 4
     * and 5 are added.
     */
    public void selectRange(int startPostion, int endPosition, boolean isSelect) {
        for (int i = startPostion; i <= endPosition; i++) {
            // Skips -1 and ad slots with ads type 2, so a range that crosses an ad leaves the ad
            // unselected.
            if (i != -1 && imagesData.get(i).getAdsType() != 2) {
                if (isSelect) {
                    mSelected.add(i);
                    if (imagesData.get(i) != null) {
                        if (!Utills.selectedimagesData.contains(imagesData.get(i))) {
                            Utills.selectedimagesData.add(imagesData.get(i));
                        }
                    }

                } else {
                    mSelected.remove(i);
                    if (imagesData.get(i) != null) {
                        Utills.selectedimagesData.remove(imagesData.get(i));
                    }
                }
                // Each changed cell is rebound on its own rather than refreshing the whole grid.
                notifyItemChanged(i);
            }
        }
        // The host receives the shared list's size, which can include entries selected outside
        // this range.
        if (activity instanceof LocationViewActivity) {
            ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        } else if (activity instanceof ToolsActivity) {
            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        }
    }

    public void removepos(int position) {
        // Removes the entry and redraws all cells; positions after it shift down by one.
        imagesData.remove(position);
        notifyDataSetChanged();
    }

    public void selectAllImages() {
        // Replaces the shared selection with a new list of every media entry (ads type 1), leaving
        // ad slots out. It does not turn on isLongPress.
        Utills.selectedimagesData = new ArrayList<>();
        for (ImagesData images : imagesData) {
            if (images.getAdsType() == 1) {
                Utills.selectedimagesData.add(images);
            }
        }

        if (activity instanceof LocationViewActivity) {
            ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        } else if (activity instanceof ToolsActivity) {
            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        }
        notifyDataSetChanged();
    }

    public void removeLongPress() {
        isLongPress = false;
        // Leaves selection mode and starts an empty shared selection, which hides every select
        // control on the next bind.
        Utills.selectedimagesData = new ArrayList<>();
        if (recyclerView != null) {
            {
                // Keeps as many off-screen item views cached as there are entries; for example,
                // 120 entries allow up to 120 detached views ready for rebinding.
                if (imagesData.size() != 0)
                    recyclerView.setItemViewCacheSize(imagesData.size());
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<com.bramerel.gallery.photo.albums.models.ImagesData> getSelectedData() {
        return Utills.selectedimagesData;
    }

    public void deSelectAllImages() {
        // Empties the selection but keeps selection mode, so the select controls stay visible.
        Utills.selectedimagesData = new ArrayList<>();
        if (activity instanceof LocationViewActivity) {
            ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        } else if (activity instanceof ToolsActivity) {
            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
        }
        notifyDataSetChanged();
    }

    public int getSelectedSize() {
        return Utills.selectedimagesData.size();
    }

    /**
     * Copies data into the held list in place. If data is that same list, clear() empties it first
     * and nothing is left to add.
     */
    public void addAllData(ArrayList<ImagesData> data) {
        imagesData.clear();
        imagesData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for media and 2 for any other ads type; onCreateViewHolder picks the layout
        // from this.
        if (imagesData.get(position).getAdsType() == 1)
            return 1;
        else
            return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {//ads
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        // Tests the ads type the same way getItemViewType does, so a type 1 entry always has a
        // ViewHolder and the cast holds.
        if (imagesData.get(position).getAdsType() == 1) {
            ViewHolder holder = (ViewHolder) holder1;
            try {
                ImagesData data = imagesData.get(position);
                Glide.with(activity)
                        .load(data.getPath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                        .into(holder.img_folder);

                if (data.getType() == 1) {
                    holder.img_video.setVisibility(View.GONE);
                } else {
                    holder.img_video.setVisibility(View.VISIBLE);
                }

                Log.d("TAG", "onBindViewHolder: " + data.getType());

                // While selection mode is on, every media cell shows its select control.
                if (isLongPress) {
                    holder.img_select.setVisibility(View.VISIBLE);
                    holder.rlt_select.setVisibility(View.VISIBLE);
                } else {
                    holder.img_select.setVisibility(View.GONE);
                    holder.rlt_select.setVisibility(View.GONE);
                }

                // Membership is tested with contains, so it follows ImagesData equality. Both
                // branches set fresh layout params so a recycled view drops the margin left by its
                // last bind; a selected cell is inset by 8sdp on each side over a tinted
                // background.
                if (Utills.selectedimagesData.contains(data)) {
                    int margin = (int) activity.getResources().getDimension(R.dimen._8sdp);
                    holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    holder.img_folder.setLayoutParams(layoutParams);
                    holder.img_select.setImageResource(R.drawable.radio_select);
                } else {
                    holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.img_folder.setLayoutParams(layoutParams);
                    holder.img_select.setImageResource(R.drawable.radio_unselect);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Ad cells get nothing bound here; their size is fixed when the holder is created.
            AdViewHolder adHolder = (AdViewHolder) holder1;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        return imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video, img_select;
        private LinearLayout main_layout;
        private RelativeLayout rlt_select;

        public ViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            img_select = (ImageView) v.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) v.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) v.findViewById(R.id.main_layout);

            // Makes the cell a square a third of the screen width; a 1080 px wide screen gives
            // 360×360.
            DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
            main_layout.getLayoutParams().height = displaymetrics.widthPixels / 3;
            main_layout.getLayoutParams().width = displaymetrics.widthPixels / 3;
            main_layout.invalidate();

            v.setOnClickListener(view -> {
                // In selection mode a tap toggles this entry in the shared list, reports the new
                // count and redraws only this cell; otherwise the position goes to the click
                // listener.
                if (isLongPress) {
                    try {
                        if (Utills.selectedimagesData.contains(imagesData.get(getAbsoluteAdapterPosition()))) {
                            Utills.selectedimagesData.remove(imagesData.get(getAbsoluteAdapterPosition()));
                        } else {
                            Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));
                        }
                        if (activity instanceof LocationViewActivity) {
                            ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                        } else if (activity instanceof ToolsActivity) {
                            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                        }
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAbsoluteAdapterPosition());
                    }
                }
            });
            v.setOnLongClickListener(view -> {
                // The first long press enters selection mode. It tells the host, adds this entry,
                // reports the count and redraws all cells so each shows its select control. The
                // bounds check skips all of this when the position is -1 or past the end of the
                // list.
                if (!isLongPress) {
                    try {
                        if (imagesData != null && getAbsoluteAdapterPosition() > -1 && imagesData.size() > getAbsoluteAdapterPosition()) {

                            if (activity instanceof LocationViewActivity) {
                                ((LocationViewActivity) activity).selctLongPress();
                            } else if (activity instanceof ToolsActivity) {
                                ((ToolsActivity) activity).selctLongPress();
                            }

                            isLongPress = true;
                            Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));

                            if (activity instanceof LocationViewActivity) {
                                ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                            } else if (activity instanceof ToolsActivity) {
                                ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                            }

                            if (onLongPressListner != null) {
                                onLongPressListner.onLongPress(getAdapterPosition());
                            }
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Once selection mode is on, a long press toggles the entry like a tap and
                    // also passes its position to the long-press listener.
                    if (getAbsoluteAdapterPosition() > -1) {
                        if (Utills.selectedimagesData.contains(imagesData.get(getAbsoluteAdapterPosition()))) {
                            Utills.selectedimagesData.remove(imagesData.get(getAbsoluteAdapterPosition()));
                        } else {
                            Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));
                        }
                        if (activity instanceof LocationViewActivity) {
                            ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                        } else if (activity instanceof ToolsActivity) {
                            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                        }
                        if (onLongPressListner != null) {
                            onLongPressListner.onLongPress(getAbsoluteAdapterPosition());
                        }
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    }
                }
                // Returning true consumes the long press, so the framework delivers no click
                // when the finger lifts.
                return true;
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);

            layout_ads = (FrameLayout) itemView.findViewById(R.id.layout_ads);

            DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
            // gridSize is 3, so ad cells come out the same size as the gallery cells.
            layout_ads.getLayoutParams().height = displaymetrics.widthPixels / gridSize;
            layout_ads.getLayoutParams().width = displaymetrics.widthPixels / gridSize;
            layout_ads.invalidate();

        }
    }
}
