/*
 * Shows one folder card for each key of a map from folder name to its media list. Each card holds
 * the first item's thumbnail, the folder name and an item count, and a tap on a card reports its
 * adapter position to the listener. Positions index into listkeys, which is copied from the map's
 * keys once, in the constructor. getItemCount reads bucketData.size() directly, and
 * getItemViewType returns 1 for every position, so each row is inflated from item_folder.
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

public class LocationPasteFolderAdapter extends RecyclerView.Adapter  {

    private Activity activity;
    private HashMap<String, ArrayList<ImagesData>> bucketData;
    private OnItemClickListner onItemClickListner;
    private ArrayList<String> listkeys = new ArrayList<>();
    String showPlateForm;
    AdmobAdManager loadAds;

    public LocationPasteFolderAdapter(Activity activity, HashMap<String, ArrayList<ImagesData>> bucketData, OnItemClickListner onItemClickListner) {
        this.activity = activity;
        this.bucketData = bucketData;
        this.onItemClickListner = onItemClickListner;
        // HashMap key order is unspecified, so card order follows whatever order keySet returns.
        listkeys.addAll(bucketData.keySet());
        loadAds= AdmobAdManager.getInstance(activity);
        showPlateForm= PrefUtils.getShowPlateformAd(activity);

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType){

            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
                return new ViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
                return new AdViewHolder(view2);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position)==1){
            try {
                ViewHolder viewHolder=(ViewHolder)holder;
                // The folder's list is looked up by the key at this position. An empty list leaves
                // the card's views unchanged, and any exception while binding is swallowed without
                // logging.
                final ArrayList<ImagesData> imagesDataList = bucketData.get(listkeys.get(position));
                Log.d("TAG", "onBindViewHolder: "+imagesDataList.size());
                if (imagesDataList.size()!=0){
                    // The video badge is hidden only when the first item's type is 1; the first
                    // item also supplies the thumbnail.
                    if (imagesDataList.get(0).getType()==1){
                        viewHolder.img_video.setVisibility(View.GONE);

                    }else {
                        viewHolder.img_video.setVisibility(View.VISIBLE);
                    }
                    Glide.with(activity).load(imagesDataList.get(0).getPath()).apply(new RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(viewHolder.img_folder);
                    ((ViewHolder) holder).txt_folder_name.setText(listkeys.get(position));
                    // The label is plural above one: a folder with 1 item shows "1 item", one with
                    // 5 shows "5 items".
                    if (imagesDataList.size() > 1) {
                        viewHolder.txt_no_images.setText(imagesDataList.size() + " items");
                    } else {
                        viewHolder.txt_no_images.setText(imagesDataList.size() + " item");
                    }
                }

            }catch (Exception e){

            }

        }

    }

    @Override
    public int getItemCount() {
        return bucketData.size();
    }

    /**
     * ViewHolder for a folder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder,img_video;
        private TextView txt_folder_name, txt_no_images;

        public ViewHolder(final View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            txt_folder_name = (TextView) v.findViewById(R.id.txt_folder_name);
            txt_no_images = (TextView) v.findViewById(R.id.txt_no_images);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Thumbnail size comes from the screen width: height is width / 2.5 and width is width
            // / 2, so a 1080 px screen gives 432 px by 540 px.
            img_folder.getLayoutParams().height = (int) ((dm.widthPixels)/2.5);
            img_folder.getLayoutParams().width = ((dm.widthPixels)/2);
            img_folder.invalidate();
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListner != null) {
                        // getAdapterPosition can be NO_POSITION (-1) during layout changes; the
                        // position is passed on as is.
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }





    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);

            layout_ads =(FrameLayout)itemView.findViewById(R.id.layout_ads);


        }
    }

}
