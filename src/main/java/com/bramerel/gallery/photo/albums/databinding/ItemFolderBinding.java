/*
 * Binds the item_folder layout, rooted in a LinearLayout, to a folder image, select and video
 * icons, a card, a selection container and two CustomTextView labels. inflate builds the tree and
 * hands its root to bind, which looks up all seven children in a fixed order. The binding is built
 * only when all seven are found. Otherwise the first missing one is named in a
 * NullPointerException and nothing is returned.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFolder;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final CardView mainLayout;

    @NonNull
    public final RelativeLayout rltSelect;

    @NonNull
    public final CustomTextView txtFolderName;

    @NonNull
    public final CustomTextView txtNoImages;

    private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
            @NonNull ImageView imgSelect, @NonNull ImageView imgVideo, @NonNull CardView mainLayout,
            @NonNull RelativeLayout rltSelect, @NonNull CustomTextView txtFolderName,
            @NonNull CustomTextView txtNoImages) {
        this.rootView = rootView;
        this.imgFolder = imgFolder;
        this.imgSelect = imgSelect;
        this.imgVideo = imgVideo;
        this.mainLayout = mainLayout;
        this.rltSelect = rltSelect;
        this.txtFolderName = txtFolderName;
        this.txtNoImages = txtNoImages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the item root that bind needs. Here parent
        // is used only for layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id always holds the view being searched when a break happens. For example, with
        // img_folder, img_select and img_video present but main_layout absent, the error names
        // main_layout and the last three views are not searched.
        missingId: {
            id = R.id.img_folder;
            ImageView imgFolder = rootView.findViewById(id);
            if (imgFolder == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = rootView.findViewById(id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.img_video;
            ImageView imgVideo = rootView.findViewById(id);
            if (imgVideo == null) {
                break missingId;
            }

            // mainLayout is a child CardView found by id, distinct from the LinearLayout root.
            id = R.id.main_layout;
            CardView mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rlt_select;
            RelativeLayout rltSelect = rootView.findViewById(id);
            if (rltSelect == null) {
                break missingId;
            }

            id = R.id.txt_folder_name;
            // A view with this id that is not a CustomTextView fails the implicit cast with
            // ClassCastException rather than taking the missing-view path.
            CustomTextView txtFolderName = rootView.findViewById(id);
            if (txtFolderName == null) {
                break missingId;
            }

            id = R.id.txt_no_images;
            CustomTextView txtNoImages = rootView.findViewById(id);
            if (txtNoImages == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top view is not a LinearLayout.
            return new ItemFolderBinding((LinearLayout) rootView, imgFolder, imgSelect, imgVideo, mainLayout,
                    rltSelect, txtFolderName, txtNoImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
