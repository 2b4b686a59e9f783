/*
 * Keeps one bitmap with a centre, scale and turn, and both draws it and tests touches against it
 * in that pose. draw moves the canvas to the centre, turns and scales it, then paints the bitmap
 * around the origin, so the picture turns and scales about its own middle. containsPoint undoes
 * the same turn to test a point. load sets a starting pose, and setPos copies a PositionAndScale
 * in, with its flags choosing which parts change.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A picture on the collage canvas, drawn centred on (centerX, centerY), scaled by scaleX/scaleY
 * and turned by angle (radians). CustomTouch moves, scales and turns it through setPos.
 */
public class ImageObject {
    protected Bitmap bitmap;
    protected float centerX, centerY;
    protected float scaleX = 1f, scaleY = 1f, angle;
    /**
     * Cleared by every call of load(res, x, y, scale), so load(res) places a picture once and
     * later calls leave a moved picture where it is.
     */
    protected boolean firstLoad = true;
    protected boolean isSticker;
    private int position;
    private boolean border;
    private final Paint borderPaint = new Paint();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public ImageObject(Bitmap bitmap, Resources res) {
        this.bitmap = bitmap;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Places a newly added picture in the middle of the screen at its own size. */
    public void load(Resources res) {
        if (firstLoad) {
            load(res, res.getDisplayMetrics().widthPixels / 2f, res.getDisplayMetrics().heightPixels / 2f, 1f);
        }
    }

    /**
     * Resets the turn to 0 and gives both axes one scale; from load(res) on a 1080×1920 display
     * the centre is (540, 960).
     */
    public void load(Resources res, float x, float y, float scale) {
        centerX = x;
        centerY = y;
        scaleX = scaleY = scale;
        angle = 0;
        firstLoad = false;
    }

    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) return;
        // save and restore bracket the transforms so they don't carry over to whatever is drawn on
        // the canvas next.
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scaleX, scaleY);
        // Centred on the origin so the turn and scale act about the picture's middle: a 200×100
        // bitmap gives (-100, -50, 100, 50).
        RectF rect = new RectF(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.drawBitmap(bitmap, null, rect, paint);
        // Drawn on the same transformed canvas, so the border turns and scales with the picture,
        // its 4-pixel stroke included.
        if (border) canvas.drawRect(rect, borderPaint);
        canvas.restore();
    }

    /** Whether the point lies on the picture as it is drawn (turned and scaled). */
    public boolean containsPoint(float x, float y) {
        if (bitmap == null) return false;
        // Turning the offset by -angle puts it in the picture's own axes: at angle π/2 a point 50
        // below the centre gives local (50, 0), which is inside when width × scaleX / 2 is at
        // least 50.
        double cos = Math.cos(-angle), sin = Math.sin(-angle);
        double dx = x - centerX, dy = y - centerY;
        double localX = dx * cos - dy * sin, localY = dx * sin + dy * cos;
        return Math.abs(localX) <= bitmap.getWidth() * scaleX / 2 && Math.abs(localY) <= bitmap.getHeight() * scaleY / 2;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }

    public boolean setPos(PositionAndScale pos) {
        centerX = pos.getXOff();
        centerY = pos.getYOff();
        // The centre is always replaced. Separate x/y scales win over the single scale, and with
        // neither flag set the scale stays as it was.
        if (pos.updateScaleXY) {
            scaleX = pos.getScaleX();
            scaleY = pos.getScaleY();
        } else if (pos.updateScale) {
            scaleX = scaleY = pos.getScale();
        }
        if (pos.updateAngle) angle = pos.getAngle();
        return true;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void recycleBitmap() {
        if (bitmap != null) bitmap.recycle();
    }

    /** Where a picture is and how it is scaled and turned; what CustomTouch reads and writes. */
    public static class PositionAndScale {
        private float xOff, yOff, scale = 1f, scaleX = 1f, scaleY = 1f, angle;
        /**
         * setPos reads these flags as fields, which the outer class may do with a nested class's
         * private members.
         */
        private boolean updateScale, updateScaleXY, updateAngle;

        public void set(float xOff, float yOff, boolean updateScale, float scale, boolean updateScaleXY,
                        float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.xOff = xOff;
            this.yOff = yOff;
            this.updateScale = updateScale;
            // A zero scale becomes 1, so a set call never shrinks a picture to nothing.
            this.scale = scale == 0 ? 1 : scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX == 0 ? 1 : scaleX;
            this.scaleY = scaleY == 0 ? 1 : scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }

        public float getXOff() {
            return xOff;
        }

        public float getYOff() {
            return yOff;
        }

        public float getScale() {
            return scale;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        public float getAngle() {
            return angle;
        }

        public boolean isUpdateScale() {
            return updateScale;
        }

        public boolean isUpdateAngle() {
            return updateAngle;
        }
    }
}
