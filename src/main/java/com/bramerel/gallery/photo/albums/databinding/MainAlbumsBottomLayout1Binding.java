/*
 * Binds a bottom layout with a LinearLayout root holding fourteen typed children. These are four
 * action TextViews, five ImageViews (imgASC, imgDESC, imgDate, imgName, imgSize) and five
 * LinearLayout rows with the matching suffixes. Both inflate overloads pass the inflated root to
 * bind, which searches for the fourteen ids one after another. bind returns a binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was
 * not found, so the fields of any returned binding are all set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

/**
 * Every child field is final and set once in the constructor, so the references stay fixed for the
 * binding's lifetime.
 */
public final class MainAlbumsBottomLayout1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionFour;

    @NonNull
    public final TextView actionOne;

    @NonNull
    public final TextView actionThree;

    @NonNull
    public final TextView actionTwo;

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
     * Private, so instances come only from bind. Many parameters share a type, so swapping two of
     * them, such as actionOne and actionTwo or linDate and linName, would compile and silently
     * point fields at the wrong views. Arguments must follow this exact order.
     */
    private MainAlbumsBottomLayout1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView actionFour, @NonNull TextView actionOne,
            @NonNull TextView actionThree, @NonNull TextView actionTwo, @NonNull ImageView imgASC,
            @NonNull ImageView imgDESC, @NonNull ImageView imgDate,
            @NonNull ImageView imgName, @NonNull ImageView imgSize,
            @NonNull LinearLayout linASC, @NonNull LinearLayout linDESC,
            @NonNull LinearLayout linDate, @NonNull LinearLayout linName,
            @NonNull LinearLayout linSize) {
        this.rootView = rootView;
        this.actionFour = actionFour;
        this.actionOne = actionOne;
        this.actionThree = actionThree;
        this.actionTwo = actionTwo;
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
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAlbumsBottomLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAlbumsBottomLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, not the
        // parent. When attachToParent is true, the root is added to the parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.main_albums_bottom_layout1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAlbumsBottomLayout1Binding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the constructor call and leaving id
        // holding the failed lookup. Only the first missing view is reported. Example: if imgDate
        // and linSize are both absent, the search stops at imgDate, linSize is never checked, and
        // the message names imgDate.
        missingId: {
            id = R.id.actionFour;
            // findChildViewById is generic, so the result is cast to TextView at this assignment;
            // a view of another class under the id throws ClassCastException instead of breaking
            // out.
            TextView actionFour = ViewBindings.findChildViewById(rootView, id);
            if (actionFour == null) {
                break missingId;
            }

            id = R.id.actionOne;
            TextView actionOne = ViewBindings.findChildViewById(rootView, id);
            if (actionOne == null) {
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

            // The five ImageViews are checked before the LinearLayout rows, so a missing image is
            // reported ahead of any missing row.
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

            // The five rows are checked last, each with the same break-on-null rule as the views
            // above.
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

            // Casting the root throws ClassCastException unless it is a LinearLayout. The argument
            // order here must mirror the constructor's parameter list.
            return new MainAlbumsBottomLayout1Binding((LinearLayout) rootView, actionFour,
                    actionOne, actionThree, actionTwo, imgASC, imgDESC, imgDate, imgName, imgSize,
                    linASC, linDESC, linDate, linName, linSize);
        }
        // getResourceName converts the failing numeric id into its resource name, so the exception
        // identifies which of the fourteen required views was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
