/*
 * Gives typed access to the item_gallery_after_call layout: a FrameLayout root, an ImageView, a
 * RoundedImageView and a RelativeLayout. bind resolves img_select, iv_photos and rlt_select by id
 * and reuses the root itself as mainLayout, so only three lookups can fail. Any missing child
 * stops bind with an exception naming that child's id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bramerel.gallery.photo.albums.R;

public final class ItemGalleryAfterCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RoundedImageView ivPhotos;

  /**
   * This is the same object as the root returned by getRoot, since bind assigns the cast root view
   * here rather than searching for a child.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rltSelect;

  private ItemGalleryAfterCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelect,
      @NonNull RoundedImageView ivPhotos, @NonNull FrameLayout mainLayout,
      @NonNull RelativeLayout rltSelect) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.ivPhotos = ivPhotos;
    this.mainLayout = mainLayout;
    this.rltSelect = rltSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_after_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAfterCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      RoundedImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      // mainLayout is the root itself, taken without a lookup, so id is left unchanged and this
      // step cannot break out of the block.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.rlt_select;
      RelativeLayout rltSelect = ViewBindings.findChildViewById(rootView, id);
      if (rltSelect == null) {
        break missingId;
      }

      // mainLayout and the root field receive the same FrameLayout instance.
      return new ItemGalleryAfterCallBinding((FrameLayout) rootView, imgSelect, ivPhotos, mainLayout,
          rltSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
