/*
 * Every constructor funnels into the three-argument one. That one swaps in the shared app font and
 * keeps the style, such as bold, that the attributes gave, falling back to NORMAL when there is no
 * typeface.
 */
package com.bramerel.gallery.photo.albums.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A Button in the app's font, like {@link CustomTextView}. */
public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // The AppCompat buttonStyle default gives the theme's usual button look when no style is
        // given.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface current = getTypeface();
        setTypeface(CustomTextView.appFont(context), current == null ? Typeface.NORMAL : current.getStyle());
    }
}
