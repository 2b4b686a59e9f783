/*
 * Binds the exam_card2 layout: a ConstraintLayout root with one required ImageView, img_folder,
 * exposed as imgFolder. The inflate overloads inflate the layout detached, attach it on request
 * and then call bind. bind fails with a NullPointerException naming img_folder if that view is
 * absent.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ExamCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  private ExamCard2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFolder) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the ConstraintLayout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.exam_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamCard2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the labeled block can
      // resolve it to a resource name.
      id = R.id.img_folder;
      ImageView imgFolder = rootView.findViewById(id);
      if (imgFolder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ExamCard2Binding((ConstraintLayout) rootView, imgFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
