package com.bramerel.gallery.photo.albums.kensburnview;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/** One Ken Burns move: the visible part of the picture goes from one rectangle to another. */
public class Transition {
    private final RectF srcRect, dstRect, current = new RectF();
    private final long duration;
    private final Interpolator interpolator;

    public Transition(RectF srcRect, RectF dstRect, long duration, Interpolator interpolator) {
        this.srcRect = srcRect;
        this.dstRect = dstRect;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public RectF getDestinyRect() {
        return dstRect;
    }

    public long getDuration() {
        return duration;
    }

    /** The visible rectangle after elapsed milliseconds of this move. */
    public RectF getInterpolatedRect(long elapsed) {
        float t = interpolator.getInterpolation(Math.min((float) elapsed / duration, 1f));
        current.set(srcRect.left + t * (dstRect.left - srcRect.left), srcRect.top + t * (dstRect.top - srcRect.top),
                srcRect.right + t * (dstRect.right - srcRect.right), srcRect.bottom + t * (dstRect.bottom - srcRect.bottom));
        return current;
    }
}
