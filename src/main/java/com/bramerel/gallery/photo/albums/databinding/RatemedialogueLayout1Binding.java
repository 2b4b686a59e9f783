/*
 * Binds the two CustomButton views, two RelativeLayout containers and the CustomTextView title of
 * the ratemedialogue_layout_1 layout, whose root is a RelativeLayout. The inflate overloads build
 * the tree and delegate to bind. bind resolves the five children by id in a fixed order and either
 * builds the holder or throws naming the first missing id.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomButton;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class RatemedialogueLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnLater;

  @NonNull
  public final CustomButton btnRate;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final RelativeLayout top;

  private RatemedialogueLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnLater, @NonNull CustomButton btnRate,
      @NonNull RelativeLayout mainLayout, @NonNull CustomTextView title,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.mainLayout = mainLayout;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatemedialogueLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the inflater has no parent for the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatemedialogueLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ratemedialogue_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatemedialogueLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search order is btn_later, btn_rate, mainLayout, title, top. If btn_rate and top are
    // both absent, the second lookup breaks and the exception names btn_rate.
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

      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new RatemedialogueLayout1Binding((RelativeLayout) rootView, btnLater, btnRate,
          mainLayout, title, top);
    }
    // Only a break reaches this line. id still holds the id of the lookup that returned null, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
