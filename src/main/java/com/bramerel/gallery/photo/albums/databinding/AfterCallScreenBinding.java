/*
 * Gives typed access to the views of the after_call_screen layout. inflate builds the layout and
 * hands its root to bind, which looks up five required child views by id and stores them with the
 * root in final fields. The lookups run in a fixed order and stop at the first absent view, so
 * only that view's resource name appears in the thrown NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class AfterCallScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView albumListView1;

  @NonNull
  public final LinearLayout crop;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final LinearLayout rotate;

  private AfterCallScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView albumListView1, @NonNull LinearLayout crop, @NonNull LinearLayout edit,
      @NonNull RecyclerView photoListView, @NonNull LinearLayout rotate) {
    this.rootView = rootView;
    this.albumListView1 = albumListView1;
    this.crop = crop;
    this.edit = edit;
    this.photoListView = photoListView;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.after_call_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterCallScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.albumListView1;
      RecyclerView albumListView1 = rootView.findViewById(id);
      if (albumListView1 == null) {
        break missingId;
      }

      id = R.id.crop;
      LinearLayout crop = rootView.findViewById(id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.photoListView;
      RecyclerView photoListView = rootView.findViewById(id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.rotate;
      LinearLayout rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AfterCallScreenBinding((RelativeLayout) rootView, albumListView1, crop, edit,
          photoListView, rotate);
    }
    // getResourceName gives the full name, such as com.bramerel.gallery.photo.albums:id/crop, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
