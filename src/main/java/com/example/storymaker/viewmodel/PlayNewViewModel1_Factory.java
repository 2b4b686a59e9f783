/*
 * Builds PlayNewViewModel1 instances, which need no dependencies; the stateless factory is shared
 * through a lazily built holder, and every get returns a new view model.
 */
package com.example.storymaker.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayNewViewModel1_Factory implements Factory<PlayNewViewModel1> {
  @Override
  public PlayNewViewModel1 get() {
    return newInstance();
  }

  public static PlayNewViewModel1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayNewViewModel1 newInstance() {
    return new PlayNewViewModel1();
  }

  private static final class InstanceHolder {
    static final PlayNewViewModel1_Factory INSTANCE = new PlayNewViewModel1_Factory();
  }
}
