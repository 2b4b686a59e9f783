/*
 * Gives typed access to the views of the big native ad layout used on the language screen: a
 * NativeAdView root and eight children. Either inflate method builds the view tree and passes it
 * to bind, which finds each child by ID and only then calls the private constructor, so an
 * instance never holds a null field. bind can also be called on a tree inflated elsewhere,
 * provided its top element is a NativeAdView.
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

public final class LayoutBigNativeAdAdmobForLanguageScreenBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final TextView adDescription;
    public final ImageView adIcon;
    public final TextView adTitle;
    public final AppCompatButton callToAction;
    public final LinearLayout linearLayout3;
    public final MediaView mediaView;
    private final NativeAdView rootView;
    /**
     * Filled from the view with ID textView3 through the constructor's textView4 parameter; the
     * constructor's textView3 parameter goes to adTitle instead.
     */
    public final TextView textView3;

    private LayoutBigNativeAdAdmobForLanguageScreenBinding(NativeAdView nativeAdView, TextView textView, TextView textView2, ImageView imageView, TextView textView3, AppCompatButton appCompatButton, LinearLayout linearLayout, MediaView mediaView, TextView textView4) {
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
     * Narrows the return type to NativeAdView, so callers can use the root as a NativeAdView
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater cannot create layout params for the root, so its layout_
        // attributes are ignored until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params. Attaching is
        // done by hand below, which throws NullPointerException if attachToParent is true but
        // viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.layout_big_native_ad_admob_for_language_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBigNativeAdAdmobForLanguageScreenBinding bind(View view) {
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view; if adIcon is absent, i is R.id.adIcon and the message ends with a name in
        // the form package:id/adIcon.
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
                                        // Casting the root here means a layout topped by another
                                        // type fails with ClassCastException, not the missing-view
                                        // message.
                                        return new LayoutBigNativeAdAdmobForLanguageScreenBinding((NativeAdView) view, textView, textView2, imageView, textView3, appCompatButton, linearLayout, mediaView, textView4);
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
