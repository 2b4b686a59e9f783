/*
 * Binds the appintro_intro_layout2 layout, a ConstraintLayout root with back, next, skip and done
 * image buttons, a bottom view, an indicator FrameLayout and an AppIntroViewPager. Both inflate
 * overloads inflate that layout and pass its root to bind, which may also be used on an existing
 * root. bind resolves each child by id and throws on the first one it cannot find. The background
 * field is the root itself, so background and getRoot return the same object.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.appintrro.internal.AppIntroViewPager;

public final class AppintroIntroLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton skip;

  @NonNull
  public final AppIntroViewPager viewPager;

  /**
   * Private; instances come only from bind, after every view has been checked for null.
   */
  private AppintroIntroLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull ConstraintLayout background, @NonNull View bottom,
      @NonNull ImageButton done, @NonNull FrameLayout indicatorContainer, @NonNull ImageButton next,
      @NonNull ImageButton skip, @NonNull AppIntroViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.bottom = bottom;
    this.done = done;
    this.indicatorContainer = indicatorContainer;
    this.next = next;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppintroIntroLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppintroIntroLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.appintro_intro_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppintroIntroLayout2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No lookup, so id keeps R.id.back; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.bottom;
      // Typed as plain View, so any widget with id bottom passes; only its absence fails.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageButton skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be an AppIntroViewPager or a subclass, or the assignment
      // throws ClassCastException.
      AppIntroViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppintroIntroLayout2Binding((ConstraintLayout) rootView, back, background, bottom,
          done, indicatorContainer, next, skip, viewPager);
    }
    // id is the last id looked up before the break; for example, a missing skip button leaves id
    // at R.id.skip, because back, bottom, done, indicator_container and next were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
