/*
 * Holds NewHomePageViewModel's fully qualified name as a string key, alongside a static field
 * typed to that class.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

public final class NewHomePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bramerel.gallery.photo.albums.viewmodels.NewHomePageViewModel";

  @SuppressWarnings("unused")
  static NewHomePageViewModel keepFieldType;
}
