/*
 * Holds HomePhotosViewModel's fully qualified name as a string key, alongside a static field typed
 * to that class.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

public final class HomePhotosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel";

  @SuppressWarnings("unused")
  static HomePhotosViewModel keepFieldType;
}
