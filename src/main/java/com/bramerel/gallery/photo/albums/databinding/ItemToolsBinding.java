/*
 * Binds item_tools, whose LinearLayout root contains a SquareRelativeLayout, an inner
 * LinearLayout, an ImageView and a TextView, to typed final fields. The inflate overloads produce
 * the view tree and call bind. bind resolves bg_1, bg_2, img_icon and txt_title in that order, and
 * only then constructs the binding. A missing id stops the search and is reported by name.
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

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.SquareRelativeLayout;

public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SquareRelativeLayout, so the view with id bg_1 must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareRelativeLayout bg1;

  @NonNull
  public final LinearLayout bg2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  private ItemToolsBinding(@NonNull LinearLayout rootView, @NonNull SquareRelativeLayout bg1,
      @NonNull LinearLayout bg2, @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.bg_1;
      SquareRelativeLayout bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      LinearLayout bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ItemToolsBinding((LinearLayout) rootView, bg1, bg2, imgIcon, txtTitle);
    }
    // Example: if bg_1 and bg_2 exist but img_icon does not, the message names img_icon and
    // txt_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
