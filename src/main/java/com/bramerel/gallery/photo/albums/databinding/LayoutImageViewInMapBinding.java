/*
 * Binds the layout used for an image marker in a map view: a LinearLayout root holding a
 * RoundedImageView from the roundedimageview library and a TextView for a count. Both inflate
 * methods inflate layout_image_view_in_map and pass the root to bind. bind finds both views before
 * building the binding, and it throws NullPointerException naming the first one that is absent.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bramerel.gallery.photo.albums.R;

public final class LayoutImageViewInMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind reads this with the RoundedImageView type, so a plain ImageView under R.id.image makes
   * the lookup throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView imageCount;

  private LayoutImageViewInMapBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView imageCount) {
    this.rootView = rootView;
    this.image = image;
    this.imageCount = imageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageViewInMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageViewInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; when attachToParent is true the
    // root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_view_in_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageViewInMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checked in field order: if image and imageCount are both missing, the message names image.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCount;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutImageViewInMapBinding((LinearLayout) rootView, image, imageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
