/*
 * Binds a section header row, a LinearLayout with a select checkbox and a section title, to typed
 * fields. inflate builds the row and bind looks up both children in order. bind fails with a
 * NullPointerException that names the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox imgSelectHeader;

  @NonNull
  public final TextView section;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox imgSelectHeader,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.imgSelectHeader = imgSelectHeader;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent makes this method call addView on parent, so parent must then be
   * non-null; with false the root is returned detached.
   */
  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // With both children absent only img_select_header is reported, because the checkbox is looked
    // up first.
    missingId: {
      id = R.id.img_select_header;
      CheckBox imgSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectHeader == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast with a
      // ClassCastException.
      return new HeaderLayoutBinding((LinearLayout) rootView, imgSelectHeader, section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
