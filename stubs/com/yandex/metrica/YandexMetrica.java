// Stand-in for Yandex Metrica (not served by the registry): activation and events are only written
// to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.getApiKey() + " (stand-in)");
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "enableActivityAutoTracking");
    }

    public static void reportEvent(String eventName, Map<String, ?> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }
}
