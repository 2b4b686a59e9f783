/*
 * Binds the item_collage_2 layout, rooted at a CardView, to fields for two ImageViews and a
 * LinearLayout. inflate turns the resource into a view tree and passes its root to bind. bind
 * looks up image21, image22 and layout2 under that root in order and builds the binding only if
 * all three are found; otherwise it throws, naming the first missing id.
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

public final class ItemCollage2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Called only from bind; image21 and image22 have the same type, so swapping them in that call
   * would still compile but bind each field to the other view.
   */
  private ItemCollage2Binding(@NonNull CardView rootView, @NonNull ImageView image21,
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
  public static ItemCollage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters, and
    // addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collage_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.image22;
      ImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new ItemCollage2Binding((CardView) rootView, image21, image22, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
