/*
 * Creates NewHomePageViewModel instances for Dagger by storing providers for
 * SharedDataRepository1, a resource provider and a favourite repository, then resolving all three
 * on every get() and handing them to newInstance, which calls the constructor. Callers enter
 * through create, either with javax.inject providers wrapped by Providers.asDaggerProvider or with
 * dagger.internal providers taken as they are. The repository argument is typed
 * SharedDataRepository1, so a plain SharedDataRepository binding cannot satisfy it.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository;
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository1;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewHomePageViewModel_Factory implements Factory<NewHomePageViewModel> {
  private final Provider<SharedDataRepository1> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavouriteRepository> repoProvider;

  public NewHomePageViewModel_Factory(
      Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewHomePageViewModel get() {
    // Providers are resolved in constructor order on every call, so each get() yields a fresh
    // NewHomePageViewModel.
    return newInstance(sharedDataRepositoryProvider.get(), resourceProvider.get(), repoProvider.get());
  }

  public static NewHomePageViewModel_Factory create(
      javax.inject.Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FavouriteRepository> repoProvider) {
    // Only the provider type differs from the other overload; both end in the same constructor.
    return new NewHomePageViewModel_Factory(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(repoProvider));
  }

  public static NewHomePageViewModel_Factory create(
      Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    return new NewHomePageViewModel_Factory(sharedDataRepositoryProvider, resourceProvider, repoProvider);
  }

  public static NewHomePageViewModel newInstance(SharedDataRepository1 sharedDataRepository,
      ResourceProvider resourceProvider, FavouriteRepository repo) {
    return new NewHomePageViewModel(sharedDataRepository, resourceProvider, repo);
  }
}
