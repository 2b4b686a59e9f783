/*
 * Builds CollagePhotosViewModel instances for Dagger by holding one provider per constructor
 * argument and, on each get(), asking both providers for a value and passing the values to
 * newInstance, which calls the constructor. The two create overloads differ only in the provider
 * type they accept: javax.inject providers are first wrapped with Providers.asDaggerProvider.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import com.bramerel.gallery.photo.albums.viewmodels.repository.CollageDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CollagePhotosViewModel_Factory implements Factory<CollagePhotosViewModel> {
  private final Provider<CollageDataRepository> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CollagePhotosViewModel_Factory(
      Provider<CollageDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CollagePhotosViewModel get() {
    // Each call builds a separate view model, querying the repository provider before the resource
    // provider; whether those dependencies are shared depends on how their own bindings are
    // scoped.
    return newInstance(sharedDataRepositoryProvider.get(), resourceProvider.get());
  }

  public static CollagePhotosViewModel_Factory create(
      javax.inject.Provider<CollageDataRepository> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Wrapping lets code holding plain javax.inject providers reach the same constructor as
    // callers already holding dagger.internal providers.
    return new CollagePhotosViewModel_Factory(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static CollagePhotosViewModel_Factory create(
      Provider<CollageDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CollagePhotosViewModel_Factory(sharedDataRepositoryProvider, resourceProvider);
  }

  public static CollagePhotosViewModel newInstance(CollageDataRepository sharedDataRepository,
      ResourceProvider resourceProvider) {
    return new CollagePhotosViewModel(sharedDataRepository, resourceProvider);
  }
}
