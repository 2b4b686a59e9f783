/*
 * Keeps one collage cell: an ImageObject drawn inside a rectangle whose left, top, right and
 * bottom come from four ControlPoints, clipped to a rounded rectangle and outlined with its points
 * while active. loadGridBlock must run first, since it creates the rectangle, clip path and
 * outline paint that the other methods use. The block holds the caller's ControlPoint objects, not
 * copies, so moving them and then calling updateBlock rebuilds the rectangle, clip and centre,
 * after which each point is moved to the middle of its edge.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class GridBlockInfo extends ImageObject {

    public RectF rectBoundry; // Bounds of this block
    public ControlPoint controlPoint1; // Control Point function on left
    public ControlPoint controlPoint2; // Control Point function on top
    public ControlPoint controlPoint3; // Control Point function on right
    public ControlPoint controlPoint4; // Control Point function on bottom
    private float originalImageWidth;
    private float originalImageHeight;
    private Paint paintBoundry;

    private Path clipPath; // Used for maintaining corner radius
    private float cornerAngle = 0.0f; // Radius used to round the corners
    private int padding;
    private String mUrl;
    private boolean isActive = false;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public float getCornerAngle() {
        return cornerAngle;
    }

    /**
     * Negatives become positive and values over 180 are capped, e.g. -200 becomes 200, then 180.
     * The clip is rebuilt at once, so calling this before loadGridBlock throws a
     * NullPointerException.
     */
    public void setCornerAngle(float cornerAngle) {
        this.cornerAngle = cornerAngle;
        this.cornerAngle = Math.abs(this.cornerAngle);
        this.cornerAngle = this.cornerAngle <= 180 ? this.cornerAngle : 180;
        updateClipPath();
    }

    public GridBlockInfo(Bitmap initialBitmap, Resources res) {
        super(initialBitmap, res);
    }

    /**
     * The list needs at least four points, ordered left, top, right, bottom, or get throws; extra
     * entries are ignored. The rectangle is built first because the clip path and init both read
     * it.
     */
    public void loadGridBlock(Resources res, List<ControlPoint> controlPoints, float originalWidth, float originalHeight) {

        originalImageWidth = originalWidth;
        originalImageHeight = originalHeight;

        controlPoint1 = controlPoints.get(0);
        controlPoint2 = controlPoints.get(1);
        controlPoint3 = controlPoints.get(2);
        controlPoint4 = controlPoints.get(3);

        generateBoundryRect();
        generateClipPath();
        init();
    }

    public void updateBlock() {

        updatePoints();
        centerX = rectBoundry.centerX();
        centerY = rectBoundry.centerY();
    }

    private void init() {
        paintBoundry = new Paint();
        paintBoundry.setStyle(Paint.Style.STROKE);
        paintBoundry.setColor(Color.BLUE);
        paintBoundry.setStrokeWidth(5);
        centerX = rectBoundry.centerX();
        centerY = rectBoundry.centerY();
    }

    public RectF getRectBoundry() {
        return rectBoundry;
    }

    /**
     * Replaces the rectangle without updating the clip, points or centre; the next updateBlock
     * overwrites it from the control points.
     */
    public void setRectBoundry(RectF rectBoundry) {
        this.rectBoundry = rectBoundry;
    }

    private void generateBoundryRect() {
        rectBoundry = new RectF();
        // RectF.set does not reorder edges, so if point 3 lies left of point 1 the rectangle is
        // inverted and isTouch never matches.
        rectBoundry.set(controlPoint1.x, controlPoint2.y, controlPoint3.x, controlPoint4.y);
    }

    private void generateClipPath() {
        clipPath = new Path();
        clipPath.addRoundRect(rectBoundry, cornerAngle, cornerAngle, Path.Direction.CW);
    }

    private void updatePoints() {

        // The order matters: the rectangle is read from the points, the clip from the rectangle,
        // and only then are the points centred. This leaves the rectangle unchanged, because each
        // point keeps its edge coordinate.
        updateBoundryRect();
        updateClipPath();
        updateControlPoints();
    }

    private void updateControlPoints() {
        // Example: rect (0,0,200,100) places the points at (0,50), (100,0), (200,50) and
        // (100,100).
        controlPoint1.x = rectBoundry.left;
        controlPoint1.y = rectBoundry.centerY();

        controlPoint2.y = rectBoundry.top;
        controlPoint2.x = rectBoundry.centerX();

        controlPoint3.x = rectBoundry.right;
        controlPoint3.y = rectBoundry.centerY();

        controlPoint4.y = rectBoundry.bottom;
        controlPoint4.x = rectBoundry.centerX();
    }

    private void updateBoundryRect() {
        rectBoundry.set(controlPoint1.x, controlPoint2.y, controlPoint3.x, controlPoint4.y);
    }

    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(rectBoundry, cornerAngle, cornerAngle, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save/restore pair confines the clip to the image, so the outline drawn after restore
        // is not cut by the rounded corners.
        canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        try {
            canvas.restore();
            drawBoundry(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void drawControlPoints(Canvas canvas) {
        controlPoint1.drawPoint(canvas);
        controlPoint2.drawPoint(canvas);
        controlPoint3.drawPoint(canvas);
        controlPoint4.drawPoint(canvas);
    }

    private void drawBoundry(Canvas canvas) {
        if (isActive) {
            canvas.drawRect(rectBoundry, paintBoundry);
            drawControlPoints(canvas);
        }
    }

    public boolean isTouch(float touchedX, float touchedY) {
        // RectF.contains counts the left and top edges as inside, but not the right and bottom.
        if (rectBoundry.contains(touchedX, touchedY))
            return true;
        else return false;
    }

    public void setPadding(int padding) {
        // Only the change from the previous padding is applied, so values don't stack: 0 to 10
        // shrinks each side by 10, then 10 to 4 grows each side by 6. The inset is even, so the
        // centre stays put. The points move to the new edges, so a later updateBlock keeps the
        // inset.
        int delta = (padding - this.padding);

        rectBoundry.inset(delta, delta);
        updateClipPath();
        updateControlPoints();
        this.padding = padding;
    }

    public int getPadding() {
        return this.padding;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
