/*
 * Binds a photo list header layout with a LinearLayout root. Its typed children are a CardView, a
 * CheckBox, a RecyclerView and three CustomTextViews. Each inflate overload inflates the layout
 * and passes its root to bind, which looks up the six children by id in order. Any absent child
 * stops the search and throws a NullPointerException naming it, so the fields of a returned
 * binding are all set. The binding only holds references; the RecyclerView's adapter and the text
 * values are left to callers.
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
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ListItemPhotosHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardStory;

    @NonNull
    public final CheckBox checkAll;

    @NonNull
    public final RecyclerView rcvStory;

    @NonNull
    public final CustomTextView titleTv;

    @NonNull
    public final CustomTextView tvCounter;

    @NonNull
    public final CustomTextView txtDate;

    /**
     * Private, so bind is the only path to an instance; the three CustomTextView parameters share
     * a type, so their order must match bind's call exactly.
     */
    private ListItemPhotosHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardStory, @NonNull CheckBox checkAll,
            @NonNull RecyclerView rcvStory, @NonNull CustomTextView titleTv,
            @NonNull CustomTextView tvCounter, @NonNull CustomTextView txtDate) {
        this.rootView = rootView;
        this.cardStory = cardStory;
        this.checkAll = checkAll;
        this.rcvStory = rcvStory;
        this.titleTv = titleTv;
        this.tvCounter = tvCounter;
        this.txtDate = txtDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPhotosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPhotosHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, then
        // attaches it manually when asked; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_photos_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPhotosHeaderBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // A null lookup breaks out of this labelled block, so the return is skipped and id names
        // the view that was missing. Example: if tvCounter is absent, cardStory through titleTv
        // were found, txt_date is never searched, and the message names tvCounter.
        missingId: {
            id = R.id.cardStory;
            CardView cardStory = ViewBindings.findChildViewById(rootView, id);
            if (cardStory == null) {
                break missingId;
            }

            id = R.id.checkAll;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.rcvStory;
            RecyclerView rcvStory = ViewBindings.findChildViewById(rootView, id);
            if (rcvStory == null) {
                break missingId;
            }

            id = R.id.titleTv;
            // CustomTextView is a project view class; the generic lookup casts to it on assignment
            // and throws ClassCastException if the view under titleTv is a plain TextView.
            CustomTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            CustomTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.txt_date;
            CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ListItemPhotosHeaderBinding((LinearLayout) rootView, cardStory, checkAll,
                    rcvStory, titleTv, tvCounter, txtDate);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
