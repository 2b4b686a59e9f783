/*
 * Registers StoriesDataViewModel in two class-keyed maps: BindsModule maps the class to the
 * instance as a ViewModel, and KeyModule maps the same class to true, marking it as an injectable
 * view model.
 */
package com.example.storymaker.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesDataViewModel_HiltModules {
  private StoriesDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoriesDataViewModel.class)
    public abstract ViewModel binds(StoriesDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoriesDataViewModel.class)
    public static boolean provide() {
      // The value is a constant marker; only the key matters.
      return true;
    }
  }
}
