package com.example.mylibrary.calling.Common;

/**
 * Call state shared by PhoneStateReceiver, MainCallActivity and the gallery's app-open ads.
 */
public class Constants {
    /** True once a call's screen was opened (or before any call): ringing or off-hook clears it. */
    public static boolean isShowScreen = true;
    /** True while the after-call screen is up, so no app-open ad is loaded or shown. */
    public static boolean isActivityShow = false;
}
