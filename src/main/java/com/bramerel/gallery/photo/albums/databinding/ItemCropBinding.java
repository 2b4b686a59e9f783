/*
 * Binds the item_crop layout, a LinearLayout root holding one ImageView and one TextView, to typed
 * fields. inflate creates the tree and bind checks img_ratio, then txt_ratio. It returns the
 * binding only if both exist, and otherwise throws with the missing id's name.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRatio;

  @NonNull
  public final TextView txtRatio;

  private ItemCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRatio,
      @NonNull TextView txtRatio) {
    this.rootView = rootView;
    this.imgRatio = imgRatio;
    this.txtRatio = txtRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below. id
    // tells that path which view was missing, for example txt_ratio when only the image was found.
    missingId: {
      id = R.id.img_ratio;
      ImageView imgRatio = ViewBindings.findChildViewById(rootView, id);
      if (imgRatio == null) {
        break missingId;
      }

      id = R.id.txt_ratio;
      TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtRatio == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new ItemCropBinding((LinearLayout) rootView, imgRatio, txtRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
