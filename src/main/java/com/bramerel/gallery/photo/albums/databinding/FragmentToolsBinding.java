/*
 * Binds the fragment_tools layout, rooted in a RelativeLayout, to a banner image and a tools
 * RecyclerView. inflate builds the tree and delegates to bind. bind looks up both children by id
 * and either returns a complete binding or throws, naming the first view that is missing.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final RecyclerView rvTools;

    private FragmentToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
            @NonNull RecyclerView rvTools) {
        this.rootView = rootView;
        this.banner = banner;
        this.rvTools = rvTools;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the root view itself for bind. Attaching by hand afterwards
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // banner is checked first, so if both views are absent the error names banner; rvTools is
        // reported only when banner was found.
        missingId: {
            id = R.id.banner;
            ImageView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.rv_tools;
            RecyclerView rvTools = rootView.findViewById(id);
            if (rvTools == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentToolsBinding((RelativeLayout) rootView, banner, rvTools);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
