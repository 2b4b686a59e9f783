/*
 * Gives typed access to the item_collage_6 layout: a CardView root, six ImageViews and a
 * LinearLayout. inflate builds the view tree and hands it to bind, which resolves the seven
 * children by id one after another. The binding is constructed only when all are present; the
 * first absent id ends the search and is reported in a NullPointerException.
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

public final class ItemCollage6Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so the layout's root
   * must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image61;

  @NonNull
  public final ImageView image62;

  @NonNull
  public final ImageView image63;

  @NonNull
  public final ImageView image64;

  @NonNull
  public final ImageView image65;

  @NonNull
  public final ImageView image66;

  @NonNull
  public final LinearLayout layout6;

  private ItemCollage6Binding(@NonNull CardView rootView, @NonNull ImageView image61,
      @NonNull ImageView image62, @NonNull ImageView image63, @NonNull ImageView image64,
      @NonNull ImageView image65, @NonNull ImageView image66, @NonNull LinearLayout layout6) {
    this.rootView = rootView;
    this.image61 = image61;
    this.image62 = image62;
    this.image63 = image63;
    this.image64 = image64;
    this.image65 = image65;
    this.image66 = image66;
    this.layout6 = layout6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollage6Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root has no container layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent. When attachToParent is set
    // the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_collage_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollage6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.image61;
      ImageView image61 = ViewBindings.findChildViewById(rootView, id);
      if (image61 == null) {
        break missingId;
      }

      id = R.id.image62;
      ImageView image62 = ViewBindings.findChildViewById(rootView, id);
      if (image62 == null) {
        break missingId;
      }

      id = R.id.image63;
      ImageView image63 = ViewBindings.findChildViewById(rootView, id);
      if (image63 == null) {
        break missingId;
      }

      id = R.id.image64;
      ImageView image64 = ViewBindings.findChildViewById(rootView, id);
      if (image64 == null) {
        break missingId;
      }

      id = R.id.image65;
      ImageView image65 = ViewBindings.findChildViewById(rootView, id);
      if (image65 == null) {
        break missingId;
      }

      id = R.id.image66;
      ImageView image66 = ViewBindings.findChildViewById(rootView, id);
      if (image66 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      return new ItemCollage6Binding((CardView) rootView, image61, image62, image63, image64, image65,
          image66, layout6);
    }
    // getResourceName turns the numeric id into its readable resource name, for example the entry
    // for image64 if that view was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
