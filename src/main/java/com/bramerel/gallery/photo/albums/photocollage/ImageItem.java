package com.bramerel.gallery.photo.albums.photocollage;

/** A picture picked for a collage. */
public class ImageItem {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
