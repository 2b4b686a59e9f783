/*
 * Gives typed access to the three CustomTextView children of the item_bottom_collage_view layout,
 * under a LinearLayout root. inflate creates the tree from the resource and passes its root to
 * bind, and bind can also wrap a tree that is already inflated. bind checks txt_delete, txt_edit
 * and txt_save in that order and constructs the binding only when all three exist.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemBottomCollageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtDelete;

  @NonNull
  public final CustomTextView txtEdit;

  @NonNull
  public final CustomTextView txtSave;

  /**
   * Private, so bind is the only way to get an instance; the three parameters share a type, so the
   * call in bind must keep them in declaration order.
   */
  private ItemBottomCollageViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtDelete, @NonNull CustomTextView txtEdit,
      @NonNull CustomTextView txtSave) {
    this.rootView = rootView;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomCollageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomCollageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent without attaching it;
    // attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_bottom_collage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomCollageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_delete;
      CustomTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // If txt_delete is found but txt_edit is missing, the return is never reached: id stays
      // R.id.txt_edit, txt_save is not checked, and the error path reports txt_edit.
      id = R.id.txt_edit;
      CustomTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_save;
      CustomTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new ItemBottomCollageViewBinding((LinearLayout) rootView, txtDelete, txtEdit, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
