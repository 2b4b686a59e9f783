/*
 * Wraps an inflated item_sticker layout: a RelativeLayout root holding one ImageView, imgPhoto.
 * inflate creates the layout and passes it to bind. bind finds the image by ID and throws if it is
 * absent.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemStickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    private ItemStickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflated root, not the parent, is returned and passed to bind.
        // The parent still supplies layout params, and attaching happens separately only when
        // asked.
        View view = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        // With one required child, no id tracker is needed: the missing-view message always names
        // img_photo. A root that is not a RelativeLayout fails at the cast below.
        ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_photo);
        if (imgPhoto == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.img_photo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemStickerBinding((RelativeLayout) rootView, imgPhoto);
    }
}
