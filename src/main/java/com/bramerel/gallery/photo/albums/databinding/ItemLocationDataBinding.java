/*
 * Binds the item_location_data layout, a LinearLayout root holding a RecyclerView and a
 * CustomTextView, to typed fields. inflate builds the tree and bind resolves recyclerview, then
 * txt_date. It returns the binding only when both exist, and otherwise throws with the missing
 * id's name.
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
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemLocationDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so the caller
   * must configure it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTextView txtDate;

  private ItemLocationDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull CustomTextView txtDate) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recyclerview is missing, the break happens before txt_date is tried, so the message names
    // recyclerview even if both are absent.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txt_date;
      CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLocationDataBinding((LinearLayout) rootView, recyclerview, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
