/*
 * Binds the particular-moment layout, rooted in a RelativeLayout, to four required children: a
 * CustomAsymmetricGrid, a FloatingActionButton, a Toolbar and a FrameLayout. Both inflate
 * overloads inflate without attaching, add the root to a parent only when asked, and then call
 * bind. bind resolves the ids in a fixed order and either returns the binding or throws a
 * NullPointerException carrying the name of the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melnykov.fab.FloatingActionButton;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomAsymmetricGrid;

public final class ActivityParticularMomentDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomAsymmetricGrid asymmetricGridView;

    @NonNull
    public final FloatingActionButton btnPlay;

    @NonNull
    public final Toolbar particularMomentDataToolbar;

    @NonNull
    public final FrameLayout rlAd;

    /**
     * Only bind invokes this, after every lookup succeeds, so each field is non-null.
     */
    private ActivityParticularMomentDataBinding(@NonNull RelativeLayout rootView,
                                                @NonNull CustomAsymmetricGrid asymmetricGridView, @NonNull FloatingActionButton btnPlay,
                                                @NonNull Toolbar particularMomentDataToolbar, @NonNull FrameLayout rlAd) {
        this.rootView = rootView;
        this.asymmetricGridView = asymmetricGridView;
        this.btnPlay = btnPlay;
        this.particularMomentDataToolbar = particularMomentDataToolbar;
        this.rlAd = rlAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParticularMomentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root unattached, so the caller must place getRoot() into the view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParticularMomentDataBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent serves only to build the root's layout parameters.
        // Attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_particular_moment_data, parent, false);
        // With attachToParent set to true, a null parent throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParticularMomentDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.asymmetric_gridView;
            // findViewById is generic, so each lookup is cast to its declared type. A view with
            // this id but of another class throws ClassCastException instead of taking the
            // missing-id path.
            CustomAsymmetricGrid asymmetricGridView = rootView.findViewById(id);
            if (asymmetricGridView == null) {
                break missingId;
            }

            id = R.id.btn_play;
            FloatingActionButton btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.particular_moment_data_toolbar;
            Toolbar particularMomentDataToolbar = rootView.findViewById(id);
            if (particularMomentDataToolbar == null) {
                break missingId;
            }

            id = R.id.rl_ad;
            FrameLayout rlAd = rootView.findViewById(id);
            if (rlAd == null) {
                break missingId;
            }

            // The root is cast only at construction, so a root that is not a RelativeLayout throws
            // ClassCastException, and only after all four children were found.
            return new ActivityParticularMomentDataBinding((RelativeLayout) rootView, asymmetricGridView,
                    btnPlay, particularMomentDataToolbar, rlAd);
        }
        // id holds whichever id failed. If btn_play is absent, the message names R.id.btn_play,
        // and the toolbar and rl_ad lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
