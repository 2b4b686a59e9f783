package com.bramerel.gallery.photo.albums.photocollage;

import android.graphics.drawable.Drawable;

/** Background patterns of the collage editor; the editor offers none, so the list is empty. */
public class App {
    public static Drawable[] PATTERN = new Drawable[0];
}
