/*
 * Binds the secure action-mode layout: a LinearLayout root holding three ImageViews
 * (back_menu_select, img_select, img_unhide), two LinearLayout rows (layout_select and
 * layout_select_all) and the txt_selcted_count TextView. Callers either inflate through an inflate
 * overload or pass an already inflated root to bind, and both paths end in bind. bind resolves the
 * six children in a fixed order and creates the binding only when every one exists. Otherwise the
 * first absent id becomes the message of a NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutSecureActionModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backMenuSelect;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView imgUnhide;

    @NonNull
    public final LinearLayout layoutSelect;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final TextView txtSelctedCount;

    /**
     * Private, so every instance goes through bind's checks; parameter order must match the call
     * in bind, since several arguments share a type.
     */
    private LayoutSecureActionModeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backMenuSelect, @NonNull ImageView imgSelect,
            @NonNull ImageView imgUnhide, @NonNull LinearLayout layoutSelect,
            @NonNull LinearLayout layoutSelectAll, @NonNull TextView txtSelctedCount) {
        this.rootView = rootView;
        this.backMenuSelect = backMenuSelect;
        this.imgSelect = imgSelect;
        this.imgUnhide = imgUnhide;
        this.layoutSelect = layoutSelect;
        this.layoutSelectAll = layoutSelectAll;
        this.txtSelctedCount = txtSelctedCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecureActionModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSecureActionModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params; attaching happens below so bind
        // receives the inflated root itself, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_secure_action_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecureActionModeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return and leaving id set to the
        // view that failed. Example: if img_unhide is absent, back_menu_select and img_select have
        // been found, the break leaves id equal to R.id.img_unhide, and the thrown message names
        // that resource.
        missingId: {
            id = R.id.back_menu_select;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view of another class under this id throws ClassCastException.
            ImageView backMenuSelect = ViewBindings.findChildViewById(rootView, id);
            if (backMenuSelect == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.img_unhide;
            ImageView imgUnhide = ViewBindings.findChildViewById(rootView, id);
            if (imgUnhide == null) {
                break missingId;
            }

            id = R.id.layout_select;
            LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelect == null) {
                break missingId;
            }

            id = R.id.layout_select_all;
            LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectAll == null) {
                break missingId;
            }

            id = R.id.txt_selcted_count;
            TextView txtSelctedCount = ViewBindings.findChildViewById(rootView, id);
            if (txtSelctedCount == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutSecureActionModeBinding((LinearLayout) rootView, backMenuSelect,
                    imgSelect, imgUnhide, layoutSelect, layoutSelectAll, txtSelctedCount);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // reads as a layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
