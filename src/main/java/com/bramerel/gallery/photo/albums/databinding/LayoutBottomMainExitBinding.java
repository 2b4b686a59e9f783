/*
 * Finds adLayout and tv_exit in layout_bottom_main_exit and holds them beside the root
 * LinearLayout. inflate(inflater) inflates with no parent. The three-argument inflate passes
 * parent for layout params and adds the view only when attachToParent is true. It then hands the
 * root to bind, which throws a NullPointerException naming the first of the two views it cannot
 * find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

/**
 * View binding of layout layout_bottom_main_exit, hand-written in the shape of the other bindings.
 * The exit sheet: a native ad slot above the exit button.
 */
public final class LayoutBottomMainExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView tvExit;

  private LayoutBottomMainExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adLayout,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMainExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMainExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent so that the addView below decides attachment; a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_bottom_main_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMainExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout.
      return new LayoutBottomMainExitBinding((LinearLayout) rootView, adLayout, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
