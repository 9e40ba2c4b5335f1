/*
 * Dagger factory for AdvDisableManager: create returns one lazily built shared factory through the
 * holder idiom, and each get builds a new manager with the no-argument constructor.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

public final class AdvDisableManager_Factory implements Factory<AdvDisableManager> {
  @Override
  public AdvDisableManager get() {
    return newInstance();
  }

  public static AdvDisableManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvDisableManager newInstance() {
    return new AdvDisableManager();
  }

  private static final class InstanceHolder {
    private static final AdvDisableManager_Factory INSTANCE = new AdvDisableManager_Factory();
  }
}
