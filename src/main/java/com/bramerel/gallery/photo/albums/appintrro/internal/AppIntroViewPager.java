/*
 * A ViewPager that only adds the XML constructor, so layouts can name it as their pager.
 */
package com.bramerel.gallery.photo.albums.appintrro.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the intro slides. */
public class AppIntroViewPager extends ViewPager {
    public AppIntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
