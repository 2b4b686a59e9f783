/*
 * Binds the activity_pin_lock layout: inflate builds the tree and bind resolves the listed
 * children, wrapping the included pin-lock section in its own IncludePinlockBinding. The top view
 * is a PercentRelativeLayout that is stored twice, as the private root and as activityPinLock. A
 * missing ID stops construction with a NullPointerException naming that ID, so no instance is
 * built with a null field.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final PercentRelativeLayout activityPinLock;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding rather than a view; its own fields come from the included layout's subtree.
   */
  @NonNull
  public final IncludePinlockBinding includePinlock;

  @NonNull
  public final PercentRelativeLayout pinlockNum;

  @NonNull
  public final LinearLayout rltAppicon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView txtForgotpassword;

  @NonNull
  public final CustomTextView txtTitle;

  private ActivityPinLockBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout activityPinLock, @NonNull ImageView imageView,
      @NonNull IncludePinlockBinding includePinlock, @NonNull PercentRelativeLayout pinlockNum,
      @NonNull LinearLayout rltAppicon, @NonNull Toolbar toolbar,
      @NonNull CustomTextView txtForgotpassword, @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.activityPinLock = activityPinLock;
    this.imageView = imageView;
    this.includePinlock = includePinlock;
    this.pinlockNum = pinlockNum;
    this.rltAppicon = rltAppicon;
    this.toolbar = toolbar;
    this.txtForgotpassword = txtForgotpassword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done separately by addView; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this ID itself, and findChildViewById does not match the view it starts
      // from, so the root is cast instead of searched. A root that is not a PercentRelativeLayout
      // throws ClassCastException here, before any lookup.
      PercentRelativeLayout activityPinLock = (PercentRelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_pinlock;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built two lines below.
      View includePinlock = ViewBindings.findChildViewById(rootView, id);
      if (includePinlock == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind is never handed null. The views inside the
      // include are resolved by IncludePinlockBinding.bind, not by the checks in this method.
      IncludePinlockBinding binding_includePinlock = IncludePinlockBinding.bind(includePinlock);

      id = R.id.pinlock_num;
      PercentRelativeLayout pinlockNum = ViewBindings.findChildViewById(rootView, id);
      if (pinlockNum == null) {
        break missingId;
      }

      id = R.id.rlt_appicon;
      LinearLayout rltAppicon = ViewBindings.findChildViewById(rootView, id);
      if (rltAppicon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_forgotpassword;
      CustomTextView txtForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotpassword == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityPinLockBinding((PercentRelativeLayout) rootView, activityPinLock,
          imageView, binding_includePinlock, pinlockNum, rltAppicon, toolbar, txtForgotpassword,
          txtTitle);
    }
    // Example: if toolbar is the first ID not found, id holds R.id.toolbar and the message ends
    // with its resource name, package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
