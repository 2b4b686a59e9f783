/*
 * Binds the views of the fragment_photos1 layout, whose root is a LinearLayout, to typed fields.
 * Callers then reach the recycler list, ad container, play button, empty-state image and progress
 * bar without doing their own lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind resolves every child once and builds the instance only if all five are
 * present; otherwise it throws and no binding exists. The fields are final, so a binding always
 * refers to the tree it was built from.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentPhotos1Binding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView AllFolderRecyclerview;

    @NonNull
    public final FrameLayout adsView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final ImageView noDataAvailable;

    @NonNull
    public final ProgressBar progressbar;

    private FragmentPhotos1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView AllFolderRecyclerview,
            @NonNull FrameLayout adsView, @NonNull ImageView btnPlay, @NonNull ImageView noDataAvailable,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.AllFolderRecyclerview = AllFolderRecyclerview;
        this.adsView = adsView;
        this.btnPlay = btnPlay;
        this.noDataAvailable = noDataAvailable;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotos1Binding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so the root gets no layout params from a
        // container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotos1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, and bind needs that root. A given parent only supplies layout params, and
        // attaching is done by hand afterwards. Callers must pass a non-null parent whenever
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_photos1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotos1Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each lookup overwrites id before searching, so at a break id names the first missing
        // view in this order. For example, if the recycler view is found but adsView is not, the
        // message reports adsView's name.
        missingId: {
            id = R.id.All_folder_recyclerview;
            RecyclerView AllFolderRecyclerview = rootView.findViewById(id);
            if (AllFolderRecyclerview == null) {
                break missingId;
            }

            id = R.id.adsView;
            FrameLayout adsView = rootView.findViewById(id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.btn_play;
            ImageView btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.noDataAvailable;
            ImageView noDataAvailable = rootView.findViewById(id);
            if (noDataAvailable == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout, even
            // when all children were found.
            return new FragmentPhotos1Binding((LinearLayout) rootView, AllFolderRecyclerview, adsView, btnPlay,
                    noDataAvailable, progressbar);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
