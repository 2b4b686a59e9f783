// Stand-in for the AppLovin SDK (not served by the registry): SDK settings; there is nothing to set.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
