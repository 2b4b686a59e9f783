/*
 * Gives typed access to the item_collage_5 layout: a CardView root, five ImageViews and a
 * LinearLayout. Both inflate overloads funnel into bind, which looks the six children up by id in
 * a fixed order. It builds the binding only if every lookup succeeds, and otherwise throws with
 * the name of the first missing id. All references are final and set once, so a binding stays tied
 * to the tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemCollage5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemCollage5Binding(@NonNull CardView rootView, @NonNull ImageView image51,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while false makes inflate
    // return the layout root itself, which bind casts. Attaching is then done by hand, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collage_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollage5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so a break leaves it on the missing view. If image53 is
    // absent, the block stops there and the message names image53's resource.
    missingId: {
      id = R.id.image51;
      ImageView image51 = ViewBindings.findChildViewById(rootView, id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.image52;
      ImageView image52 = ViewBindings.findChildViewById(rootView, id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.image53;
      ImageView image53 = ViewBindings.findChildViewById(rootView, id);
      if (image53 == null) {
        break missingId;
      }

      id = R.id.image54;
      ImageView image54 = ViewBindings.findChildViewById(rootView, id);
      if (image54 == null) {
        break missingId;
      }

      id = R.id.image55;
      ImageView image55 = ViewBindings.findChildViewById(rootView, id);
      if (image55 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast fails with ClassCastException if
      // the root is not a CardView.
      return new ItemCollage5Binding((CardView) rootView, image51, image52, image53, image54,
          image55, layout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
