/*
 * Declares the data-binding entry points for the collage save-path layout. Each inflate and bind
 * overload settles on a component and delegates to ViewDataBinding, which either inflates
 * R.layout.activity_collage_image_save_path or binds an existing view and returns the concrete
 * subclass. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones let a caller pass one explicitly.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

public abstract class ActivityCollageImageSavePathBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityCollageImageSavePathBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCollageImageSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageImageSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageImageSavePathBinding>inflateInternal(inflater, R.layout.activity_collage_image_save_path, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollageImageSavePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageImageSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageImageSavePathBinding>inflateInternal(inflater, R.layout.activity_collage_image_save_path, null, false, component);
  }

  @NonNull
  public static ActivityCollageImageSavePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageImageSavePathBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding library which binding to create for the view, and the
    // result is cast to this type.
    return (ActivityCollageImageSavePathBinding)bind(component, view, R.layout.activity_collage_image_save_path);
  }
}
