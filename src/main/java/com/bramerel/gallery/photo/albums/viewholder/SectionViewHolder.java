package com.bramerel.gallery.photo.albums.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;

/** The header row of a section (layout header_layout): its date. */
public class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;

    public SectionViewHolder(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.section);
    }
}
