/*
 * Gives the single-story screen typed access to seven views: ad frame, back button, first image,
 * image list, play button and two date labels. Either inflate method builds the tree and passes it
 * to bind, which checks every id in field order before constructing the binding. A view that is
 * present but of the wrong type fails on assignment instead of being reported as missing.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

/**
 * View binding of layout activity_act_selected_story, hand-written in the shape of the other
 * bindings. One story: its first image, date, play button and the grid of its images.
 */
public final class ActivityActSelectedStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgFirstImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateSmall;

  private ActivityActSelectedStoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsView,
      @NonNull ImageView btnBack,
      @NonNull ImageView imgFirstImage,
      @NonNull RecyclerView itemList,
      @NonNull ImageView playButton,
      @NonNull TextView tvDate,
      @NonNull TextView tvDateSmall) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.imgFirstImage = imgFirstImage;
    this.itemList = itemList;
    this.playButton = playButton;
    this.tvDate = tvDate;
    this.tvDateSmall = tvDateSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSelectedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved against any container, and it is
    // not attached; the caller adds getRoot to its window, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSelectedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so addView below does the attaching and the result is
    // always the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_act_selected_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSelectedStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. When findViewById returns null, the break skips the constructor
    // with id still holding the failed lookup, so the error names the first missing view in this
    // order, starting with adsView.
    missingId: {
      id = R.id.adsView;
      FrameLayout adsView = rootView.findViewById(id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgFirstImage;
      ImageView imgFirstImage = rootView.findViewById(id);
      if (imgFirstImage == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateSmall;
      TextView tvDateSmall = rootView.findViewById(id);
      if (tvDateSmall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element has to be one even though
      // getRoot callers see only that type.
      return new ActivityActSelectedStoryBinding((LinearLayout) rootView, adsView, btnBack, imgFirstImage, itemList, playButton, tvDate, tvDateSmall);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/tvDateSmall
    // when only that view is absent. An id with no resource entry makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
