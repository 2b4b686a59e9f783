/*
 * Holds typed references to the views of a hidden-photos cell: a thumbnail, a video marker, a
 * selection image, a time label and the layouts around them. Inflation passes the new root to
 * bind. bind requires every child to be present and requires the root to be a FrameLayout. The
 * root is stored twice, as rootView for getRoot and as the public framelayout field, so both name
 * the same view.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class DisplayhidePhotosAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imgHidephotos;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout relativelayoutBg;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView time;

  private DisplayhidePhotosAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imgHidephotos, @NonNull ImageView imgVideo,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout relativelayoutBg,
      @NonNull ImageView selectedImg, @NonNull TextView time) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageLayout = imageLayout;
    this.imgHidephotos = imgHidephotos;
    this.imgVideo = imgVideo;
    this.mainLayout = mainLayout;
    this.relativelayoutBg = relativelayoutBg;
    this.selectedImg = selectedImg;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root and not the parent. The optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.displayhide_photos_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      // The root itself fills the framelayout field, so no child lookup happens for it. A root of
      // the wrong type therefore fails here with a ClassCastException rather than the missing-ID
      // error.
      FrameLayout framelayout = (FrameLayout) rootView;

      // Lookups search below rootView and stop at the first failure, so views later in the chain
      // are not searched once one is missing.
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_hidephotos;
      ImageView imgHidephotos = ViewBindings.findChildViewById(rootView, id);
      if (imgHidephotos == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_bg;
      RelativeLayout relativelayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBg == null) {
        break missingId;
      }

      id = R.id.selected_img;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast again for rootView, which makes it the same object as framelayout.
      return new DisplayhidePhotosAdapterBinding((FrameLayout) rootView, framelayout, imageLayout,
          imgHidephotos, imgVideo, mainLayout, relativelayoutBg, selectedImg, time);
    }
    // For example, if the selected_img child is absent, id holds R.id.selected_img and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
