package com.bramerel.gallery.photo.albums.interfaces;

/** A tap on select all. */
public interface OnAllSelectClickListner {
    void onAllClick();
}
