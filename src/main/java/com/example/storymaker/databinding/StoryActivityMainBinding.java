/*
 * Binds the story_activity_main layout's seven required children under a RelativeLayout root,
 * among them two FrameLayout containers, a RecyclerView and a ProgressBar. inflate creates the
 * hierarchy and always finishes with bind, and bind is the only place instances are created. bind
 * searches the children in declaration order and stops at the first one it cannot find, so an
 * instance never has a null field.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.storymaker.R;

public final class StoryActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Frame container; the binding only holds it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView noDataAvailable;

  /**
   * Typed RecyclerView, so the view under rcvMonthData in this layout must be a RecyclerView or
   * the assignment in bind fails.
   */
  @NonNull
  public final RecyclerView rcvMonthData;

  private StoryActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView btnBack, @NonNull LinearLayout layoutSelect,
      @NonNull ProgressBar loadingBar, @NonNull ImageView noDataAvailable,
      @NonNull RecyclerView rcvMonthData) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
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
  public static StoryActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root itself; the manual addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.story_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing child. Example:
    // if adContainer and banner_container exist but btnBack does not, id is R.id.btnBack and the
    // four later lookups never run.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The field is bannerContainer while the resource id is banner_container; both refer to this
      // one view.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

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
      RecyclerView rcvMonthData = ViewBindings.findChildViewById(rootView, id);
      if (rcvMonthData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new StoryActivityMainBinding((RelativeLayout) rootView, adContainer, bannerContainer,
          btnBack, layoutSelect, loadingBar, noDataAvailable, rcvMonthData);
    }
    // getResourceName gives the readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
