/*
 * Stateless Dagger factory whose get and newInstance each build a new PushManager.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

public final class PushManager_Factory implements Factory<PushManager> {
  @Override
  public PushManager get() {
    return newInstance();
  }

  public static PushManager_Factory create() {
    // Shared instance held in a lazily loaded nested class.
    return InstanceHolder.INSTANCE;
  }

  public static PushManager newInstance() {
    return new PushManager();
  }

  private static final class InstanceHolder {
    private static final PushManager_Factory INSTANCE = new PushManager_Factory();
  }
}
