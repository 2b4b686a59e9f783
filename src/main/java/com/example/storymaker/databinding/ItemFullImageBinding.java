/*
 * Holds typed references to the children of the item_full_image layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and only bind builds an instance,
 * so every instance has all eight fields set. bind looks the children up in a fixed order and
 * stops at the first one that is absent. The layout root must be a RelativeLayout because bind
 * casts it before calling the private constructor.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.example.storymaker.R;
import com.example.storymaker.view.customs.CustomScrollView;

public final class ItemFullImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the very view handed to bind, with no wrapping.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChooseAudio;

  @NonNull
  public final GestureImageView imgFullImageview;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Declared as the project's scroll view subclass, so the layout must use that class under
   * mainScroll or the assignment in bind fails at runtime.
   */
  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final RecyclerView rcvThumb;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvMed;

  @NonNull
  public final TextView tvSmall;

  private ItemFullImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnChooseAudio,
      @NonNull GestureImageView imgFullImageview, @NonNull LinearLayout layoutBottom,
      @NonNull CustomScrollView mainScroll, @NonNull RecyclerView rcvThumb,
      @NonNull TextView tvLarge, @NonNull TextView tvMed, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.btnChooseAudio = btnChooseAudio;
    this.imgFullImageview = imgFullImageview;
    this.layoutBottom = layoutBottom;
    this.mainScroll = mainScroll;
    this.rcvThumb = rcvThumb;
    this.tvLarge = tvLarge;
    this.tvMed = tvMed;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach is false so the
    // call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_full_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first absent view and
    // later ones are never searched. Example: if btnChooseAudio and imgFullImageview are found but
    // layoutBottom is not, id is R.id.layoutBottom on exit.
    missingId: {
      id = R.id.btnChooseAudio;
      ImageView btnChooseAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAudio == null) {
        break missingId;
      }

      id = R.id.img_full_imageview;
      GestureImageView imgFullImageview = ViewBindings.findChildViewById(rootView, id);
      if (imgFullImageview == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      CustomScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.rcvThumb;
      RecyclerView rcvThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcvThumb == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvMed;
      TextView tvMed = ViewBindings.findChildViewById(rootView, id);
      if (tvMed == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      return new ItemFullImageBinding((RelativeLayout) rootView, btnChooseAudio, imgFullImageview,
          layoutBottom, mainScroll, rcvThumb, tvLarge, tvMed, tvSmall);
    }
    // The numeric id becomes its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
