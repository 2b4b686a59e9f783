/*
 * Binds a layout whose RelativeLayout root is also its only exposed view, so getRoot and
 * progressLayout return the same object. bind performs no child lookups and so cannot fail on a
 * missing id. It fails only for a null root or a root that is not a RelativeLayout.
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

public final class LoadAdsScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout progressLayout;

    private LoadAdsScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout progressLayout) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadAdsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadAdsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root; attaching to the parent is done separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.load_ads_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadAdsScreenBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view fills both fields, so a change made through progressLayout, such as its
        // visibility, also applies to the root.
        RelativeLayout progressLayout = (RelativeLayout) rootView;

        return new LoadAdsScreenBinding((RelativeLayout) rootView, progressLayout);
    }
}
