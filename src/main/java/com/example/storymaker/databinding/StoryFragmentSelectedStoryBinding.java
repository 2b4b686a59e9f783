/*
 * Collects the seven views of the selected story layout: back and play buttons, a first image, an
 * item list, a selection bar and two date labels. inflate creates the LinearLayout tree,
 * optionally adds it to a parent, and passes it to bind. bind finds each child by id in
 * declaration order and builds the holder only when all seven exist. The fields are public and
 * final, so callers read the views directly and they cannot be swapped after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

public final class StoryFragmentSelectedStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgFirstImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateSmall;

  private StoryFragmentSelectedStoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView imgFirstImage,
      @NonNull RecyclerView itemList, @NonNull LinearLayout layoutSelect,
      @NonNull ImageView playButton, @NonNull TextView tvDate, @NonNull TextView tvDateSmall) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgFirstImage = imgFirstImage;
    this.itemList = itemList;
    this.layoutSelect = layoutSelect;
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
  public static StoryFragmentSelectedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFragmentSelectedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the root, but the root is not attached to it here.
    // When attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.story_fragment_selected_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFragmentSelectedStoryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this block. If itemList were missing, btnBack and imgFirstImage would
    // already be found, id would be R.id.itemList on exit, and the remaining four would never be
    // searched.
    missingId: {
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

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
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

      return new StoryFragmentSelectedStoryBinding((LinearLayout) rootView, btnBack, imgFirstImage,
          itemList, layoutSelect, playButton, tvDate, tvDateSmall);
    }
    // The exception is a NullPointerException carrying the resource name, so the message names the
    // first absent view rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
