/*
 * Holds typed references to the four views the story viewer screen needs: a close button, a
 * stories progress bar, a pager and a capture date label. Inflation builds the tree and hands it
 * to bind, which checks each child in a fixed order and stops at the first one absent. Only a
 * fully resolved set yields an instance, so every public field is non-null for its lifetime.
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
import androidx.viewpager.widget.ViewPager;

import com.example.storymaker.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class ActivityActViewStoryMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final ViewPager storyPager;

  @NonNull
  public final TextView tvCaptureDate;

  private ActivityActViewStoryMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull StoriesProgressView storiesProgressView,
      @NonNull ViewPager storyPager, @NonNull TextView tvCaptureDate) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.storiesProgressView = storiesProgressView;
    this.storyPager = storyPager;
    this.tvCaptureDate = tvCaptureDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActViewStoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActViewStoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both cases. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_act_view_story_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActViewStoryMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeButton, storiesProgressView, storyPager, then tvCaptureDate. If the pager
    // is absent, id is left at R.id.storyPager and the message reads like Missing required view
    // with ID: package:id/storyPager.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = rootView.findViewById(id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyPager;
      ViewPager storyPager = rootView.findViewById(id);
      if (storyPager == null) {
        break missingId;
      }

      id = R.id.tvCaptureDate;
      TextView tvCaptureDate = rootView.findViewById(id);
      if (tvCaptureDate == null) {
        break missingId;
      }

      return new ActivityActViewStoryMainBinding((RelativeLayout) rootView, closeButton,
          storiesProgressView, storyPager, tvCaptureDate);
    }
    // Turns the numeric id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
