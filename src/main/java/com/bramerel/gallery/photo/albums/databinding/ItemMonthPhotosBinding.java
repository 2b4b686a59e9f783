/*
 * Gives typed access to the views of the item_month_photos layout: a CardView, a CheckBox, two
 * RecyclerViews and two CustomTextViews under a LinearLayout root. inflate creates the view tree
 * and delegates to bind. bind looks up the six children in declaration order and builds the
 * binding only when all are present. When one is absent, its id becomes a resource name in a
 * NullPointerException, so a layout change that drops or renames an id fails at bind time rather
 * than at first use.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ItemMonthPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStory;

  @NonNull
  public final CheckBox monthCheck;

  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final RecyclerView rcvStory;

  /**
   * titleTv and tvKey are typed as the app's CustomTextView, so the views with ids titleTv and
   * tvKey must be of that class. A plain TextView there makes the assignment from findViewById in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CustomTextView titleTv;

  @NonNull
  public final CustomTextView tvKey;

  private ItemMonthPhotosBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStory,
      @NonNull CheckBox monthCheck, @NonNull RecyclerView rcvItems, @NonNull RecyclerView rcvStory,
      @NonNull CustomTextView titleTv, @NonNull CustomTextView tvKey) {
    this.rootView = rootView;
    this.cardStory = cardStory;
    this.monthCheck = monthCheck;
    this.rcvItems = rcvItems;
    this.rcvStory = rcvStory;
    this.titleTv = titleTv;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_month_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthPhotosBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.cardStory;
      CardView cardStory = rootView.findViewById(id);
      if (cardStory == null) {
        break missingId;
      }

      id = R.id.monthCheck;
      CheckBox monthCheck = rootView.findViewById(id);
      if (monthCheck == null) {
        break missingId;
      }

      id = R.id.rcvItems;
      RecyclerView rcvItems = rootView.findViewById(id);
      if (rcvItems == null) {
        break missingId;
      }

      id = R.id.rcvStory;
      RecyclerView rcvStory = rootView.findViewById(id);
      if (rcvStory == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new ItemMonthPhotosBinding((LinearLayout) rootView, cardStory, monthCheck, rcvItems,
          rcvStory, titleTv, tvKey);
    }
    // Example: if cardStory exists but monthCheck does not, the message names monthCheck, and
    // rcvItems, rcvStory, titleTv and tvKey are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
