// Stand-in for PhotoMovie (a renderer library not served by the registry): one photo of a movie,
// read from a file path.
package com.hw.photomovie.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class PhotoData {
    protected final Context context;
    private final String uri;
    private final int state;

    protected PhotoData(Context context, String uri, int state) {
        this.context = context;
        this.uri = uri;
        this.state = state;
    }

    public String getUri() {
        return uri;
    }

    /** The state the caller gave (kept, not read by the stand-in). */
    public int getState() {
        return state;
    }

    /** Whether the file decodes as an image. */
    public boolean isReadable() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    /** The photo, scaled down by powers of two while it stays at least width x height; null if unreadable. */
    public Bitmap loadBitmap(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(uri, options);
    }
}
