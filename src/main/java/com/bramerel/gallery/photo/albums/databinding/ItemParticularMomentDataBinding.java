/*
 * Wraps an inflated item_particular_moment_data layout: a RelativeLayout root with two ImageViews,
 * imagMomnt and imagVideo, found by ID. The one-argument inflate calls the three-argument one with
 * no parent, which inflates, optionally attaches and then calls bind. bind can also be used on a
 * view inflated elsewhere. Both children are required, and bind throws if either is absent.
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

public final class ItemParticularMomentDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imagMomnt;

    @NonNull
    public final ImageView imagVideo;

    private ItemParticularMomentDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagMomnt, @NonNull ImageView imagVideo) {
        this.rootView = rootView;
        this.imagMomnt = imagMomnt;
        this.imagVideo = imagVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemParticularMomentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParticularMomentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means bind receives the inflated
        // RelativeLayout, not the parent. Asked to attach, the inflater would return the parent
        // instead.
        View view = inflater.inflate(R.layout.item_particular_moment_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemParticularMomentDataBinding bind(@NonNull View rootView) {
        // Lookups run in field order. If imagMomnt is found but imagVideo is not, id has already
        // moved on to imag_video, and that is the name in the message.
        int id = R.id.imag_momnt;
        ImageView imagMomnt = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imag_momnt);
        if (imagMomnt != null) {
            id = R.id.imag_video;
            ImageView imagVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imag_video);
            if (imagVideo != null) {
                return new ItemParticularMomentDataBinding((RelativeLayout) rootView, imagMomnt, imagVideo);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
