/*
 * Inflates or binds the intro screen layout and exposes its child views as final fields, so
 * callers reach each one without repeated lookups. Both inflate overloads lead into bind. bind
 * looks up every required child by id in a fixed order and builds the binding only when all of
 * them are found. The first missing id stops the search and becomes a NullPointerException naming
 * that resource, so a layout that loses or renames a child fails at bind time rather than when the
 * field is used. The root view is shared by two fields, rootView and background.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.appintrro.internal.AppIntroViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class AppintroIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Holds the same ConstraintLayout instance as rootView, because bind passes the root view for
   * both arguments; a change made through either field affects the one view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Button done;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skip;

  @NonNull
  public final AppIntroViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private AppintroIntroLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ConstraintLayout background, @NonNull View bottom, @NonNull View bottomSeparator,
      @NonNull Button done, @NonNull DotsIndicator dotsIndicator,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull FrameLayout indicatorContainer, @NonNull Button next, @NonNull Button skip,
      @NonNull AppIntroViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.bottom = bottom;
    this.bottomSeparator = bottomSeparator;
    this.done = done;
    this.dotsIndicator = dotsIndicator;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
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
  public static AppintroIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppintroIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterward if asked, so bind receives the layout root
    // itself and not the parent that inflate returns when attaching. Passing parent still lets the
    // root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.appintro_intro_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppintroIntroLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before testing the result, so a break leaves id
    // naming the first missing view for the error message below.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so binding fails here with a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AppIntroViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppintroIntroLayoutBinding((ConstraintLayout) rootView, back, background, bottom,
          bottomSeparator, done, dotsIndicator, guidelineBottom, guidelineTop, indicatorContainer,
          next, skip, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
