/*
 * Declares the data-binding type for the dialog_filter_photos layout. It holds 17 final view
 * references: 14 TextViews, two FrameLayouts and one SwitchCompat. Each inflate and bind overload
 * passes the layout ID and a binding component to ViewDataBinding, which builds the concrete
 * subclass that fills these fields. Overloads without a component parameter use DataBindingUtil's
 * default component.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

/**
 * Abstract, so instances come only from the inflate and bind helpers, which return the concrete
 * subclass.
 */
public abstract class DialogFilterPhotosBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionAll;

  @NonNull
  public final TextView actionApply;

  @NonNull
  public final TextView actionAsc;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDate;

  @NonNull
  public final TextView actionDes;

  @NonNull
  public final TextView actionFour;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionOne;

  @NonNull
  public final TextView actionPhoto;

  @NonNull
  public final TextView actionSize;

  @NonNull
  public final TextView actionThree;

  @NonNull
  public final TextView actionTwo;

  @NonNull
  public final TextView actionVideo;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout rltAds;

  @NonNull
  public final SwitchCompat showLable;

  /**
   * Protected, and called only by the subclass. The view arguments must arrive in this parameter
   * order, which is alphabetical by field name and not the order of the view IDs. _localFieldCount
   * is the number of observable fields that the subclass tracks.
   */
  protected DialogFilterPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionAll, TextView actionApply, TextView actionAsc, TextView actionCancel,
      TextView actionDate, TextView actionDes, TextView actionFour, TextView actionName,
      TextView actionOne, TextView actionPhoto, TextView actionSize, TextView actionThree,
      TextView actionTwo, TextView actionVideo, FrameLayout flAdplaceholder, FrameLayout rltAds,
      SwitchCompat showLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAll = actionAll;
    this.actionApply = actionApply;
    this.actionAsc = actionAsc;
    this.actionCancel = actionCancel;
    this.actionDate = actionDate;
    this.actionDes = actionDes;
    this.actionFour = actionFour;
    this.actionName = actionName;
    this.actionOne = actionOne;
    this.actionPhoto = actionPhoto;
    this.actionSize = actionSize;
    this.actionThree = actionThree;
    this.actionTwo = actionTwo;
    this.actionVideo = actionVideo;
    this.flAdplaceholder = flAdplaceholder;
    this.rltAds = rltAds;
    this.showLable = showLable;
  }

  @NonNull
  public static DialogFilterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachToRoot itself, so unlike a plain view binding there is no
    // separate addView step here.
    return ViewDataBinding.<DialogFilterPhotosBinding>inflateInternal(inflater, R.layout.dialog_filter_photos, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, which matches the single-argument inflate.
    return ViewDataBinding.<DialogFilterPhotosBinding>inflateInternal(inflater, R.layout.dialog_filter_photos, null, false, component);
  }

  public static DialogFilterPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout ID. The cast relies on the
    // view having been inflated from dialog_filter_photos.
    return (DialogFilterPhotosBinding)bind(component, view, R.layout.dialog_filter_photos);
  }
}
