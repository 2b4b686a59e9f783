// Stand-in for PhotoMovie (a renderer library not served by the registry): builds a movie from
// photos. SCALE_TRANS: each photo slowly zooms in while it slides sideways.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;

import java.util.ArrayList;
import java.util.List;

public final class PhotoMovieFactory {
    public enum PhotoMovieType { SCALE_TRANS }

    private PhotoMovieFactory() {
    }

    /** firstPhoto: the photo the movie starts with; the ones before it follow at the end. */
    public static PhotoMovie<PhotoData> generatePhotoMovie(PhotoSource source, PhotoMovieType type, int firstPhoto, String title) {
        List<PhotoData> photos = new ArrayList<>();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                photos.add(source.get((i + firstPhoto) % source.size()));
            }
        }
        return new PhotoMovie<PhotoData>(new PhotoSource(photos), type, title);
    }
}
