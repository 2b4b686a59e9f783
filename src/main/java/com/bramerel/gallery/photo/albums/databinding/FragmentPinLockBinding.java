/*
 * Binds the PIN lock layout to typed fields, including a nested binding for the included PIN pad.
 * bind treats the root itself as activityPinLock, then looks up six children in order and hands
 * the include to IncludePinlockBinding.bind. The first missing id stops the lookups and is
 * reported in a NullPointerException. Both inflate paths create the tree and then pass it through
 * the same bind, so every instance comes from bind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class FragmentPinLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than finding a child with this id.
   */
  @NonNull
  public final RelativeLayout activityPinLock;

  @NonNull
  public final ImageView imageView;

  /**
   * Wraps the included layout's own binding, so its inner views are reached through this field.
   */
  @NonNull
  public final IncludePinlockBinding includePinlock;

  @NonNull
  public final RelativeLayout pinlockNum;

  @NonNull
  public final LinearLayout rltAppicon;

  @NonNull
  public final CustomTextView txtForgotpassword;

  @NonNull
  public final CustomTextView txtTitle;

  private FragmentPinLockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPinLock, @NonNull ImageView imageView,
      @NonNull IncludePinlockBinding includePinlock, @NonNull RelativeLayout pinlockNum,
      @NonNull LinearLayout rltAppicon, @NonNull CustomTextView txtForgotpassword,
      @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.activityPinLock = activityPinLock;
    this.imageView = imageView;
    this.includePinlock = includePinlock;
    this.pinlockNum = pinlockNum;
    this.rltAppicon = rltAppicon;
    this.txtForgotpassword = txtForgotpassword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters. Adding the root to it happens separately,
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinLockBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The root is taken as activityPinLock without a lookup, so this step cannot break out; a
      // root that is not a RelativeLayout throws a ClassCastException instead.
      RelativeLayout activityPinLock = (RelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_pinlock;
      View includePinlock = ViewBindings.findChildViewById(rootView, id);
      if (includePinlock == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it surfaces from
      // IncludePinlockBinding.bind before the remaining ids below are checked.
      IncludePinlockBinding binding_includePinlock = IncludePinlockBinding.bind(includePinlock);

      id = R.id.pinlock_num;
      RelativeLayout pinlockNum = ViewBindings.findChildViewById(rootView, id);
      if (pinlockNum == null) {
        break missingId;
      }

      id = R.id.rlt_appicon;
      LinearLayout rltAppicon = ViewBindings.findChildViewById(rootView, id);
      if (rltAppicon == null) {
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

      return new FragmentPinLockBinding((RelativeLayout) rootView, activityPinLock, imageView,
          binding_includePinlock, pinlockNum, rltAppicon, txtForgotpassword, txtTitle);
    }
    // id holds the last id assigned before the break. For example, it is R.id.pinlock_num when the
    // image view and the include were found but pinlock_num was not; that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
