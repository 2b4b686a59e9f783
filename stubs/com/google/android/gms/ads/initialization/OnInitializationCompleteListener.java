// Stand-in for the Google Mobile Ads SDK (not served by the registry): told when initialising ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
