/*
 * Wraps an inflated layout_big_native_ad_admob_for_exit_dialog layout. Its root is a Google Mobile
 * Ads NativeAdView holding advertiser, description, icon, store, title, call-to-action, media and
 * rating views, plus two LinearLayouts and a text view. The inflate overloads inflate the layout
 * and pass it to bind. bind looks up the eleven children by ID in a fixed order and throws, naming
 * the first missing one, unless all are present. Public fields give typed access to each child,
 * and getRoot returns the NativeAdView.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.gallery.photo.albums.R;

public final class LayoutBigNativeAdAdmobForExitDialogBinding implements ViewBinding {
    /**
     * Held as a NativeAdView, so getRoot returns that type, and bind's final cast requires the
     * layout root to be one.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adDescription;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final TextView adTitle;

    /**
     * callToAction is typed AppCompatButton, so the view at that ID must be an AppCompatButton
     * instance for the cast in bind to succeed.
     */
    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout ll;

    /**
     * MediaView comes from the same Google Mobile Ads native ad package as the NativeAdView root.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final AppCompatTextView textView3;

    private LayoutBigNativeAdAdmobForExitDialogBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser, @NonNull TextView adDescription, @NonNull ImageView adIcon, @NonNull TextView adStore, @NonNull TextView adTitle, @NonNull AppCompatButton callToAction, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout ll, @NonNull MediaView mediaView, @NonNull RatingBar ratingBar, @NonNull AppCompatTextView textView3) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adStore = adStore;
        this.adTitle = adTitle;
        this.callToAction = callToAction;
        this.linearLayout3 = linearLayout3;
        this.ll = ll;
        this.mediaView = mediaView;
        this.ratingBar = ratingBar;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBigNativeAdAdmobForExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBigNativeAdAdmobForExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the NativeAdView root itself. attachToParent true
        // then adds it to parent, which must be non-null.
        View view = inflater.inflate(R.layout.layout_big_native_ad_admob_for_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutBigNativeAdAdmobForExitDialogBinding bind(@NonNull View rootView) {
        // Each lookup first sets id, then checks for null. On the first null, control falls
        // through every enclosing block to the exception below, with id still naming that view.
        // For example, the message names ad_store if the store text is missing.
        int id = R.id.adAdvertiser;
        TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, R.id.adAdvertiser);
        if (adAdvertiser != null) {
            id = R.id.adDescription;
            TextView adDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.adDescription);
            if (adDescription != null) {
                id = R.id.adIcon;
                ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.adIcon);
                if (adIcon != null) {
                    // ad_store and rating_bar use snake case while the other IDs here are camel
                    // case, so the R.id names must match the layout exactly.
                    id = R.id.ad_store;
                    TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_store);
                    if (adStore != null) {
                        id = R.id.adTitle;
                        TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.adTitle);
                        if (adTitle != null) {
                            id = R.id.callToAction;
                            AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.callToAction);
                            if (callToAction != null) {
                                id = R.id.linearLayout3;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
                                if (linearLayout3 != null) {
                                    id = R.id.ll;
                                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
                                    if (ll != null) {
                                        id = R.id.mediaView;
                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaView);
                                        if (mediaView != null) {
                                            id = R.id.rating_bar;
                                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_bar);
                                            if (ratingBar != null) {
                                                id = R.id.textView3;
                                                AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
                                                if (textView3 != null) {
                                                    // All eleven children were found. Only now is the
                                                    // root cast to NativeAdView, and a mismatch throws
                                                    // ClassCastException instead of the missing-view
                                                    // exception.
                                                    return new LayoutBigNativeAdAdmobForExitDialogBinding((NativeAdView) rootView, adAdvertiser, adDescription, adIcon, adStore, adTitle, callToAction, linearLayout3, ll, mediaView, ratingBar, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A lookup failure at any nesting depth lands here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
