/*
 * Holds typed references to the views of the activity_full_video_view layout: the RelativeLayout
 * root, a CustomViewPager and a Toolbar. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up the two child views by id and throws if one is absent, so a returned
 * binding never has a null field.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomViewPager;

public final class ActivityFullVideoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomViewPager fullImageviewViewpager;

    @NonNull
    public final Toolbar fullViewToolbar;

    @NonNull
    public final RelativeLayout mainLayout;

    private ActivityFullVideoViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomViewPager fullImageviewViewpager, @NonNull Toolbar fullViewToolbar,
            @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.fullImageviewViewpager = fullImageviewViewpager;
        this.fullViewToolbar = fullViewToolbar;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater, so the returned view is the layout's own
        // root and not the parent. Attaching happens later through addView, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_full_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullVideoViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.full_imageview_viewpager;
            // The result is assigned to CustomViewPager, so a view of another class under this id
            // makes the assignment throw ClassCastException instead of the missing-view error.
            CustomViewPager fullImageviewViewpager = rootView.findViewById(id);
            if (fullImageviewViewpager == null) {
                break missingId;
            }

            id = R.id.full_view_toolbar;
            Toolbar fullViewToolbar = rootView.findViewById(id);
            if (fullViewToolbar == null) {
                break missingId;
            }

            // There is no lookup here: the root itself is the main layout, so mainLayout and
            // rootView are the same object.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            return new ActivityFullVideoViewBinding((RelativeLayout) rootView, fullImageviewViewpager,
                    fullViewToolbar, mainLayout);
        }
        // Example: if the pager is found but the toolbar is not, id still holds
        // R.id.full_view_toolbar, and that resource's full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
