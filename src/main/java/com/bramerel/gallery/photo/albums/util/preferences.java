/*
 * Reads and writes app settings as SharedPreferences entries, and most setters have a getter over
 * the same file and key. Three stores are used: the "isFirst" file for the theme and first-run
 * flags, "ConnectPreferences" for sorting, grid sizes, labels, the SD-card tree URI and the
 * ad-on-load flag, and the default preferences for the filter and saved image data. Most setters
 * call commit(), which writes before returning; setFilterBy and setSDCardTreeUri use apply(),
 * which writes in the background, while later reads in the same process still see the new value at
 * once. Every getter supplies a default for an absent key, so no value has to be written before it
 * is read.
 */
package com.bramerel.gallery.photo.albums.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bramerel.gallery.photo.albums.R;

public class preferences {
    /**
     * Name of the file that holds the theme and first-time flags. It is separate from
     * "ConnectPreferences", so a key written in one file cannot be read from the other.
     */
    private static final String SHARED_PREFS = "isFirst";
    private static SharedPreferences sp;

    public static void setDarkTheme(Context context, int isDark) {
        // Mode 0 is MODE_PRIVATE. commit() writes to disk on the calling thread, and its success
        // result is discarded.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("IS_DARK_MODE", isDark);
        editor.commit();
    }

    public static int getDarkTheme(Context context) {
        // Returns 1 until setDarkTheme has written a value.
        return context.getSharedPreferences(SHARED_PREFS, 0).getInt("IS_DARK_MODE", 1);
    }

    public static void setFirstTime(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key must match getFirstTime's spelling exactly, as written, or the value reads back
        // as the default false.
        editor.putBoolean("PRO_IS_FIRS_TIME_OPEN", isFirst);
        editor.commit();
    }

    public static boolean getFirstTime(Context context) {
        return context.getSharedPreferences(SHARED_PREFS, 0).getBoolean("PRO_IS_FIRS_TIME_OPEN", false);
    }

    public static void setFirstHomeScreenNativeAdVisibility(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IS_FIRST_TIME_HOME_SCREEN_NATIVE_AD_VISIBILITY", isFirst);
        editor.commit();
    }

    public static boolean getFirstHomeScreenNativeAdVisibility(Context context) {
        return context.getSharedPreferences(SHARED_PREFS, 0).getBoolean("IS_FIRST_TIME_HOME_SCREEN_NATIVE_AD_VISIBILITY", false);
    }

    public static void setFirstTimeLanguage(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_app_language_is_first_time", isFirst);
        editor.commit();
    }

    public static boolean getFirstTimeLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, 0);
        // Defaults to true, so a fresh install reads true until setFirstTimeLanguage(context,
        // false) is called.
        return sharedPreferences.getBoolean("key_app_language_is_first_time", true);
    }


    public static String getEditData(Context context, String key) {
        // Reads from the "ConnectPreferences" file and returns "" when the key is absent.
        SharedPreferences settings = context.getSharedPreferences("ConnectPreferences", 0);

        return settings.getString(key, "");
    }

    /** A moment's saved item list (JSON), "" when none was saved for the key. */
    public static String getImageData(Context context, String key) {
        // Uses the default preferences file, not "ConnectPreferences", so the key has to be
        // written there to be found.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setSortType(Context context, String sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_album_sort_type", sort_type);
        editor.commit();
    }

    public static String getSortType(Context context) {
        // The default is looked up on every read, so an unset sort type returns the title in the
        // current resource language, while a stored value keeps the text it was saved with.
        return context.getSharedPreferences("ConnectPreferences", 0).getString("pref_album_sort_type", context.getString(R.string.title_last_modified));
    }

    public static void setSortASCDES(Context context, String sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_album_sort_asc_des", sort_type);
        editor.commit();
    }

    public static String getSortASCDES(Context context) {
        // Same localized-default behaviour as getSortType, using the descending title.
        return context.getSharedPreferences("ConnectPreferences", 0).getString("pref_album_sort_asc_des", context.getString(R.string.title_descending));
    }

    public static void setPhotoSortASCDES(Context context, String sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_photo_sort_asc_des", sort_type);
        editor.commit();
    }

    public static String getPhotoSortASCDES(Context context) {
        return context.getSharedPreferences("ConnectPreferences", 0).getString("pref_photo_sort_asc_des", context.getString(R.string.title_descending));
    }


    public static void setPhotoSortType(Context context, String sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_photo_sort_type", sort_type);
        editor.commit();
    }

    public static String getPhotoSortType(Context context) {
        // The default here is the literal "Date", which, unlike the album sort default, does not
        // change with the app language.
        return context.getSharedPreferences("ConnectPreferences", 0).getString("pref_photo_sort_type", "Date");
    }

    public static void setFilterBy(Context context, String filter_type) {
        Log.d("TAG", "setFilterBy: " + filter_type);
        // Writes to the default preferences, the same store getFilterBy reads.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_filter_by1", filter_type);
        // apply() writes asynchronously, but getFilterBy in this process sees the new value
        // immediately.
        editor.apply();
    }

    public static String getFilterBy(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Log.d("TAG", "setFilterBy: " + sharedPreferences.getString("pref_filter_by1", "All"));
        // Returns "All" when no filter has been stored.
        return sharedPreferences.getString("pref_filter_by1", "All");
    }

    public static void setGridSize(Context context, int sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pref_grid_size", sort_type);
        editor.commit();
    }

    public static int getGridSize(Context context) {
        // Returns 4 until setGridSize writes a value.
        return context.getSharedPreferences("ConnectPreferences", 0).getInt("pref_grid_size", 4);
    }

    public static String getSDCardTreeUri(Context context) {
        // MODE_PRIVATE is the same mode as the 0 used elsewhere, so this reads the same
        // "ConnectPreferences" file.
        return context.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
                .getString("sd_card_uri", "");
    }

    /**
     * Stores the given string under "sd_card_uri" with apply(); getSDCardTreeUri returns "" until
     * this has run.
     */
    public static void setSDCardTreeUri(Context context, String treeUri) {
        context.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("sd_card_uri", treeUri)
                .apply();
    }

    public static void setGridSize1(Context context, int sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pref_grid_size1", sort_type);
        editor.commit();
    }

    public static int getGridSize1(Context context) {
        // The "pref_grid_size1" key is independent of "pref_grid_size" and defaults to 3.
        return context.getSharedPreferences("ConnectPreferences", 0).getInt("pref_grid_size1", 3);
    }


    public static void setShowLable(Context context, boolean show_label) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pref_show_lable", show_label);
        editor.commit();
    }


    public static void setGridSizeset(Context context, int sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keys are case-sensitive, so "PREF_GRID_SIZE1SET" is a separate entry from
        // "pref_grid_size1".
        editor.putInt("PREF_GRID_SIZE1SET", sort_type);
        editor.commit();
    }

    public static int getGridSizeset(Context context) {
        return context.getSharedPreferences("ConnectPreferences", 0).getInt("PREF_GRID_SIZE1SET", 3);
    }

    public static int getSortBy(Context context) {
        // Returns 1 until setSortBy writes a value; getOrderedBy below defaults the same way.
        return context.getSharedPreferences("ConnectPreferences", 0).getInt("PREF_SORT_BY", 1);
    }

    public static int getOrderedBy(Context context) {
        return context.getSharedPreferences("ConnectPreferences", 0).getInt("PREF_ORDERED_BY", 1);
    }

    public static boolean isShowLable(Context context) {
        // Labels count as shown until setShowLable stores false.
        return context.getSharedPreferences("ConnectPreferences", 0).getBoolean("pref_show_lable", true);
    }

    public static void setIsFirstTimeShow(Context context, boolean sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under "adOnLoad", the key that isFirstTimeShow reads back.
        editor.putBoolean("adOnLoad", sort_type);
        editor.commit();
    }

    public static void setSortBy(Context context, int sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("PREF_SORT_BY", sort_type);
        editor.commit();
    }

    public static void setOrderedBy(Context context, int sort_type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectPreferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("PREF_ORDERED_BY", sort_type);
        editor.commit();
    }


    public static boolean isFirstTimeShow(Context context) {
        // Returns false until setIsFirstTimeShow stores true.
        return context.getSharedPreferences("ConnectPreferences", 0).getBoolean("adOnLoad", false);
    }


}
