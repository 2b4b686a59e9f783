/*
 * Gives typed access to the eight views of the activity_main22 layout, whose root is a
 * ConstraintLayout. Both inflate forms end in bind, which finds each view by id in field order.
 * bind either returns a complete binding or throws a NullPointerException naming the first id that
 * was not found.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityMain22Binding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout loutMenu;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageView menuSetting;

  @NonNull
  public final CustomTextView txtTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ActivityMain22Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView backMenu,
      @NonNull FrameLayout container, @NonNull LinearLayout dragView, @NonNull ImageView imgMenu,
      @NonNull LinearLayout loutMenu, @NonNull Toolbar mainToolbar, @NonNull ImageView menuSetting,
      @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.backMenu = backMenu;
    this.container = container;
    this.dragView = dragView;
    this.imgMenu = imgMenu;
    this.loutMenu = loutMenu;
    this.mainToolbar = mainToolbar;
    this.menuSetting = menuSetting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain22Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate's return value is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.activity_main22, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain22Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The order of lookups
    // decides which id is reported when several are absent: if both back_menu and txt_title are
    // missing, back_menu is named.
    missingId: {
      id = R.id.back_menu;
      ImageView backMenu = ViewBindings.findChildViewById(rootView, id);
      if (backMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.loutMenu;
      LinearLayout loutMenu = ViewBindings.findChildViewById(rootView, id);
      if (loutMenu == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast holds only when rootView is the ConstraintLayout root of activity_main22.
      return new ActivityMain22Binding((ConstraintLayout) rootView, backMenu, container, dragView,
          imgMenu, loutMenu, mainToolbar, menuSetting, txtTitle);
    }
    // id still holds the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
