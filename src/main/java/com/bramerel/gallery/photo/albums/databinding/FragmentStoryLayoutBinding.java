/*
 * Binds the story layout, a LinearLayout with a back button, a memories RecyclerView and two
 * included sublayouts for the empty and loading states. bind checks the children in field order
 * and wraps each include in its own binding. On the first absent id it throws a
 * NullPointerException naming that id. Both inflate overloads produce the tree and end in bind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentStoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Nested binding for the empty-state include; its views are reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding loutNoData;

  @NonNull
  public final ProgressLayoutBinding loutProgress;

  @NonNull
  public final RecyclerView rcvMemories;

  private FragmentStoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EmptyLayoutBinding loutNoData, @NonNull ProgressLayoutBinding loutProgress,
      @NonNull RecyclerView rcvMemories) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loutNoData = loutNoData;
    this.loutProgress = loutProgress;
    this.rcvMemories = rcvMemories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent contributes only layout parameters;
    // attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_story_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loutNoData;
      View loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. A view missing inside it therefore throws
      // from EmptyLayoutBinding.bind before loutProgress and rcvMemories are looked at.
      EmptyLayoutBinding binding_loutNoData = EmptyLayoutBinding.bind(loutNoData);

      id = R.id.loutProgress;
      View loutProgress = ViewBindings.findChildViewById(rootView, id);
      if (loutProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_loutProgress = ProgressLayoutBinding.bind(loutProgress);

      id = R.id.rcvMemories;
      RecyclerView rcvMemories = ViewBindings.findChildViewById(rootView, id);
      if (rcvMemories == null) {
        break missingId;
      }

      return new FragmentStoryLayoutBinding((LinearLayout) rootView, btnBack, binding_loutNoData,
          binding_loutProgress, rcvMemories);
    }
    // Reached only through a break, with id set to the lookup that failed, for instance
    // R.id.rcvMemories when the first three views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
