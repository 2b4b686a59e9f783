/*
 * Binds the month-photos layout, a RelativeLayout root holding a progress bar and a RecyclerView,
 * to typed fields. The inflate methods create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws, naming the resource of the first id it could not find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentMonthPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rcvMonthPhotos;

  private FragmentMonthPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rcvMonthPhotos) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rcvMonthPhotos = rcvMonthPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. The root is added to it
   * separately, when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentMonthPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_month_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthPhotosBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Checks run in field order, so when both views are absent the reported id is progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rcvMonthPhotos;
      RecyclerView rcvMonthPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcvMonthPhotos == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMonthPhotosBinding((RelativeLayout) rootView, progressbar, rcvMonthPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
