// Stand-in for the IronSource mediation SDK (not served by the registry): the lifecycle calls only log.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public final class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
        Log.d("IronSource", "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d("IronSource", "onPause " + activity.getClass().getSimpleName());
    }
}
