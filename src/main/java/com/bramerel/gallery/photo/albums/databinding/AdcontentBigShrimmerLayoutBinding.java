/*
 * Binds the adcontent_big_shrimmer_layout layout, a NativeAdView root holding title, description,
 * advertiser and a spare text view, an icon, a call-to-action AppCompatButton, a LinearLayout
 * container and a MediaView. Both inflate overloads inflate the layout and hand the root to bind,
 * which is also the entry point for a root inflated elsewhere. bind looks up all eight children in
 * a fixed order and aborts on the first one missing. Only after every lookup succeeds does it call
 * the private constructor, so a returned binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.gallery.photo.albums.R;

public final class AdcontentBigShrimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller, and it passes views that are already checked.
   */
  private AdcontentBigShrimmerLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adDescription, @NonNull ImageView adIcon,
      @NonNull TextView adTitle, @NonNull AppCompatButton callToAction,
      @NonNull LinearLayout linearLayout3, @NonNull MediaView mediaView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.callToAction = callToAction;
    this.linearLayout3 = linearLayout3;
    this.mediaView = mediaView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdcontentBigShrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdcontentBigShrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; if attachToParent is true it must be non-null,
    // or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.adcontent_big_shrimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdcontentBigShrimmerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adAdvertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adDescription;
      TextView adDescription = rootView.findViewById(id);
      if (adDescription == null) {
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
      // The view under callToAction must be an AppCompatButton; a different class under that id
      // makes the assignment throw ClassCastException rather than reach the null check.
      AppCompatButton callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      // linearLayout3 and textView3 are required just like the ad fields, so removing either from
      // the layout makes bind throw.
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mediaView;
      // Must be the nativead MediaView class; another view type with this id fails with
      // ClassCastException.
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups, so a non-NativeAdView root fails here
      // even when every child exists.
      return new AdcontentBigShrimmerLayoutBinding((NativeAdView) rootView, adAdvertiser,
          adDescription, adIcon, adTitle, callToAction, linearLayout3, mediaView, textView3);
    }
    // id names the lookup that failed; with adTitle absent, for instance, the earlier lookups for
    // adAdvertiser, adDescription and adIcon have already passed and id equals R.id.adTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
