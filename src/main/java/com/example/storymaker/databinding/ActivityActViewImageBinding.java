/*
 * Gives the full-image screen typed access to its back button, share button and image pager.
 * Inflate builds the layout and bind looks up the three views, throwing with the name of the first
 * one it cannot find.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.storymaker.R;

/**
 * View binding of layout activity_act_view_image, hand-written in the shape of the other bindings.
 * A story's images in a pager, with back and share.
 */
public final class ActivityActViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ViewPager fullImageviewViewpager;

  private ActivityActViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnShare,
      @NonNull ViewPager fullImageviewViewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.fullImageviewViewpager = fullImageviewViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding the root to it happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_act_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActViewImageBinding bind(@NonNull View rootView) {
    int id;
    // If any of the three lookups returns null, control jumps past the constructor with id naming
    // that view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The resource id uses underscores while the field name is camel case, so a rename must
      // change both the lookup id and the layout.
      id = R.id.full_imageview_viewpager;
      ViewPager fullImageviewViewpager = rootView.findViewById(id);
      if (fullImageviewViewpager == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityActViewImageBinding((RelativeLayout) rootView, btnBack, btnShare, fullImageviewViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
