/*
 * Binds the five required children of the layout_small_native_ad_mob_shrimmer layout, whose root
 * is a NativeAdView from the Google Mobile Ads SDK. Callers inflate through either inflate
 * overload or pass an inflated view to bind, which finds adAdvertiser, adIcon, adTitle,
 * linearLayout3 and textView3 in that order. Only view references are collected; no ad content is
 * assigned and nothing is registered with the NativeAdView here.
 */
package com.example.storymaker.databinding;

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

import com.example.storymaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutSmallNativeAdMobShrimmerBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot hands callers the ad view itself.
   */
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
  public final TextView textView3;

  private LayoutSmallNativeAdMobShrimmerBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adIcon, @NonNull TextView adTitle,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdMobShrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdMobShrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the root, not the parent, comes back; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_small_native_ad_mob_shrimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdMobShrimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set just before its lookup, so a break leaves it on the first absent child.
    // Example: if adIcon is missing, adAdvertiser was found, id is R.id.adIcon, and adTitle onward
    // is never searched.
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a NativeAdView.
      return new LayoutSmallNativeAdMobShrimmerBinding((NativeAdView) rootView, adAdvertiser, adIcon,
          adTitle, linearLayout3, textView3);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
