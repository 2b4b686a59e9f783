package com.bramerel.gallery.photo.albums.photocollage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A handle in the middle of one edge of a collage block. resizeDirection says which way it moves:
 * HORIZONTAL (1) for the left and right edges, VERTICAL (2) for the top and bottom ones. Only an
 * active handle (one on an inner edge, isDragable in the layout file) moves and is drawn.
 */
public class ControlPoint {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    private static final float TOUCH_RADIUS = 40f;
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        PAINT.setColor(Color.BLUE);
    }

    public float x;
    public float y;
    public boolean isActive;
    public int resizeDirection;

    public boolean isTouch(float touchX, float touchY) {
        return isActive && Math.hypot(touchX - x, touchY - y) <= TOUCH_RADIUS;
    }

    public void offsetControlPoint(float dx, float dy) {
        if (!isActive) return;
        if (resizeDirection == HORIZONTAL) x += dx;
        else y += dy;
    }

    public void drawPoint(Canvas canvas) {
        if (isActive) canvas.drawCircle(x, y, TOUCH_RADIUS / 2, PAINT);
    }
}
