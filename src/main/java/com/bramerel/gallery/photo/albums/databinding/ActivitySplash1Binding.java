/*
 * Binds the activity_splash_1 layout, a FrameLayout root holding an ImageView, a LinearLayout and
 * a nested FrameLayout, to final fields. The inflate overloads create the root and call bind. bind
 * looks up ic, linAdsLoadingLayout and loutMain in that order and constructs the binding only when
 * all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ActivitySplash1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * ImageView bound to R.id.ic, the first id bind checks.
     */
    @NonNull
    public final ImageView ic;

    /**
     * LinearLayout bound to R.id.linAdsLoadingLayout.
     */
    @NonNull
    public final LinearLayout linAdsLoadingLayout;

    /**
     * A FrameLayout inside the FrameLayout root, bound to R.id.loutMain; it is separate from the
     * root itself.
     */
    @NonNull
    public final FrameLayout loutMain;

    private ActivitySplash1Binding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ic,
            @NonNull LinearLayout linAdsLoadingLayout,
            @NonNull FrameLayout loutMain
    ) {
        this.rootView = rootView;
        this.ic = ic;
        this.linAdsLoadingLayout = linAdsLoadingLayout;
        this.loutMain = loutMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplash1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplash1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout resource is activity_splash_1 with an underscore before the digit, while the
        // class name has none. Passing false keeps root as the inflated layout.
        View root = inflater.inflate(R.layout.activity_splash_1, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplash1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order sets which id is reported: if both ic and loutMain are missing, only ic
            // is named.
            id = R.id.ic;
            ImageView ic = ViewBindings.findChildViewById(rootView, id);
            if (ic != null) {
                id = R.id.linAdsLoadingLayout;
                LinearLayout linAdsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
                if (linAdsLoadingLayout != null) {
                    id = R.id.loutMain;
                    FrameLayout loutMain = ViewBindings.findChildViewById(rootView, id);
                    if (loutMain != null) {
                        // Runs only when all three views were found. The root must itself be a
                        // FrameLayout, or the cast throws ClassCastException.
                        return new ActivitySplash1Binding((FrameLayout) rootView, ic, linAdsLoadingLayout,
                                loutMain);
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null. For example, when linAdsLoadingLayout
        // is absent the message ends with a name of the form package:id/linAdsLoadingLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
