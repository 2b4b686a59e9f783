package com.bramerel.gallery.photo.albums.month_items.data;

/** An entry of a month list; getType tells its kind (0 for a date header). */
public abstract class ListObject {
    public abstract int getType();
}
