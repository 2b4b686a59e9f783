/*
 * Binds the _item_first_images layout, rooted in a LinearLayout, to an image, a card, a selection
 * checkbox, a video-duration label and a video layout. inflate creates the tree and hands its root
 * to bind. bind checks the five children in field order and builds the binding only when all of
 * them exist. Any missing child throws before a binding is made, so callers never get a partly
 * filled instance.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemFirstImagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final CardView mainCard;

    @NonNull
    public final CheckBox selectCheck;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final LinearLayout videoLayout;

    private ItemFirstImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
            @NonNull CardView mainCard, @NonNull CheckBox selectCheck, @NonNull TextView tvVideoDuration,
            @NonNull LinearLayout videoLayout) {
        this.rootView = rootView;
        this.imgImage = imgImage;
        this.mainCard = mainCard;
        this.selectCheck = selectCheck;
        this.tvVideoDuration = tvVideoDuration;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout._item_first_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstImagesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id tracks the view being searched. For example, if img_image and mainCard resolve but
        // selectCheck does not, the break leaves selectCheck's id for the message and the later
        // views are never looked up.
        missingId: {
            id = R.id.img_image;
            ImageView imgImage = rootView.findViewById(id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.mainCard;
            CardView mainCard = rootView.findViewById(id);
            if (mainCard == null) {
                break missingId;
            }

            id = R.id.selectCheck;
            CheckBox selectCheck = rootView.findViewById(id);
            if (selectCheck == null) {
                break missingId;
            }

            id = R.id.tvVideoDuration;
            TextView tvVideoDuration = rootView.findViewById(id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            LinearLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemFirstImagesBinding((LinearLayout) rootView, imgImage, mainCard, selectCheck,
                    tvVideoDuration, videoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message text is the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
