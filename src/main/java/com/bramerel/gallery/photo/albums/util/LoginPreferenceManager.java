/*
 * Static helpers read and write single boolean, string and int values in the private
 * "momentsgallery" SharedPreferences file, opening it by name on every call. Another helper checks
 * favourite status against Realm. All helpers share one key space, so a string saved by
 * SaveStringData can be read back through getLocation and the other way round. Reading a key
 * through a getter of the wrong type throws ClassCastException.
 */
package com.bramerel.gallery.photo.albums.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;

public class LoginPreferenceManager {

    public Context context;

    public LoginPreferenceManager(Context context) {
        this.context = context;
    }

    public static void SavebooleanData(Context context, String Key, boolean flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(Key, flag);

        // commit writes synchronously on the calling thread, so the value is stored by the time
        // this method returns.
        editor.commit();
    }

    public static void SaveStringData(Context context, String Key, String Data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(Key, Data);

        editor.commit();
    }

    public static String GetStringData(Context context, String Key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        // A missing key reads as an empty string, not null.
        return sharedPreferences.getString(Key, "");
    }


    public static void SaveIntegerData(Context context, String Key, int Data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(Key, Data);

        editor.commit();
    }


    public static int GetIntegerData(Context context, String Key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        // A missing key reads as 0, so a stored 0 and an absent key look the same.
        return sharedPreferences.getInt(Key, 0);
    }

    public static boolean GetbooleanData(Context context, String Key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        // A missing key reads as false.
        return sharedPreferences.getBoolean(Key, false);
    }


    public static void saveLocation(Context context, String Key, String Data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // This does the same putString as SaveStringData into the same file, so location keys must
        // not clash with other string keys.
        editor.putString(Key, Data);

        editor.commit();
    }



    public static String getLocation(Context context, String Key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "momentsgallery", Context.MODE_PRIVATE);

        return sharedPreferences.getString(Key, "");
    }

    /** Whether the item at this path is among the favourites kept in Realm. */
    public static boolean getFavData(Context context, String path) {
        // The default Realm instance is opened here and closed in the finally block, even if the
        // query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            // The path must match exactly. The result is true as soon as one favourite row has
            // this path.
            return !realm.where(ImagesData.class).equalTo("path", path).findAll().isEmpty();
        } finally {
            realm.close();
        }
    }
}
