/*
 * Holds direct references to the four ImageViews and the LinearLayout inside the item_moment_4
 * CardView, so callers can set content without repeated view lookups. Both inflate overloads
 * create the view tree and pass it to bind. bind is the only way to get an instance, because the
 * constructor is private.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemMoment4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image41;

  @NonNull
  public final ImageView image42;

  @NonNull
  public final ImageView image43;

  @NonNull
  public final ImageView image44;

  @NonNull
  public final LinearLayout layout4;

  private ItemMoment4Binding(@NonNull CardView rootView, @NonNull ImageView image41,
      @NonNull ImageView image42, @NonNull ImageView image43, @NonNull ImageView image44,
      @NonNull LinearLayout layout4) {
    this.rootView = rootView;
    this.image41 = image41;
    this.image42 = image42;
    this.image43 = image43;
    this.image44 = image44;
    this.layout4 = layout4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment4Binding inflate(@NonNull LayoutInflater inflater) {
    // Use this overload when the caller will place the root itself; the root then carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_4, parent, false);
    // addView runs only when asked, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment4Binding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      // Lookups run in field order, image41 to layout4; when several ids are missing, only the
      // earliest in this order is reported.
      id = R.id.image41;
      ImageView image41 = rootView.findViewById(id);
      if (image41 == null) {
        break missingId;
      }

      id = R.id.image42;
      ImageView image42 = rootView.findViewById(id);
      if (image42 == null) {
        break missingId;
      }

      id = R.id.image43;
      ImageView image43 = rootView.findViewById(id);
      if (image43 == null) {
        break missingId;
      }

      id = R.id.image44;
      ImageView image44 = rootView.findViewById(id);
      if (image44 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      return new ItemMoment4Binding((CardView) rootView, image41, image42, image43, image44,
          layout4);
    }
    // Example: if only layout4 is absent, all four images are found first, id ends as
    // R.id.layout4, and the exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
