/*
 * Binds the activity_slideshow layout, whose LinearLayout root must contain a SliderLayout with id
 * slider from com.daimajia.slider.library. inflate creates the root and passes it to bind, which
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.SliderLayout;
import com.bramerel.gallery.photo.albums.R;

public final class ActivitySlideshowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The single required child view; if it is absent, bind reports R.id.slider.
     */
    @NonNull
    public final SliderLayout slider;

    private ActivitySlideshowBinding(
            @NonNull LinearLayout rootView,
            @NonNull SliderLayout slider
    ) {
        this.rootView = rootView;
        this.slider = slider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySlideshowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps root as the inflated layout; attaching to the parent happens
        // explicitly below.
        View root = inflater.inflate(R.layout.activity_slideshow, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySlideshowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.slider;
            SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
            if (slider != null) {
                // rootView must be a LinearLayout, or this cast throws ClassCastException.
                return new ActivitySlideshowBinding((LinearLayout) rootView, slider);
            }
        }
        // With one lookup, id can only be R.id.slider at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
