// Stand-in for PhotoMovie (com.hw.photomovie, a renderer library not served by the registry): its log.
package com.hw.photomovie.util;

import android.util.Log;

public final class MLog {
    private MLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
