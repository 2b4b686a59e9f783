/*
 * Wraps the item_bottom_view layout, a LinearLayout root holding three required CustomTextViews,
 * in a single object. The inflate overloads build the tree from the resource and pass its root to
 * bind, which looks up txt_moment_date, txt_no_image_count and txt_no_video_count in that order. A
 * binding is produced only when all three are present; otherwise bind throws, so every public
 * field of a returned instance is set.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtMomentDate;

  @NonNull
  public final CustomTextView txtNoImageCount;

  @NonNull
  public final CustomTextView txtNoVideoCount;

  private ItemBottomViewBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView txtMomentDate,
      @NonNull CustomTextView txtNoImageCount, @NonNull CustomTextView txtNoVideoCount) {
    this.rootView = rootView;
    this.txtMomentDate = txtMomentDate;
    this.txtNoImageCount = txtNoImageCount;
    this.txtNoVideoCount = txtNoVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_view, parent, false);
    // Attaching here rather than through the inflater keeps root equal to the inflated view;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_moment_date;
      CustomTextView txtMomentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentDate == null) {
        break missingId;
      }

      id = R.id.txt_no_image_count;
      CustomTextView txtNoImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNoImageCount == null) {
        break missingId;
      }

      id = R.id.txt_no_video_count;
      CustomTextView txtNoVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNoVideoCount == null) {
        break missingId;
      }

      return new ItemBottomViewBinding((LinearLayout) rootView, txtMomentDate, txtNoImageCount,
          txtNoVideoCount);
    }
    // id holds whichever lookup failed first; for instance, a tree that lacks only
    // txt_no_video_count reaches this point after the first two lookups succeed, and the message
    // names txt_no_video_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
