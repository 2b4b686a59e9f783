package com.bramerel.gallery.photo.albums.interfaces;

import com.bramerel.gallery.photo.albums.models.ImagesData;

/** A tap on a media item of a dated grid, or a long press at a position. */
public interface OnLocationItemClickListner {
    void onItemClick(ImagesData imagesData, int position);

    void onLongPress(int position);
}
