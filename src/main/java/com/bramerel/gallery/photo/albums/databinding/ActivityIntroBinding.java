/*
 * Binds the activity_intro layout, whose root is a ConstraintLayout. No child views are exposed,
 * so bind only checks the root and casts it.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

import java.util.Objects;

public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityIntroBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. If attaching is requested, it happens
        // through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView". A
        // root of another type fails at the cast on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityIntroBinding((ConstraintLayout) rootView);
    }
}
