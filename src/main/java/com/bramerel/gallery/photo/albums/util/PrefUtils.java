/*
 * Thin static wrappers around the app's default SharedPreferences, plus one runtime-permission
 * check. Each getter opens the default preferences and reads one key with a fixed fallback, and
 * each setter writes one key. Every setter except setInAppShown uses apply, so the new value is
 * visible in memory at once and is written to disk in the background. A getter and its setter only
 * meet if they use the same key, whether a constant or a literal inside the method, so both sides
 * must keep identical spelling.
 */
package com.bramerel.gallery.photo.albums.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

public class PrefUtils {
    /**
     * These key names are public so callers can pass them to the generic getString, getBoolean,
     * putString and putBoolean; renaming a value makes data saved under the old name unreachable.
     */
    public static final String KEY_APP_LANGUAGE = "key_app_language";
    public static final String KEY_APP_LANGUAGE_IS_ENABLE = "key_app_language_is_enable";
    public static final String KEY_APP_LANGUAGE_IS_FIRST_TIME = "key_app_language_is_first_time";

    public static final String KEY_APP_ACCEPT_PRIVACY_POLICY = "key_app_accept_privacy_policy";
    public static final String KEY_APP_ACCEPT_PRIVACY_POLICY_INT = "key_app_accept_privacy_policy_int";

    /**
     * Not final, so assigning a new value moves setReportBugsId and getReportBugsId to a different
     * key, and anything stored under the old key is no longer read.
     */
    public static String PREF_REPORT_BUGS_ID = "pref_report_bugs_id";

    public static String SHARED_PREFS_InAppShown = "shared_prefs_InAppShown";

    /**
     * Returns true only when every permission needed for the running Android version is granted; a
     * single denied permission gives false.
     */
    public static boolean isPermissionsGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and later, images and videos have separate media permissions,
            // and both must be granted.
            return  (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) ;
        } else {
            // Below API 33, the single storage write permission decides the result.
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static String getString(Context mContext, String Key ,String  defaultValue){

        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(Key,defaultValue);
    }

    /**
     * Absent keys read as false; the result is boxed from a primitive, so it is never null.
     */
    public static Boolean getBoolean(Context mContext, String Key){
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(Key,false);
    }

    /**
     * val is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void putBoolean(Context mContext, String Key, Boolean val){
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(Key,val).apply();
    }

    public static void putString(Context mContext, String Key, String  val){
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Key,val).apply();
    }

    public static void setReportBugsId(Context mContext, int reportBugId) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(PREF_REPORT_BUGS_ID, reportBugId).apply();
    }

    public static int getReportBugsId(Context mContext) {
        // Falls back to 1, not 0, when no id has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt(PREF_REPORT_BUGS_ID, 1);
    }


    /*--- Getters and setters for the ad location back counter
     */
    public static void setCounterLocationBack(Context mContext, int reportBugId) {
        // Stored under the literal key "adLocationBackCounter", which getCounterLocationBack reads
        // with the same fallback of 1.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("adLocationBackCounter", reportBugId).apply();
    }

    public static int getCounterLocationBack(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("adLocationBackCounter", 1);
    }

    public static void putHideUri(String  location,Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("uriFolder", location).apply();
    }

    public static String getHideUri(Context context) {
        // Returns an empty string when no folder has been saved, so callers must test for
        // emptiness before using it as a URI.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("uriFolder","");
    }

    public static void putPrivacyPolicyInt(int location,Context context) {
        // The int and boolean privacy-policy values live under separate keys and are never
        // synchronised with each other.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_APP_ACCEPT_PRIVACY_POLICY_INT, location).apply();
    }

    public static void putPrivacyPolicy(boolean location, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_APP_ACCEPT_PRIVACY_POLICY, location).apply();
    }

    public static boolean getPrivacyPolicy(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_APP_ACCEPT_PRIVACY_POLICY,false);
    }

    public static int getPrivacyPolicyInt(Context context) {
        // Reads 0 when the int has never been written, independent of whatever getPrivacyPolicy
        // returns.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_APP_ACCEPT_PRIVACY_POLICY_INT,0);
    }

    public static boolean isInAppShown(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(SHARED_PREFS_InAppShown, false);
    }

    public static void setInAppShown(Context mContext, boolean isLanguageSelected) {
        // Unlike the other setters, this one uses commit, which writes synchronously, so the flag
        // is on disk when the method returns; commit's success result is ignored.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putBoolean(SHARED_PREFS_InAppShown, isLanguageSelected);
        editor.commit();
    }

    /** The ad platform chosen for the older screens, "" when none is set. */
    public static String getShowPlateformAd(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("showPlateformAd", "");
    }

    /**
     * This class only reads the ad id keys; each one falls back to an empty string when unset.
     */
    public static String getNativeAdId(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("nativeAdId", "");
    }

    public static String getIntersialAdId(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("intersialAdId", "");
    }

    public static String getBannerAdId(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("bannerAdId", "");
    }

    /** The app's theme setting (preferences.getDarkTheme): anything but 0 is dark. */
    public static boolean isDarkTheme(Context mContext) {
        return preferences.getDarkTheme(mContext) != 0;
    }
}
