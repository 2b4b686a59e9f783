/*
 * Binds the layout used as a selection bar for favourites, a LinearLayout root holding two
 * LinearLayout groups, four ImageViews and one TextView. Both inflate methods inflate
 * layout_fav_action_mode and pass the root to bind. bind checks all seven ids in order before
 * building the binding, so every returned binding has every view set. The first missing view
 * aborts binding with a NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutFavActionModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backMenuSelect;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutSelectAll;

  /**
   * Declared as an ImageView despite its prefix. bind reads R.id.txt_delete with this type, so the
   * layout must declare an image there or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView txtDelete;

  /**
   * bind reads this from R.id.txt_selcted_count; the field name follows that id as it is spelled.
   */
  @NonNull
  public final TextView txtSelctedCount;

  /**
   * An ImageView like txtDelete, read from R.id.txt_share.
   */
  @NonNull
  public final ImageView txtShare;

  /**
   * The parameters mix three types, so a swap between two of the same type, such as txtDelete and
   * txtShare, compiles unnoticed. The call in bind must match this order.
   */
  private LayoutFavActionModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backMenuSelect, @NonNull ImageView imgSelect,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutSelectAll,
      @NonNull ImageView txtDelete, @NonNull TextView txtSelctedCount, @NonNull ImageView txtShare) {
    this.rootView = rootView;
    this.backMenuSelect = backMenuSelect;
    this.imgSelect = imgSelect;
    this.layoutSelect = layoutSelect;
    this.layoutSelectAll = layoutSelectAll;
    this.txtDelete = txtDelete;
    this.txtSelctedCount = txtSelctedCount;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavActionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavActionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the bar's own root; with attachToParent
    // true the view is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.layout_fav_action_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavActionModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Views are checked in declaration order; if img_select and txt_share are both missing, the
    // message names img_select.
    missingId: {
      id = R.id.back_menu_select;
      ImageView backMenuSelect = ViewBindings.findChildViewById(rootView, id);
      if (backMenuSelect == null) {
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

      id = R.id.txt_delete;
      ImageView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutFavActionModeBinding((LinearLayout) rootView, backMenuSelect, imgSelect,
          layoutSelect, layoutSelectAll, txtDelete, txtSelctedCount, txtShare);
    }
    // getResourceName gives the full name of the failing id, e.g. one ending in id/txt_share when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
