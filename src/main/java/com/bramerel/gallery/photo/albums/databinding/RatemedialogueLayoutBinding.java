/*
 * Binds the btn_later and btn_rate CustomButton views and the imglogo image of the
 * ratemedialogue_layout layout, whose root is a RelativeLayout. The inflate overloads create the
 * tree and pass it to bind. bind finds the three children by id or throws naming the first one
 * missing.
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
import com.bramerel.gallery.photo.albums.customview.CustomButton;

public final class RatemedialogueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnLater;

  @NonNull
  public final CustomButton btnRate;

  @NonNull
  public final ImageView imglogo;

  private RatemedialogueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnLater, @NonNull CustomButton btnRate, @NonNull ImageView imglogo) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.imglogo = imglogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatemedialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatemedialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only if attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ratemedialogue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatemedialogueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order btn_later, btn_rate, imglogo. For example, a tree lacking only imglogo
    // passes the two button lookups and then breaks on the third.
    missingId: {
      id = R.id.btn_later;
      CustomButton btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      CustomButton btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = rootView.findViewById(id);
      if (imglogo == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new RatemedialogueLayoutBinding((RelativeLayout) rootView, btnLater, btnRate, imglogo);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
