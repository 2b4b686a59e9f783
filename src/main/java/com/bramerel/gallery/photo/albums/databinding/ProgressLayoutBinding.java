/*
 * Binds the progress_layout layout, whose root is a RelativeLayout with no child views referenced
 * by id. inflate produces the root and passes it to bind, which only casts it, so this binding
 * cannot fail on a missing child.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Points at the root view itself, not at a child: bind assigns the same cast root to both this
     * field and rootView.
     */
    @NonNull
    public final RelativeLayout progressLayout;

    private ProgressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout progressLayout) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        // With no id lookups, this explicit check is what rejects a null root, and it throws
        // before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout progressLayout = (RelativeLayout) rootView;

        return new ProgressLayoutBinding((RelativeLayout) rootView, progressLayout);
    }
}
