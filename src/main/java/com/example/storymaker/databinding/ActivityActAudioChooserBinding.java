/*
 * Gives the audio chooser screen a typed handle on its thumbnail list. Both inflate overloads
 * build the view tree and pass it to bind, which finds the one required child and then either
 * wraps it with the root or throws naming the absent id.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;
import com.example.storymaker.view.customs.HorizontalThumbnailListView;

public final class ActivityActAudioChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalThumbnailListView vwThumbnailList;

  private ActivityActAudioChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalThumbnailListView vwThumbnailList) {
    this.rootView = rootView;
    this.vwThumbnailList = vwThumbnailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAudioChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAudioChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_audio_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAudioChooserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so leaving this block early keeps the unfound id for the error
    // message.
    missingId: {
      id = R.id.vwThumbnailList;
      HorizontalThumbnailListView vwThumbnailList = rootView.findViewById(id);
      if (vwThumbnailList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityActAudioChooserBinding((RelativeLayout) rootView, vwThumbnailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
