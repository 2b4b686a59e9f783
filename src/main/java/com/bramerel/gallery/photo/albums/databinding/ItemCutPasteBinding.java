/*
 * Holds typed references into the item_cut_paste layout: a LinearLayout root, two ImageViews and
 * two CustomTextViews. inflate produces the tree and passes its root to bind, which resolves
 * img_folder, img_video, txt_folder_name and txt_no_images in that order. A binding exists only
 * when all four were found; the first absent one stops the search and is named in the exception.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemCutPasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgVideo;

  /**
   * bind assigns the looked-up view to CustomTextView, so a view with this id but of another type
   * would fail there with ClassCastException.
   */
  @NonNull
  public final CustomTextView txtFolderName;

  @NonNull
  public final CustomTextView txtNoImages;

  private ItemCutPasteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgVideo, @NonNull CustomTextView txtFolderName,
      @NonNull CustomTextView txtNoImages) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgVideo = imgVideo;
    this.txtFolderName = txtFolderName;
    this.txtNoImages = txtNoImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind requires.
    // attachToParent then adds it by hand and expects a non-null parent.
    View root = inflater.inflate(R.layout.item_cut_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutPasteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.txt_folder_name;
      CustomTextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txt_no_images;
      // This is the last required child; once it is found, every field of the binding is known to
      // be non-null.
      CustomTextView txtNoImages = ViewBindings.findChildViewById(rootView, id);
      if (txtNoImages == null) {
        break missingId;
      }

      return new ItemCutPasteBinding((LinearLayout) rootView, imgFolder, imgVideo, txtFolderName,
          txtNoImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
