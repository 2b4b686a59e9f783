package com.bramerel.gallery.photo.albums.interfaces;

/** Holder of the home tabs' filter and sort actions. */
public interface OnFilterAndSortClickListener {
}
