// Stand-in for Microsoft Clarity (not served by the registry): initialising only logs.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {
    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig config) {
        Log.i("Clarity", "initialize " + config.getProjectId() + " (stand-in)");
        return true;
    }
}
