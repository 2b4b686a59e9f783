/*
 * Binds the empty-state layout, whose only bound view is its RelativeLayout root. getRoot and the
 * noItemFoundLayout field return that same view.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noItemFoundLayout;

  private EmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noItemFoundLayout) {
    this.rootView = rootView;
    this.noItemFoundLayout = noItemFoundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root. The optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here, before the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the no-item view itself, so bind does no child lookups. It can fail only on a
    // null root or on one that is not a RelativeLayout.
    RelativeLayout noItemFoundLayout = (RelativeLayout) rootView;

    return new EmptyLayoutBinding((RelativeLayout) rootView, noItemFoundLayout);
  }
}
