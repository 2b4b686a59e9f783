/*
 * Holds typed references to the big native ad layout: the NativeAdView root plus eight child
 * views, among them title, icon, media view and call-to-action button. inflate creates the tree
 * and delegates to bind; bind resolves each child by ID in a fixed order and constructs the object
 * only when all are present, so no field is ever null.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.gallery.photo.albums.R;

public final class LayoutBigNativeAdMobBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final TextView adDescription;
    public final ImageView adIcon;
    public final TextView adTitle;
    public final AppCompatButton callToAction;
    public final LinearLayout linearLayout3;
    public final MediaView mediaView;
    private final NativeAdView rootView;
    /**
     * Bound to R.id.textView3 through the constructor's textView4 argument; the argument named
     * textView3 feeds adTitle, so keep the argument order when editing the constructor call.
     */
    public final TextView textView3;

    private LayoutBigNativeAdMobBinding(NativeAdView nativeAdView, TextView textView, TextView textView2, ImageView imageView, TextView textView3, AppCompatButton appCompatButton, LinearLayout linearLayout, MediaView mediaView, TextView textView4) {
        this.rootView = nativeAdView;
        this.adAdvertiser = textView;
        this.adDescription = textView2;
        this.adIcon = imageView;
        this.adTitle = textView3;
        this.callToAction = appCompatButton;
        this.linearLayout3 = linearLayout;
        this.mediaView = mediaView;
        this.textView3 = textView4;
    }

    /**
     * Covariant override returning NativeAdView, so the root's NativeAdView methods are reachable
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static LayoutBigNativeAdMobBinding inflate(LayoutInflater layoutInflater) {
        // A null parent gives the root no layout params from a container, so size and margin
        // attributes on its XML root are not applied at this point.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBigNativeAdMobBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the view is added explicitly below,
        // and a null viewGroup then raises NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_big_native_ad_mob, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBigNativeAdMobBinding bind(View view) {
        // Each step sets i before its lookup; when a lookup returns null the chain falls through
        // to the throw with i naming that view, e.g. a missing mediaView yields a message ending
        // in its id resource name.
        int i = R.id.adAdvertiser;
        TextView textView = (TextView) view.findViewById(R.id.adAdvertiser);
        if (textView != null) {
            i = R.id.adDescription;
            TextView textView2 = (TextView) view.findViewById(R.id.adDescription);
            if (textView2 != null) {
                i = R.id.adIcon;
                ImageView imageView = (ImageView) view.findViewById(R.id.adIcon);
                if (imageView != null) {
                    i = R.id.adTitle;
                    TextView textView3 = (TextView) view.findViewById(R.id.adTitle);
                    if (textView3 != null) {
                        i = R.id.callToAction;
                        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.callToAction);
                        if (appCompatButton != null) {
                            i = R.id.linearLayout3;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout3);
                            if (linearLayout != null) {
                                i = R.id.mediaView;
                                MediaView mediaView = (MediaView) view.findViewById(R.id.mediaView);
                                if (mediaView != null) {
                                    i = R.id.textView3;
                                    TextView textView4 = (TextView) view.findViewById(R.id.textView3);
                                    if (textView4 != null) {
                                        // All eight children exist at this point; the cast of view
                                        // to NativeAdView throws ClassCastException if the
                                        // layout's top element is of another type.
                                        return new LayoutBigNativeAdMobBinding((NativeAdView) view, textView, textView2, imageView, textView3, appCompatButton, linearLayout, mediaView, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
