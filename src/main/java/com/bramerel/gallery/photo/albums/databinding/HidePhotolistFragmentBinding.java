/*
 * Binds the hidden-photos list screen. Its RelativeLayout root holds an add button, an empty-state
 * image and message, a loading bar, the photos RecyclerView and an included selection toolbar.
 * bind uses the root itself as activityDisplayHidePhotos, then looks up the remaining children in
 * field order and wraps the toolbar include in LayoutSecureActionModeBinding. The first lookup
 * that returns null ends the block, and its id is reported by name in a NullPointerException. Both
 * inflate overloads route through bind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class HidePhotolistFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root here instead of finding a
   * child.
   */
  @NonNull
  public final RelativeLayout activityDisplayHidePhotos;

  @NonNull
  public final ImageView addPhotos;

  @NonNull
  public final ImageView imgNomedia;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerViewDisplayhidephotos;

  /**
   * Holds the included toolbar's own binding; its inner views are accessed through it.
   */
  @NonNull
  public final LayoutSecureActionModeBinding toolSelect;

  @NonNull
  public final CustomTextView txtMsg;

  private HidePhotolistFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDisplayHidePhotos, @NonNull ImageView addPhotos,
      @NonNull ImageView imgNomedia, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerViewDisplayhidephotos,
      @NonNull LayoutSecureActionModeBinding toolSelect, @NonNull CustomTextView txtMsg) {
    this.rootView = rootView;
    this.activityDisplayHidePhotos = activityDisplayHidePhotos;
    this.addPhotos = addPhotos;
    this.imgNomedia = imgNomedia;
    this.pbLoading = pbLoading;
    this.recyclerViewDisplayhidephotos = recyclerViewDisplayhidephotos;
    this.toolSelect = toolSelect;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HidePhotolistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, shapes the root's layout parameters. The root is added to it only if
   * attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static HidePhotolistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hide_photolist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HidePhotolistFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // This alias is the cast root, not a lookup, so it cannot trigger the break; a root of
      // another type throws a ClassCastException here.
      RelativeLayout activityDisplayHidePhotos = (RelativeLayout) rootView;

      id = R.id.add_photos;
      ImageView addPhotos = ViewBindings.findChildViewById(rootView, id);
      if (addPhotos == null) {
        break missingId;
      }

      id = R.id.img_nomedia;
      ImageView imgNomedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNomedia == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_displayhidephotos;
      RecyclerView recyclerViewDisplayhidephotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDisplayhidephotos == null) {
        break missingId;
      }

      id = R.id.toolSelect;
      View toolSelect = ViewBindings.findChildViewById(rootView, id);
      if (toolSelect == null) {
        break missingId;
      }
      // A view missing inside the toolbar include makes LayoutSecureActionModeBinding.bind fail
      // here, before txt_msg is checked.
      LayoutSecureActionModeBinding binding_toolSelect = LayoutSecureActionModeBinding.bind(toolSelect);

      id = R.id.txt_msg;
      CustomTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new HidePhotolistFragmentBinding((RelativeLayout) rootView, activityDisplayHidePhotos,
          addPhotos, imgNomedia, pbLoading, recyclerViewDisplayhidephotos, binding_toolSelect,
          txtMsg);
    }
    // id is whatever the failed step assigned. For example, it is R.id.pb_loading when add_photos
    // and img_nomedia were found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
