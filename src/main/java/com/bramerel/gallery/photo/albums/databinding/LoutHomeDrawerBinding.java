/*
 * Binds a drawer layout whose LinearLayout root contains two included sub-layouts. It exposes them
 * as nested LayoutDrawerBinding and LayoutNavHeaderBinding objects rather than raw views. bind
 * finds each included root by id and hands it to that class's own bind, so the nested bindings are
 * built before this one. If either id cannot be found, bind throws a NullPointerException naming
 * that id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LoutHomeDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutDrawerBinding navDrawerView;

    @NonNull
    public final LayoutNavHeaderBinding navHeaderLayout;

    private LoutHomeDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutDrawerBinding navDrawerView,
            @NonNull LayoutNavHeaderBinding navHeaderLayout) {
        this.rootView = rootView;
        this.navDrawerView = navDrawerView;
        this.navHeaderLayout = navHeaderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root; the
        // explicit addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lout_home_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoutHomeDrawerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            // Looks up the view carrying the navDrawerView id inside rootView; that view, not
            // rootView, is what the nested binding is built from.
            id = R.id.navDrawerView;
            View navDrawerView = ViewBindings.findChildViewById(rootView, id);
            if (navDrawerView == null) {
                break missingId;
            }
            // Runs before navHeaderLayout is searched, so anything LayoutDrawerBinding.bind raises
            // surfaces before the second include is checked.
            LayoutDrawerBinding binding_navDrawerView = LayoutDrawerBinding.bind(navDrawerView);

            id = R.id.navHeaderLayout;
            View navHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (navHeaderLayout == null) {
                break missingId;
            }
            LayoutNavHeaderBinding binding_navHeaderLayout = LayoutNavHeaderBinding.bind(navHeaderLayout);

            // The cast requires the layout's root to be a LinearLayout.
            return new LoutHomeDrawerBinding((LinearLayout) rootView, binding_navDrawerView,
                    binding_navHeaderLayout);
        }
        // Only ids checked in this method reach this message; failures inside the nested bind
        // calls do not pass through here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
