/*
 * Gives typed access to the views of the layout_big_native_ad_admob_for_language_screen_shrimmer
 * layout, rooted at a ConstraintLayout rather than a NativeAdView. Inflation goes through bind,
 * which finds seven children by ID and reuses the root itself for adView, so every public field is
 * set once construction succeeds. A tree inflated elsewhere can be bound too, provided its top
 * element is a ConstraintLayout.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.bramerel.gallery.photo.albums.R;

public final class LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding implements ViewBinding {
    public final AppCompatTextView adAdvertiser;
    public final AppCompatTextView adAttribute;
    public final AppCompatTextView adDescription;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    /**
     * Not looked up by ID: bind stores the root here, so adView and getRoot() are the same object.
     */
    public final ConstraintLayout adView;
    public final AppCompatButton callToAction;
    public final MediaView mediaView;
    private final ConstraintLayout rootView;

    private LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout2, AppCompatButton appCompatButton, MediaView mediaView) {
        this.rootView = constraintLayout;
        this.adAdvertiser = appCompatTextView;
        this.adAttribute = appCompatTextView2;
        this.adDescription = appCompatTextView3;
        this.adIcon = appCompatImageView;
        this.adTitle = appCompatTextView4;
        this.adView = constraintLayout2;
        this.callToAction = appCompatButton;
        this.mediaView = mediaView;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers get the concrete root type without
     * casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes from XML take no effect until
        // it is placed in a container.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build matching layout params
        // while leaving attachment to the step below.
        View inflate = layoutInflater.inflate(R.layout.layout_big_native_ad_admob_for_language_screen_shrimmer, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding bind(View view) {
        // i follows each lookup so the thrown message names the view that was not found; for
        // example, if callToAction is missing, i was set to R.id.callToAction just before and the
        // message ends with its resource name.
        int i = R.id.adAdvertiser;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.adAdvertiser);
        if (appCompatTextView != null) {
            i = R.id.adAttribute;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.adAttribute);
            if (appCompatTextView2 != null) {
                i = R.id.adDescription;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.adDescription);
                if (appCompatTextView3 != null) {
                    i = R.id.adIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.adIcon);
                    if (appCompatImageView != null) {
                        i = R.id.adTitle;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.adTitle);
                        if (appCompatTextView4 != null) {
                            // The root is cast here, midway through the lookups; a root of another
                            // type throws ClassCastException at this point, before callToAction
                            // and mediaView are checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.callToAction;
                            AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.callToAction);
                            if (appCompatButton != null) {
                                i = R.id.mediaView;
                                MediaView mediaView = (MediaView) view.findViewById(R.id.mediaView);
                                if (mediaView != null) {
                                    return new LayoutBigNativeAdAdmobForLanguageScreenShrimmerBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatImageView, appCompatTextView4, constraintLayout, appCompatButton, mediaView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven ID lookups returned null; a found view of the wrong
        // class fails at its own cast instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
