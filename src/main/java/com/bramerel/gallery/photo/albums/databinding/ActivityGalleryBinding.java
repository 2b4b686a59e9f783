/*
 * Gives typed access to the gallery screen's views. inflate builds R.layout.activity_gallery, and
 * bind looks up eighteen required children by id, in field order, and stores them with the
 * FrameLayout root in final fields. The children are one RecyclerView, four FrameLayouts, four
 * LinearLayouts, one Toolbar, six ImageViews, one CustomTextView and one TextView. bind returns
 * only a complete binding; the first id it cannot find stops the search and is named in a
 * NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings, the root here is a FrameLayout, so bind casts to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AllFolderRecyclerview;

  @NonNull
  public final FrameLayout adContainerCustomads;

  @NonNull
  public final ImageView backMenu;

  @NonNull
  public final FrameLayout flbanner;

  @NonNull
  public final FrameLayout frameAdContainer;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final LinearLayout layoutSelectBottom;

  @NonNull
  public final LinearLayout linPleaseWait;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageView menuAd2;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final CustomTextView toolbarTitle;

  /**
   * Declared as ImageView despite the txt prefix, so the view with id txt_delete must be an image
   * view; the same holds for txtMenu and txtShare.
   */
  @NonNull
  public final ImageView txtDelete;

  @NonNull
  public final ImageView txtMenu;

  /**
   * A plain TextView, unlike toolbarTitle, which is the app's CustomTextView.
   */
  @NonNull
  public final TextView txtSelctedCount;

  @NonNull
  public final ImageView txtShare;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView AllFolderRecyclerview, @NonNull FrameLayout adContainerCustomads,
      @NonNull ImageView backMenu, @NonNull FrameLayout flbanner,
      @NonNull FrameLayout frameAdContainer, @NonNull ImageView imgSelect,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutSelectAll,
      @NonNull LinearLayout layoutSelectBottom, @NonNull LinearLayout linPleaseWait,
      @NonNull Toolbar mainToolbar, @NonNull ImageView menuAd2, @NonNull FrameLayout rlAd,
      @NonNull CustomTextView toolbarTitle, @NonNull ImageView txtDelete, @NonNull ImageView txtMenu,
      @NonNull TextView txtSelctedCount, @NonNull ImageView txtShare) {
    this.rootView = rootView;
    this.AllFolderRecyclerview = AllFolderRecyclerview;
    this.adContainerCustomads = adContainerCustomads;
    this.backMenu = backMenu;
    this.flbanner = flbanner;
    this.frameAdContainer = frameAdContainer;
    this.imgSelect = imgSelect;
    this.layoutSelect = layoutSelect;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutSelectBottom = layoutSelectBottom;
    this.linPleaseWait = linPleaseWait;
    this.mainToolbar = mainToolbar;
    this.menuAd2 = menuAd2;
    this.rlAd = rlAd;
    this.toolbarTitle = toolbarTitle;
    this.txtDelete = txtDelete;
    this.txtMenu = txtMenu;
    this.txtSelctedCount = txtSelctedCount;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block turns each null lookup into a jump to the error path. Example: if the
    // sixteen views before txt_selcted_count are found but that one is missing, id holds
    // R.id.txt_selcted_count and the exception names that resource.
    missingId: {
      // Lookup order decides only which id is reported when several are missing: the first in this
      // sequence wins. Example: with both back_menu and txt_share absent, the message names
      // back_menu.
      id = R.id.All_folder_recyclerview;
      RecyclerView AllFolderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (AllFolderRecyclerview == null) {
        break missingId;
      }

      id = R.id.adContainer_customads;
      FrameLayout adContainerCustomads = ViewBindings.findChildViewById(rootView, id);
      if (adContainerCustomads == null) {
        break missingId;
      }

      id = R.id.back_menu;
      ImageView backMenu = ViewBindings.findChildViewById(rootView, id);
      if (backMenu == null) {
        break missingId;
      }

      id = R.id.flbanner;
      FrameLayout flbanner = ViewBindings.findChildViewById(rootView, id);
      if (flbanner == null) {
        break missingId;
      }

      id = R.id.frameAdContainer;
      FrameLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_select_bottom;
      LinearLayout layoutSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBottom == null) {
        break missingId;
      }

      id = R.id.linPleaseWait;
      LinearLayout linPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (linPleaseWait == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Typed as the appcompat Toolbar, so a platform Toolbar with this id would not fit the
      // assignment.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.menu_ad2;
      ImageView menuAd2 = ViewBindings.findChildViewById(rootView, id);
      if (menuAd2 == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      FrameLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // toolbar_title must be the app's CustomTextView; findChildViewById's generic result is cast
      // on assignment.
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      ImageView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      ImageView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_selcted_count;
      TextView txtSelctedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelctedCount == null) {
        break missingId;
      }

      id = R.id.txt_share;
      ImageView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // All eighteen views were found; the FrameLayout cast throws ClassCastException if the
      // inflated root is of another class.
      return new ActivityGalleryBinding((FrameLayout) rootView, AllFolderRecyclerview,
          adContainerCustomads, backMenu, flbanner, frameAdContainer, imgSelect, layoutSelect,
          layoutSelectAll, layoutSelectBottom, linPleaseWait, mainToolbar, menuAd2, rlAd,
          toolbarTitle, txtDelete, txtMenu, txtSelctedCount, txtShare);
    }
    // getResourceName gives the full package:type/entry name of the failing id, for example a name
    // ending in id/rl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
