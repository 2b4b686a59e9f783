package com.bramerel.gallery.photo.albums.util;

/** One slide of the welcome slider: the drawable it shows. */
public class SliderItem {
    private final int image;

    public SliderItem(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
