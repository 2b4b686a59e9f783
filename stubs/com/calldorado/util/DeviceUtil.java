// Stand-in for the Calldorado SDK's device helper (the SDK is not served by the registry).
package com.calldorado.util;

import android.content.Context;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** The targetSdkVersion of the running app. */
    public static int getTargetSdk(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
