package com.bramerel.gallery.photo.albums.interfaces;

/** Counts of images, videos and both that a photo list reports to its screen. */
public interface getcount {
    void getcountimages(int count);

    void getcountvideo(int count);

    void getcountboth(int count);
}
