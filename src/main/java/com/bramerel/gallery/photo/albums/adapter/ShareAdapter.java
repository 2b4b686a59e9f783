/*
 * Binds a list of ImagesData to a grid of square thumbnails used for picking items to share, with
 * selection handling left to the MultiChoiceAdapter superclass. Each bind first runs the
 * superclass bind, then loads the item's path with Glide and shows the video marker for any type
 * other than 1. When the superclass calls setActive for a row, the row's radio icon is switched to
 * match.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.MultiChoiceAdapter;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;

public class ShareAdapter extends MultiChoiceAdapter<ShareAdapter.ViewHolder> {

    /**
     * Held by reference as passed to the constructor, so later changes to the caller's list show
     * up here once a notify call rebinds the rows.
     */
    private ArrayList<ImagesData> imagesData;
    private Activity activity;

    public ShareAdapter(Activity activity, ArrayList<ImagesData> bucketData){
        this.activity = activity;
        this.imagesData = bucketData;
    }

    @Override
    public ShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        return new ShareAdapter.ViewHolder(view);
    }

    /**
     * Inner (non-static) class so the constructor can read the enclosing adapter's activity for
     * display metrics.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder, img_video;

        public ViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);

            // The thumbnail is sized to a square one third of the screen width, e.g. 1080 px gives
            // 360 x 360; integer division drops the remainder, so 1081 px also gives 360.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            img_folder.getLayoutParams().height = displayMetrics.widthPixels / 3;
            img_folder.getLayoutParams().width = displayMetrics.widthPixels / 3;
            img_folder.invalidate();
        }
    }

    @Override
    public void onBindViewHolder(ShareAdapter.ViewHolder holder, final int position) {
        try {
            // The superclass bind runs before the thumbnail is loaded, so its handling of this
            // position is applied on every rebind.
            super.onBindViewHolder(holder, position);
            ImagesData data = imagesData.get(position);

            Log.d("TAG", "onBindViewHolder: "+imagesData.size());
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, and the
            // placeholder shows until the load completes.
            Glide.with(activity).load(imagesData.get(position).getPath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder)).into(holder.img_folder);

            // Type 1 hides the video marker; every other type value shows it.
            if (data.getType() == 1) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setActive(View view, boolean state) {
        // The superclass handles the state change first; this override only changes the icon.
        super.setActive(view, state);
        try{
            // The radio view is looked up on each call rather than held in the ViewHolder; if it
            // is absent, the null result throws inside the try and the icon is left as it was.
            ImageView mImgSelect = (ImageView) view.findViewById(R.id.img_select);
            if(state){
                mImgSelect.setImageResource(R.drawable.radio_select);
            }else{
                mImgSelect.setImageResource(R.drawable.radio_unselect);
            }
            Log.d("TAG", "setActive: "+state);
        } catch (Exception e){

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
