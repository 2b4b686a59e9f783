/*
 * Supplies NewHomePageViewModelFactory objects through Dagger: providers for
 * SharedDataRepository1, the resource provider and the favourite repository are kept from
 * construction, and each get() resolves all three and passes them to newInstance, which calls the
 * constructor. The create overloads are the entry points; the javax.inject form wraps every
 * provider with Providers.asDaggerProvider, while the dagger.internal form passes them through.
 * Argument order stays the same in every method and must match the constructor it calls.
 */
package com.bramerel.gallery.photo.albums.viewmodels;

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository;
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository1;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewHomePageViewModelFactory_Factory implements Factory<NewHomePageViewModelFactory> {
  private final Provider<SharedDataRepository1> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavouriteRepository> repoProvider;

  public NewHomePageViewModelFactory_Factory(
      Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewHomePageViewModelFactory get() {
    // Each call builds a separate NewHomePageViewModelFactory; any reuse of the three dependencies
    // comes from the scoping of their own bindings, not from this class.
    return newInstance(sharedDataRepositoryProvider.get(), resourceProvider.get(), repoProvider.get());
  }

  public static NewHomePageViewModelFactory_Factory create(
      javax.inject.Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FavouriteRepository> repoProvider) {
    // Adapts each javax.inject provider so the single constructor can store all three as
    // dagger.internal providers.
    return new NewHomePageViewModelFactory_Factory(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(repoProvider));
  }

  public static NewHomePageViewModelFactory_Factory create(
      Provider<SharedDataRepository1> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    return new NewHomePageViewModelFactory_Factory(sharedDataRepositoryProvider, resourceProvider, repoProvider);
  }

  public static NewHomePageViewModelFactory newInstance(
      SharedDataRepository1 sharedDataRepository, ResourceProvider resourceProvider,
      FavouriteRepository repo) {
    return new NewHomePageViewModelFactory(sharedDataRepository, resourceProvider, repo);
  }
}
