/*
 * Binds the fragment_permission layout: a ScrollView root with a Lottie animation view and two
 * TextViews, btnAllow and btnNotNow. Inflation always passes through bind, which looks up the
 * three children in order. It throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.photo.albums.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnNotNow;

  private FragmentPermissionBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView btnAllow,
      @NonNull TextView btnNotNow) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAllow = btnAllow;
    this.btnNotNow = btnNotNow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the ScrollView root for bind. The parent is used
    // only for layout params, and addView attaches the root when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed by assignment, so a view with this id that is not a
      // LottieAnimationView raises ClassCastException here instead of the missing-view error.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      TextView btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new FragmentPermissionBinding((ScrollView) rootView, animationView, btnAllow,
          btnNotNow);
    }
    // Reached only by a break; id names the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
