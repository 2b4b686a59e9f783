/*
 * Holds typed references to the views of the main_photos_bottom_layout1 layout, so callers can
 * reach them without their own findViewById calls. Callers get an instance from one of the two
 * inflate overloads, which inflate the layout and hand the new root to bind. They can also call
 * bind directly on a view tree already inflated from that layout. bind looks up every required
 * child by id in a fixed order and fails on the first one that is absent, so an instance exists
 * only when all eighteen child views were found. All fields are final and are set once by the
 * private constructor.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class MainPhotosBottomLayout1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the six other action text views, the five image views and the five
     * LinearLayout containers below are all children found by id in bind. None of them is the root
     * itself.
     */
    @NonNull
    public final TextView actionAll;

    @NonNull
    public final TextView actionFour;

    @NonNull
    public final TextView actionOne;

    @NonNull
    public final TextView actionPhoto;

    @NonNull
    public final TextView actionThree;

    @NonNull
    public final TextView actionTwo;

    @NonNull
    public final TextView actionVideo;

    @NonNull
    public final ImageView imgASC;

    @NonNull
    public final ImageView imgDESC;

    @NonNull
    public final ImageView imgDate;

    @NonNull
    public final ImageView imgName;

    @NonNull
    public final ImageView imgSize;

    @NonNull
    public final LinearLayout linASC;

    @NonNull
    public final LinearLayout linDESC;

    @NonNull
    public final LinearLayout linDate;

    @NonNull
    public final LinearLayout linName;

    @NonNull
    public final LinearLayout linSize;

    /**
     * Found last in bind, so a missing switch is reported only after all seventeen earlier lookups
     * have passed.
     */
    @NonNull
    public final SwitchCompat showLable;

    private MainPhotosBottomLayout1Binding(@NonNull LinearLayout rootView, @NonNull TextView actionAll,
            @NonNull TextView actionFour, @NonNull TextView actionOne, @NonNull TextView actionPhoto,
            @NonNull TextView actionThree, @NonNull TextView actionTwo, @NonNull TextView actionVideo,
            @NonNull ImageView imgASC, @NonNull ImageView imgDESC, @NonNull ImageView imgDate,
            @NonNull ImageView imgName, @NonNull ImageView imgSize, @NonNull LinearLayout linASC,
            @NonNull LinearLayout linDESC, @NonNull LinearLayout linDate, @NonNull LinearLayout linName,
            @NonNull LinearLayout linSize, @NonNull SwitchCompat showLable) {
        this.rootView = rootView;
        this.actionAll = actionAll;
        this.actionFour = actionFour;
        this.actionOne = actionOne;
        this.actionPhoto = actionPhoto;
        this.actionThree = actionThree;
        this.actionTwo = actionTwo;
        this.actionVideo = actionVideo;
        this.imgASC = imgASC;
        this.imgDESC = imgDESC;
        this.imgDate = imgDate;
        this.imgName = imgName;
        this.imgSize = imgSize;
        this.linASC = linASC;
        this.linDESC = linDESC;
        this.linDate = linDate;
        this.linName = linName;
        this.linSize = linSize;
        this.showLable = showLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPhotosBottomLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters on the root element are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPhotosBottomLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because otherwise inflate would
        // return the parent instead of the new root. Passing parent still lets the root get layout
        // params generated by that parent.
        View root = inflater.inflate(R.layout.main_photos_bottom_layout1, parent, false);
        // parent must be non-null when attachToParent is true, since the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static MainPhotosBottomLayout1Binding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // id always holds the id of the lookup being tried, so after a break it names the first
        // view that was not found. For example, if actionAll and actionFour exist but actionOne
        // does not, the block exits with id equal to R.id.actionOne.
        missingId: {
            id = R.id.actionAll;
            TextView actionAll = ViewBindings.findChildViewById(rootView, id);
            if (actionAll == null) {
                break missingId;
            }

            id = R.id.actionFour;
            TextView actionFour = ViewBindings.findChildViewById(rootView, id);
            if (actionFour == null) {
                break missingId;
            }

            id = R.id.actionOne;
            TextView actionOne = ViewBindings.findChildViewById(rootView, id);
            if (actionOne == null) {
                break missingId;
            }

            id = R.id.actionPhoto;
            TextView actionPhoto = ViewBindings.findChildViewById(rootView, id);
            if (actionPhoto == null) {
                break missingId;
            }

            id = R.id.actionThree;
            TextView actionThree = ViewBindings.findChildViewById(rootView, id);
            if (actionThree == null) {
                break missingId;
            }

            id = R.id.actionTwo;
            TextView actionTwo = ViewBindings.findChildViewById(rootView, id);
            if (actionTwo == null) {
                break missingId;
            }

            id = R.id.actionVideo;
            TextView actionVideo = ViewBindings.findChildViewById(rootView, id);
            if (actionVideo == null) {
                break missingId;
            }

            id = R.id.imgASC;
            ImageView imgASC = ViewBindings.findChildViewById(rootView, id);
            if (imgASC == null) {
                break missingId;
            }

            id = R.id.imgDESC;
            ImageView imgDESC = ViewBindings.findChildViewById(rootView, id);
            if (imgDESC == null) {
                break missingId;
            }

            id = R.id.imgDate;
            ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
            if (imgDate == null) {
                break missingId;
            }

            id = R.id.imgName;
            ImageView imgName = ViewBindings.findChildViewById(rootView, id);
            if (imgName == null) {
                break missingId;
            }

            id = R.id.imgSize;
            ImageView imgSize = ViewBindings.findChildViewById(rootView, id);
            if (imgSize == null) {
                break missingId;
            }

            id = R.id.linASC;
            LinearLayout linASC = ViewBindings.findChildViewById(rootView, id);
            if (linASC == null) {
                break missingId;
            }

            id = R.id.linDESC;
            LinearLayout linDESC = ViewBindings.findChildViewById(rootView, id);
            if (linDESC == null) {
                break missingId;
            }

            id = R.id.linDate;
            LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
            if (linDate == null) {
                break missingId;
            }

            id = R.id.linName;
            LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
            if (linName == null) {
                break missingId;
            }

            id = R.id.linSize;
            LinearLayout linSize = ViewBindings.findChildViewById(rootView, id);
            if (linSize == null) {
                break missingId;
            }

            id = R.id.showLable;
            SwitchCompat showLable = ViewBindings.findChildViewById(rootView, id);
            if (showLable == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
            // if the given root is not a LinearLayout.
            return new MainPhotosBottomLayout1Binding((LinearLayout) rootView, actionAll, actionFour, actionOne,
                    actionPhoto, actionThree, actionTwo, actionVideo, imgASC, imgDESC, imgDate, imgName, imgSize, linASC,
                    linDESC, linDate, linName, linSize, showLable);
        }
        // Turns the numeric id into its full resource name, so the message carries a readable name
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
