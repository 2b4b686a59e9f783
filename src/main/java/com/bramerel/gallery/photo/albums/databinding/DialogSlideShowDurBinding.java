/*
 * Wraps the slide-show duration dialog layout and keeps direct references to its two text buttons,
 * title, frame and spinner, so callers need no repeated findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child and fails fast,
 * naming the first one that is absent. The root must be a RelativeLayout, because bind casts it to
 * one.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class DialogSlideShowDurBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final FrameLayout durations;

  @NonNull
  public final Spinner durations1;

  @NonNull
  public final TextView titleTxt;

  private DialogSlideShowDurBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnNotNow, @NonNull FrameLayout durations,
      @NonNull Spinner durations1, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnNotNow = btnNotNow;
    this.durations = durations;
    this.durations1 = durations1;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlideShowDurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlideShowDurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's own root instead of
    // the parent, while parent is still used to build layout params. The root is then added by
    // hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_slide_show_dur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlideShowDurBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id naming the first missing view, and the views are checked in the order of the
    // fields.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.durations;
      FrameLayout durations = ViewBindings.findChildViewById(rootView, id);
      if (durations == null) {
        break missingId;
      }

      id = R.id.durations1;
      Spinner durations1 = ViewBindings.findChildViewById(rootView, id);
      if (durations1 == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all five children were found, so every public field of the result is
      // non-null.
      return new DialogSlideShowDurBinding((RelativeLayout) rootView, btnAllow, btnNotNow,
          durations, durations1, titleTxt);
    }
    // getResourceName gives the full package:type/name form of the ID. For example, if durations1
    // is absent, id still holds R.id.durations1 and the message ends with that spinner's qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
