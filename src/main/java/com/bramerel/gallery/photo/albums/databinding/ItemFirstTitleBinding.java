/*
 * Binds the _item_first_title layout, rooted in a LinearLayout, to a story card, a select-all
 * checkbox, a story RecyclerView and three CustomTextView labels. inflate builds the tree and
 * passes its root to bind. bind resolves the six children in order and returns a binding only when
 * every one is present. The first absent child ends the search and is named in the thrown
 * exception.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemFirstTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardStory;

    @NonNull
    public final CheckBox checkAll;

    @NonNull
    public final RecyclerView rcvStory;

    /**
     * Typed as CustomTextView, so a view with this id of another class fails the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final CustomTextView titleTv;

    @NonNull
    public final CustomTextView tvCounter;

    @NonNull
    public final CustomTextView tvMonthTitle;

    private ItemFirstTitleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStory,
            @NonNull CheckBox checkAll, @NonNull RecyclerView rcvStory, @NonNull CustomTextView titleTv,
            @NonNull CustomTextView tvCounter, @NonNull CustomTextView tvMonthTitle) {
        this.rootView = rootView;
        this.cardStory = cardStory;
        this.checkAll = checkAll;
        this.rcvStory = rcvStory;
        this.titleTv = titleTv;
        this.tvCounter = tvCounter;
        this.tvMonthTitle = tvMonthTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation yields the item root for bind. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout._item_first_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in field order and overwrite id each time. For example, if only tvCounter is
        // missing, cardStory through titleTv resolve, the break leaves tvCounter's id, and
        // tvMonthTitle is never searched.
        missingId: {
            id = R.id.cardStory;
            CardView cardStory = rootView.findViewById(id);
            if (cardStory == null) {
                break missingId;
            }

            id = R.id.checkAll;
            CheckBox checkAll = rootView.findViewById(id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.rcvStory;
            RecyclerView rcvStory = rootView.findViewById(id);
            if (rcvStory == null) {
                break missingId;
            }

            id = R.id.titleTv;
            CustomTextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            CustomTextView tvCounter = rootView.findViewById(id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tvMonthTitle;
            CustomTextView tvMonthTitle = rootView.findViewById(id);
            if (tvMonthTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemFirstTitleBinding((LinearLayout) rootView, cardStory, checkAll, rcvStory, titleTv,
                    tvCounter, tvMonthTitle);
        }
        // The resource name is resolved only on failure, so a successful bind does no name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
