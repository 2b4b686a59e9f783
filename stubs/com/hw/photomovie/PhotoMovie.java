// Stand-in for PhotoMovie (a renderer library not served by the registry): a movie made from a
// photo source, a title card first (when there is a title) and then one segment per photo.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

public class PhotoMovie<T> {
    /** Length of the title card and of each photo's segment, in milliseconds. */
    public static final int SEGMENT_DURATION = 2850;

    private final PhotoSource photoSource;
    private final PhotoMovieFactory.PhotoMovieType type;
    private final String title;

    PhotoMovie(PhotoSource photoSource, PhotoMovieFactory.PhotoMovieType type, String title) {
        this.photoSource = photoSource;
        this.type = type;
        this.title = title;
    }

    public PhotoSource getPhotoSource() {
        return photoSource;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTitle() {
        return title != null && !title.isEmpty();
    }

    public int getDuration() {
        int photos = photoSource == null ? 0 : photoSource.size();
        return (photos + (hasTitle() ? 1 : 0)) * SEGMENT_DURATION;
    }
}
