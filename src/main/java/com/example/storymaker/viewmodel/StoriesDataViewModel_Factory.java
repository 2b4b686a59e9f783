/*
 * Builds StoriesDataViewModel instances for the dependency graph by pulling a SharedStoriesRepo1
 * from a provider and passing it to the constructor. The static create overloads accept either
 * provider type, and newInstance holds the construction itself.
 */
package com.example.storymaker.viewmodel;

import com.example.storymaker.viewmodel.repository.SharedStoriesRepo1;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesDataViewModel_Factory implements Factory<StoriesDataViewModel> {
  private final Provider<SharedStoriesRepo1> repoProvider;

  public StoriesDataViewModel_Factory(Provider<SharedStoriesRepo1> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StoriesDataViewModel get() {
    // Each call asks the provider for a repository and builds a new view model.
    return newInstance(repoProvider.get());
  }

  public static StoriesDataViewModel_Factory create(
      javax.inject.Provider<SharedStoriesRepo1> repoProvider) {
    // Wraps the javax provider so the factory stores one provider type.
    return new StoriesDataViewModel_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static StoriesDataViewModel_Factory create(Provider<SharedStoriesRepo1> repoProvider) {
    return new StoriesDataViewModel_Factory(repoProvider);
  }

  public static StoriesDataViewModel newInstance(SharedStoriesRepo1 repo) {
    return new StoriesDataViewModel(repo);
  }
}
