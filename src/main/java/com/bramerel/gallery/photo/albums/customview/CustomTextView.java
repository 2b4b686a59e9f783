package com.bramerel.gallery.photo.albums.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's font (assets/fonts/ProductSansRegular.ttf); a textStyle such as bold set in
 * the layout is kept. Screens that want the bold face set it themselves from fonts/ProductSansBold.ttf.
 */
public class CustomTextView extends AppCompatTextView {
    private static Typeface appFont;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface current = getTypeface();
        setTypeface(appFont(context), current == null ? Typeface.NORMAL : current.getStyle());
    }

    /** The app's regular font, read once from the assets. */
    static synchronized Typeface appFont(Context context) {
        if (appFont == null) {
            appFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProductSansRegular.ttf");
        }
        return appFont;
    }
}
