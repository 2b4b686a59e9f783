/*
 * Binds the item_effect layout, a RelativeLayout root with an effectName TextView and an
 * effectThumb ImageView, to typed fields. inflate builds the tree, and bind looks the two children
 * up by id. It either returns the binding or throws naming the id that was not found.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView effectName;

  @NonNull
  public final ImageView effectThumb;

  private ItemEffectBinding(@NonNull RelativeLayout rootView, @NonNull TextView effectName,
      @NonNull ImageView effectThumb) {
    this.rootView = rootView;
    this.effectName = effectName;
    this.effectThumb = effectThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so if effectThumb is missing the break leaves id on
    // effectThumb and the message reports it.
    missingId: {
      id = R.id.effectName;
      TextView effectName = ViewBindings.findChildViewById(rootView, id);
      if (effectName == null) {
        break missingId;
      }

      id = R.id.effectThumb;
      ImageView effectThumb = ViewBindings.findChildViewById(rootView, id);
      if (effectThumb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the two children were already
      // checked for null.
      return new ItemEffectBinding((RelativeLayout) rootView, effectName, effectThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
