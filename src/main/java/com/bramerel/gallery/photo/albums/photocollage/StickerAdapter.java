/*
 * Shows layout preview images in a RecyclerView and reports taps. It starts with every preview
 * from GridLayoutConstants.frame, and setIsBackground(false) switches to the group for the count
 * given to the constructor. Each tap calls the listener's int overload with the item's position
 * and 0.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.SimpleViewHolder> {
    /**
     * Points at the shared static array; no copy is made.
     */
    public int[] imagedata = GridLayoutConstants.frame;
    private LayoutInflater mInflater;
    private int type = 1;
    ArrayList<String> strings = new ArrayList<>();
    private onItemClick itemClick;
    public Context context;
    private boolean isBackground = false;


    private int tlength;

    public StickerAdapter(Context ctx, onItemClick itemClick, int tlength) {
        this.itemClick = itemClick;
        this.context = ctx;
        this.tlength = tlength;
    }

    /**
     * Passing true leaves the current array as it is. Passing false looks the array up by tlength,
     * and a tlength outside 2 to 6 makes it null, so getItemCount then throws.
     */
    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
        if (!isBackground) {
            this.imagedata = GridLayoutConstants.getLayoutPreviewArray(tlength);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(context);
        View barView = mInflater.inflate(R.layout.item_sticker, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(barView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.album_image.setImageResource(imagedata[position]);

        holder.album_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // position is the value captured when this holder was bound.
                    itemClick.onItemClick(position, 0);
                }
            }
        });

    }

    public interface onItemClick {
        public void onItemClick(int position, Drawable bitmap);

        public void onItemClick(int id, int type);
    }


    @Override
    public int getItemCount() {
        return imagedata.length;

    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public ImageView album_image;

        public SimpleViewHolder(View view) {
            super(view);

            album_image = view.findViewById(R.id.img_photo);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Thumbnails are square at one twelfth of the screen height, e.g. 1920 px gives 160
            // px; integer division drops any remainder, so 2000 gives 166.
            album_image.getLayoutParams().width = displayMetrics.heightPixels / 12;
            album_image.getLayoutParams().height = displayMetrics.heightPixels / 12;


        }

    }

}
