/*
 * Exposes the single app icon image view of this loading screen layout through a typed binding.
 * The inflate overloads create the view tree and pass its root to bind. bind requires the icon to
 * be present and the root to be a ConstraintLayout; otherwise it throws rather than return a
 * partly built binding.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityFirstSessionNativeAdLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  private ActivityFirstSessionNativeAdLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstSessionNativeAdLoadingScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstSessionNativeAdLoadingScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater never adds the root itself; the explicit
    // addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.activity_first_session_native_ad_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstSessionNativeAdLoadingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      // The icon was found, so the only remaining failure is a ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityFirstSessionNativeAdLoadingScreenBinding((ConstraintLayout) rootView,
          appIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
