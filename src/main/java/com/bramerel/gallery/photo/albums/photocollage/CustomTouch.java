/*
 * onTouchEvent snapshots the fingers into a PointInfo, and on each down or finger-count change it
 * records a baseline: the fingers and the object's position and scale, got from the listener. Each
 * move then computes a new offset, scale and angle from that baseline and hands it to the
 * listener. A delayed Runnable stands for the long press; it is cancelled by movement or lifting.
 * The object found at the first down stays the target until up or cancel.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touches into moves of the object under the finger: one finger drags it, two fingers scale
 * and turn it. A press held still for the long-press time is a long click, two quick taps a
 * double tap. The listener finds the objects and reads and writes their position.
 */
public class CustomTouch {
    /**
     * Distance in event coordinates that a single finger must travel before a drag starts, so
     * small jitter neither moves the object nor cancels the long press.
     */
    private static final float TOUCH_SLOP = 16f;

    public interface CommonListener {
        Object getDraggableObjectAtPoint(PointInfo touchPoint);

        void getPositionAndScale(Object obj, ImageObject.PositionAndScale objPosAndScaleOut);

        boolean setPositionAndScale(Object obj, ImageObject.PositionAndScale newObjPosAndScale, PointInfo touchPoint);

        void selectObject(Object obj, PointInfo touchPoint);

        void onDoubleTap(Object obj, PointInfo touchPoint);

        void onLongClick(Object obj, PointInfo touchPoint);
    }

    /** The fingers of one touch event. */
    public static class PointInfo {
        /**
         * Only the first two fingers are tracked; any third one is ignored.
         */
        private final float[] xs = new float[2], ys = new float[2], pressures = new float[2];
        private int numPoints;
        private boolean isDown;

        void set(MotionEvent event) {
            numPoints = Math.min(event.getPointerCount(), 2);
            for (int i = 0; i < numPoints; i++) {
                xs[i] = event.getX(i);
                ys[i] = event.getY(i);
                pressures[i] = event.getPressure(i);
            }
            int action = event.getActionMasked();
            // isDown stays true for pointer events and moves; only up and cancel clear it.
            isDown = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        }

        public void set(PointInfo other) {
            numPoints = other.numPoints;
            isDown = other.isDown;
            System.arraycopy(other.xs, 0, xs, 0, 2);
            System.arraycopy(other.ys, 0, ys, 0, 2);
            System.arraycopy(other.pressures, 0, pressures, 0, 2);
        }

        public float getX() {
            // With two fingers the gesture point is their midpoint, so a pinch also drags by the
            // centre's movement.
            return numPoints == 2 ? (xs[0] + xs[1]) / 2 : xs[0];
        }

        public float getY() {
            return numPoints == 2 ? (ys[0] + ys[1]) / 2 : ys[0];
        }

        public float[] getXs() {
            return xs;
        }

        public float[] getYs() {
            return ys;
        }

        public float[] getPressures() {
            return pressures;
        }

        public int getNumTouchPoints() {
            return numPoints;
        }

        public boolean isDown() {
            return isDown;
        }

        /** Only the finger at index stays (the other has lifted). */
        void keepOnly(int index) {
            // Moves the remaining finger into slot 0, since single-finger reads use index 0.
            xs[0] = xs[index];
            ys[0] = ys[index];
            pressures[0] = pressures[index];
            numPoints = 1;
        }

        float spacing() {
            return numPoints == 2 ? (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]) : 0;
        }

        /**
         * Radians, from atan2, so the turn between two frames is a plain difference.
         */
        float angle() {
            return numPoints == 2 ? (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]) : 0;
        }
    }

    private final CommonListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PointInfo current = new PointInfo();
    private final PointInfo start = new PointInfo();
    private final ImageObject.PositionAndScale startPos = new ImageObject.PositionAndScale();
    private final ImageObject.PositionAndScale newPos = new ImageObject.PositionAndScale();
    private Object selected;
    private boolean moved;
    private long lastTapTime;
    /**
     * One stored Runnable, so removeCallbacks can cancel exactly the long press posted on down.
     */
    private final Runnable longPress = this::onLongPress;

    public CustomTouch(CommonListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        current.set(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The listener is told of the hit even when it is null, so touching empty space
                // clears the old choice.
                selected = listener.getDraggableObjectAtPoint(current);
                listener.selectObject(selected, current);
                moved = false;
                startGesture();
                if (selected != null) {
                    // Taps are timed from down to down, and lastTapTime is updated on every down,
                    // even when nothing was hit.
                    if (event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onDoubleTap(selected, current);
                    }
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                lastTapTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // the gesture starts again from here with the fingers now down
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) current.keepOnly(event.getActionIndex() == 0 ? 1 : 0);
                // Rebasing here stops the scale from jumping, since spacing compared across
                // different finger sets would be meaningless.
                startGesture();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) break;
                // Until the slop is crossed, moves are ignored, unless the finger count has
                // changed since the baseline.
                if (!moved && Math.hypot(current.getX() - start.getX(), current.getY() - start.getY()) < TOUCH_SLOP
                        && current.getNumTouchPoints() == start.getNumTouchPoints()) break;
                moved = true;
                handler.removeCallbacks(longPress);
                float scale = startPos.getScale();
                float angle = startPos.getAngle();
                if (current.getNumTouchPoints() == 2 && start.spacing() > 0) {
                    // Scale follows the spacing ratio, e.g. fingers 100 apart at start and 150 now
                    // give 1.5 times the start scale.
                    scale *= current.spacing() / start.spacing();
                    angle += current.angle() - start.angle();
                }
                // The new offset is the start offset plus how far the gesture point has moved
                // since the baseline.
                newPos.set(startPos.getXOff() + current.getX() - start.getX(), startPos.getYOff() + current.getY() - start.getY(),
                        startPos.isUpdateScale(), scale, false, scale, scale, startPos.isUpdateAngle(), angle);
                listener.setPositionAndScale(selected, newPos, current);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                listener.selectObject(null, current);
                selected = null;
                break;
        }
        // Every event is consumed, so the moves and the up of the gesture keep arriving here.
        return true;
    }

    private void onLongPress() {
        // The long press fires only if the object is still held and the gesture never passed the
        // slop.
        if (selected != null && !moved) listener.onLongClick(selected, current);
    }

    private void startGesture() {
        start.set(current);
        if (selected != null) listener.getPositionAndScale(selected, startPos);
    }
}
