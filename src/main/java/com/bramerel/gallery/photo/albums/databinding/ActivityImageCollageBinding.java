/*
 * Gives an activity final, typed references to ten views of the activity_image_collage layout,
 * plus static ways to get them by inflating that layout or by wrapping a view already inflated
 * from it. Each overload without a component fetches DataBindingUtil's default one and forwards
 * it, so every path ends in ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.activity_image_collage. A subclass finds the views and passes them to the protected
 * constructor, which assigns each field once, so readers never do a view lookup.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public abstract class ActivityImageCollageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Toolbar collageDataToolbar;

  @NonNull
  public final FrameLayout liAd;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerviewCollage;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final FrameLayout rlAd1;

  @NonNull
  public final CustomTextView txtNodata;

  /**
   * Views go into fields by position, so a subclass must pass them in exactly this order; swapping
   * two of the four FrameLayouts still compiles but points the fields at the wrong views.
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields.
   */
  protected ActivityImageCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, FrameLayout adViewContainer, LinearLayout bannerContainer,
      Toolbar collageDataToolbar, FrameLayout liAd, ProgressBar progressbar,
      RecyclerView recyclerviewCollage, FrameLayout rlAd, FrameLayout rlAd1,
      CustomTextView txtNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adViewContainer = adViewContainer;
    this.bannerContainer = bannerContainer;
    this.collageDataToolbar = collageDataToolbar;
    this.liAd = liAd;
    this.progressbar = progressbar;
    this.recyclerviewCollage = recyclerviewCollage;
    this.rlAd = rlAd;
    this.rlAd1 = rlAd1;
    this.txtNodata = txtNodata;
  }

  @NonNull
  public static ActivityImageCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so ordinary callers never deal with DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree is not added to
    // it; with true it is added.
    return ViewDataBinding.<ActivityImageCollageBinding>inflateInternal(inflater, R.layout.activity_image_collage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no parent-derived layout parameters until
    // it is placed in a container.
    return ViewDataBinding.<ActivityImageCollageBinding>inflateInternal(inflater, R.layout.activity_image_collage, null, false, component);
  }

  public static ActivityImageCollageBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from activity_image_collage, such as one passed to
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding class, so the view must come from
    // activity_image_collage.
    return (ActivityImageCollageBinding)bind(component, view, R.layout.activity_image_collage);
  }
}
