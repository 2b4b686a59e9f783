/*
 * Binds the fragment_photos layout, a LinearLayout root holding a FrameLayout and two
 * LinearLayouts, to typed fields so callers need no findViewById. inflate creates the view tree
 * and delegates to bind, which checks the three ids in order and throws on the first one that is
 * absent.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final LinearLayout liAlbums;

  @NonNull
  public final LinearLayout liPhotos;

  private FragmentPhotosBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameFragment,
      @NonNull LinearLayout liAlbums, @NonNull LinearLayout liPhotos) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
    this.liAlbums = liAlbums;
    this.liPhotos = liPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps bind working on the
    // inflated root. If inflate attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in the order frame_fragment, li_albums, li_photos. If two views are missing,
    // only the first of them is named in the error.
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.li_albums;
      LinearLayout liAlbums = rootView.findViewById(id);
      if (liAlbums == null) {
        break missingId;
      }

      id = R.id.li_photos;
      LinearLayout liPhotos = rootView.findViewById(id);
      if (liPhotos == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root. Calling bind with any other view type
      // fails on this cast.
      return new FragmentPhotosBinding((LinearLayout) rootView, frameFragment, liAlbums, liPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
