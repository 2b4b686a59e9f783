/*
 * Binds the fragment_photo_album layout: a LinearLayout root with two FrameLayouts, adsView and
 * frame_fragment, and a ViewPager2. The inflate overloads inflate the layout detached, attach it
 * on request and hand the root to bind. bind resolves adsView, frame_fragment and viewPager in
 * that order and builds the binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPhotoAlbumBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsView,
      @NonNull FrameLayout frameFragment, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.frameFragment = frameFragment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; attaching
    // happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAlbumBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup; when the block is left by a break, it names the first
    // child not found.
    int id;
    missingId: {
      id = R.id.adsView;
      FrameLayout adsView = rootView.findViewById(id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentPhotoAlbumBinding((LinearLayout) rootView, adsView, frameFragment,
          viewPager);
    }
    // Example: if adsView and frame_fragment resolve but viewPager does not, id is R.id.viewPager
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
