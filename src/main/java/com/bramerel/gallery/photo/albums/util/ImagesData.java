package com.bramerel.gallery.photo.albums.util;

/**
 * The media item of the older Java screens, stored in Realm for their favourites (the fields of
 * io.realm.ImagesDataRealmProxyInterface). It is the models.ImagesData item with the grid spans
 * the moment grid gives it, so both kinds of screen share one selection list and one equality
 * (by path).
 */
public class ImagesData extends com.bramerel.gallery.photo.albums.models.ImagesData {
    private int columnSpan = 1;
    private int rowSpan = 1;

    public int getColumnSpan() {
        return columnSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setData(int columnSpan, int rowSpan, int position) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        setPosition(position);
    }
}
