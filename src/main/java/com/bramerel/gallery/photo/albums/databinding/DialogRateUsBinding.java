/*
 * Binds the six views of the dialog_rate_us layout, including a ScaleRatingBar, to typed final
 * fields under a RelativeLayout root. inflate builds the tree and then calls bind. bind looks up
 * each ID in order, creates the instance only when all six are found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  /**
   * Private, so instances come only from bind, after every view has been checked against null.
   */
  private DialogRateUsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnRate, @NonNull ImageView iv1, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lowerLayout, @NonNull ScaleRatingBar simpleRatingBar) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.iv1 = iv1;
    this.linearLayout = linearLayout;
    this.lowerLayout = lowerLayout;
    this.simpleRatingBar = simpleRatingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id still holds the failing ID for the message
    // below. Lookups run in field order, so btn_later is reported ahead of any later missing view.
    missingId: {
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lower_layout;
      LinearLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogRateUsBinding((RelativeLayout) rootView, btnLater, btnRate, iv1, linearLayout,
          lowerLayout, simpleRatingBar);
    }
    // Builds the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
