/*
 * Supplies HomePhotosViewModelFactory objects through Dagger: the three providers stored at
 * construction are each asked for a value whenever get() runs, and those values go to newInstance,
 * which calls the three-argument constructor. The static create overloads are the entry points;
 * one accepts javax.inject providers and wraps each with Providers.asDaggerProvider, while the
 * other takes dagger.internal providers unchanged. Argument order is the same in every method:
 * shared data repository, resource provider, favourite repository.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository;
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomePhotosViewModelFactory_Factory implements Factory<HomePhotosViewModelFactory> {
  private final Provider<SharedDataRepository> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavouriteRepository> repoProvider;

  public HomePhotosViewModelFactory_Factory(
      Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public HomePhotosViewModelFactory get() {
    // Each get() builds a separate HomePhotosViewModelFactory; any reuse of the three dependencies
    // comes from the scoping of their own bindings, not from this class.
    return newInstance(sharedDataRepositoryProvider.get(), resourceProvider.get(), repoProvider.get());
  }

  public static HomePhotosViewModelFactory_Factory create(
      javax.inject.Provider<SharedDataRepository> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FavouriteRepository> repoProvider) {
    // Adapts each javax.inject provider so the single constructor can store all three as
    // dagger.internal providers.
    return new HomePhotosViewModelFactory_Factory(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(repoProvider));
  }

  public static HomePhotosViewModelFactory_Factory create(
      Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    return new HomePhotosViewModelFactory_Factory(sharedDataRepositoryProvider, resourceProvider, repoProvider);
  }

  public static HomePhotosViewModelFactory newInstance(SharedDataRepository sharedDataRepository,
      ResourceProvider resourceProvider, FavouriteRepository repo) {
    return new HomePhotosViewModelFactory(sharedDataRepository, resourceProvider, repo);
  }
}
