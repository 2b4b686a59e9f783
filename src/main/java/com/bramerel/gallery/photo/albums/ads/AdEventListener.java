/*
 * Callback contract for an ad's load success, load failure and close.
 */
package com.bramerel.gallery.photo.albums.ads;

public interface AdEventListener {
    void onAdLoaded(Object ad);
    void onAdClosed();

    void onLoadError(String errorMessage);
}
