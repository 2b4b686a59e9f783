/*
 * Carries one section header for a photo list: its label, a date value and whether every item
 * under it is selected.
 */
package com.bramerel.gallery.photo.albums.util;

public class PhotosHeader {
    /**
     * The constructor does not set this, so it reads 0 until setDateLong is called.
     */
    long dateLong;
    String header;
    boolean isSelectAll = false;

    public PhotosHeader(String header) {
        this.header = header;
    }

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
