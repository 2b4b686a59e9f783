/*
 * Holds typed references to the views of the activity_language layout under a RelativeLayout root,
 * including a nested binding for the included custom ad block. inflate inflates the layout,
 * optionally adds it to a parent, and hands the result to bind. bind looks up each required view
 * by id in a fixed order and builds the instance only when all of them are present. The first
 * missing id is turned into its resource name and reported in a NullPointerException, so no partly
 * filled binding is returned.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.gallery.photo.albums.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsCustomview;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ConstraintLayout cnsToolbar;

  /**
   * Unlike the other fields, this is a binding for an included layout rather than a plain view,
   * and its own views are reached through it.
   */
  @NonNull
  public final LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding customAdsLayout;

  @NonNull
  public final ShapeableImageView imgLanguageSelectionDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final CardView llAds1;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final RecyclerView recyclerViewForLanguages;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsCustomview, @NonNull FrameLayout adsView,
      @NonNull ConstraintLayout cnsToolbar,
      @NonNull LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding customAdsLayout,
      @NonNull ShapeableImageView imgLanguageSelectionDone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAds, @NonNull CardView llAds1,
      @NonNull MaterialTextView materialTextView2, @NonNull RecyclerView recyclerViewForLanguages,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.adsCustomview = adsCustomview;
    this.adsView = adsView;
    this.cnsToolbar = cnsToolbar;
    this.customAdsLayout = customAdsLayout;
    this.imgLanguageSelectionDone = imgLanguageSelectionDone;
    this.ivBack = ivBack;
    this.llAds = llAds;
    this.llAds1 = llAds1;
    this.materialTextView2 = materialTextView2;
    this.recyclerViewForLanguages = recyclerViewForLanguages;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned View is the layout root
    // itself rather than the parent. The parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A labeled block: every break jumps past the return to the error path below, carrying the id
    // of the view that was absent.
    missingId: {
      id = R.id.adsCustomview;
      FrameLayout adsCustomview = ViewBindings.findChildViewById(rootView, id);
      if (adsCustomview == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cnsToolbar;
      ConstraintLayout cnsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cnsToolbar == null) {
        break missingId;
      }

      id = R.id.customAdsLayout;
      View customAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAdsLayout == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding, which is stored in place of the
      // raw View.
      LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding binding_customAdsLayout = LayoutBigNativeAdAdmobForLanguageScreenCustomAdsBinding.bind(customAdsLayout);

      id = R.id.imgLanguageSelectionDone;
      ShapeableImageView imgLanguageSelectionDone = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageSelectionDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llAds1;
      CardView llAds1 = ViewBindings.findChildViewById(rootView, id);
      if (llAds1 == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewForLanguages;
      RecyclerView recyclerViewForLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForLanguages == null) {
        break missingId;
      }

      id = R.id.viewBlank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the root of
      // activity_language is a RelativeLayout.
      return new ActivityLanguageBinding((RelativeLayout) rootView, adsCustomview, adsView,
          cnsToolbar, binding_customAdsLayout, imgLanguageSelectionDone, ivBack, llAds, llAds1,
          materialTextView2, recyclerViewForLanguages, viewBlank);
    }
    // Turns the numeric id into its package:type/name form, so a missing ivBack, for example, is
    // reported by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
