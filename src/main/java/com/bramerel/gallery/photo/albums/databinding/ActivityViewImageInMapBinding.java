package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_view_image_in_map, hand-written in the data binding compiler's shape.
 * ActivityViewImageInMapBindingImpl finds the views; DataBindingUtil returns it for R.layout.activity_view_image_in_map.
 */
public abstract class ActivityViewImageInMapBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  protected ActivityViewImageInMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }
}
