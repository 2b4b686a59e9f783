/*
 * Binds the item_full_imageview layout, a RelativeLayout root, to a GestureImageView and to a
 * RelativeLayout stored as imgVideo. inflate builds the tree and passes its root to bind. bind
 * needs both children and otherwise throws, naming the first missing one.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bramerel.gallery.photo.albums.R;

public final class ItemFullImageviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GestureImageView imgFullImageview;

    /**
     * Declared as a RelativeLayout, so the view with this id must be one or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout imgVideo;

    private ItemFullImageviewBinding(@NonNull RelativeLayout rootView, @NonNull GestureImageView imgFullImageview,
            @NonNull RelativeLayout imgVideo) {
        this.rootView = rootView;
        this.imgFullImageview = imgFullImageview;
        this.imgVideo = imgVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFullImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFullImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the item root. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_full_imageview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFullImageviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The gesture image is checked first, so if both views are missing the error names
        // img_full_imageview.
        missingId: {
            id = R.id.img_full_imageview;
            GestureImageView imgFullImageview = rootView.findViewById(id);
            if (imgFullImageview == null) {
                break missingId;
            }

            id = R.id.img_video;
            RelativeLayout imgVideo = rootView.findViewById(id);
            if (imgVideo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemFullImageviewBinding((RelativeLayout) rootView, imgFullImageview, imgVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
