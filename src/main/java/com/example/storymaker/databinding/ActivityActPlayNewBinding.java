/*
 * Binds a layout whose root is a RelativeLayout holding eleven required descendants, among them a
 * GLTextureView, three ImageViews, a SeekBar and two TextViews. inflate creates the hierarchy and
 * defers to bind. bind resolves every child by id in a fixed order and either constructs the
 * binding with all of them or throws a NullPointerException naming the first id absent from the
 * layout. The resulting fields are final and non-null, so callers can use them without checks.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.storymaker.R;
import com.hw.photomovie.render.GLTextureView;

/**
 * Has no public constructor; bind is the only way to get an instance.
 */
public final class ActivityActPlayNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final ImageView btnPlay;

  /**
   * If the view with id gl_texture is of another class, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GLTextureView glTexture;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSeek;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SeekBar seekDuration;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Assigns fields only; it performs no validation of its own and relies on bind having checked
   * every argument.
   */
  private ActivityActPlayNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnExport, @NonNull ImageView btnPlay, @NonNull GLTextureView glTexture,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutSeek, @NonNull RelativeLayout layoutTop,
      @NonNull SeekBar seekDuration, @NonNull TextView tvSeekTime, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExport = btnExport;
    this.btnPlay = btnPlay;
    this.glTexture = glTexture;
    this.layoutBottom = layoutBottom;
    this.layoutProgress = layoutProgress;
    this.layoutSeek = layoutSeek;
    this.layoutTop = layoutTop;
    this.seekDuration = seekDuration;
    this.tvSeekTime = tvSeekTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityActPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root; the parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_act_play_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eleven ids in order and reports only the first that is absent, so if both layoutSeek
   * and tvSeekTime are absent the exception names layoutSeek.
   */
  @NonNull
  public static ActivityActPlayNewBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnExport;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.gl_texture;
      GLTextureView glTexture = ViewBindings.findChildViewById(rootView, id);
      if (glTexture == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSeek;
      LinearLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.seekDuration;
      SeekBar seekDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekDuration == null) {
        break missingId;
      }

      id = R.id.tvSeekTime;
      TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast restricts bind to RelativeLayout roots; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityActPlayNewBinding((RelativeLayout) rootView, btnClose, btnExport, btnPlay,
          glTexture, layoutBottom, layoutProgress, layoutSeek, layoutTop, seekDuration, tvSeekTime,
          tvTotalDuration);
    }
    // getResourceName yields the package-qualified name of the failing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
