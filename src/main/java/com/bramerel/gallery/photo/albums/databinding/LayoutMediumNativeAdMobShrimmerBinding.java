/*
 * Binds layout_medium_native_ad_mob_shrimmer, a NativeAdView root with eight required children, to
 * final fields. inflate builds the tree and delegates to bind, which finds the children by ID one
 * after another and throws on the first absent one, so a constructed instance has no null fields.
 * bind also accepts a tree inflated by other means if its top element is a NativeAdView.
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

public final class LayoutMediumNativeAdMobShrimmerBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final TextView adDescription;
    public final ImageView adIcon;
    public final TextView adTitle;
    public final AppCompatButton callToAction;
    public final LinearLayout linearLayout3;
    public final MediaView mediaView;
    private final NativeAdView rootView;
    /**
     * Set from the view with ID textView3; the constructor receives it as textView4, while its
     * textView3 argument is stored in adTitle.
     */
    public final TextView textView3;

    private LayoutMediumNativeAdMobShrimmerBinding(NativeAdView nativeAdView, TextView textView, TextView textView2, ImageView imageView, TextView textView3, AppCompatButton appCompatButton, LinearLayout linearLayout, MediaView mediaView, TextView textView4) {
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
     * Returns NativeAdView in place of View, letting callers use the root as a NativeAdView
     * directly.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static LayoutMediumNativeAdMobShrimmerBinding inflate(LayoutInflater layoutInflater) {
        // Inflating without a parent leaves the root without container-generated layout params.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutMediumNativeAdMobShrimmerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below, which needs a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_medium_native_ad_mob_shrimmer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutMediumNativeAdMobShrimmerBinding bind(View view) {
        // i trails the lookups so the error names the missing view; for example, with adTitle
        // absent, i holds R.id.adTitle and the message ends in that ID's resource name.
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
                                        // The cast to NativeAdView runs only after all eight
                                        // children are found; a root of another type throws
                                        // ClassCastException here.
                                        return new LayoutMediumNativeAdMobShrimmerBinding((NativeAdView) view, textView, textView2, imageView, textView3, appCompatButton, linearLayout, mediaView, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; wrong-typed views fail earlier at their casts.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
