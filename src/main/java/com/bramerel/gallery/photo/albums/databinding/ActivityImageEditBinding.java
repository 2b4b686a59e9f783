/*
 * Exposes twenty-one views of the activity_image_edit layout as final typed fields, among them a
 * CropImageView from the canhub cropper library, a RecyclerView and twelve LinearLayouts, and
 * gives static factories that inflate that layout or wrap a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil.getDefaultComponent and forwards to its
 * sibling, so inflation always ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_image_edit and binding ends in bind with the same id. A subclass locates the
 * views and passes them to the protected constructor, which assigns each field exactly once.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.bramerel.gallery.photo.albums.R;

public abstract class ActivityImageEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backEdit;

  @NonNull
  public final LinearLayout blurSeek;

  @NonNull
  public final LinearLayout bottomEditLay;

  @NonNull
  public final CropImageView editImage;

  @NonNull
  public final LinearLayout editLayMain;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final RecyclerView effectRecycle;

  @NonNull
  public final LinearLayout imgBlur;

  @NonNull
  public final LinearLayout imgCrop;

  @NonNull
  public final LinearLayout imgFilter;

  @NonNull
  public final HorizontalScrollView layoutCropRatio;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final LinearLayout ratioListGroup;

  @NonNull
  public final LinearLayout rotate;

  @NonNull
  public final LinearLayout rotateAll;

  @NonNull
  public final LinearLayout rotateHor;

  @NonNull
  public final LinearLayout rotateVer;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView saveEdit;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Parameters map to fields by position. Twelve of them share the LinearLayout type and four
   * share ImageView, so a caller that reorders them still compiles but binds fields such as
   * rotateHor and rotateVer to each other's views. _localFieldCount is handed to ViewDataBinding
   * to size its observed-field tracking.
   */
  protected ActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView backEdit, LinearLayout blurSeek, LinearLayout bottomEditLay,
      CropImageView editImage, LinearLayout editLayMain, TextView editTitle,
      RecyclerView effectRecycle, LinearLayout imgBlur, LinearLayout imgCrop, LinearLayout imgFilter,
      HorizontalScrollView layoutCropRatio, LinearLayout layoutRotate, LinearLayout ratioListGroup,
      LinearLayout rotate, LinearLayout rotateAll, LinearLayout rotateHor, LinearLayout rotateVer,
      ImageView save, ImageView saveEdit, RelativeLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backEdit = backEdit;
    this.blurSeek = blurSeek;
    this.bottomEditLay = bottomEditLay;
    this.editImage = editImage;
    this.editLayMain = editLayMain;
    this.editTitle = editTitle;
    this.effectRecycle = effectRecycle;
    this.imgBlur = imgBlur;
    this.imgCrop = imgCrop;
    this.imgFilter = imgFilter;
    this.layoutCropRatio = layoutCropRatio;
    this.layoutRotate = layoutRotate;
    this.ratioListGroup = ratioListGroup;
    this.rotate = rotate;
    this.rotateAll = rotateAll;
    this.rotateHor = rotateHor;
    this.rotateVer = rotateVer;
    this.save = save;
    this.saveEdit = saveEdit;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Covers the common case with no custom DataBindingComponent by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root
    // still supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityImageEditBinding>inflateInternal(inflater, R.layout.activity_image_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the parented overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root carries no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ActivityImageEditBinding>inflateInternal(inflater, R.layout.activity_image_edit, null, false, component);
  }

  public static ActivityImageEditBinding bind(@NonNull View view) {
    // For a view already inflated from activity_image_edit, for example one handed to
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so a view from any other layout will not give back an
    // instance of this type.
    return (ActivityImageEditBinding)bind(component, view, R.layout.activity_image_edit);
  }
}
