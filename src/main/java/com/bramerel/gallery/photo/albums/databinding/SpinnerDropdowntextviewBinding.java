/*
 * Binds the spinner_dropdowntextview layout, whose only view is a CustomTextView root, and also
 * exposes that root as text1. inflate inflates the layout, optionally adds it to a parent and then
 * calls bind. bind only checks for null and casts, so no child lookup can fail.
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

public final class SpinnerDropdowntextviewBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    /**
     * Same object as the root, assigned from the single cast in bind.
     */
    @NonNull
    public final CustomTextView text1;

    private SpinnerDropdowntextviewBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDropdowntextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropdowntextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_dropdowntextview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDropdowntextviewBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail at once with the message rootView instead of
        // passing null on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        CustomTextView text1 = (CustomTextView) rootView;

        return new SpinnerDropdowntextviewBinding((CustomTextView) rootView, text1);
    }
}
