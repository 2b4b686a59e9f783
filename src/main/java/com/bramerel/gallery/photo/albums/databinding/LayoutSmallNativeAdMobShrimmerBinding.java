/*
 * Binds a small native ad layout whose root is a Google Mobile Ads NativeAdView. It holds typed
 * references to the advertiser TextView, icon ImageView, title TextView, a LinearLayout, a
 * ShimmerFrameLayout from the Facebook shimmer library, and another TextView. Both inflate
 * overloads feed bind, which finds the six children in a fixed order. It returns a binding only
 * when all are present, and otherwise throws a NullPointerException that names the first missing
 * id. Exposing the NativeAdView as the root lets callers use getRoot wherever that ad view type is
 * expected.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.gallery.photo.albums.R;

public final class LayoutSmallNativeAdMobShrimmerBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;

    @NonNull
    public final TextView textView3;

    /**
     * Private, so a binding only exists after bind has found every child; with three TextView
     * parameters, passing them in the wrong order would still compile.
     */
    private LayoutSmallNativeAdMobShrimmerBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adAdvertiser, @NonNull ImageView adIcon, @NonNull TextView adTitle,
            @NonNull LinearLayout linearLayout3,
            @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.linearLayout3 = linearLayout3;
        this.shimmerContainerBanner = shimmerContainerBanner;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmallNativeAdMobShrimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmallNativeAdMobShrimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the NativeAdView root and not the
        // parent; the root is added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_small_native_ad_mob_shrimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmallNativeAdMobShrimmerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out of this block with id still naming the failed view. Example:
        // if linearLayout3 is missing, adAdvertiser, adIcon and adTitle were found, and the
        // message names linearLayout3 while shimmer_container_banner and textView3 are never
        // searched.
        missingId: {
            id = R.id.adAdvertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.shimmer_container_banner;
            // The generic lookup is cast to ShimmerFrameLayout on assignment, so a different view
            // class under this id throws ClassCastException here.
            ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerBanner == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Throws ClassCastException unless the inflated root is a NativeAdView.
            return new LayoutSmallNativeAdMobShrimmerBinding((NativeAdView) rootView, adAdvertiser,
                    adIcon, adTitle, linearLayout3, shimmerContainerBanner, textView3);
        }
        // Reached only through a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
