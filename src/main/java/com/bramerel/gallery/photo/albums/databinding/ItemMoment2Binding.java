/*
 * Binds the item_moment_2 layout, a CardView root, to two images and the LinearLayout named
 * layout2. inflate builds the tree and passes its root to bind. bind looks up the three children
 * in order and throws, naming the first missing one, so a returned binding always holds all three.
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

public final class ItemMoment2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final LinearLayout layout2;

  private ItemMoment2Binding(@NonNull CardView rootView, @NonNull ImageView image21,
      @NonNull ImageView image22, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.image21 = image21;
    this.image22 = image22;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself for bind. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_moment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups go image21, image22, layout2. For example, if image21 exists but image22 does not,
    // the error names image22 and layout2 is never searched.
    missingId: {
      id = R.id.image21;
      ImageView image21 = rootView.findViewById(id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.image22;
      ImageView image22 = rootView.findViewById(id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ItemMoment2Binding((CardView) rootView, image21, image22, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
