/*
 * onDraw drives the animation: each frame it adds the time since the last frame to elapsed, asks
 * the current Transition for the visible rectangle, maps that rectangle onto the view through the
 * image matrix, and asks for the next frame. When a move's time runs out, the listener hears of
 * its end and RandomTransitionGenerator makes the next move, which starts where the last one
 * stopped while the picture and the view's shape stay the same.
 */
package com.bramerel.gallery.photo.albums.kensburnview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that slowly pans and zooms over its picture (in ScaleType.MATRIX), one
 * RandomTransitionGenerator move after another, telling its listener when each starts and ends.
 */
public class KenBurnsView extends AppCompatImageView {

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    private final RandomTransitionGenerator generator = new RandomTransitionGenerator();
    private final Matrix matrix = new Matrix();
    private final RectF viewport = new RectF();
    private final RectF drawableRect = new RectF();
    private TransitionListener listener;
    private Transition transition;
    /**
     * elapsed is the time spent in the current move; lastFrameTime is the uptime of the last frame
     * drawn, used to measure the next frame gap.
     */
    private long elapsed, lastFrameTime;
    private boolean paused;

    public KenBurnsView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Resetting the frame time here keeps the paused time out of elapsed, so the move goes on
        // where it stopped.
        lastFrameTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture has new bounds, so the next frame starts a fresh move instead of going on
        // with the old rectangles.
        transition = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // While paused, or before layout, no animation frame is posted, so the loop stops until
        // resume or a new invalidate.
        if (!paused && drawable != null && getScaleType() == ScaleType.MATRIX && getWidth() > 0 && getHeight() > 0) {
            drawableRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewport.set(0, 0, getWidth(), getHeight());
            // Drawables without an intrinsic size report -1, which gives an empty rectangle and no
            // animation.
            if (!drawableRect.isEmpty()) {
                long now = SystemClock.uptimeMillis();
                // The first frame of a move starts at elapsed 0; later frames add the gap, e.g.
                // frames at 1000 and 1016 ms add 16.
                if (transition == null) startNewTransition();
                else elapsed += now - lastFrameTime;
                lastFrameTime = now;
                RectF visible = transition.getInterpolatedRect(elapsed);
                // CENTER keeps the aspect ratio, so the chosen rectangle, which has the view's
                // shape, fills the view.
                matrix.setRectToRect(visible, viewport, Matrix.ScaleToFit.CENTER);
                setImageMatrix(matrix);
                if (elapsed >= transition.getDuration()) {
                    if (listener != null) listener.onTransitionEnd(transition);
                    startNewTransition();
                }
                postInvalidateOnAnimation();
            }
        }
        super.onDraw(canvas);
    }

    private void startNewTransition() {
        transition = generator.generateNextTransition(drawableRect, viewport);
        elapsed = 0;
        if (listener != null) listener.onTransitionStart(transition);
    }
}
