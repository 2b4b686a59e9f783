/*
 * Holds typed references to the copy-paste screen's views. inflate builds the tree from
 * R.layout.activity_copy_paste, and bind fetches nine required children by id, in field order, and
 * wraps them together with the LinearLayout root. A binding exists only when every child was
 * found; the first missing id ends the search and raises an exception naming that id. Fields are
 * final and set once in the private constructor, so callers reach the views through an instance
 * obtained from inflate or bind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityCopyPasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AllFolderRecyclerview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final LinearLayout mainToolbar;

  @NonNull
  public final LinearLayout menuCreatealbum;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FrameLayout rlAd;

  /**
   * The view with id txt_folder_name must be a CustomTextView; any other class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomTextView txtFolderName;

  @NonNull
  public final TextView txtTitle;

  private ActivityCopyPasteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AllFolderRecyclerview, @NonNull ImageView imgBack,
      @NonNull ImageView imgFolder, @NonNull LinearLayout mainToolbar,
      @NonNull LinearLayout menuCreatealbum, @NonNull ProgressBar progressbar,
      @NonNull FrameLayout rlAd, @NonNull CustomTextView txtFolderName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AllFolderRecyclerview = AllFolderRecyclerview;
    this.imgBack = imgBack;
    this.imgFolder = imgFolder;
    this.mainToolbar = mainToolbar;
    this.menuCreatealbum = menuCreatealbum;
    this.progressbar = progressbar;
    this.rlAd = rlAd;
    this.txtFolderName = txtFolderName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyPasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attaching is a separate step.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_copy_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyPasteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id at the failing lookup. Example: if rl_ad
    // is absent, the six earlier views were found and the message names rl_ad.
    missingId: {
      id = R.id.All_folder_recyclerview;
      RecyclerView AllFolderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (AllFolderRecyclerview == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      LinearLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.menu_createalbum;
      LinearLayout menuCreatealbum = ViewBindings.findChildViewById(rootView, id);
      if (menuCreatealbum == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      FrameLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.txt_folder_name;
      // The lookup's generic result is cast on assignment, so the layout must declare this class
      // for txt_folder_name.
      CustomTextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast needs the root to be a LinearLayout.
      return new ActivityCopyPasteBinding((LinearLayout) rootView, AllFolderRecyclerview, imgBack,
          imgFolder, mainToolbar, menuCreatealbum, progressbar, rlAd, txtFolderName, txtTitle);
    }
    // id here is always the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
