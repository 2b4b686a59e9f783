package com.bramerel.gallery.photo.albums.interfaces;

/** Told after the sort dialog has saved its choices. */
public interface SortClickListener {
    void onSortClick();
}
