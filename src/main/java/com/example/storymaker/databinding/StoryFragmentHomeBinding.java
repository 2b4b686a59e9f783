/*
 * Maps the story home fragment layout to typed fields: a back button, a selection bar, two
 * recycler views and a title label. The inflate overloads create the tree and defer to bind, which
 * is also the entry point when the root already exists. bind resolves the five children in a fixed
 * order and only returns once all are present.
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

public final class StoryFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RecyclerView rcvYearAgo;

  @NonNull
  public final TextView tvTitle;

  private StoryFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutSelect, @NonNull RecyclerView rcvImages,
      @NonNull RecyclerView rcvYearAgo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutSelect = layoutSelect;
    this.rcvImages = rcvImages;
    this.rcvYearAgo = rcvYearAgo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the binding is built
    // from this root whether or not it was attached.
    View root = inflater.inflate(R.layout.story_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being searched for, so a break leaves the failed id
    // behind. findViewById also matches the root itself, not only its descendants.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.rcvImages;
      RecyclerView rcvImages = rootView.findViewById(id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.rcvYearAgo;
      RecyclerView rcvYearAgo = rootView.findViewById(id);
      if (rcvYearAgo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The holder is only created after every lookup has succeeded, which is what lets each
      // public field be declared non-null.
      return new StoryFragmentHomeBinding((LinearLayout) rootView, btnBack, layoutSelect, rcvImages,
          rcvYearAgo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
