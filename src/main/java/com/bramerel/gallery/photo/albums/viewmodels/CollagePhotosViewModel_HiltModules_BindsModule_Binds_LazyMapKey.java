/*
 * Holds CollagePhotosViewModel's fully qualified name as a string key, alongside a static field
 * typed to that class.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

public final class CollagePhotosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel";

  @SuppressWarnings("unused")
  static CollagePhotosViewModel keepFieldType;
}
