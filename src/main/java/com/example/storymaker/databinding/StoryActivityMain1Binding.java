/*
 * Binds the story_activity_main1 layout's five required children under a RelativeLayout root. The
 * inflate overloads and bind form one path: inflate builds the hierarchy, bind looks up btnBack,
 * layout_select, loadingBar, noDataAvailable and rcvMonthData in that order, then calls the
 * private constructor. The first absent child stops the search and raises an exception with its
 * resource name.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.storymaker.R;

public final class StoryActivityMain1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView noDataAvailable;

  /**
   * Typed ViewPager2, so the view declared under rcvMonthData in this layout must be a ViewPager2
   * or the assignment in bind fails.
   */
  @NonNull
  public final ViewPager2 rcvMonthData;

  private StoryActivityMain1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutSelect, @NonNull ProgressBar loadingBar,
      @NonNull ImageView noDataAvailable, @NonNull ViewPager2 rcvMonthData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutSelect = layoutSelect;
    this.loadingBar = loadingBar;
    this.noDataAvailable = noDataAvailable;
    this.rcvMonthData = rcvMonthData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the root for bind; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.story_activity_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryActivityMain1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, leaving it on the first missing child. Example:
    // btnBack and layout_select found, loadingBar absent, so id is R.id.loadingBar and
    // noDataAvailable is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.noDataAvailable;
      ImageView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
        break missingId;
      }

      id = R.id.rcvMonthData;
      ViewPager2 rcvMonthData = ViewBindings.findChildViewById(rootView, id);
      if (rcvMonthData == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails unless the root is a
      // RelativeLayout.
      return new StoryActivityMain1Binding((RelativeLayout) rootView, btnBack, layoutSelect,
          loadingBar, noDataAvailable, rcvMonthData);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
