/*
 * Binds the activity_play_images layout, whose fields are one image view, five RelativeLayouts
 * numbered 1 to 5, top and bottom bars, three CustomTextViews and five TextureVideoViews numbered
 * 1 to 5. inflate produces the tree and hands it to bind. bind looks up all sixteen child IDs in a
 * fixed order and only then calls the private constructor. An instance therefore never exists with
 * a null field; the first absent ID aborts with a NullPointerException carrying its resource name.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;
import com.bramerel.gallery.photo.albums.customview.TextureVideoView;

public final class ActivityPlayImagesBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout; it is not one of the sixteen looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandanimation;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final CustomTextView txtDate;

  @NonNull
  public final CustomTextView txtLocation;

  @NonNull
  public final CustomTextView txtNoPhotos;

  /**
   * videoView1 to videoView5 are separate fields filled from R.id.videoView1 to R.id.videoView5 in
   * that order; the numbered layouts follow the same pattern.
   */
  @NonNull
  public final TextureVideoView videoView1;

  @NonNull
  public final TextureVideoView videoView2;

  @NonNull
  public final TextureVideoView videoView3;

  @NonNull
  public final TextureVideoView videoView4;

  @NonNull
  public final TextureVideoView videoView5;

  /**
   * Private: only bind calls it, after all sixteen lookups have returned non-null.
   */
  private ActivityPlayImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView expandanimation,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull CustomTextView txtDate,
      @NonNull CustomTextView txtLocation, @NonNull CustomTextView txtNoPhotos,
      @NonNull TextureVideoView videoView1, @NonNull TextureVideoView videoView2,
      @NonNull TextureVideoView videoView3, @NonNull TextureVideoView videoView4,
      @NonNull TextureVideoView videoView5) {
    this.rootView = rootView;
    this.expandanimation = expandanimation;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.txtDate = txtDate;
    this.txtLocation = txtLocation;
    this.txtNoPhotos = txtNoPhotos;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
    this.videoView3 = videoView3;
    this.videoView4 = videoView4;
    this.videoView5 = videoView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root view is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout root rather than the parent is returned and given
    // to bind. addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_play_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayImagesBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block can report which ID failed.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the rest. For example, a layout
      // missing both layout3 and videoView2 reports only layout3.
      id = R.id.expandanimation;
      // findChildViewById searches only below rootView. The result is cast to the declared type at
      // assignment, so a matching ID on a view of another class throws ClassCastException rather
      // than breaking to the error path.
      ImageView expandanimation = ViewBindings.findChildViewById(rootView, id);
      if (expandanimation == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txt_date;
      CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_location;
      CustomTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_no_photos;
      CustomTextView txtNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPhotos == null) {
        break missingId;
      }

      id = R.id.videoView1;
      TextureVideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.videoView2;
      TextureVideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      id = R.id.videoView3;
      TextureVideoView videoView3 = ViewBindings.findChildViewById(rootView, id);
      if (videoView3 == null) {
        break missingId;
      }

      id = R.id.videoView4;
      TextureVideoView videoView4 = ViewBindings.findChildViewById(rootView, id);
      if (videoView4 == null) {
        break missingId;
      }

      id = R.id.videoView5;
      TextureVideoView videoView5 = ViewBindings.findChildViewById(rootView, id);
      if (videoView5 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast comes last, so a root of
      // another type fails with ClassCastException after all children have resolved.
      return new ActivityPlayImagesBinding((RelativeLayout) rootView, expandanimation, layout1,
          layout2, layout3, layout4, layout5, layoutBottom, layoutTop, txtDate, txtLocation,
          txtNoPhotos, videoView1, videoView2, videoView3, videoView4, videoView5);
    }
    // getResourceName returns the package:type/entry form, so a missing txt_no_photos gives a
    // message ending in package:id/txt_no_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
