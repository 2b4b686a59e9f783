/*
 * Binds the pinlock_instruction1 layout, whose RelativeLayout root holds a CustomButton and two
 * LinearLayout sections, and exposes them as btnSubmit, loutBottom and rltHeader. Instances come
 * either from inflate or from calling bind on an existing tree. inflate inflates the layout and
 * optionally adds the root to a parent before calling bind. bind checks the three ids in the order
 * button, bottom section, header, and it stops at the first absent view.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomButton;

public final class PinlockInstruction1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final LinearLayout loutBottom;

    @NonNull
    public final LinearLayout rltHeader;

    private PinlockInstruction1Binding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnSubmit,
            @NonNull LinearLayout loutBottom, @NonNull LinearLayout rltHeader) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.loutBottom = loutBottom;
        this.rltHeader = rltHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinlockInstruction1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinlockInstruction1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the returned view as the new
        // root instead of the parent.
        View root = inflater.inflate(R.layout.pinlock_instruction1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinlockInstruction1Binding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            // The btn_submit id is also used by the pinlock_instruction binding. Each binding
            // resolves it only inside its own root, so the two never pick up each other's button.
            id = R.id.btn_submit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.loutBottom;
            LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
            if (loutBottom == null) {
                break missingId;
            }

            // The rlt_header view is typed as LinearLayout here, while the pinlock_instruction
            // binding types its rlt_header as PercentRelativeLayout. Each binding checks its id
            // only against its own layout.
            id = R.id.rlt_header;
            LinearLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
            if (rltHeader == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires the root to be a
            // RelativeLayout.
            return new PinlockInstruction1Binding((RelativeLayout) rootView, btnSubmit, loutBottom, rltHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
