/*
 * Binds the activity_privacy_settings layout: inflate builds the view tree, and bind resolves
 * seven child views before building the binding. Among those views are a back image, a location
 * row and a SwitchCompat. getRoot returns the top RelativeLayout. A missing child ID aborts bind
 * with a NullPointerException naming that ID, so no binding is created with a null field.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout liLocation;

  @NonNull
  public final SwitchCompat switchLocationPermission;

  /**
   * Declared as LinearLayout, so the view carrying R.id.toolbar in this layout must be a
   * LinearLayout, unlike the Toolbar-typed field bound to the same ID in ActivityPinLockBinding.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed as a plain View, so any widget class with R.id.view satisfies the lookup and only a null
   * result is rejected.
   */
  @NonNull
  public final View view;

  private ActivityPrivacySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumTitle, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout liLocation, @NonNull SwitchCompat switchLocationPermission,
      @NonNull LinearLayout toolbar, @NonNull LinearLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.albumTitle = albumTitle;
    this.ivBack = ivBack;
    this.liLocation = liLocation;
    this.switchLocationPermission = switchLocationPermission;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then attached with addView; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing ID is known after a break.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.albumTitle;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.liLocation;
      RelativeLayout liLocation = ViewBindings.findChildViewById(rootView, id);
      if (liLocation == null) {
        break missingId;
      }

      id = R.id.switchLocationPermission;
      SwitchCompat switchLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationPermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here; a tree whose top view is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityPrivacySettingsBinding((RelativeLayout) rootView, albumTitle, ivBack,
          liLocation, switchLocationPermission, toolbar, topLayout, view);
    }
    // Example: with switchLocationPermission absent, the first three lookups succeed and id holds
    // R.id.switchLocationPermission. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
