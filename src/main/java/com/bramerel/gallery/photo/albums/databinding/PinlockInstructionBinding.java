/*
 * Binds the pinlock_instruction layout, whose PercentRelativeLayout root contains a bottom
 * section, a submit CustomButton, a FrameLayout, a header section and a CustomTextView. The
 * inflate overloads inflate the layout and then call bind; bind can also be called on a tree
 * inflated elsewhere from the same layout. bind looks up five child views in a fixed order and
 * throws on the first one that is missing, naming it by resource name. A returned instance
 * therefore always holds all five.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomButton;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class PinlockInstructionBinding implements ViewBinding {
    /**
     * Root of the bound tree, obtained by casting the view passed to bind. It is a separate object
     * from bottom and rltHeader even though those share its type.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final PercentRelativeLayout bottom;

    @NonNull
    public final CustomButton btnSubmit;

    /**
     * A plain FrameLayout reference; the binding only locates it and adds no content to it.
     */
    @NonNull
    public final FrameLayout rltAds;

    @NonNull
    public final PercentRelativeLayout rltHeader;

    @NonNull
    public final CustomTextView txtDesc;

    private PinlockInstructionBinding(@NonNull PercentRelativeLayout rootView, @NonNull PercentRelativeLayout bottom,
            @NonNull CustomButton btnSubmit, @NonNull FrameLayout rltAds, @NonNull PercentRelativeLayout rltHeader,
            @NonNull CustomTextView txtDesc) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnSubmit = btnSubmit;
        this.rltAds = rltAds;
        this.rltHeader = rltHeader;
        this.txtDesc = txtDesc;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinlockInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinlockInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; the optional addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.pinlock_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinlockInstructionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // Lookups run as bottom, btn_submit, rlt_ads, rlt_header, txt_desc. When more than one
        // view is missing, only the first in this order is reported; for instance, a layout
        // missing both rlt_ads and txt_desc throws for rlt_ads.
        missingId: {
            id = R.id.bottom;
            PercentRelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rlt_ads;
            FrameLayout rltAds = ViewBindings.findChildViewById(rootView, id);
            if (rltAds == null) {
                break missingId;
            }

            id = R.id.rlt_header;
            PercentRelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
            if (rltHeader == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            CustomTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a wrong root type surfaces as
            // ClassCastException rather than as the missing-view error.
            return new PinlockInstructionBinding((PercentRelativeLayout) rootView, bottom, btnSubmit, rltAds,
                    rltHeader, txtDesc);
        }
        // getResourceName turns the stored int id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
