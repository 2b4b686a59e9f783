/*
 * Binds the fragment_more layout, whose root is a NestedScrollView holding six LinearLayout
 * sections and two ImageView menu icons, all exposed as final fields. Both inflate overloads route
 * to bind, which resolves the eight children by id one after another. The binding is built only
 * when every lookup succeeds. A missing child breaks out of the labeled block with id still set to
 * that child, and the id is turned into a resource name for the NullPointerException that is
 * thrown.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutCollage;

  @NonNull
  public final LinearLayout layoutFav;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMoment;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final ImageView menuMoment;

  @NonNull
  public final ImageView menuPrivate;

  /**
   * Private: bind is the only caller, and it passes views already checked for null, which matches
   * the NonNull annotations.
   */
  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutCollage, @NonNull LinearLayout layoutFav,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutMoment,
      @NonNull LinearLayout layoutPrivate, @NonNull LinearLayout layoutVideo,
      @NonNull ImageView menuMoment, @NonNull ImageView menuPrivate) {
    this.rootView = rootView;
    this.layoutCollage = layoutCollage;
    this.layoutFav = layoutFav;
    this.layoutLocation = layoutLocation;
    this.layoutMoment = layoutMoment;
    this.layoutPrivate = layoutPrivate;
    this.layoutVideo = layoutVideo;
    this.menuMoment = menuMoment;
    this.menuPrivate = menuPrivate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, the view a caller would hand to a container or use as a
    // fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the NestedScrollView itself and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so the error path knows which lookup
    // failed. For example, if layout_location is missing, id is R.id.layout_location and the views
    // from layout_moment onward are never searched.
    missingId: {
      id = R.id.layout_collage;
      LinearLayout layoutCollage = rootView.findViewById(id);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layout_fav;
      LinearLayout layoutFav = rootView.findViewById(id);
      if (layoutFav == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_moment;
      LinearLayout layoutMoment = rootView.findViewById(id);
      if (layoutMoment == null) {
        break missingId;
      }

      id = R.id.layout_private;
      LinearLayout layoutPrivate = rootView.findViewById(id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.menu_moment;
      ImageView menuMoment = rootView.findViewById(id);
      if (menuMoment == null) {
        break missingId;
      }

      id = R.id.menu_private;
      ImageView menuPrivate = rootView.findViewById(id);
      if (menuPrivate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's top element
      // to be a NestedScrollView.
      return new FragmentMoreBinding((NestedScrollView) rootView, layoutCollage, layoutFav,
          layoutLocation, layoutMoment, layoutPrivate, layoutVideo, menuMoment, menuPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
