// Stand-in for the OneSignal push SDK (not served by the registry): initialising only logs; no
// notification is ever received.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    private static final Debug DEBUG = new Debug();

    private OneSignal() {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
        Log.i("OneSignal", "initWithContext " + appId + " (stand-in)");
    }

    public static final class Debug {
        private LogLevel logLevel = LogLevel.WARN;

        public LogLevel getLogLevel() {
            return logLevel;
        }

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }
}
