// Stand-in for PhotoMovie (a renderer library not served by the registry): the app's resources,
// handed in once; the renderer sizes its title text with them.
package com.hw.photomovie.util;

import android.content.res.Resources;

public final class AppResources {
    private static final AppResources INSTANCE = new AppResources();
    private Resources resources;

    private AppResources() {
    }

    public static AppResources getInstance() {
        return INSTANCE;
    }

    public void init(Resources resources) {
        this.resources = resources;
    }

    /** Screen density, 1 until init is called. */
    public float getDensity() {
        return resources == null ? 1f : resources.getDisplayMetrics().density;
    }
}
