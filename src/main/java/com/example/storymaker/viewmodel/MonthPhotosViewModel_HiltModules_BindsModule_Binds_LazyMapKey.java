/*
 * Holds MonthPhotosViewModel's class name as the string key for the lazy class-keyed binding.
 */
package com.example.storymaker.viewmodel;

public final class MonthPhotosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MonthPhotosViewModel keepFieldType;
  
  public static String lazyClassKeyName = "com.example.storymaker.viewmodel.MonthPhotosViewModel";
}
