/*
 * Fills a grid of square thumbnails for one list of images and drives the multi-select mode that
 * all grids share through the static Utills.isLongPress flag and Utills.selectedimagesData list. A
 * long press turns the mode on with the pressed image selected. While the mode is on, taps and
 * long presses toggle images in the shared list; otherwise a tap is forwarded to the
 * OnLocationItemClickListner. After each change the hosting activity, cast to ToolsActivity, is
 * told the selected count, and the listener's onLongPress lets the parent refresh the other grids.
 * Binding reads the shared list to draw each cell as selected or not.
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
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;
import java.util.HashSet;

public class PhotosDataAdapter extends RecyclerView.Adapter<PhotosDataAdapter.ViewHolder> {
    /**
     * The list shown, held by reference; the parent passes the same list object it keeps in its
     * map.
     */
    private ArrayList<ImagesData> imagesData;
    private OnLocationItemClickListner onItemClickListner;
    private Activity activity;

    /**
     * Index set filled by selectAll and selectRange and cleared on reset; binding draws selection
     * from Utills.selectedimagesData, not from this set.
     */
    private HashSet<Integer> mSelected;
    /**
     * Column count, used here only to size each cell.
     */
    int gridSize;

    public PhotosDataAdapter(Activity activity, ArrayList<ImagesData> imagesData, int gridSize,OnLocationItemClickListner onItemClickListner) {
        this.activity = activity;
        this.imagesData = imagesData;
        mSelected = new HashSet<>();
        this.onItemClickListner = onItemClickListner;
        this.gridSize = gridSize;
        Log.d("TAG", "PhotosDataAdapter: "+imagesData);

    }

    /**
     * Replaces the list and clears mSelected; gridSize and the listener stay as given to the
     * constructor.
     */
    public void setdata(Activity activity, ArrayList<ImagesData> imagesData) {
        this.activity = activity;
        this.imagesData = imagesData;
        mSelected = new HashSet<>();
        Log.d("TAG", "PhotosDataAdapter: "+imagesData);

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_folder;
        private ImageView img_video;
        private ImageView img_select;
        private RelativeLayout rlt_select;
        private LinearLayout main_layout;

        public ViewHolder(View v) {
            super(v);
            img_folder = (ImageView) v.findViewById(R.id.img_folder);
            img_video = (ImageView) v.findViewById(R.id.img_video);
            img_select = (ImageView) v.findViewById(R.id.img_select);
            rlt_select = (RelativeLayout) v.findViewById(R.id.rlt_select);
            main_layout = (LinearLayout) v.findViewById(R.id.main_layout);

            // square cells sized to the screen width divided by the column count
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // On a screen 1080 pixels wide with 4 columns, each cell is 270 by 270; integer
            // division drops any remainder.
            main_layout.getLayoutParams().height = displayMetrics.widthPixels/gridSize;
            main_layout.getLayoutParams().width = displayMetrics.widthPixels/gridSize;
            main_layout.invalidate();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a tap toggles the image in the shared list instead of
                    // opening it.
                    if (Utills.isLongPress) {
                        // -1 is RecyclerView's no-position value, seen while an item is being
                        // removed or rebound.
                        if (getAdapterPosition() != -1 && getAdapterPosition() < imagesData.size()) {
                            if (Utills.selectedimagesData.contains(imagesData.get(getAdapterPosition()))) {
                                Utills.selectedimagesData.remove(imagesData.get(getAdapterPosition()));
                            } else {
                                Utills.selectedimagesData.add(imagesData.get(getAdapterPosition()));
                            }
                        }
                        ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
                        // Refreshes the whole grid so every cell redraws its checkmark.
                        notifyDataSetChanged();

                    } else {

                        if (onItemClickListner != null) {
                            if (getAdapterPosition() < imagesData.size() && getAdapterPosition() > -1)
                                onItemClickListner.onItemClick(imagesData.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }

                }
            });

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // First long press enters selection mode with only this image selected,
                    // replacing any earlier selection list.
                    if (!Utills.isLongPress) {

                        try {

                            // If the position is invalid or anything throws, the method returns
                            // false, so the press is not consumed and the mode stays off.
                            if ((imagesData != null && getAbsoluteAdapterPosition() > -1 && imagesData.size() > getAbsoluteAdapterPosition())) {

                                ((ToolsActivity) activity).selctLongPress();
                                Utills.selectedimagesData = new ArrayList<>();

                                Utills.isLongPress = true;


                                Utills.selectedimagesData.add(imagesData.get(getAdapterPosition()));
                                ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                                if (onItemClickListner != null) {
                                    // The parent adapter uses this to refresh all the grids it has
                                    // built, so markers appear in every row.
                                    onItemClickListner.onLongPress(getAbsoluteAdapterPosition());
                                }
                            } else {
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        try {
                            // Redraws the pressed cell; a failure here is ignored because the
                            // selection is already recorded.
                            notifyItemChanged(getAbsoluteAdapterPosition());
                        } catch (Exception ignored) {
                        }

                    } else {
                        // Later long presses act like taps in selection mode and toggle the image.
                        if (getAbsoluteAdapterPosition() > -1) {
                            if (!Utills.selectedimagesData.contains(imagesData.get(getAbsoluteAdapterPosition()))) {
                                Utills.selectedimagesData.add(imagesData.get(getAbsoluteAdapterPosition()));
                            } else {
                                Utills.selectedimagesData.remove(imagesData.get(getAbsoluteAdapterPosition()));
                            }
                            ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());

                            if (onItemClickListner != null) {
                                onItemClickListner.onLongPress(getAbsoluteAdapterPosition());
                            }
                            notifyItemChanged(getAbsoluteAdapterPosition());
                        }
                    }


                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Selects every image in LoadDataService.images across all rows, not only this grid's list,
     * and marks indices 0 through that list's size minus 1 in mSelected.
     */
    public void selectAll() {
        Utills.selectedimagesData.clear();
        Utills.selectedimagesData.addAll(LoadDataService.images);
        for (int i = 0; i < LoadDataService.images.size(); i++) {
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the selection but stays in selection mode.
     */
    public void removeAll() {
        Utills.selectedimagesData.clear();
        mSelected.clear();
        notifyDataSetChanged();

    }

    /**
     * Clears the selection and leaves selection mode, redrawing only this grid.
     */
    public void removeLongPress() {

        mSelected.clear();
        Utills.selectedimagesData = new ArrayList<>();
        Utills.isLongPress = false;
        notifyDataSetChanged();
    }


    /**
     * Applies check to each index from start to end inclusive, so 2 to 4 touches 2, 3 and 4, and
     * -1 is skipped. When adding, an image already in the shared list is not added twice; each
     * index goes straight to imagesData.get, so it must lie within the list. The activity gets the
     * new count once, after the loop.
     */
    public void selectRange(int start, int end, boolean check) {
        for (int i = start; i <= end; i++) {
            if (i != -1) {
                if (check) {
                    mSelected.add(i);
                    if (imagesData != null) {
                        if (!Utills.selectedimagesData.contains(imagesData.get(i))) {
                            Utills.selectedimagesData.add(imagesData.get(i));
                        }
                    }


                } else {
                    mSelected.remove(i);
                    // Removal skips indices outside the list.
                    if (imagesData != null && i >= 0 && i < imagesData.size()) {
                        Utills.selectedimagesData.remove(imagesData.get(i));
                    }
                }
                notifyItemChanged(i);
            }
        }
        ((ToolsActivity) activity).setSelectedData(Utills.selectedimagesData.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImagesData imagesDataX = imagesData.get(position);
        Log.d("TAG", "onBindViewHolder: "+imagesDataX);
        // Glide loads the image at no more than 300 by 300 and shows the placeholder until it is
        // ready.
        Glide.with(activity).load(imagesDataX.getPath()).apply(new RequestOptions().placeholder(R.drawable.placeholder1).override(300,300)).into(holder.img_folder);
        // Type 1 hides the video badge; any other type shows it.
        if (imagesDataX.getType() == 1) {
            holder.img_video.setVisibility(View.GONE);
        } else {

            holder.img_video.setVisibility(View.VISIBLE);
        }
        // The checkmark overlays are visible only in selection mode.
        if (Utills.isLongPress) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.rlt_select.setVisibility(View.VISIBLE);

        } else {

            holder.img_select.setVisibility(View.GONE);
            holder.rlt_select.setVisibility(View.GONE);
        }
        Log.d("TAG", "onBindViewHolder:videoselect " +Utills.selectedimagesData.size());
        // Membership uses ImagesData equality. A selected cell gets a tinted background and an
        // 8sdp inset around the image; an unselected one gets a white background and no inset.
        if (Utills.selectedimagesData.contains(imagesDataX)) {

            int padding = (int) (activity.getResources().getDimension(R.dimen._8sdp));
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.setMargins(padding, padding,
                    padding, padding);
            holder.img_folder.setLayoutParams(params);
            holder.img_select.setImageResource(R.drawable.radio_select);
        } else {
            holder.main_layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, 0,
                    0, 0);
            holder.img_folder.setLayoutParams(params);
            holder.img_select.setImageResource(R.drawable.radio_unselect);
        }
    }


    @Override
    public int getItemCount() {
        if (imagesData != null && imagesData.size() > 0) {
            return imagesData.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each cell its own recycling pool, so holders
        // are never shared between positions.
        return position;
    }

}
