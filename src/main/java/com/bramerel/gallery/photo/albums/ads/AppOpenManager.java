package com.bramerel.gallery.photo.albums.ads;

/** Switches of the older screens for app-open ads: on app start and after a call. */
public class AppOpenManager {
    public static boolean isAppOpenAdEnable = true;
    public static boolean isAppcallAdEnable = true;
}
