/*
 * Reads the "callcdo" default preference that enables the post-call screen, true when unset.
 */
package com.example.mylibrary.calling.Util;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharePreferenceUtils1 {

    public static boolean getCallerScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("callcdo", true);
    }
}
