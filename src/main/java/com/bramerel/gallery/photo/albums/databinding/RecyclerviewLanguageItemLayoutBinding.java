/*
 * Binds the recyclerview_language_item_layout layout, whose LinearLayout root holds a check image,
 * a ShapeableImageView, a MaterialTextView and a divider view. inflate inflates the layout with an
 * optional parent and then calls bind. bind finds four children by id and reuses the root as
 * imgItemBackground. A missing child stops bind with an error naming its id, so every returned
 * instance has all six references set.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.gallery.photo.albums.R;

public final class RecyclerviewLanguageItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    /**
     * Same object as the root, because bind assigns the cast root here. Changes made through this
     * field, such as a background, apply to the whole layout.
     */
    @NonNull
    public final LinearLayout imgItemBackground;

    @NonNull
    public final ShapeableImageView imgLanguageImage;

    @NonNull
    public final MaterialTextView txtLanguageName;

    /**
     * Typed as plain View, so bind accepts whatever widget carries the viewDivider id.
     */
    @NonNull
    public final View viewDivider;

    private RecyclerviewLanguageItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
            @NonNull LinearLayout imgItemBackground, @NonNull ShapeableImageView imgLanguageImage,
            @NonNull MaterialTextView txtLanguageName, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgItemBackground = imgItemBackground;
        this.imgLanguageImage = imgLanguageImage;
        this.txtLanguageName = txtLanguageName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recyclerview_language_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewLanguageItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            // imgCheck is checked before the root is reused, so a missing check image is reported
            // without the root ever being cast.
            id = R.id.imgCheck;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            // findChildViewById skips the view it is called on, so the root cannot be found by
            // lookup and is taken by direct cast instead. A root that is not a LinearLayout throws
            // ClassCastException here, after imgCheck was found but before the remaining lookups.
            LinearLayout imgItemBackground = (LinearLayout) rootView;

            id = R.id.imgLanguageImage;
            ShapeableImageView imgLanguageImage = ViewBindings.findChildViewById(rootView, id);
            if (imgLanguageImage == null) {
                break missingId;
            }

            id = R.id.txtLanguageName;
            MaterialTextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (txtLanguageName == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Both rootView and imgItemBackground receive the same LinearLayout.
            return new RecyclerviewLanguageItemLayoutBinding((LinearLayout) rootView, imgCheck, imgItemBackground,
                    imgLanguageImage, txtLanguageName, viewDivider);
        }
        // id still holds the id of the lookup that broke out, for instance R.id.txtLanguageName
        // when the text view is missing. Its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
