/*
 * Wraps an inflated item_share layout: a LinearLayout root with three ImageViews, imgFolder,
 * imgSelect and imgVideo. The inflate overloads create the layout and hand it to bind. bind looks
 * each child up by ID in that order and builds the holder only when all three are present. Apart
 * from the root and these three references, the holder keeps no state.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFolder;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView imgVideo;

    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder, @NonNull ImageView imgSelect, @NonNull ImageView imgVideo) {
        this.rootView = rootView;
        this.imgFolder = imgFolder;
        this.imgSelect = imgSelect;
        this.imgVideo = imgVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false, the inflater returns the new LinearLayout here. attachToParent
        // true needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        // Each successful lookup moves id on to the next required ID, so a failure reports the
        // first missing child. For example, if only img_folder exists, the message names
        // img_select.
        int id = R.id.img_folder;
        ImageView imgFolder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_folder);
        if (imgFolder != null) {
            id = R.id.img_select;
            ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_select);
            if (imgSelect != null) {
                id = R.id.img_video;
                ImageView imgVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_video);
                if (imgVideo != null) {
                    return new ItemShareBinding((LinearLayout) rootView, imgFolder, imgSelect, imgVideo);
                }
            }
        }
        // getResourceName turns the int ID into its full resource name for the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
