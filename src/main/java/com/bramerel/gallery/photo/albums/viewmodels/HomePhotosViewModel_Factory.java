/*
 * Creates HomePhotosViewModel instances for Dagger by storing providers for a shared data
 * repository, a resource provider and a favourite repository, then resolving all three on every
 * get() and handing them to newInstance, which calls the constructor. Callers enter through
 * create, either with javax.inject providers that are wrapped by Providers.asDaggerProvider or
 * with dagger.internal providers passed straight through. Swapping two arguments of the same type
 * would still compile, so the order in every method must match the view model's constructor.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository;
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomePhotosViewModel_Factory implements Factory<HomePhotosViewModel> {
  private final Provider<SharedDataRepository> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavouriteRepository> repoProvider;

  public HomePhotosViewModel_Factory(Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public HomePhotosViewModel get() {
    // The providers are resolved in constructor order on every call, so each get() returns a fresh
    // HomePhotosViewModel built from whatever the bindings supply at that moment.
    return newInstance(sharedDataRepositoryProvider.get(), resourceProvider.get(), repoProvider.get());
  }

  public static HomePhotosViewModel_Factory create(
      javax.inject.Provider<SharedDataRepository> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FavouriteRepository> repoProvider) {
    // Only the provider type differs from the other overload; both end in the same constructor.
    return new HomePhotosViewModel_Factory(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(repoProvider));
  }

  public static HomePhotosViewModel_Factory create(
      Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    return new HomePhotosViewModel_Factory(sharedDataRepositoryProvider, resourceProvider, repoProvider);
  }

  public static HomePhotosViewModel newInstance(SharedDataRepository sharedDataRepository,
      ResourceProvider resourceProvider, FavouriteRepository repo) {
    return new HomePhotosViewModel(sharedDataRepository, resourceProvider, repo);
  }
}
