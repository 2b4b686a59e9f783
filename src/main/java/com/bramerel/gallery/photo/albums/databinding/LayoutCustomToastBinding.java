/*
 * Gives typed access to the custom toast layout: a LinearLayout root holding an image and a text
 * view. inflate creates the tree and bind checks that both children exist before constructing the
 * object.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutCustomToastBinding implements ViewBinding {
    public final ImageView image;
    private final LinearLayout rootView;
    public final TextView text;
    /**
     * Refers to the same LinearLayout as rootView; bind passes the root for both.
     */
    public final LinearLayout toastLayoutRoot;

    private LayoutCustomToastBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.text = textView;
        this.toastLayoutRoot = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false; the parent, if given, only provides layout params, and the
        // explicit addView below throws NullPointerException when attachToParent is true with a
        // null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_custom_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCustomToastBinding bind(View view) {
        // i records the ID under lookup so the exception names whichever of image or text was
        // missing first.
        int i = R.id.image;
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        if (imageView != null) {
            i = R.id.text;
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (textView != null) {
                // A root that is not a LinearLayout fails here with ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                return new LayoutCustomToastBinding(linearLayout, imageView, textView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
