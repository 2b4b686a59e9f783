/*
 * Binds a layout with a RelativeLayout root and exposes five required descendants as public final
 * fields, among them a ViewPager2 and a LinearLayout named linPleaseWait. inflate produces the
 * hierarchy and calls bind. bind resolves each id in field order and throws NullPointerException
 * naming the first id not present.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.storymaker.R;

/**
 * Instances come only from bind, so callers never see a partly filled binding.
 */
public final class ActivityActSelectedMonthStory1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout linPleaseWait;

  @NonNull
  public final ViewPager2 rcvImages;

  @NonNull
  public final TextView tvTitle;

  private ActivityActSelectedMonthStory1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout layoutSelect,
      @NonNull LinearLayout linPleaseWait, @NonNull ViewPager2 rcvImages,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutSelect = layoutSelect;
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
  public static ActivityActSelectedMonthStory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterwards only when asked, so
   * getRoot always returns the layout root rather than the parent.
   */
  @NonNull
  public static ActivityActSelectedMonthStory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_selected_month_story1, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With five lookups, a layout lacking only tvTitle passes four checks and leaves the block with
   * id set to R.id.tvTitle.
   */
  @NonNull
  public static ActivityActSelectedMonthStory1Binding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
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

      id = R.id.linPleaseWait;
      LinearLayout linPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (linPleaseWait == null) {
        break missingId;
      }

      id = R.id.rcvImages;
      ViewPager2 rcvImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type, even after
      // all lookups pass.
      return new ActivityActSelectedMonthStory1Binding((RelativeLayout) rootView, btnBack,
          layoutSelect, linPleaseWait, rcvImages, tvTitle);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
