/*
 * Turns an already inflated ad card root into a binding: bind finds adDesc, adIcon, adTitle,
 * callToAction and ivMediaView by id and keeps them in final fields, with the root LinearLayout
 * returned by getRoot. No inflate method exists, so the caller must supply the root. A missing
 * view stops the lookup at the first gap and is reported by resource name in a
 * NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

/**
 * View binding of layout layout_big_native_ad_admob_for_language_screen_custom_ads, hand-written
 * in the shape of the other bindings. Included by activity_language as customAdsLayout: the app's
 * own ad card on the language screen.
 */
public final class LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ImageView ivMediaView;

  private LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adDesc,
      @NonNull ImageView adIcon,
      @NonNull TextView adTitle,
      @NonNull AppCompatButton callToAction,
      @NonNull ImageView ivMediaView) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.callToAction = callToAction;
    this.ivMediaView = ivMediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in field order. break jumps past the constructor call
    // while id still holds the id that failed, so a card lacking callToAction reports that name
    // even though adDesc, adIcon and adTitle were found.
    missingId: {
      id = R.id.adDesc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.callToAction;
      AppCompatButton callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ivMediaView;
      ImageView ivMediaView = rootView.findViewById(id);
      if (ivMediaView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a card with another root type throws ClassCastException.
      return new LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding((LinearLayout) rootView, adDesc, adIcon, adTitle, callToAction, ivMediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
