/*
 * Wraps an inflated item_tools_new layout: a CardView root containing an ImageView icon, a
 * RelativeLayout and a TextView title. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves the three children by ID and throws, naming the first missing one, if any is
 * absent. The root card is exposed twice, through getRoot and through the cardMain field, and both
 * hold the same object.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemToolsNewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CardView cardMain;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView txtTitle;

    private ItemToolsNewBinding(@NonNull CardView rootView, @NonNull CardView cardMain, @NonNull ImageView imgIcon, @NonNull RelativeLayout rlMain, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cardMain = cardMain;
        this.imgIcon = imgIcon;
        this.rlMain = rlMain;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemToolsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_tools_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemToolsNewBinding bind(@NonNull View rootView) {
        // The root is cast here rather than searched for, because findChildViewById looks only
        // among the descendants of rootView, never at rootView itself. A root that is not a
        // CardView fails here with ClassCastException before any lookup runs.
        CardView cardMain = (CardView) rootView;
        int id = R.id.img_icon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_icon);
        if (imgIcon != null) {
            id = R.id.rlMain;
            RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMain);
            if (rlMain != null) {
                id = R.id.txt_title;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                if (txtTitle != null) {
                    // cardMain is passed twice: once as the root and once as the public cardMain
                    // field.
                    return new ItemToolsNewBinding(cardMain, cardMain, imgIcon, rlMain, txtTitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
