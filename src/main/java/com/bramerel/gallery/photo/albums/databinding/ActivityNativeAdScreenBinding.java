/*
 * Binds the native-ad screen layout, whose root is a NativeAdView, to typed fields for its
 * required children, with close held as a CardView. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then hand the root to bind. bind
 * resolves each id in a fixed order and returns a binding only if every view exists. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.gallery.photo.albums.R;

public final class ActivityNativeAdScreenBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribute;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  /**
   * Refers to the root itself, not a child view, so adView and getRoot() return the same instance.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final CardView close;

  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final MediaView mediaView;

  /**
   * Reached only from bind once every lookup has returned a view, so no field is ever null.
   */
  private ActivityNativeAdScreenBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribute,
      @NonNull TextView adDescription, @NonNull ImageView adIcon, @NonNull TextView adTitle,
      @NonNull NativeAdView adView, @NonNull Button callToAction, @NonNull CardView close,
      @NonNull LinearLayout iconView, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.close = close;
    this.iconView = iconView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, while the parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_native_ad_screen, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adAdvertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAttribute;
      TextView adAttribute = rootView.findViewById(id);
      if (adAttribute == null) {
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

      // A root of any other type throws ClassCastException, but only after adAdvertiser through
      // adTitle are all found. A missing view among those five is reported as a missing id
      // instead.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      Button callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.close;
      // The lookup is typed to CardView, so a close view of another class fails the assignment
      // with ClassCastException rather than taking the missing-id path.
      CardView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconView;
      LinearLayout iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      return new ActivityNativeAdScreenBinding((NativeAdView) rootView, adAdvertiser, adAttribute,
          adDescription, adIcon, adTitle, adView, callToAction, close, iconView, mediaView);
    }
    // Uses the id left by the failing step. If only mediaView is absent, every earlier check
    // passes, id equals R.id.mediaView, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
