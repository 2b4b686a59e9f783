/*
 * Wraps the sdcard permission dialog layout, whose root is a FrameLayout, and holds typed
 * references to its cancel, OK and title TextViews. Both inflate overloads end in bind, which
 * looks up the three views by id in a fixed order. It builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first id that was absent, so a
 * caller gets either a fully populated binding or an exception.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutSdcardPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView actionCancel;

    @NonNull
    public final TextView actionOk;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * field.
     */
    private LayoutSdcardPermissionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView actionCancel, @NonNull TextView actionOk, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionOk = actionOk;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSdcardPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSdcardPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the call returns the layout's own root rather than the parent. The root is
        // then added explicitly. attachToParent true needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.layout_sdcard_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSdcardPermissionDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.actionCancel;
            TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }

            id = R.id.actionOk;
            TextView actionOk = ViewBindings.findChildViewById(rootView, id);
            if (actionOk == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new LayoutSdcardPermissionDialogBinding((FrameLayout) rootView, actionCancel,
                    actionOk, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
