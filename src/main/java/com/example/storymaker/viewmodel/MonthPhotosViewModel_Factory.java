/*
 * Builds MonthPhotosViewModel instances for the dependency graph by pulling a SharedStoriesRepo1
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
public final class MonthPhotosViewModel_Factory implements Factory<MonthPhotosViewModel> {
  private final Provider<SharedStoriesRepo1> repo1Provider;

  public MonthPhotosViewModel_Factory(Provider<SharedStoriesRepo1> repo1Provider) {
    this.repo1Provider = repo1Provider;
  }

  @Override
  public MonthPhotosViewModel get() {
    // Each call asks the provider for a repository and builds a new view model.
    return newInstance(repo1Provider.get());
  }

  public static MonthPhotosViewModel_Factory create(
      javax.inject.Provider<SharedStoriesRepo1> repo1Provider) {
    // Wraps the javax provider so the factory stores one provider type.
    return new MonthPhotosViewModel_Factory(Providers.asDaggerProvider(repo1Provider));
  }

  public static MonthPhotosViewModel_Factory create(Provider<SharedStoriesRepo1> repo1Provider) {
    return new MonthPhotosViewModel_Factory(repo1Provider);
  }

  public static MonthPhotosViewModel newInstance(SharedStoriesRepo1 repo1) {
    return new MonthPhotosViewModel(repo1);
  }
}
