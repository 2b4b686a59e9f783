/*
 * Keeps the four views of one grid cell, found by id once when the holder is built, so an adapter
 * can rebind them without searching again.
 */
package com.bramerel.gallery.photo.albums.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;

/** One cell of a section (layout exam_card): thumbnail, video badge, duration and selection mark. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image, img_video, img_select;
    public final TextView time;

    public ChildViewHolder(View itemView) {
        super(itemView);
        // The thumbnail comes from id img_folder, not image; each field is null if the inflated
        // layout lacks its id.
        image = itemView.findViewById(R.id.img_folder);
        img_video = itemView.findViewById(R.id.img_video);
        img_select = itemView.findViewById(R.id.img_select);
        time = itemView.findViewById(R.id.time);
    }
}
