/*
 * Keeps the home screen's views as public final fields, set once by the constructor from the views
 * a subclass finds in fragment_home. By name they form three groups, album, more and photo, each
 * with a frame, an icon, a layout and a CustomTextView label, for twelve fields in all.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

/**
 * Data binding of layout fragment_home, hand-written in the data binding compiler's shape.
 * FragmentHomeBindingImpl finds the views; DataBindingUtil returns it for R.layout.fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentAlbum;

  @NonNull
  public final FrameLayout fragmentMore;

  @NonNull
  public final FrameLayout fragmentPhoto;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final CustomTextView txtAlbum;

  @NonNull
  public final CustomTextView txtMore;

  @NonNull
  public final CustomTextView txtPhoto;

  /**
   * Parameters run in alphabetical field order; a subclass must pass views in exactly this order,
   * and swapping two of the same type, such as imgAlbum and imgMore, still compiles but wires the
   * wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentAlbum,
      FrameLayout fragmentMore,
      FrameLayout fragmentPhoto,
      ImageView imgAlbum,
      ImageView imgMore,
      ImageView imgPhoto,
      LinearLayout layoutAlbum,
      LinearLayout layoutMore,
      LinearLayout layoutPhotos,
      CustomTextView txtAlbum,
      CustomTextView txtMore,
      CustomTextView txtPhoto) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAlbum = fragmentAlbum;
    this.fragmentMore = fragmentMore;
    this.fragmentPhoto = fragmentPhoto;
    this.imgAlbum = imgAlbum;
    this.imgMore = imgMore;
    this.imgPhoto = imgPhoto;
    this.layoutAlbum = layoutAlbum;
    this.layoutMore = layoutMore;
    this.layoutPhotos = layoutPhotos;
    this.txtAlbum = txtAlbum;
    this.txtMore = txtMore;
    this.txtPhoto = txtPhoto;
  }
}
