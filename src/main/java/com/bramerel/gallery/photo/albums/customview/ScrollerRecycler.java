package com.bramerel.gallery.photo.albums.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose adapter names the section of each position (the date shown while scrolling). */
public class ScrollerRecycler extends RecyclerView {
    public ScrollerRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Implemented by the adapters: the section text of an adapter position. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
