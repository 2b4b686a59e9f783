/*
 * Lists location buckets as folder tiles, each showing the first item's thumbnail, a video badge
 * and the bucket key as its name. The map's keys are copied into listkeys, which fixes the row
 * order and maps a row position back to its bucket; addAll replaces both and redraws. Each tile is
 * a square one quarter of the screen width wide. A tap hands the row position to the supplied
 * OnItemClickListner.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class LocationAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private HashMap<String, ArrayList<ImagesData>> bucketData;
    /**
     * Row order, built from the map's key set, so it follows whatever iteration order the HashMap
     * gives rather than insertion order.
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    AdmobAdManager loadAds;
    String showPlateForm;

    public LocationAdapter(Activity activity, HashMap<String, ArrayList<ImagesData>> bucketData, OnItemClickListner onItemClickListner) {
        this.activity = activity;
        this.bucketData = bucketData;
        this.onItemClickListner = onItemClickListner;
        Set<String> keys = bucketData.keySet();
        listkeys.addAll(keys);
        loadAds = AdmobAdManager.getInstance(activity);
        showPlateForm = PrefUtils.getShowPlateformAd(activity);
    }

    /**
     * Rebuilds listkeys from the new map so that positions and names line up with the new buckets
     * before the redraw.
     */
    public void addAll(HashMap<String, ArrayList<ImagesData>> bucketData) {
        listkeys = new ArrayList<>();
        this.bucketData = bucketData;
        Set<String> keys = bucketData.keySet();
        listkeys.addAll(keys);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 1 builds a folder tile and 2 builds an ad container; any other value returns
        // null.
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
                holder = new ViewHolder(v);
                break;
            case 2:
                View adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
                holder = new AdViewHolder(adsView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only rows of type 1 are bound; other view types get nothing here.
        if (getItemViewType(position) == 1) {
            try {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Any failure below, such as a key with no bucket, is caught and printed so that
                // one bad row does not stop binding.
                ArrayList<ImagesData> bucketData = this.bucketData.get(listkeys.get(holder.getAdapterPosition()));
                Log.d("TAG", "onBindViewHolder: " + bucketData.size());
                // Empty buckets are skipped, since the cover image and the badge both come from
                // item 0.
                if (bucketData.size() != 0) {
                    // An item of type 1 hides the video badge; every other type shows it.
                    if (bucketData.get(0).getType() == 1) {
                        viewHolder.img_video.setVisibility(View.GONE);
                    } else {
                        viewHolder.img_video.setVisibility(View.VISIBLE);
                    }
                    // DiskCacheStrategy.ALL keeps both the original and the resized data, so
                    // scrolling back reuses the cached thumbnail.
                    Glide.with(activity).load(bucketData.get(0).getPath())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder)
                            )
                            .into(viewHolder.img_folder);
                    viewHolder.txt_folder_name.setText("" + listkeys.get(position));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts map entries, which matches listkeys as long as both come from the same map, as
        // the constructor and addAll ensure.
        return bucketData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_folder_name;
        private ImageView img_folder;
        private ImageView img_video;

        public ViewHolder(View v) {
            super(v);
            this.img_folder = v.findViewById(R.id.img_folder);
            this.txt_folder_name = v.findViewById(R.id.txt_folder_name);
            this.img_video = v.findViewById(R.id.img_video);
            txt_folder_name.setSelected(true);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Square tile one quarter of the screen width wide: a 1080 px wide screen gives 270 x
            // 270 px.
            img_folder.getLayoutParams().height = displayMetrics.widthPixels / 4;
            img_folder.getLayoutParams().width = displayMetrics.widthPixels / 4;
            img_folder.invalidate();
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        // Reports the position at click time, which is an index into listkeys and
                        // not a position inside any bucket.
                        onItemClickListner.onItemClick(getAbsoluteAdapterPosition());
                    }
                }
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.layout_ads = itemView.findViewById(R.id.layout_ads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so every row is built and bound as a folder tile.
        return 1;
    }
}
