// Stand-in for PhotoMovie (a renderer library not served by the registry): a photo from a local file.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {
    public SimplePhotoData(Context context, String uri, int state) {
        super(context, uri, state);
    }
}
