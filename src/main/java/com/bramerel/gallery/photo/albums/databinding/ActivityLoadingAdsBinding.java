/*
 * Holds typed references to the activity_loading_ads layout: its RelativeLayout root and one
 * LottieAnimationView. The inflate overloads build the tree and pass it to bind. bind requires
 * that animation view to be present and throws otherwise, so a returned binding never has a null
 * field.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.photo.albums.R;

public final class ActivityLoadingAdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.lottieView anywhere below the root. bind fails if it is absent.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private ActivityLoadingAdsBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that the inflater returns the inflated RelativeLayout itself. When
        // attaching is wanted, it happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_loading_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingAdsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.lottieView;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            return new ActivityLoadingAdsBinding((RelativeLayout) rootView, lottieView);
        }
        // Only one view is checked, so reaching this line always means R.id.lottieView was not
        // found. Its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
