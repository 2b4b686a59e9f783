/*
 * Binds the spinner_textview layout, whose single view is a CustomTextView root. Unlike the other
 * bindings here it exposes no named field, so callers reach the text view only through getRoot.
 * inflate inflates the layout, attaches it to a parent when asked and passes it to bind, which
 * checks for null and casts.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class SpinnerTextviewBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    private SpinnerTextviewBinding(@NonNull CustomTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_textview, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerTextviewBinding bind(@NonNull View rootView) {
        // This is the only validation bind does; with no ids to look up, nothing else can report a
        // problem with the view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a CustomTextView.
        return new SpinnerTextviewBinding((CustomTextView) rootView);
    }
}
