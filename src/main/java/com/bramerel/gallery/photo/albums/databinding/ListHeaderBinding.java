/*
 * Exposes the cover image and four CustomTextView children of the list_header layout, whose root
 * is a RelativeLayout. The inflate overloads create the tree and pass it to bind. bind finds the
 * five children by id in a fixed order and builds the holder through the private constructor, or
 * throws naming the first child it could not find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CustomTextView txtMomentDate;

  @NonNull
  public final CustomTextView txtNoImageCount;

  @NonNull
  public final CustomTextView txtNoVideoCount;

  @NonNull
  public final CustomTextView txtTitle;

  private ListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
      @NonNull CustomTextView txtMomentDate, @NonNull CustomTextView txtNoImageCount,
      @NonNull CustomTextView txtNoVideoCount, @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.txtMomentDate = txtMomentDate;
    this.txtNoImageCount = txtNoImageCount;
    this.txtNoVideoCount = txtNoVideoCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means no parent is available when the root's layout params
    // are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching is done by the addView below only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is cover_image, txt_moment_date, txt_no_image_count, txt_no_video_count,
    // txt_title. If txt_no_image_count and txt_title are both absent, the third lookup breaks and
    // the message names txt_no_image_count.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.txt_moment_date;
      CustomTextView txtMomentDate = rootView.findViewById(id);
      if (txtMomentDate == null) {
        break missingId;
      }

      id = R.id.txt_no_image_count;
      CustomTextView txtNoImageCount = rootView.findViewById(id);
      if (txtNoImageCount == null) {
        break missingId;
      }

      id = R.id.txt_no_video_count;
      CustomTextView txtNoVideoCount = rootView.findViewById(id);
      if (txtNoVideoCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ListHeaderBinding((RelativeLayout) rootView, coverImage, txtMomentDate,
          txtNoImageCount, txtNoVideoCount, txtTitle);
    }
    // id still holds the value set just before the lookup that failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
