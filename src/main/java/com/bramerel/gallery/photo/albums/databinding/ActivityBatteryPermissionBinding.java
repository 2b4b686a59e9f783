/*
 * Gives typed access to the two card views of the battery permission layout. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called directly
 * on a view that is already inflated. bind looks up each required child by ID. Only when every one
 * is found does it build the binding around the root, so a returned instance never holds a null
 * field. getRoot returns that same root view.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityBatteryPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAllow;

  @NonNull
  public final CardView cardDeny;

  private ActivityBatteryPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAllow, @NonNull CardView cardDeny) {
    this.rootView = rootView;
    this.cardAllow = cardAllow;
    this.cardDeny = cardDeny;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_battery_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cardAllow;
      CardView cardAllow = rootView.findViewById(id);
      if (cardAllow == null) {
        break missingId;
      }

      id = R.id.cardDeny;
      CardView cardDeny = rootView.findViewById(id);
      if (cardDeny == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBatteryPermissionBinding((RelativeLayout) rootView, cardAllow, cardDeny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
