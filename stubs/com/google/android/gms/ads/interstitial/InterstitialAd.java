// Stand-in for the Google Mobile Ads SDK (not served by the registry): the type of a loaded
// interstitial ad; none is ever loaded here.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
