package com.bramerel.gallery.photo.albums.multichoicerecyclerview;

/**
 * Flags the older screens pass between each other: an item was cropped, deleted, or changed in the
 * full-screen viewer (so a list reloads), and the date key of the moment being shown.
 */
public class Constants {
    public static boolean Crop = false;
    public static boolean delete = false;
    public static boolean fullview = false;
    public static String date = "";
}
