/*
 * Binds the menu_checkbox_layout layout, whose LinearLayout root holds a single AppCompatCheckBox,
 * and exposes that checkbox as menuCheckbox. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the checkbox by id and throws if it is missing, so every returned
 * instance has a non-null checkbox.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class MenuCheckboxLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox menuCheckbox;

    private MenuCheckboxLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox menuCheckbox) {
        this.rootView = rootView;
        this.menuCheckbox = menuCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_checkbox_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCheckboxLayoutBinding bind(@NonNull View rootView) {
        // The lookup breaks out to the error below when its view is missing.
        int id;
        // With only one lookup, id is R.id.menu_checkbox whenever the block is left by break, and
        // the error names that id.
        missingId: {
            id = R.id.menu_checkbox;
            AppCompatCheckBox menuCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (menuCheckbox == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new MenuCheckboxLayoutBinding((LinearLayout) rootView, menuCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
