package com.bramerel.gallery.photo.albums;

import com.bramerel.gallery.photo.albums.util.GoogleMobileAdsConsentManager;

/** App-wide state shared by the screens: the ad consent manager the splash or language screen made. */
public class Constant {
    public static GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
}
