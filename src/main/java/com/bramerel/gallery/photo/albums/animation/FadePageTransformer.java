/*
 * Fades ViewPager pages by their distance from the centre and scrolls each page by width times
 * position.
 */
package com.bramerel.gallery.photo.albums.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Alpha is 1 at position 0 and 0 at position 1 or -1.
        view.setAlpha(1.0f - Math.abs(position));
        if (position < 0.0f) {
            view.setScrollX((int) (((float) view.getWidth()) * position));
        } else if (position > 0.0f) {
            // -(int)(w*(-p)) equals (int)(w*p), so for width 400 and position 0.5 scrollX is 200.
            view.setScrollX(-((int) (((float) view.getWidth()) * (-position))));
        } else {
            view.setScrollX(0);
        }
    }
}
