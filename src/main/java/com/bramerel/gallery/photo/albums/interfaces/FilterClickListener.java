package com.bramerel.gallery.photo.albums.interfaces;

/** Told after the filter dialog has saved its choices. */
public interface FilterClickListener {
    void onFilterClick();
}
