/*
 * Supplies RemoteConfig instances to Dagger: get() and newInstance() each build a new,
 * argument-free RemoteConfig, while create() always returns one shared factory held lazily by
 * InstanceHolder.
 */
package ru.jaltanor.mobile._new.core.utils.config;

import dagger.internal.Factory;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  @Override
  public RemoteConfig get() {
    return newInstance();
  }

  public static RemoteConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfig newInstance() {
    return new RemoteConfig();
  }

  private static final class InstanceHolder {
    private static final RemoteConfig_Factory INSTANCE = new RemoteConfig_Factory();
  }
}
