/*
 * Wraps an inflated item_moment_1 layout: a CardView root holding an ImageView and a LinearLayout,
 * both found by ID. Both inflate overloads end in bind, and bind can also take a view inflated
 * elsewhere. The result exposes the two children as final fields and the card through getRoot. If
 * a child is missing, bind throws and names the first ID it could not find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemMoment1Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image11;

    @NonNull
    public final LinearLayout layout1;

    private ItemMoment1Binding(@NonNull CardView rootView, @NonNull ImageView image11, @NonNull LinearLayout layout1) {
        this.rootView = rootView;
        this.image11 = image11;
        this.layout1 = layout1;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMoment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself, and the parent still
        // supplies layout params. Attaching afterwards keeps that behaviour, and attachToParent
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_moment_1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMoment1Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below names the view that was
        // missing.
        int id = R.id.image11;
        ImageView image11 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image11);
        if (image11 != null) {
            id = R.id.layout1;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout1);
            if (layout1 != null) {
                return new ItemMoment1Binding((CardView) rootView, image11, layout1);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
