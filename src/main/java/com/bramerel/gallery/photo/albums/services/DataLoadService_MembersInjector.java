/*
 * Sets three fields of a DataLoadService from providers: injectMembers takes one value from each
 * stored provider and passes it to the matching static setter, which assigns the field directly.
 * The two create overloads build the same injector, one from dagger.internal providers and one
 * from javax.inject providers adapted with Providers.asDaggerProvider. The static setters can also
 * be called on their own to set a single field without building an injector.
 */
package com.bramerel.gallery.photo.albums.services;

import com.bramerel.gallery.photo.albums.repositories.FavouriteRepository;
import com.bramerel.gallery.photo.albums.viewmodels.ResourceProvider;
import com.bramerel.gallery.photo.albums.viewmodels.repository.SharedDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataLoadService_MembersInjector implements MembersInjector<DataLoadService> {
  private final Provider<SharedDataRepository> sharedDataRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavouriteRepository> repoProvider;

  public DataLoadService_MembersInjector(
      Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    this.sharedDataRepositoryProvider = sharedDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<DataLoadService> create(
      Provider<SharedDataRepository> sharedDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FavouriteRepository> repoProvider) {
    return new DataLoadService_MembersInjector(sharedDataRepositoryProvider, resourceProvider, repoProvider);
  }

  public static MembersInjector<DataLoadService> create(
      javax.inject.Provider<SharedDataRepository> sharedDataRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FavouriteRepository> repoProvider) {
    return new DataLoadService_MembersInjector(Providers.asDaggerProvider(sharedDataRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Calls get() on every provider each time it runs, in the order shared data repository, resource
   * provider, repo; if a later get() throws, the fields set before it stay assigned.
   */
  @Override
  public void injectMembers(DataLoadService instance) {
    injectSharedDataRepository(instance, sharedDataRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so sharedDataRepository, like
   * resourceProvider and repo, must be visible to this package in DataLoadService.
   */
  public static void injectSharedDataRepository(DataLoadService instance,
      SharedDataRepository sharedDataRepository) {
    instance.sharedDataRepository = sharedDataRepository;
  }

  public static void injectResourceProvider(DataLoadService instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRepo(DataLoadService instance, FavouriteRepository repo) {
    instance.repo = repo;
  }
}
