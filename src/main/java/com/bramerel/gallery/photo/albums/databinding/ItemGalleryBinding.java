/*
 * Binds the item_gallery layout to typed fields: a LinearLayout root with three ImageViews, an
 * inner LinearLayout, a RelativeLayout and a TextView. inflate builds the tree and passes it to
 * bind, which resolves the six children in a fixed order. The binding is built only if all six
 * exist; otherwise the first missing id is reported in a NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgVideo;

  /**
   * This is found by the main_layout id in bind, so it comes from a lookup rather than being taken
   * from the root held in rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rltSelect;

  @NonNull
  public final TextView time;

  private ItemGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgSelect, @NonNull ImageView imgVideo,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rltSelect, @NonNull TextView time) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgSelect = imgSelect;
    this.imgVideo = imgVideo;
    this.mainLayout = mainLayout;
    this.rltSelect = rltSelect;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root itself, which bind casts. attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both img_video and time are missing, the message names
    // img_video, the first one reached.
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rlt_select;
      RelativeLayout rltSelect = ViewBindings.findChildViewById(rootView, id);
      if (rltSelect == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the given view is not a LinearLayout.
      return new ItemGalleryBinding((LinearLayout) rootView, imgFolder, imgSelect, imgVideo,
          mainLayout, rltSelect, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
