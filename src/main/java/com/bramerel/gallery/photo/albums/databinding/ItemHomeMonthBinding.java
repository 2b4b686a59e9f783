/*
 * Binds the item_home_month layout, rooted in a RelativeLayout, to an image, a selection checkbox,
 * a video-duration label and a video layout. inflate builds the tree and passes its root to bind.
 * bind finds the four children in field order and builds the binding only when all exist.
 * Otherwise it throws with the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemHomeMonthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final CheckBox selectCheck;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final LinearLayout videoLayout;

    private ItemHomeMonthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
            @NonNull CheckBox selectCheck, @NonNull TextView tvVideoDuration, @NonNull LinearLayout videoLayout) {
        this.rootView = rootView;
        this.imgImage = imgImage;
        this.selectCheck = selectCheck;
        this.tvVideoDuration = tvVideoDuration;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the item root that bind expects. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMonthBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is reassigned before each search. For example, if img_image and selectCheck resolve
        // but tvVideoDuration does not, the message names tvVideoDuration and videoLayout is
        // skipped.
        missingId: {
            id = R.id.img_image;
            ImageView imgImage = rootView.findViewById(id);
            if (imgImage == null) {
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

            // The root must be a RelativeLayout or the cast throws ClassCastException.
            return new ItemHomeMonthBinding((RelativeLayout) rootView, imgImage, selectCheck, tvVideoDuration,
                    videoLayout);
        }
        // Name resolution happens only on the failure path, turning the numeric id into readable
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
