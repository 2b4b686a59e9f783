/*
 * Gives typed access to the edit screen's list, toolbar, two text fields and top layout. inflate
 * always inflates unattached and adds the root to parent itself when attachToParent is true, then
 * passes the root to bind. bind resolves the five children in field order and constructs the
 * binding only after all of them are found. Otherwise it throws a NullPointerException that names
 * the first missing ID.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView editRecyclerview;

  @NonNull
  public final Toolbar editToolbar;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView editRecyclerview, @NonNull Toolbar editToolbar,
      @NonNull EditText edtLocation, @NonNull EditText edtTitle,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.editRecyclerview = editRecyclerview;
    this.editToolbar = editToolbar;
    this.edtLocation = edtLocation;
    this.edtTitle = edtTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it. The add happens on the next lines, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If edt_title is absent, the first three succeed, id holds
      // R.id.edt_title when the block is left, and the exception message names edt_title.
      id = R.id.edit_recyclerview;
      RecyclerView editRecyclerview = rootView.findViewById(id);
      if (editRecyclerview == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      Toolbar editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // All five children exist at this point, but the root itself must be a LinearLayout or the
      // cast throws.
      return new ActivityEditBinding((LinearLayout) rootView, editRecyclerview, editToolbar,
          edtLocation, edtTitle, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
