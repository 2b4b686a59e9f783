/*
 * Produces the constant true from KeyModule for the MonthPhotosViewModel map entry. The factory
 * holds no state, so create returns one shared instance and get delegates to the static provide.
 */
package com.example.storymaker.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonthPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthPhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthPhotosViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the shared instance until create first reads it.
  private static final class InstanceHolder {
    static final MonthPhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthPhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
