/*
 * Gives a month card in a list typed access to its image and its two labels. The only inflate
 * method needs a parent, so it is meant for list adapters, which pass their RecyclerView with
 * attachToParent false. bind checks the three ids in order and constructs the binding only if all
 * are present.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

/**
 * View binding of layout item_check, hand-written in the shape of the other bindings. A month
 * card: image, date and count (the root has the id root).
 */
public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  private ItemCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImage,
      @NonNull TextView tvDate,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from the list. A list adapter passes
    // false, because the list adds the row itself; true would add it twice.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id img_image maps to the field imgImage, so renaming either side means changing
      // this lookup too.
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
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

      return new ItemCheckBinding((RelativeLayout) rootView, imgImage, tvDate, tvNumber);
    }
    // Runs only after a break, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
