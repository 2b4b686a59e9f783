/*
 * Records one free-hand stroke. The constructor fixes the brush settings and configures the paint
 * once, onTouch grows the path from each touch event, and onDrawBrush paints the whole path on
 * every call.
 */
package com.bramerel.gallery.photo.albums.photocollage.drawlib.genericbrushstyles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

/** One free-hand stroke drawn over the collage with the brush settings it was made with. */
public class Drawing {
    private final int color, strokeWidth, alpha, brushType;
    private final float radius;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Drawing(int color, int strokeWidth, float radius, int alpha, int brushType) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.alpha = alpha;
        this.brushType = brushType;
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getColor() {
        return color;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public float getRadius() {
        return radius;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getBrushType() {
        return brushType;
    }

    public void onDrawBrush(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void onTouch(MotionEvent event) {
        // The first event starts the path and each later one adds a straight segment to its
        // position; the path is never cleared, so a new stroke needs a new Drawing.
        if (path.isEmpty()) path.moveTo(event.getX(), event.getY());
        else path.lineTo(event.getX(), event.getY());
    }
}
