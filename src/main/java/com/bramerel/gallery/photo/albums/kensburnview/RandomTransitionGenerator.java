package com.bramerel.gallery.photo.albums.kensburnview;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Random;

/**
 * Makes each next move of a KenBurnsView: from where the last one ended to a random part of the
 * picture with the view's shape, between 75% and 100% of the largest such part.
 */
public class RandomTransitionGenerator {
    /** Length of one move in milliseconds; the slideshow sets it from its slide time. */
    public static int DEFAULT_TRANSITION_DURATION = 10000;
    private static final float MIN_RECT_FACTOR = 0.75f;

    private final Random random = new Random();
    private Transition lastTransition;
    private RectF lastDrawableBounds;

    public Transition generateNextTransition(RectF drawableBounds, RectF viewport) {
        RectF src = null;
        if (lastTransition != null && drawableBounds.equals(lastDrawableBounds)
                && MathUtils.haveSameAspectRatio(lastTransition.getDestinyRect(), viewport)) {
            src = lastTransition.getDestinyRect();
        }
        if (src == null) src = randomRect(drawableBounds, viewport);
        lastTransition = new Transition(src, randomRect(drawableBounds, viewport), DEFAULT_TRANSITION_DURATION,
                new AccelerateDecelerateInterpolator());
        lastDrawableBounds = new RectF(drawableBounds);
        return lastTransition;
    }

    private RectF randomRect(RectF drawableBounds, RectF viewport) {
        float ratio = MathUtils.getRectRatio(viewport);
        float maxWidth = drawableBounds.width(), maxHeight = drawableBounds.height();
        if (MathUtils.getRectRatio(drawableBounds) > ratio) maxWidth = maxHeight * ratio;
        else maxHeight = maxWidth / ratio;
        float factor = MathUtils.truncate(MIN_RECT_FACTOR + random.nextFloat() * (1 - MIN_RECT_FACTOR), 2);
        float width = maxWidth * factor, height = maxHeight * factor;
        float left = drawableBounds.left + random.nextFloat() * (drawableBounds.width() - width);
        float top = drawableBounds.top + random.nextFloat() * (drawableBounds.height() - height);
        return new RectF(left, top, left + width, top + height);
    }
}
