/*
 * Stores remote-config and subscription values in a private SharedPreferences file named by
 * PREF_NAME, kept apart from the default preferences that PrefUtils uses. It also provides two
 * static helpers, one for network state and one that builds a number from the clock. init must run
 * first, because it is the only place mShare is assigned. Every accessor, including the static
 * getSubscriptionExpDate, reads or writes through mShare. When a key is absent, getters return 0,
 * 0f, an empty string, or the default the caller passes in.
 */
package com.bramerel.gallery.photo.albums.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreferenceHelper {

    private static final String PREF_NAME = "Remote_config_master";

    private static SharedPreferences mShare = null;
    private static PreferenceHelper mManager = null;


    public static void init(Context mContext)
    {
        mManager = new PreferenceHelper();
        // The application context is used so the static reference does not hold on to the caller's
        // activity; calling init again replaces both the instance and the preferences handle.
        mShare = mContext.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the holder object but does not set mShare, so any accessor used before init
     * throws NullPointerException.
     */
    public static PreferenceHelper getInstance()
    {
        if(mManager == null)
        {
            mManager = new PreferenceHelper();
        }
        return mManager;
    }

    public void putInt(String name, int value)
    {
        mShare.edit().putInt(name, value).apply();
    }
    public void putPlanSubscription(boolean value)
    {
        // Read it back with getBoolean("PREF_SUBSCRIPTION", default), since this class has no
        // dedicated getter for it.
        mShare.edit().putBoolean("PREF_SUBSCRIPTION", value).apply();
    }
    public void putSubScriptionId(String value)
    {
        mShare.edit().putString("PREF_SUBSCRIPTION_ID", value).apply();
    }
    public String getSubScriptionId()
    {
        return  mShare.getString("PREF_SUBSCRIPTION_ID", "");
    }
    public void setSubscriptionDate(long value)
    {
        mShare.edit().putLong("PREF_SUBSCRIPTION_DATE", value).apply();
    }
    public long getSubscriptionDate()
    {
        return  mShare.getLong("PREF_SUBSCRIPTION_DATE", 0);
    }
    public void setSubscriptionExpDate(long value)
    {
        mShare.edit().putLong("PREF_SUBSCRIPTION_EXPIRATION_DATE", value).apply();
    }
    /**
     * Static, unlike its setter, but it still depends on init having set mShare; returns 0 when no
     * expiry has been stored.
     */
    public static long getSubscriptionExpDate()
    {
        return  mShare.getLong("PREF_SUBSCRIPTION_EXPIRATION_DATE", 0);
    }

    public boolean getBoolean(String name, boolean value)
    {
       return  mShare.getBoolean(name, value);
    }

    public int getInt(String name)
    {
         return  mShare.getInt(name, 0);
    }
    public long getLong(String name)
    {
        return  mShare.getLong(name, 0);
    }

    public void putString(String name, String value)
    {
        mShare.edit().putString(name, value).apply();
    }
    public String getString(String name)
    {
        return  mShare.getString(name, "");
    }

    /**
     * The puFloat name is used as written; values read back through getFloat with a fallback of
     * 0f.
     */
    public void puFloat(String name, float value)
    {
        mShare.edit().putFloat(name, value).apply();
    }
    public float getFloat(String name)
    {
        return  mShare.getFloat(name, 0f);
    }

    public static Boolean isInternetAvailable(Context context)
    {
        if (context != null)
        {
            ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null)
            {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            // Only Wi-Fi and mobile connections count, so any other active network type returns
            // false, as does having no active network.
            if (activeNetworkInfo != null && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /*** current minutes and seconds of the local device clock as mm.ss, multiplied by 1000*/
    public static float getCurrentTime()
    {
        // For example, at 12:34 the clock gives "12:34", which becomes "12.34", parses to 12.34f
        // and is scaled to about 12340. At 12:59 the result is 12590 and at 13:00 it is 13000, so
        // values rise within an hour and drop back to 0 at each new hour.
        String timeStamp = new SimpleDateFormat("mm:ss", Locale.US).format(new Date());
        timeStamp = timeStamp.replace(":", ".");
        float time = Float.parseFloat(timeStamp);
        time = time*1000;
        return time;
    }
}
