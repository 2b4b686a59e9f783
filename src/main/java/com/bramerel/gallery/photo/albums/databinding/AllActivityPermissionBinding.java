/*
 * Binds the all_activity_permission layout, whose RelativeLayout root holds five image views and
 * five text views. Both inflate overloads inflate that layout and pass its root to bind, which
 * callers may also use on an existing root. bind resolves each child by id and stops at the first
 * one missing, throwing with that id's resource name. The root is stored twice, once as rootView
 * and once as permissionLay, so both fields and getRoot refer to the same RelativeLayout.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class AllActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAllow;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Same object as rootView; bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout permissionLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvOverlayDis;

  @NonNull
  public final TextView tvOverlayText;

  @NonNull
  public final TextView tvText;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private AllActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAllow, @NonNull ImageView ivDisable, @NonNull ImageView ivEnable,
      @NonNull ImageView ivOverlay, @NonNull ImageView ivPhone,
      @NonNull RelativeLayout permissionLay, @NonNull TextView title, @NonNull TextView tvDis,
      @NonNull TextView tvOverlayDis, @NonNull TextView tvOverlayText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ivDisable = ivDisable;
    this.ivEnable = ivEnable;
    this.ivOverlay = ivOverlay;
    this.ivPhone = ivPhone;
    this.permissionLay = permissionLay;
    this.title = title;
    this.tvDis = tvDis;
    this.tvOverlayDis = tvOverlayDis;
    this.tvOverlayText = tvOverlayText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.all_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllActivityPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_allow;
      ImageView btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.iv_disable;
      ImageView ivDisable = rootView.findViewById(id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.iv_enable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = rootView.findViewById(id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // No findViewById runs for this field, so id keeps the previous value and this step can
      // never trigger the missing-view error; the cast throws ClassCastException instead if the
      // root is not a RelativeLayout.
      RelativeLayout permissionLay = (RelativeLayout) rootView;

      // Because the root step above leaves id unchanged, the next id to be reported after
      // R.id.iv_phone is R.id.title; if iv_phone is found and title is missing, the message names
      // title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_overlay_dis;
      TextView tvOverlayDis = rootView.findViewById(id);
      if (tvOverlayDis == null) {
        break missingId;
      }

      id = R.id.tv_overlay_text;
      TextView tvOverlayText = rootView.findViewById(id);
      if (tvOverlayText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // permissionLay and the cast rootView are the same object, so getRoot and permissionLay
      // return the same RelativeLayout.
      return new AllActivityPermissionBinding((RelativeLayout) rootView, btnAllow, ivDisable,
          ivEnable, ivOverlay, ivPhone, permissionLay, title, tvDis, tvOverlayDis, tvOverlayText,
          tvText);
    }
    // id holds the lookup that failed, so the message names one missing view even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
