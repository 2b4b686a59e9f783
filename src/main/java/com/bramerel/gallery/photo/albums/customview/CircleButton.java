package com.bramerel.gallery.photo.albums.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/** A key of the PIN pad: a {@link CustomButton} on a round, half-transparent grey background. */
public class CircleButton extends CustomButton {
    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x33888888);
        setBackground(circle);
    }
}
