/*
 * Wraps an inflated item_moment_5 view, a CardView holding five ImageViews and a LinearLayout, and
 * exposes each view as a final field. inflate creates the tree from the layout resource and hands
 * it to bind. bind can also be called directly on a view inflated elsewhere. Either way, the same
 * six lookups and the same missing-view check run.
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

public final class ItemMoment5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * image51 through image55 are filled in lookup order and never reassigned, so a binding always
   * refers to the views of the tree it was built from.
   */
  @NonNull
  public final ImageView image51;

  @NonNull
  public final ImageView image52;

  @NonNull
  public final ImageView image53;

  @NonNull
  public final ImageView image54;

  @NonNull
  public final ImageView image55;

  @NonNull
  public final LinearLayout layout5;

  private ItemMoment5Binding(@NonNull CardView rootView, @NonNull ImageView image51,
      @NonNull ImageView image52, @NonNull ImageView image53, @NonNull ImageView image54,
      @NonNull ImageView image55, @NonNull LinearLayout layout5) {
    this.rootView = rootView;
    this.image51 = image51;
    this.image52 = image52;
    this.image53 = image53;
    this.image54 = image54;
    this.image55 = image55;
    this.layout5 = layout5;
  }

  /**
   * Returns the CardView passed to the constructor, typed as CardView rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that container;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_moment_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment5Binding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.image51;
      ImageView image51 = rootView.findViewById(id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.image52;
      ImageView image52 = rootView.findViewById(id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.image53;
      ImageView image53 = rootView.findViewById(id);
      if (image53 == null) {
        break missingId;
      }

      id = R.id.image54;
      ImageView image54 = rootView.findViewById(id);
      if (image54 == null) {
        break missingId;
      }

      id = R.id.image55;
      ImageView image55 = rootView.findViewById(id);
      if (image55 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root itself must be a CardView,
      // or this cast throws ClassCastException.
      return new ItemMoment5Binding((CardView) rootView, image51, image52, image53, image54, image55,
          layout5);
    }
    // getResourceName maps the stored int back to its full package:type/entry name. The result is
    // appended to the fixed prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
