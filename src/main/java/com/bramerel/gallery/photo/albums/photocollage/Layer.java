package com.bramerel.gallery.photo.albums.photocollage;

import android.graphics.Bitmap;

/** A sticker's entry in the layer list: its stacking position and a small thumbnail. */
public class Layer {
    private int position;
    private Bitmap thumb;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
