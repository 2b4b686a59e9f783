/*
 * Binds the home page banner view, a FrameLayout root that contains an included adaptive banner
 * layout and a second frame container. bind looks up and binds ad_container first, takes the root
 * itself as frameAdContainer, then finds frameAdContainer11. It throws a NullPointerException that
 * names the first id not found.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class HomePageBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdaptiveBannerLayoutBinding adContainer;

  /**
   * Same object as rootView, since bind aliases the root instead of finding a child for it.
   */
  @NonNull
  public final FrameLayout frameAdContainer;

  @NonNull
  public final FrameLayout frameAdContainer11;

  private HomePageBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull AdaptiveBannerLayoutBinding adContainer, @NonNull FrameLayout frameAdContainer,
      @NonNull FrameLayout frameAdContainer11) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.frameAdContainer = frameAdContainer;
    this.frameAdContainer11 = frameAdContainer11;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the separate addView call attaches the root, and only when attachToParent is true, which
   * then requires parent to be non-null.
   */
  @NonNull
  public static HomePageBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBannerViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Binding here means a view missing inside the banner include throws from
      // AdaptiveBannerLayoutBinding.bind before frameAdContainer11 is looked up.
      AdaptiveBannerLayoutBinding binding_adContainer = AdaptiveBannerLayoutBinding.bind(adContainer);

      // This step involves no lookup, so id stays R.id.ad_container until the next assignment. The
      // cast fails with a ClassCastException if the root is not a FrameLayout.
      FrameLayout frameAdContainer = (FrameLayout) rootView;

      id = R.id.frameAdContainer11;
      FrameLayout frameAdContainer11 = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer11 == null) {
        break missingId;
      }

      return new HomePageBannerViewBinding((FrameLayout) rootView, binding_adContainer,
          frameAdContainer, frameAdContainer11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
