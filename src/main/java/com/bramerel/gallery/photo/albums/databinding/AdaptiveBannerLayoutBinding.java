package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

/**
 * View binding of layout adaptive_banner_layout, hand-written in the shape of the other bindings.
 * Included by home_page_banner_view; the banner is loaded into bannerFrame, which holds the frames
 * frameShimmer and flbanner.
 */
public final class AdaptiveBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  private AdaptiveBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerFrame) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptiveBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerFrame;
      FrameLayout bannerFrame = rootView.findViewById(id);
      if (bannerFrame == null) {
        break missingId;
      }

      return new AdaptiveBannerLayoutBinding((FrameLayout) rootView, bannerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
