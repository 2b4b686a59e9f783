/*
 * Gives the month-stories screen typed access to its five views. The inflate methods build the
 * view tree and hand it to bind, which finds each required child by id and builds the binding only
 * when every one is present. getRoot then returns the same RelativeLayout that was passed in, and
 * the binding does no further work.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

/**
 * View binding of layout activity_act_selected_month_story, hand-written in the shape of the other
 * bindings. The stories of one month.
 */
public final class ActivityActSelectedMonthStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout linPleaseWait;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that no view is null.
   */
  private ActivityActSelectedMonthStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsView,
      @NonNull ImageView btnBack,
      @NonNull LinearLayout linPleaseWait,
      @NonNull RecyclerView rcvImages,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.linPleaseWait = linPleaseWait;
    this.rcvImages = rcvImages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSelectedMonthStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSelectedMonthStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is left to
    // the next step. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_act_selected_month_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSelectedMonthStoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. The
    // order of the lookups decides which missing view is reported.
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

      id = R.id.linPleaseWait;
      LinearLayout linPleaseWait = rootView.findViewById(id);
      if (linPleaseWait == null) {
        break missingId;
      }

      id = R.id.rcvImages;
      RecyclerView rcvImages = rootView.findViewById(id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new ActivityActSelectedMonthStoryBinding((RelativeLayout) rootView, adsView, btnBack, linPleaseWait, rcvImages, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
