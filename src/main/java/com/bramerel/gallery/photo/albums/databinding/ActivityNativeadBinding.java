/*
 * Binds a layout with a RelativeLayout root to typed fields for six required children: a
 * FrameLayout, an ImageView, a TextView, a ProgressBar and two CardViews. The inflate overloads
 * inflate without attaching, add the root to a parent only on request, and then delegate to bind.
 * bind looks the ids up in order and throws naming the first one it cannot find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ActivityNativeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countdownTxt;

  @NonNull
  public final CardView imageClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView videoClose;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private ActivityNativeadBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView close, @NonNull TextView countdownTxt, @NonNull CardView imageClose,
      @NonNull ProgressBar progressBar, @NonNull CardView videoClose) {
    this.rootView = rootView;
    this.ad = ad;
    this.close = close;
    this.countdownTxt = countdownTxt;
    this.imageClose = imageClose;
    this.progressBar = progressBar;
    this.videoClose = videoClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, when given, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_nativead, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countdown_txt;
      TextView countdownTxt = rootView.findViewById(id);
      if (countdownTxt == null) {
        break missingId;
      }

      id = R.id.image_close;
      CardView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_close;
      CardView videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root throws ClassCastException, and
      // only after all six children were found.
      return new ActivityNativeadBinding((RelativeLayout) rootView, ad, close, countdownTxt,
          imageClose, progressBar, videoClose);
    }
    // id holds the failing view's id. For instance, if countdown_txt is missing, the message ends
    // with its resource name, and the later image_close, progressBar and video_close are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
