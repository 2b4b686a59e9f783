/*
 * Registers HomePhotosViewModel in Hilt's view-model multibinding maps under a lazy class key:
 * BindsModule maps that key to the view model itself, and KeyModule maps the same key to true.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomePhotosViewModel_HiltModules {
  private HomePhotosViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomePhotosViewModel.class)
    public abstract ViewModel binds(HomePhotosViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomePhotosViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry records that the key is present rather than carrying data.
      return true;
    }
  }
}
