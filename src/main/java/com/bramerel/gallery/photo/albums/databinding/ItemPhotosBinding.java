/*
 * Binds item_photos, a LinearLayout holding a RecyclerView and a header CustomTextView, to two
 * typed fields. Both inflate overloads finish in bind. bind looks up photos_recyclerview and then
 * txt_header, and throws with the name of the first id it cannot find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel-case forms of the layout ids photos_recyclerview and txt_header used
   * in bind.
   */
  @NonNull
  public final RecyclerView photosRecyclerview;

  @NonNull
  public final CustomTextView txtHeader;

  private ItemPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photosRecyclerview, @NonNull CustomTextView txtHeader) {
    this.rootView = rootView;
    this.photosRecyclerview = photosRecyclerview;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call itself never attaches, so the view is added at most once. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.photos_recyclerview;
      RecyclerView photosRecyclerview = rootView.findViewById(id);
      if (photosRecyclerview == null) {
        break missingId;
      }

      id = R.id.txt_header;
      // txt_header must be a CustomTextView in the layout, or this assignment throws
      // ClassCastException.
      CustomTextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; even after both children are found, this cast throws
      // ClassCastException otherwise.
      return new ItemPhotosBinding((LinearLayout) rootView, photosRecyclerview, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
