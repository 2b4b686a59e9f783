/*
 * Gives the play story fragment a typed reference to its thumbnail list. Inflation and bind follow
 * one sequence: build or receive the root, look up the list, and either wrap it or throw with its
 * resource name.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;
import com.example.storymaker.view.customs.HorizontalThumbnailListView;

public final class FragmentPlayStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalThumbnailListView vwThumbnailList;

  private FragmentPlayStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalThumbnailListView vwThumbnailList) {
    this.rootView = rootView;
    this.vwThumbnailList = vwThumbnailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses the vw_thumbnail_list id, not vwThumbnailList, even though the field
      // carries the camel-case name.
      id = R.id.vw_thumbnail_list;
      HorizontalThumbnailListView vwThumbnailList = rootView.findViewById(id);
      if (vwThumbnailList == null) {
        break missingId;
      }

      return new FragmentPlayStoryBinding((RelativeLayout) rootView, vwThumbnailList);
    }
    // Reached only through the break above. The resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
