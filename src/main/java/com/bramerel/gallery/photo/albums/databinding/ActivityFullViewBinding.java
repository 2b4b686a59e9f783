/*
 * Holds typed references to the views of the activity_full_view layout: a RelativeLayout root, a
 * ViewPager, a Toolbar and five LinearLayouts. Either inflate overload builds the tree and hands
 * its root to bind. bind checks each required view by id in turn and constructs the holder only
 * when all of them are present. A missing view makes bind throw, so no instance ever has a null
 * field.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityFullViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ViewPager fullImageviewViewpager;

    @NonNull
    public final Toolbar fullViewToolbar;

    @NonNull
    public final LinearLayout layoutCrop;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutFb;

    @NonNull
    public final LinearLayout layoutSlideshow;

    /**
     * mainLayout is not found by id. bind stores the root itself here, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * The five LinearLayout parameters share one type, so their order must match the call in bind.
     * A swapped pair would still compile but would put views into the wrong fields.
     */
    private ActivityFullViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull ViewPager fullImageviewViewpager, @NonNull Toolbar fullViewToolbar,
            @NonNull LinearLayout layoutCrop, @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutFb,
            @NonNull LinearLayout layoutSlideshow, @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.fullImageviewViewpager = fullImageviewViewpager;
        this.fullViewToolbar = fullViewToolbar;
        this.layoutCrop = layoutCrop;
        this.layoutDelete = layoutDelete;
        this.layoutFb = layoutFb;
        this.layoutSlideshow = layoutSlideshow;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater use it for the root's layout parameters
        // without attaching. The returned view is then the layout's RelativeLayout, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_full_view, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is set before its lookup, so after a break id holds the first absent one.
            // For example, with layout_crop and layout_fb both missing, the message names
            // layout_crop and layout_fb is never searched.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.full_imageview_viewpager;
            ViewPager fullImageviewViewpager = rootView.findViewById(id);
            if (fullImageviewViewpager == null) {
                break missingId;
            }

            id = R.id.full_view_toolbar;
            Toolbar fullViewToolbar = rootView.findViewById(id);
            if (fullViewToolbar == null) {
                break missingId;
            }

            id = R.id.layout_crop;
            LinearLayout layoutCrop = rootView.findViewById(id);
            if (layoutCrop == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_fb;
            LinearLayout layoutFb = rootView.findViewById(id);
            if (layoutFb == null) {
                break missingId;
            }

            id = R.id.layout_slideshow;
            LinearLayout layoutSlideshow = rootView.findViewById(id);
            if (layoutSlideshow == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here rather than the
            // missing-view error.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            return new ActivityFullViewBinding((RelativeLayout) rootView, bottomLayout, fullImageviewViewpager,
                    fullViewToolbar, layoutCrop, layoutDelete, layoutFb, layoutSlideshow, mainLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
