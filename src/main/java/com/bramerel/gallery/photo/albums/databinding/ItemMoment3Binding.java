/*
 * Binds the item_moment_3 layout, whose root is a CardView, to typed references for three
 * ImageViews and one LinearLayout. Both inflate overloads build the view tree and end in bind, and
 * bind can also take a view inflated elsewhere. bind looks up each child once, so later access
 * needs no further searching, and it fails fast on the first missing id.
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

public final class ItemMoment3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final ImageView image32;

  @NonNull
  public final ImageView image33;

  @NonNull
  public final LinearLayout layout3;

  private ItemMoment3Binding(@NonNull CardView rootView, @NonNull ImageView image31,
      @NonNull ImageView image32, @NonNull ImageView image33, @NonNull LinearLayout layout3) {
    this.rootView = rootView;
    this.image31 = image31;
    this.image32 = image32;
    this.image33 = image33;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching here would make inflate return parent instead of
    // the new CardView, and bind would then search and cast the wrong view. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_moment_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment3Binding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.image31;
      ImageView image31 = rootView.findViewById(id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.image32;
      ImageView image32 = rootView.findViewById(id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.image33;
      ImageView image33 = rootView.findViewById(id);
      if (image33 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a CardView; any other root type throws
      // ClassCastException here, even after all four lookups have succeeded.
      return new ItemMoment3Binding((CardView) rootView, image31, image32, image33, layout3);
    }
    // Example: if image31 is found but image32 is not, id still holds R.id.image32 at the break.
    // image33 and layout3 are never searched, and getResourceName turns that int into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
