package com.bramerel.gallery.photo.albums.interfaces;

/** Told when the selected vault items have been unhidden. */
public interface OnUnHidePhotoClickListner {
    void onUnhideClick();
}
