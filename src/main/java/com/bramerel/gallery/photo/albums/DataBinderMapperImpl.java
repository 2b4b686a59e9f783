/*
 * A layout id becomes its binding object. getDataBinder finds the id's position in LAYOUTS, checks
 * the view's tag against the NAMES entry at that position, and has create build the class for the
 * same position. getLayoutId goes the other way, from a tag to a layout id. All three depend on
 * LAYOUTS, NAMES and the cases of create keeping one shared order.
 */
package com.bramerel.gallery.photo.albums;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.databinding.ActivityCollageImageSavePathBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageCollageBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageEditBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageFavBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityImageLocationBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityMomentDataBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityPermissionBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityPrivatevaultBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityReportBugBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.ActivityViewImageInMapBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.DialogFilterPhotosBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.DialogSortAlbumBindingImpl;
import com.bramerel.gallery.photo.albums.databinding.FragmentHomeBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in place of the data binding compiler's output: maps each data binding layout of the
 * app to its BindingImpl, after checking the root tag "layout/<name>_0" that the layout carries.
 * View binding layouts are not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Entry i here, NAMES[i] and case i of create must name the same layout, so a layout is added at
   * the same place in all three.
   */
  private static final int[] LAYOUTS = {
      R.layout.activity_collage_image_save_path, R.layout.activity_image_collage,
      R.layout.activity_image_edit, R.layout.activity_image_fav, R.layout.activity_image_location,
      R.layout.activity_moment_data, R.layout.dialog_filter_photos, R.layout.dialog_sort_album,
      R.layout.fragment_home, R.layout.activity_permission, R.layout.activity_privatevault,
      R.layout.activity_report_bug, R.layout.activity_view_image_in_map};
  /**
   * Each name becomes a tag as "layout/" + name + "_0", e.g. "layout/fragment_home_0".
   */
  private static final String[] NAMES = {
      "activity_collage_image_save_path", "activity_image_collage",
      "activity_image_edit", "activity_image_fav", "activity_image_location",
      "activity_moment_data", "dialog_filter_photos", "dialog_sort_album",
      "fragment_home", "activity_permission", "activity_privatevault",
      "activity_report_bug", "activity_view_image_in_map"};

  /**
   * There are 13 layouts: cases 0 to 11 plus default, which stands for index 12
   * (activity_view_image_in_map).
   */
  private static ViewDataBinding create(int index, DataBindingComponent component, View view) {
    switch (index) {
      case 0: return new ActivityCollageImageSavePathBindingImpl(component, view);
      case 1: return new ActivityImageCollageBindingImpl(component, view);
      case 2: return new ActivityImageEditBindingImpl(component, view);
      case 3: return new ActivityImageFavBindingImpl(component, view);
      case 4: return new ActivityImageLocationBindingImpl(component, view);
      case 5: return new ActivityMomentDataBindingImpl(component, view);
      case 6: return new DialogFilterPhotosBindingImpl(component, view);
      case 7: return new DialogSortAlbumBindingImpl(component, view);
      case 8: return new FragmentHomeBindingImpl(component, view);
      case 9: return new ActivityPermissionBindingImpl(component, view);
      case 10: return new ActivityPrivatevaultBindingImpl(component, view);
      case 11: return new ActivityReportBugBindingImpl(component, view);
      default: return new ActivityViewImageInMapBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is a linear search over 13 entries, and the first match wins.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) continue;
      Object tag = view.getTag();
      // A view without a tag throws RuntimeException, while a tag that does not match throws
      // IllegalArgumentException and names the expected layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match exactly, so for fragment_home only "layout/fragment_home_0" passes.
      if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
      }
      // The matching index is passed on to create, so the binding class is the one at the layout's
      // position.
      return create(i, component, view);
    }
    // A layout id that is not in the list gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null; // no data binding layout has a <merge> root
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse lookup, turning a tag back into the layout id at the same index.
    for (int i = 0; i < NAMES.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
    }
    // No listed layout matched the tag. This also covers a null tag, since equals(null) is false.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the _all id has a name here, and every other id gives null.
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are merged with this one.
    return Collections.emptyList();
  }
}
