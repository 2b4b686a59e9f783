/*
 * Declares the typed fields of the activity_privatevault layout for the data-binding runtime
 * rather than finding views itself. The class is abstract, and its inflate and bind overloads
 * route through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID. The
 * runtime then creates the binding registered for that layout. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public abstract class ActivityPrivatevaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backMenuSelect;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgUnhide;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final Toolbar privateVaultToolbar;

  @NonNull
  public final TextView txtSelctedCount;

  @NonNull
  public final CustomTextView txtTitle;

  /**
   * _bindingComponent, _root and _localFieldCount are handed to ViewDataBinding unchanged, and the
   * ten views are stored as final fields.
   */
  protected ActivityPrivatevaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backMenuSelect, FrameLayout container, ImageView imgBack, ImageView imgSelect,
      ImageView imgUnhide, LinearLayout layoutSelect, LinearLayout layoutSelectAll,
      Toolbar privateVaultToolbar, TextView txtSelctedCount, CustomTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backMenuSelect = backMenuSelect;
    this.container = container;
    this.imgBack = imgBack;
    this.imgSelect = imgSelect;
    this.imgUnhide = imgUnhide;
    this.layoutSelect = layoutSelect;
    this.layoutSelectAll = layoutSelectAll;
    this.privateVaultToolbar = privateVaultToolbar;
    this.txtSelctedCount = txtSelctedCount;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityPrivatevaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping the caller's
    // root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privatevault, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivatevaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type; the runtime selects the binding
    // class from R.layout.activity_privatevault.
    return ViewDataBinding.<ActivityPrivatevaultBinding>inflateInternal(inflater, R.layout.activity_privatevault, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivatevaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privatevault, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivatevaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityPrivatevaultBinding>inflateInternal(inflater, R.layout.activity_privatevault, null, false, component);
  }

  public static ActivityPrivatevaultBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPrivatevaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for
    // R.layout.activity_privatevault; that layout ID is what ties the view to this class.
    return (ActivityPrivatevaultBinding)bind(component, view, R.layout.activity_privatevault);
  }
}
