// Stand-in for the Google Mobile Ads SDK (not served by the registry): initialising only logs and
// reports completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialize (stand-in: no ads are served)");
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i(TAG, "setRequestConfiguration: test devices " + configuration.getTestDeviceIds());
    }
}
