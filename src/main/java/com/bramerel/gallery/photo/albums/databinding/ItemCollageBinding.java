/*
 * Binds the item_collage layout, a CardView root holding one StickerView, to a typed field.
 * inflate builds the tree and passes its root to bind. bind either returns the binding or throws,
 * naming the missing sticker view.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.photocollage.StickerView;

public final class ItemCollageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final StickerView stickerview;

    private ItemCollageBinding(@NonNull CardView rootView, @NonNull StickerView stickerview) {
        this.rootView = rootView;
        this.stickerview = stickerview;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the card itself. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // With a single required view, the only id that can appear in the error is stickerview's.
        missingId: {
            id = R.id.stickerview;
            StickerView stickerview = rootView.findViewById(id);
            if (stickerview == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException.
            return new ItemCollageBinding((CardView) rootView, stickerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
