/*
 * Wraps Google Mobile Ads calls for native, banner and interstitial ads. Each call builds a fresh
 * AdRequest and returns at once, and the outcome arrives later in a callback. A native ad is
 * handed to the listener for the caller to place with populateUnifiedNativeAdView. A banner
 * attaches itself to its frame once loaded. The interstitial is gated by the static
 * Utills.isInterShown flag, so the gate holds across callers.
 */
package com.bramerel.gallery.photo.albums.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad helper of the older screens: native ads, adaptive banners and one interstitial a session.
 * Each request reports to its AdEventListener; a failed one leaves the screen as it is.
 */
public class AdmobAdManager {
    /**
     * Created on the first getInstance call; the context passed there is not used.
     */
    private static AdmobAdManager instance;

    public static AdmobAdManager getInstance(Context context) {
        if (instance == null) instance = new AdmobAdManager();
        return instance;
    }

    public void LoadNativeAd(Context context, String adUnitId, AdEventListener listener) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(listener::onAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // This listener is called without a null check, unlike the banner's, so it
                        // must be non-null here.
                        listener.onLoadError(error.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Shows the native ad in the frame (layout ads_unified); showMedia keeps its media view. */
    public void populateUnifiedNativeAdView(Context context, FrameLayout frame, NativeAd nativeAd, boolean isBig, boolean showMedia) {
        // Inflated against the frame for its layout params but not attached, so the ad is fully
        // bound before it replaces the frame's contents.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ads_unified, frame, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.findViewById(R.id.ad_media).setVisibility(showMedia ? View.VISIBLE : View.GONE);
        // Registering the asset views tells the SDK which view shows which asset. It must happen
        // before setNativeAd below. The media view is registered even when it is hidden.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setNativeAd(nativeAd);
        // Clearing first makes a repeated call replace the earlier ad instead of stacking it.
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
    }

    /** An anchored adaptive banner the width of the screen; the frame is hidden when none loads. */
    public void LoadAdaptiveBanner(Activity activity, FrameLayout frame, String adUnitId, AdEventListener listener, boolean isCollapsible) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // The banner width is in dp: widthPixels / density, for example 1080 px at density 3.0
        // gives 360 dp. The int cast truncates any fraction.
        float density = activity.getResources().getDisplayMetrics().density;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (activity.getResources().getDisplayMetrics().widthPixels / density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view joins the frame only after it loads, so an empty frame is never shown
                // while loading.
                frame.removeAllViews();
                frame.addView(adView);
                frame.setVisibility(View.VISIBLE);
                if (listener != null) listener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // The failed view was never added to the frame, so it is only destroyed and the
                // frame hidden.
                adView.destroy();
                frame.setVisibility(View.GONE);
                if (listener != null) listener.onLoadError(error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows an interstitial the first time this session; onClose runs when it closes or none shows. */
    public void showInterstitialAdPerSessionOneTime(Activity activity, String adUnitId, Runnable onClose) {
        // Once an ad has loaded this session, onClose runs at once, before this method returns.
        if (Utills.isInterShown) {
            onClose.run();
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The flag is set on load, before show. An ad that then fails to show still ends
                // interstitials for the session, and onClose still runs through the failure
                // callback.
                Utills.isInterShown = true;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        onClose.run();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        onClose.run();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A load failure leaves the flag false, so the next call tries again.
                onClose.run();
            }
        });
    }
}
