/*
 * Shows one section's media as grid cells and runs the tap and long-press selection shared across
 * sections. Selection lives in the static Utills.isLongPress flag and Utills.selectedimagesData
 * list, so every instance reads and writes the same state and each bind draws from it. A long
 * press enters selection mode and seeds the list. Later taps toggle items and report the count to
 * the host LocationViewActivity. Outside selection mode, a tap goes to the
 * OnLocationItemClickListner instead. The host Activity must be a LocationViewActivity, since both
 * a long press and a selecting tap cast to it.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.LocationViewActivity;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;
import java.util.HashSet;

public class LocationFolderDataAdapter extends RecyclerView.Adapter<LocationFolderDataAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<ImagesData> imagesData;
    /**
     * Index of the section this grid belongs to, as given at creation.
     */
    private int mPosition;
    private HashSet<Integer> mSelected;
    private OnLocationItemClickListner onItemClickListner;


    public LocationFolderDataAdapter(Activity activity, int position, ArrayList<ImagesData> imagesData, OnLocationItemClickListner onItemClickListner) {
        this.activity = activity;
        this.mPosition = position;
        this.imagesData = imagesData;
        mSelected = new HashSet<>();
        this.onItemClickListner = onItemClickListner;

    }

    @Override
    public LocationFolderDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        holder = new ViewHolder(v);
        return (ViewHolder) holder;
    }


    @Override
    public void onBindViewHolder(LocationFolderDataAdapter.ViewHolder holder, final int position) {
        // This local shadows the list field, so from here imagesData is the bound item.
        final ImagesData imagesData = this.imagesData.get(position);
        final LocationFolderDataAdapter.ViewHolder viewHolder = (LocationFolderDataAdapter.ViewHolder) holder;
        RequestOptions glide_options = new RequestOptions().placeholder(R.drawable.placeholder);
        Glide.with(activity).load(imagesData.getPath()).apply(glide_options)
                .into(viewHolder.img_folder);
        // An item of type 1 hides the video badge; any other type shows it.
        if (imagesData.getType() == 1) {
            viewHolder.img_video.setVisibility(View.GONE);
        } else {
            viewHolder.img_video.setVisibility(View.VISIBLE);
        }
        // The selection controls follow the shared flag, so all cells switch together once their
        // adapter refreshes.
        if (Utills.isLongPress) {
            viewHolder.img_select.setVisibility(View.VISIBLE);
            viewHolder.rlt_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_select.setVisibility(View.GONE);
            viewHolder.rlt_select.setVisibility(View.GONE);
        }
        Log.d("TAG", "onBindViewHolder:videoselect " + Utills.selectedimagesData.contains(imagesData));
        // Membership uses the list's equals check. A selected item is inset by the _8sdp dimension
        // on each side over a tinted background.
        if (Utills.selectedimagesData.contains(imagesData)) {
            int d = (int) activity.getResources().getDimension(R.dimen._8sdp);
            viewHolder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));

            RelativeLayout.LayoutParams params                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Maniulating the margin values of the layout
            params.setMargins(d, d, d, d);
            // Set the parameters to the image view
            viewHolder.img_folder.setLayoutParams(params);

            viewHolder.img_select.setImageResource(R.drawable.radio_select);
        } else {
            // An unselected item fills the cell over white. Both branches set margins and
            // background because the holder may be reused for an item in the other state.
            viewHolder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));

            RelativeLayout.LayoutParams params                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Maniulating the margin values of the layout
            params.setMargins(0, 0, 0, 0);
            // Set the parameters to the image view
            viewHolder.img_folder.setLayoutParams(params);
            viewHolder.img_select.setImageResource(R.drawable.radio_unselect);
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 cells.
        return imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder;
        private ImageView img_video;
        private ImageView img_select;
        private RelativeLayout rlt_select;
        private LinearLayout main_layout;

        public ViewHolder(View v) {
            super(v);
            this.img_folder = v.findViewById(R.id.img_folder);
            this.img_video = v.findViewById(R.id.img_video);
            this.img_select = v.findViewById(R.id.img_select);
            this.rlt_select = v.findViewById(R.id.rlt_select);
            this.main_layout = v.findViewById(R.id.main_layout);
            // Cells are square at a quarter of the screen width, so four fill one row of the grid:
            // a 1080 px wide screen gives 270 px cells.
            DisplayMetrics displayMetrics             = activity.getResources().getDisplayMetrics();

            main_layout.getLayoutParams().height = displayMetrics.widthPixels / 4;
            main_layout.getLayoutParams().width = displayMetrics.widthPixels / 4;
            main_layout.invalidate();
            v.setOnClickListener(view -> {
                // In selection mode, a tap toggles the item in the shared list, updates the host's
                // count and redraws this section only.
                if (Utills.isLongPress) {
                    if (Utills.selectedimagesData.contains(imagesData.get(getAdapterPosition()))) {
                        Utills.selectedimagesData.remove(imagesData.get(getAdapterPosition()));
                    } else {
                        Utills.selectedimagesData.add(imagesData.get(getAdapterPosition()));
                    }
                    ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                    notifyDataSetChanged();
                } else {
                    // Outside selection mode, the item and its position within this section go to
                    // the listener, which works out the overall index.
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(imagesData.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press acts only when selection mode is off.
                    if (!Utills.isLongPress) {
                        try {
                            // Guards against a holder with no current position (-1) or one past
                            // the end of the list.
                            if (imagesData != null && getAdapterPosition() > -1 && imagesData.size() >getAdapterPosition()) {
                                ((LocationViewActivity) activity).selctLongPress();
                                // Order matters: the host is told first, then the shared list is
                                // reset and the flag set before the item is added. That makes the
                                // reported count 1. The listener then refreshes the other
                                // sections, and this section redraws last.
                                Utills.selectedimagesData = new ArrayList<>();
                                Utills.isLongPress = true;
                                Utills.selectedimagesData.add(imagesData.get(getAdapterPosition()));
                                ((LocationViewActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                                if (onItemClickListner != null) {
                                    onItemClickListner.onLongPress(getAdapterPosition());
                                }

                                notifyDataSetChanged();
                                return true;
                            }
                        } catch (Exception e) {
                            // A failure here is printed, and the press then falls through as not
                            // consumed.
                            e.printStackTrace();

                        }


                    }
                    // Only the press that starts selection mode is consumed; otherwise the tap
                    // listener also runs on release.
                    return false;
                }
            });
        }
    }
}
