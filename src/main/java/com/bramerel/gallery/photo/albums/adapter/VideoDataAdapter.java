/*
 * Binds media items to grid cells whose thumbnail is a square one third of the screen width. Taps
 * go to onItemClickListner until a long press sets isLongPress. From then on, onBindViewHolder
 * shows the select overlay on every row, and a tap only rebinds the grid. Nothing in this class
 * sets the flag back to false, so the mode lasts for the adapter's life.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;

/**
 * Gallery grid adapter. A long press only switches on selection mode; no selected items are kept.
 * The activity must be a LocationViewActivity, because it is cast to one.
 */
public class VideoDataAdapter extends RecyclerView.Adapter<VideoDataAdapter.ViewHolder> {

    /**
     * Kept by reference as passed in; the adapter never copies or changes it.
     */
    private ArrayList<ImagesData> imagesData;
    private Activity activity;
    /**
     * Switches every row's select overlay on at the next bind; only the long-press handler sets
     * it.
     */
    private boolean isLongPress = false;
    private OnItemClickListner onItemClickListner;

    public VideoDataAdapter(Activity activity, ArrayList<ImagesData> bucketData, OnItemClickListner onItemClickListner){
        this.activity = activity;
        this.imagesData = bucketData;
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video, img_select;
        RelativeLayout rlt_select;

        public ViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            img_select = (ImageView) v.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) v.findViewById(R.id.rlt_select);

            // Only the thumbnail is resized here, e.g. a 1080 px wide screen gives a 360 x 360
            // image.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            img_folder.getLayoutParams().height = displayMetrics.widthPixels / 3;
            img_folder.getLayoutParams().width = displayMetrics.widthPixels / 3;
            img_folder.invalidate();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap changes no state; it only rebinds every row.
                    if (isLongPress) {
                        try {
                            notifyDataSetChanged();
                        } catch (Exception e){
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
                    try {
                        // The press's position must lie within the list before the host is told
                        // and the mode is switched on.
                        if (imagesData != null && imagesData.size() > getAdapterPosition()) {
                            ((LocationViewActivity) activity).selctLongPress();
                            isLongPress = true;
                            // A full rebind is needed because every row must now show its select
                            // overlay.
                            notifyDataSetChanged();
                            Log.d("TAG", "onLongClick: ");
                        }
                    } catch (Exception e){
                    }
                    // Returning false leaves the event unconsumed, so the view can also deliver a
                    // click when the finger lifts. With isLongPress now true, that click only
                    // rebinds the grid.
                    return false;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            ImagesData data = imagesData.get(position);
            Glide.with(activity).load(data.getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(holder.img_folder);

            // Type 1 hides the video marker; every other type value shows it.
            if (data.getType() == 1) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }

            // The overlay follows the adapter-wide flag, so all rows show it or none do.
            if(isLongPress){
                holder.img_select.setVisibility(View.VISIBLE);
                holder.rlt_select.setVisibility(View.VISIBLE);
            }else{
                holder.img_select.setVisibility(View.GONE);
                holder.rlt_select.setVisibility(View.GONE);
            }
        } catch (Exception e) {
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
