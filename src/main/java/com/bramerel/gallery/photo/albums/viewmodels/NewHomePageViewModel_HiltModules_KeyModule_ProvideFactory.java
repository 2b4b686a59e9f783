/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get() and the static provide() both
 * delegate to the module method, so every call yields true.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import dagger.internal.Factory;

public final class NewHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewHomePageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class first loads, on the first create() call, and then
   * shared by all callers.
   */
  private static final class InstanceHolder {
    static final NewHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
