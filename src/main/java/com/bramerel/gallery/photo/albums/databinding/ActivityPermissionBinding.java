package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_permission, hand-written in the data binding compiler's shape.
 * ActivityPermissionBindingImpl finds the views; DataBindingUtil returns it for R.layout.activity_permission.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllow;

  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
  }
}
