/*
 * Binds a layout whose root is a RelativeLayout and exposes fifteen required descendants as public
 * final fields, among them a ViewPager, a RecyclerView, a VideoView and a
 * HorizontalThumbnailListView. The static inflate methods inflate the layout resource and hand its
 * root to bind. bind can also be called directly on a root inflated elsewhere. It looks up each id
 * in the same order as the fields and stops at the first absent one, so an instance exists only
 * when all fifteen views were found.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.storymaker.R;
import com.example.storymaker.view.customs.HorizontalThumbnailListView;

/**
 * Every field is assigned once in the private constructor and never changes, so a binding stays
 * tied to the views it was built from.
 */
public final class ActivityActPlayStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChooseAudio;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RelativeLayout layoutAudioChooser;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final RecyclerView rcvThumb;

  @NonNull
  public final VideoView tempCheck;

  @NonNull
  public final TextView tvAudioSubTitle;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvStoryDate;

  /**
   * bind assigns the looked-up view to this type, so a view of another class under the
   * vwThumbnailList id fails with ClassCastException.
   */
  @NonNull
  public final HorizontalThumbnailListView vwThumbnailList;

  /**
   * Parameter order matches the order of the lookups in bind, which passes them positionally.
   */
  private ActivityActPlayStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChooseAudio, @NonNull ImageView btnClose, @NonNull ImageView btnExport,
      @NonNull ImageView btnPlay, @NonNull RelativeLayout layoutAudioChooser,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ViewPager musicPager, @NonNull RecyclerView rcvThumb, @NonNull VideoView tempCheck,
      @NonNull TextView tvAudioSubTitle, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvMusicName, @NonNull TextView tvStoryDate,
      @NonNull HorizontalThumbnailListView vwThumbnailList) {
    this.rootView = rootView;
    this.btnChooseAudio = btnChooseAudio;
    this.btnClose = btnClose;
    this.btnExport = btnExport;
    this.btnPlay = btnPlay;
    this.layoutAudioChooser = layoutAudioChooser;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.musicPager = musicPager;
    this.rcvThumb = rcvThumb;
    this.tempCheck = tempCheck;
    this.tvAudioSubTitle = tvAudioSubTitle;
    this.tvAudioTitle = tvAudioTitle;
    this.tvMusicName = tvMusicName;
    this.tvStoryDate = tvStoryDate;
    this.vwThumbnailList = vwThumbnailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; placing getRoot into a container is left to the caller.
   */
  @NonNull
  public static ActivityActPlayStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPlayStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own RelativeLayout, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_act_play_story, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException, so
    // both must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so at any break id names the view that failed;
   * if the first fourteen are found and vwThumbnailList is not, the message names vwThumbnailList.
   */
  @NonNull
  public static ActivityActPlayStoryBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Views are searched among the descendants of rootView by id, so a matching id anywhere below
    // the root satisfies the check, whatever its nesting depth.
    missingId: {
      id = R.id.btnChooseAudio;
      ImageView btnChooseAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAudio == null) {
        break missingId;
      }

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

      id = R.id.layoutAudioChooser;
      RelativeLayout layoutAudioChooser = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioChooser == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.musicPager;
      ViewPager musicPager = ViewBindings.findChildViewById(rootView, id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.rcvThumb;
      RecyclerView rcvThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcvThumb == null) {
        break missingId;
      }

      id = R.id.tempCheck;
      VideoView tempCheck = ViewBindings.findChildViewById(rootView, id);
      if (tempCheck == null) {
        break missingId;
      }

      id = R.id.tvAudioSubTitle;
      TextView tvAudioSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvStoryDate;
      TextView tvStoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDate == null) {
        break missingId;
      }

      id = R.id.vwThumbnailList;
      HorizontalThumbnailListView vwThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (vwThumbnailList == null) {
        break missingId;
      }

      // All fifteen references are non-null at this point; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityActPlayStoryBinding((RelativeLayout) rootView, btnChooseAudio, btnClose,
          btnExport, btnPlay, layoutAudioChooser, layoutBottom, layoutTop, musicPager, rcvThumb,
          tempCheck, tvAudioSubTitle, tvAudioTitle, tvMusicName, tvStoryDate, vwThumbnailList);
    }
    // Reached only through a break; the resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
