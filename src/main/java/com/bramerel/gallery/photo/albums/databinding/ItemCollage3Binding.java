/*
 * Gives field access to the item_collage_3 layout: a CardView root with three required ImageViews
 * and one LinearLayout. Both inflate overloads create the tree from the resource and pass the root
 * to bind, which can also be called on an existing tree. bind resolves image31, image32, image33
 * and then layout3, and returns a binding through the private constructor only when every lookup
 * succeeds.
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

public final class ItemCollage3Binding implements ViewBinding {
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

  /**
   * The three ImageView parameters share a type, so their order here and in the call inside bind
   * must agree, or fields would point at the wrong views.
   */
  private ItemCollage3Binding(@NonNull CardView rootView, @NonNull ImageView image31,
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
  public static ItemCollage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collage_3, parent, false);
    if (attachToParent) {
      // parent.addView runs only when asked, after inflating without attachment, and needs parent
      // to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollage3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image31;
      ImageView image31 = ViewBindings.findChildViewById(rootView, id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.image32;
      ImageView image32 = ViewBindings.findChildViewById(rootView, id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.image33;
      ImageView image33 = ViewBindings.findChildViewById(rootView, id);
      if (image33 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      return new ItemCollage3Binding((CardView) rootView, image31, image32, image33, layout3);
    }
    // For example, a tree with image31 and image32 but no image33 leaves id as R.id.image33;
    // layout3 is never looked up, and the message names image33.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
