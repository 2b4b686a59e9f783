// Stand-in for PhotoMovie (a renderer library not served by the registry; the library draws with
// OpenGL). This renderer draws a movie frame with a Canvas: the title card as white text on dark
// grey, each photo centre-cropped, zooming in by a tenth and sliding sideways over its segment.
package com.hw.photomovie.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.util.AppResources;

public class GLSurfaceMovieRenderer {
    private PhotoMovie<?> photoMovie;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int cachedIndex = -1;
    private Bitmap cachedBitmap;

    protected GLSurfaceMovieRenderer() {
    }

    /** A renderer of the same movie that draws off screen (for recording). */
    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer other) {
        if (other != null) {
            photoMovie = other.photoMovie;
        }
    }

    public void setPhotoMovie(PhotoMovie<?> photoMovie) {
        this.photoMovie = photoMovie;
        cachedIndex = -1;
        cachedBitmap = null;
    }

    public PhotoMovie<?> getPhotoMovie() {
        return photoMovie;
    }

    /** Shows the frame at elapsed milliseconds; this one draws only when asked through drawFrame. */
    public void drawMovieFrame(int elapsedTime) {
    }

    /** Draws the frame at elapsed milliseconds into a width x height canvas. */
    public void drawFrame(Canvas canvas, int width, int height, int elapsedTime) {
        canvas.drawColor(Color.DKGRAY);
        if (photoMovie == null || width <= 0 || height <= 0) return;
        int segment = Math.max(0, elapsedTime) / PhotoMovie.SEGMENT_DURATION;
        float progress = (Math.max(0, elapsedTime) % PhotoMovie.SEGMENT_DURATION) / (float) PhotoMovie.SEGMENT_DURATION;
        if (photoMovie.hasTitle()) {
            if (segment == 0) {
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(28 * AppResources.getInstance().getDensity());
                canvas.drawText(photoMovie.getTitle(), width / 2f, height / 2f, paint);
                return;
            }
            segment--;
        }
        int count = photoMovie.getPhotoSource().size();
        if (count == 0) return;
        int index = Math.min(segment, count - 1);
        if (index != cachedIndex) {
            PhotoData photo = photoMovie.getPhotoSource().get(index);
            cachedBitmap = photo.loadBitmap(width, height);
            cachedIndex = index;
        }
        Bitmap bitmap = cachedBitmap;
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()) * (1f + 0.1f * progress);
        float slide = (index % 2 == 0 ? -1 : 1) * 0.05f * width * progress;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f + slide, (height - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
