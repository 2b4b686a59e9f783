package com.bramerel.gallery.photo.albums.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;

/** The grid of one moment's photos, where items span one or more columns (AsymmetricGridView). */
public class CustomAsymmetricGrid extends AsymmetricGridView {
    public CustomAsymmetricGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
