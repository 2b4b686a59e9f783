package com.bramerel.gallery.photo.albums.interfaces;

/** A tap on the item at a list position. */
public interface OnItemClickListner {
    void onItemClick(int position);
}
