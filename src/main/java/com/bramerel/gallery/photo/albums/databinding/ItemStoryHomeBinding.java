/*
 * Binds the item_story_home layout, a RelativeLayout root holding an ImageView, a LinearLayout, a
 * second RelativeLayout with id root, and two TextViews. inflate creates the tree and hands it to
 * bind. bind resolves those five ids in order and either constructs the binding or throws naming
 * the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemStoryHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final LinearLayout layout1;

  /**
   * This field is found by the id root through findViewById, while rootView is simply the view
   * passed to bind. findViewById also checks the view it is called on, so both fields hold the
   * same object when the top-level RelativeLayout carries that id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  private ItemStoryHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout root, @NonNull TextView tvDate,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.layout1 = layout1;
    this.root = root;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top-level view, not the root field.
    View root = inflater.inflate(R.layout.item_story_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryHomeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemStoryHomeBinding((RelativeLayout) rootView, imgImage, layout1, root, tvDate,
          tvNumber);
    }
    // Example: if the layout lacks tvDate, the lookups of img_image, layout1 and root succeed and
    // id is R.id.tvDate at the break. tvNumber is skipped, and the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
