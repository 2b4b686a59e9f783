package com.bramerel.gallery.photo.albums.kensburnview;

import android.graphics.RectF;

/**
 * Utility class, containing float / rectangle operations.
 */
public final class MathUtils {


    /**
     * Rounds a float number to the given number of decimal places.
     *
     * @param number input number
     * @param precision precision to reach
     */
    protected static float truncate(float number, int precision) {
        // Example with precision 3: 1.33333 * 1000 = 1333.33, which rounds to 1333, giving 1.333.
        float prec = (float) Math.pow(10, precision);
        return Math.round(number * prec) / prec;
    }


    /**
     * Returns true if two rectangles have the same aspect ratio.
     */
    protected static boolean haveSameAspectRatio(final RectF one, final RectF other) {
        final float oneAspectRatio = truncate(getRectRatio(one), 3);
        final float otherAspectRatio = truncate(getRectRatio(other), 3);
        // Ratios within 0.01 count as equal, e.g. 1.333 and 1.340.
        return Math.abs(oneAspectRatio - otherAspectRatio) <= 0.01f;
    }


    /**
     * Returns the aspect ratio from a {@link RectF}.
     */
    protected static float getRectRatio(final RectF mRect) {
        // A zero height yields Infinity, or NaN if the width is also zero.
        return mRect.width() / mRect.height();
    }

}
