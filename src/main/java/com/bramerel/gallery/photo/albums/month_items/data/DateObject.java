/*
 * Holds one date header row for a month-grouped list: its label text, timestamp, month size text
 * and a full-month-selected flag, with getType returning 0 for this row kind.
 */
package com.bramerel.gallery.photo.albums.month_items.data;

public  class DateObject extends ListObject {

    /**
     * Boxed, so it stays null until setFullMonthSelected is called.
     */
    private  Boolean isFullMonthSelected;

    private  String date;

    private  String monthSize;

    private  long dateLong;

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public Boolean getFullMonthSelected() {
        return isFullMonthSelected;
    }

    public String getMonthSize() {
        return monthSize;
    }

    public void setMonthSize(String monthSize) {
        this.monthSize = monthSize;
    }

    public void setFullMonthSelected(Boolean fullMonthSelected) {
        isFullMonthSelected = fullMonthSelected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return 0;
    }
}
