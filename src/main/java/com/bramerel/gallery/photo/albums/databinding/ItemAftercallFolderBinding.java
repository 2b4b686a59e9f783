/*
 * Binds the item_aftercall_folder layout to an album image, an album title and a clickable
 * container. bind looks up the image and the text by id, while the click target is the root
 * itself, so only two lookups can fail. inflate builds the tree and passes its root to bind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bramerel.gallery.photo.albums.R;

public final class ItemAftercallFolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind assigns the found view to this type, so a view with this id of another class throws
     * ClassCastException rather than taking the missing-view path.
     */
    @NonNull
    public final RoundedImageView imgAlbum;

    /**
     * Same object as rootView, held under a second name and set without any lookup.
     */
    @NonNull
    public final RelativeLayout itemClick;

    @NonNull
    public final TextView txtAlbum;

    private ItemAftercallFolderBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgAlbum,
            @NonNull RelativeLayout itemClick, @NonNull TextView txtAlbum) {
        this.rootView = rootView;
        this.imgAlbum = imgAlbum;
        this.itemClick = itemClick;
        this.txtAlbum = txtAlbum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAftercallFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAftercallFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the item root. A given parent only supplies
        // layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_aftercall_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAftercallFolderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.img_album;
            RoundedImageView imgAlbum = rootView.findViewById(id);
            if (imgAlbum == null) {
                break missingId;
            }

            // The root is cast directly instead of searched, and id is left unchanged, so this
            // step cannot break out. A root of another type throws ClassCastException here.
            RelativeLayout itemClick = (RelativeLayout) rootView;

            id = R.id.txt_album;
            TextView txtAlbum = rootView.findViewById(id);
            if (txtAlbum == null) {
                break missingId;
            }

            // rootView and itemClick receive the same instance.
            return new ItemAftercallFolderBinding((RelativeLayout) rootView, imgAlbum, itemClick, txtAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
