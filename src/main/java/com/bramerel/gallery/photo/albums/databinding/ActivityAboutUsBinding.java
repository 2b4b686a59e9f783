/*
 * Binds the views of the about-us layout to typed fields. The inflate overloads build the view
 * tree from R.layout.activity_about_us and hand its root to bind. bind looks up six required
 * children by id and returns them in one holder whose fields are final. The first missing child
 * stops the lookups and raises an exception naming its id, so a caller gets either a complete
 * binding or an exception. The root must be a LinearLayout, because bind casts it.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.gallery.photo.albums.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final ImageView reportArrow;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull ShapeableImageView currentDate,
      @NonNull ImageView reportArrow, @NonNull RelativeLayout reportLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.currentDate = currentDate;
    this.reportArrow = reportArrow;
    this.reportLayout = reportLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has nothing to build layout params from for the root, and nothing
    // is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done only by the addView below. The parent is
    // passed so the root gets layout params that fit it. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path, with id still holding the lookup that
    // failed. Example: if appVersion is absent, appName was found, id stays R.id.appVersion and
    // the exception names that resource.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.currentDate;
      ShapeableImageView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.reportArrow;
      ImageView reportArrow = ViewBindings.findChildViewById(rootView, id);
      if (reportArrow == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      RelativeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, appName, appVersion, currentDate,
          reportArrow, reportLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
