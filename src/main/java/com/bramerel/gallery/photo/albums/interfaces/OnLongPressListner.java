package com.bramerel.gallery.photo.albums.interfaces;

/** A long press on the item at a list position, which starts selection. */
public interface OnLongPressListner {
    void onLongPress(int position);
}
