/*
 * Binds the view_story_item_story_data layout, a CardView root with one required image view. With
 * a single child, bind needs no labelled block: one lookup, one null check, then construction.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.storymaker.R;

public final class ViewStoryItemStoryDataBinding implements ViewBinding {
  /**
   * Root typed CardView, so getRoot gives callers the card directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStoryItem;

  private ViewStoryItemStoryDataBinding(@NonNull CardView rootView,
      @NonNull ImageView imgStoryItem) {
    this.rootView = rootView;
    this.imgStoryItem = imgStoryItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryItemStoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryItemStoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card is returned; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_story_item_story_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryItemStoryDataBinding bind(@NonNull View rootView) {
    int id = R.id.imgStoryItem;
    ImageView imgStoryItem = ViewBindings.findChildViewById(rootView, id);
    if (imgStoryItem == null) {
      // A missing imgStoryItem throws at once with its resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout root to be a CardView.
    return new ViewStoryItemStoryDataBinding((CardView) rootView, imgStoryItem);
  }
}
