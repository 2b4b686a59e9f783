/*
 * Wraps a card layout with a folder image, selection and video markers, a time label, a selection
 * container and an inner main layout. Inflation builds the tree and calls bind. bind resolves each
 * child by ID and stops at the first absent one with an error that names it. The root must be a
 * LinearLayout, because bind casts it for the stored root.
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

public final class ExamCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rltSelect;

  @NonNull
  public final TextView time;

  private ExamCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgSelect, @NonNull ImageView imgVideo,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rltSelect,
      @NonNull TextView time) {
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
  public static ExamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card's own root, while parent still supplies layout
    // params. The root is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.exam_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamCardBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id pointing at the first
    // missing child.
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

      // main_layout is looked up as a child, so it is a separate view from the root even though
      // both are LinearLayouts.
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

      return new ExamCardBinding((LinearLayout) rootView, imgFolder, imgSelect, imgVideo,
          mainLayout, rltSelect, time);
    }
    // For example, if rlt_select is absent, the lookups stop there and the message ends with that
    // ID's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
