/*
 * Gives typed access to the views of the activity_photo_collage layout. inflate creates the view
 * tree, bind checks it and collects thirteen child views into final fields, and getRoot returns
 * the RelativeLayout at the top. Every path to an instance goes through bind, so a built binding
 * holds non-null references for all listed IDs. A layout missing any of them fails with a
 * NullPointerException naming the first absent ID instead of producing a partial binding. The
 * fields are set once in the constructor and never reassigned.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;
import com.bramerel.gallery.photo.albums.photocollage.StickerView;

public final class ActivityPhotoCollageBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerCustomads;

  @NonNull
  public final TextView color;

  @NonNull
  public final RelativeLayout colorRelative;

  @NonNull
  public final FrameLayout flbanner;

  @NonNull
  public final FrameLayout fragmentText;

  @NonNull
  public final FrameLayout frameAdContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final RelativeLayout stickerLayout;

  @NonNull
  public final StickerView stickerview;

  @NonNull
  public final CustomTextView txtDone;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPhotoCollageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerCustomads, @NonNull TextView color,
      @NonNull RelativeLayout colorRelative, @NonNull FrameLayout flbanner,
      @NonNull FrameLayout fragmentText, @NonNull FrameLayout frameAdContainer,
      @NonNull ImageView imgBack, @NonNull LinearLayout optionLayout,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout rlAd,
      @NonNull RelativeLayout stickerLayout, @NonNull StickerView stickerview,
      @NonNull CustomTextView txtDone) {
    this.rootView = rootView;
    this.adContainerCustomads = adContainerCustomads;
    this.color = color;
    this.colorRelative = colorRelative;
    this.flbanner = flbanner;
    this.fragmentText = fragmentText;
    this.frameAdContainer = frameAdContainer;
    this.imgBack = imgBack;
    this.optionLayout = optionLayout;
    this.recyclerview = recyclerview;
    this.rlAd = rlAd;
    this.stickerLayout = stickerLayout;
    this.stickerview = stickerview;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityPhotoCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent's layout params are
    // applied but the layout root itself is returned; the attach is then done by addView. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_photo_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the ID checks, so inflate fails the same way as bind on a layout that lacks
    // one of the views.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCollageBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is set before each lookup so that, after a break, it names
    // the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.adContainer_customads;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type at assignment, so a view with the right ID but a different class
      // throws ClassCastException rather than reaching the null check.
      FrameLayout adContainerCustomads = ViewBindings.findChildViewById(rootView, id);
      if (adContainerCustomads == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorRelative;
      RelativeLayout colorRelative = ViewBindings.findChildViewById(rootView, id);
      if (colorRelative == null) {
        break missingId;
      }

      id = R.id.flbanner;
      FrameLayout flbanner = ViewBindings.findChildViewById(rootView, id);
      if (flbanner == null) {
        break missingId;
      }

      id = R.id.fragment_text;
      FrameLayout fragmentText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentText == null) {
        break missingId;
      }

      id = R.id.frameAdContainer;
      FrameLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      FrameLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      RelativeLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.stickerview;
      StickerView stickerview = ViewBindings.findChildViewById(rootView, id);
      if (stickerview == null) {
        break missingId;
      }

      id = R.id.txt_done;
      CustomTextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a tree whose top view is another type throws
      // ClassCastException even if every child ID resolved.
      return new ActivityPhotoCollageBinding((RelativeLayout) rootView, adContainerCustomads, color,
          colorRelative, flbanner, fragmentText, frameAdContainer, imgBack, optionLayout,
          recyclerview, rlAd, stickerLayout, stickerview, txtDone);
    }
    // Example: if the first ten lookups succeed and sticker_layout is absent, id still holds
    // R.id.sticker_layout. getResourceName then returns a name of the form
    // package:id/sticker_layout, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
