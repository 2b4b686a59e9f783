// Stand-in for the Unity Ads SDK (not served by the registry): the application context the SDK
// keeps, taken here from the running process.
package com.unity3d.services.core.properties;

import android.content.Context;

public final class ClientProperties {
    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
