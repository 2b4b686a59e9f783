/*
 * Binds the item_year_ago layout, rooted at a CardView, to its image, time label, video duration
 * label and video layout container. Inflating with a parent lets the card receive that parent's
 * layout parameters without being attached. bind verifies all four children before building the
 * holder.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

public final class ItemYearAgoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final LinearLayout videoLayout;

  private ItemYearAgoBinding(@NonNull CardView rootView, @NonNull ImageView imgImage,
      @NonNull TextView tvTime, @NonNull TextView tvVideoDuration,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvTime = tvTime;
    this.tvVideoDuration = tvVideoDuration;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearAgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearAgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year_ago, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. With false,
    // the card stays detached and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearAgoBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as img_image, tvTime, tvVideoDuration, then videoLayout. If tvTime
    // and videoLayout were both absent, id would hold R.id.tvTime when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new ItemYearAgoBinding((CardView) rootView, imgImage, tvTime, tvVideoDuration,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
