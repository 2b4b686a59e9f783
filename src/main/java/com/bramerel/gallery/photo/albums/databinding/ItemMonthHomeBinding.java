/*
 * Binds the item_month_home layout, a LinearLayout root with a RecyclerView and a TextView, to
 * typed fields. inflate builds the layout and passes it to bind. bind looks up rcvItems and then
 * tvKey, and either constructs the binding or throws naming the first id it could not find.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class ItemMonthHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the nested RecyclerView; setting its adapter and layout manager is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final TextView tvKey;

  private ItemMonthHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvItems,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.rcvItems = rcvItems;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that suit the parent, while
    // leaving the actual add to the flag below.
    View root = inflater.inflate(R.layout.item_month_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthHomeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.rcvItems;
      RecyclerView rcvItems = rootView.findViewById(id);
      if (rcvItems == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemMonthHomeBinding((LinearLayout) rootView, rcvItems, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
