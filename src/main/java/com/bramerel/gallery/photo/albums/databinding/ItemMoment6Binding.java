/*
 * Gives typed access to the six ImageViews and the LinearLayout of the item_moment_6 CardView
 * layout. Creation flows from inflate to bind to the private constructor. bind resolves each id
 * against the given root in a fixed order and stops at the first one it cannot find. That id is
 * turned into its resource name for a NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemMoment6Binding implements ViewBinding {
  /**
   * rootView is the only field not looked up by id; it is whatever view was passed to bind, cast
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image61;

  @NonNull
  public final ImageView image62;

  @NonNull
  public final ImageView image63;

  @NonNull
  public final ImageView image64;

  @NonNull
  public final ImageView image65;

  @NonNull
  public final ImageView image66;

  @NonNull
  public final LinearLayout layout6;

  private ItemMoment6Binding(@NonNull CardView rootView, @NonNull ImageView image61,
      @NonNull ImageView image62, @NonNull ImageView image63, @NonNull ImageView image64,
      @NonNull ImageView image65, @NonNull ImageView image66, @NonNull LinearLayout layout6) {
    this.rootView = rootView;
    this.image61 = image61;
    this.image62 = image62;
    this.image63 = image63;
    this.image64 = image64;
    this.image65 = image65;
    this.image66 = image66;
    this.layout6 = layout6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment6Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is inflated standalone and not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false whatever the flag says, so the value returned is the new CardView
    // that bind expects. The flag is honored only by the addView call that follows.
    View root = inflater.inflate(R.layout.item_moment_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment6Binding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor call.
    missingId: {
      id = R.id.image61;
      ImageView image61 = rootView.findViewById(id);
      if (image61 == null) {
        break missingId;
      }

      id = R.id.image62;
      ImageView image62 = rootView.findViewById(id);
      if (image62 == null) {
        break missingId;
      }

      id = R.id.image63;
      ImageView image63 = rootView.findViewById(id);
      if (image63 == null) {
        break missingId;
      }

      id = R.id.image64;
      ImageView image64 = rootView.findViewById(id);
      if (image64 == null) {
        break missingId;
      }

      id = R.id.image65;
      ImageView image65 = rootView.findViewById(id);
      if (image65 == null) {
        break missingId;
      }

      id = R.id.image66;
      ImageView image66 = rootView.findViewById(id);
      if (image66 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      return new ItemMoment6Binding((CardView) rootView, image61, image62, image63, image64, image65,
          image66, layout6);
    }
    // Example: a layout missing both image63 and layout6 reports only image63, since the search
    // stops at the first failure and never reaches layout6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
