/*
 * Binds the three required children of the item_selected_story layout to typed fields under a
 * RelativeLayout root. Both inflate overloads finish in bind, which alone builds instances after
 * finding img_image, tvVideoDuration and videoLayout in that order. A missing child or a root of
 * another type ends in an exception, so no instance is ever partly filled.
 */
package com.example.storymaker.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.storymaker.R;

public final class ItemSelectedStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final LinearLayout videoLayout;

  private ItemSelectedStoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView tvVideoDuration, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvVideoDuration = tvVideoDuration;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params on the root while the
    // root itself is returned; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only videoLayout is absent, the first two lookups succeed and id holds R.id.videoLayout
    // when the block breaks, so the message names that view.
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemSelectedStoryBinding((RelativeLayout) rootView, imgImage, tvVideoDuration,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
