/*
 * Binds the navigation drawer layout: a LinearLayout root with thirteen LinearLayout menu rows and
 * thirteen ImageViews that share their name suffixes. Both inflate methods inflate layout_drawer
 * and pass the root to bind. bind looks up all twenty-six ids in a fixed order, all images first
 * and then all rows, and only then calls the private constructor. Every binding it returns
 * therefore holds every view. The first id that fails to resolve aborts binding with a
 * NullPointerException naming that id. All fields are final and set once, so a binding always
 * points at the views under the root it was built from.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The thirteen image fields are read from camelCase ids of the same spelling, e.g.
   * R.id.imgAbout.
   */
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgCollage;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgMoments;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSecure;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final ImageView imgTools;

  @NonNull
  public final ImageView imgVideo;

  /**
   * The row fields come from underscore ids: bind reads R.id.menu_about into menuAbout, and the
   * other rows follow the same pattern.
   */
  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuCollage;

  @NonNull
  public final LinearLayout menuFav;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuLocation;

  @NonNull
  public final LinearLayout menuMoments;

  @NonNull
  public final LinearLayout menuRate;

  @NonNull
  public final LinearLayout menuReport;

  @NonNull
  public final LinearLayout menuSecure;

  @NonNull
  public final LinearLayout menuSettings;

  @NonNull
  public final LinearLayout menuStory;

  @NonNull
  public final LinearLayout menuTools;

  @NonNull
  public final LinearLayout menuVideo;

  /**
   * All thirteen images share one type and all thirteen rows another, so swapping two arguments of
   * the same type still compiles. The call at the end of bind must list them in exactly this
   * parameter order, or fields silently get the wrong views.
   */
  private LayoutDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAbout,
      @NonNull ImageView imgCollage, @NonNull ImageView imgFav, @NonNull ImageView imgHome,
      @NonNull ImageView imgLocation, @NonNull ImageView imgMoments, @NonNull ImageView imgRate,
      @NonNull ImageView imgReport, @NonNull ImageView imgSecure, @NonNull ImageView imgSettings,
      @NonNull ImageView imgStory, @NonNull ImageView imgTools, @NonNull ImageView imgVideo,
      @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuCollage,
      @NonNull LinearLayout menuFav, @NonNull LinearLayout menuHome,
      @NonNull LinearLayout menuLocation, @NonNull LinearLayout menuMoments,
      @NonNull LinearLayout menuRate, @NonNull LinearLayout menuReport,
      @NonNull LinearLayout menuSecure, @NonNull LinearLayout menuSettings,
      @NonNull LinearLayout menuStory, @NonNull LinearLayout menuTools,
      @NonNull LinearLayout menuVideo) {
    this.rootView = rootView;
    this.imgAbout = imgAbout;
    this.imgCollage = imgCollage;
    this.imgFav = imgFav;
    this.imgHome = imgHome;
    this.imgLocation = imgLocation;
    this.imgMoments = imgMoments;
    this.imgRate = imgRate;
    this.imgReport = imgReport;
    this.imgSecure = imgSecure;
    this.imgSettings = imgSettings;
    this.imgStory = imgStory;
    this.imgTools = imgTools;
    this.imgVideo = imgVideo;
    this.menuAbout = menuAbout;
    this.menuCollage = menuCollage;
    this.menuFav = menuFav;
    this.menuHome = menuHome;
    this.menuLocation = menuLocation;
    this.menuMoments = menuMoments;
    this.menuRate = menuRate;
    this.menuReport = menuReport;
    this.menuSecure = menuSecure;
    this.menuSettings = menuSettings;
    this.menuStory = menuStory;
    this.menuTools = menuTools;
    this.menuVideo = menuVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the drawer root gets no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps the return value equal to the drawer root,
    // which bind casts to LinearLayout; with true here the inflater would return parent instead.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step overwrites id before its lookup, so on any break id names the view that was not
    // found. With both imgVideo and menu_about missing, the message names imgVideo because every
    // image is checked before the first row.
    missingId: {
      id = R.id.imgAbout;
      // findChildViewById is generic, so the declared type becomes a cast. If the view under this
      // id exists but is not an ImageView, this line throws ClassCastException instead of breaking
      // out.
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.imgCollage;
      ImageView imgCollage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMoments;
      ImageView imgMoments = ViewBindings.findChildViewById(rootView, id);
      if (imgMoments == null) {
        break missingId;
      }

      id = R.id.imgRate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgSecure;
      ImageView imgSecure = ViewBindings.findChildViewById(rootView, id);
      if (imgSecure == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgStory;
      ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.imgTools;
      ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
      if (imgTools == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      // From here on the lookups switch to the underscore row ids and the LinearLayout type.
      id = R.id.menu_about;
      LinearLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_collage;
      LinearLayout menuCollage = ViewBindings.findChildViewById(rootView, id);
      if (menuCollage == null) {
        break missingId;
      }

      id = R.id.menu_fav;
      LinearLayout menuFav = ViewBindings.findChildViewById(rootView, id);
      if (menuFav == null) {
        break missingId;
      }

      id = R.id.menu_home;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_location;
      LinearLayout menuLocation = ViewBindings.findChildViewById(rootView, id);
      if (menuLocation == null) {
        break missingId;
      }

      id = R.id.menu_moments;
      LinearLayout menuMoments = ViewBindings.findChildViewById(rootView, id);
      if (menuMoments == null) {
        break missingId;
      }

      id = R.id.menu_rate;
      LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.menu_report;
      LinearLayout menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_secure;
      LinearLayout menuSecure = ViewBindings.findChildViewById(rootView, id);
      if (menuSecure == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.menu_story;
      LinearLayout menuStory = ViewBindings.findChildViewById(rootView, id);
      if (menuStory == null) {
        break missingId;
      }

      id = R.id.menu_tools;
      LinearLayout menuTools = ViewBindings.findChildViewById(rootView, id);
      if (menuTools == null) {
        break missingId;
      }

      id = R.id.menu_video;
      LinearLayout menuVideo = ViewBindings.findChildViewById(rootView, id);
      if (menuVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all twenty-six
      // lookups have succeeded.
      return new LayoutDrawerBinding((LinearLayout) rootView, imgAbout, imgCollage, imgFav, imgHome,
          imgLocation, imgMoments, imgRate, imgReport, imgSecure, imgSettings, imgStory, imgTools,
          imgVideo, menuAbout, menuCollage, menuFav, menuHome, menuLocation, menuMoments, menuRate,
          menuReport, menuSecure, menuSettings, menuStory, menuTools, menuVideo);
    }
    // Only reached through a break, so id here is always the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
