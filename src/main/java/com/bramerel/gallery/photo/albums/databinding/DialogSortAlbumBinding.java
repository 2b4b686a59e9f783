/*
 * Declares typed view fields for the album sort dialog on top of the data binding base class: two
 * radio groups for sort key and order, five radio buttons and six text actions. The fields are set
 * only through the protected constructor, which a concrete subclass calls with views it has
 * already located. Every inflate and bind factory hands this dialog's layout resource to the base
 * class and leaves it to build the concrete binding. When no component is passed, the default
 * binding component is used.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

public abstract class DialogSortAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionFour1;

  @NonNull
  public final TextView actionOk;

  @NonNull
  public final TextView actionOne1;

  @NonNull
  public final TextView actionThree1;

  @NonNull
  public final TextView actionTwo1;

  @NonNull
  public final RadioButton rbAscending;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbDescending;

  @NonNull
  public final RadioButton rbName;

  @NonNull
  public final RadioButton rbSize;

  @NonNull
  public final RadioGroup rgAseDes;

  @NonNull
  public final RadioGroup rgType;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * arguments after it are assigned one to one to the same-named fields.
   */
  protected DialogSortAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionCancel, TextView actionFour1, TextView actionOk, TextView actionOne1,
      TextView actionThree1, TextView actionTwo1, RadioButton rbAscending, RadioButton rbDate,
      RadioButton rbDescending, RadioButton rbName, RadioButton rbSize, RadioGroup rgAseDes,
      RadioGroup rgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionFour1 = actionFour1;
    this.actionOk = actionOk;
    this.actionOne1 = actionOne1;
    this.actionThree1 = actionThree1;
    this.actionTwo1 = actionTwo1;
    this.rbAscending = rbAscending;
    this.rbDate = rbDate;
    this.rbDescending = rbDescending;
    this.rbName = rbName;
    this.rbSize = rbSize;
    this.rgAseDes = rgAseDes;
    this.rgType = rgType;
  }

  @NonNull
  public static DialogSortAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless one was set, and
    // routes to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortAlbumBinding>inflateInternal(inflater, R.layout.dialog_sort_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogSortAlbumBinding>inflateInternal(inflater, R.layout.dialog_sort_album, null, false, component);
  }

  @NonNull
  public static DialogSortAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this dialog's layout resource and casts the result
    // to this type.
    return (DialogSortAlbumBinding)bind(component, view, R.layout.dialog_sort_album);
  }
}
