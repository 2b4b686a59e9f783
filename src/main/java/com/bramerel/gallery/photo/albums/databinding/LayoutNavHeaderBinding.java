/*
 * Binds the navigation header layout, a LinearLayout root with three TextViews for album, photo
 * and video counts. Both inflate methods inflate layout_nav_header and pass the root to bind. bind
 * looks up each id in turn and builds the binding only once all three views are found, so its
 * fields are never null. The first missing id ends binding with a NullPointerException that names
 * it.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView photosCount;

  @NonNull
  public final TextView videoCount;

  /**
   * Only bind calls this. All three text parameters share a type, so their order here must match
   * the order in the call in bind, or counts would land in the wrong fields.
   */
  private LayoutNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView albumCount,
      @NonNull TextView photosCount, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.albumCount = albumCount;
    this.photosCount = photosCount;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the header root gets no LayoutParams and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the header root, which bind requires.
    // Attaching happens here when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If photosCount and videoCount are both missing, the exception names photosCount because it
    // is checked first.
    missingId: {
      id = R.id.albumCount;
      TextView albumCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.photosCount;
      TextView photosCount = ViewBindings.findChildViewById(rootView, id);
      if (photosCount == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      return new LayoutNavHeaderBinding((LinearLayout) rootView, albumCount, photosCount,
          videoCount);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
