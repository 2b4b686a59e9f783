/*
 * Holds final references to ten views of the activity_image_fav layout, among them a
 * LottieAnimationView stored as progressbar beside a plain ProgressBar in progressbar1, and two
 * CustomTextViews. It offers static ways to inflate that layout or to wrap a view already inflated
 * from it. Overloads without a component pull DataBindingUtil's default one and delegate, so every
 * path reaches inflateInternal or bind with R.layout.activity_image_fav. The protected
 * constructor, fed by a subclass that has found the views, assigns each field once.
 */
package com.bramerel.gallery.photo.albums.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public abstract class ActivityImageFavBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Toolbar collageDataToolbar;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ImageView noFav;

  @NonNull
  public final LottieAnimationView progressbar;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final RecyclerView recyclerviewCollage;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final CustomTextView txtNodata;

  @NonNull
  public final CustomTextView txtNodata1;

  /**
   * Order matters. txtNodata and txtNodata1 are both CustomTextView, so swapping them compiles but
   * crosses the fields. progressbar holds a LottieAnimationView, not a ProgressBar, so code that
   * needs ProgressBar methods must use progressbar1.
   */
  protected ActivityImageFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, Toolbar collageDataToolbar, LinearLayout noData, ImageView noFav,
      LottieAnimationView progressbar, ProgressBar progressbar1, RecyclerView recyclerviewCollage,
      FrameLayout rlAd, CustomTextView txtNodata, CustomTextView txtNodata1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.collageDataToolbar = collageDataToolbar;
    this.noData = noData;
    this.noFav = noFav;
    this.progressbar = progressbar;
    this.progressbar1 = progressbar1;
    this.recyclerviewCollage = recyclerviewCollage;
    this.rlAd = rlAd;
    this.txtNodata = txtNodata;
    this.txtNodata1 = txtNodata1;
  }

  @NonNull
  public static ActivityImageFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so ordinary callers pass only the inflater, the parent and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ActivityImageFavBinding>inflateInternal(inflater, R.layout.activity_image_fav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityImageFavBinding>inflateInternal(inflater, R.layout.activity_image_fav, null, false, component);
  }

  public static ActivityImageFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageFavBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from activity_image_fav.
    return (ActivityImageFavBinding)bind(component, view, R.layout.activity_image_fav);
  }
}
