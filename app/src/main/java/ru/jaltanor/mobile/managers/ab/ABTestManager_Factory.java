/*
 * Dagger factory that creates a new ABTestManager, which needs no dependencies, on every get()
 * call.
 */
package ru.jaltanor.mobile.managers.ab;

import dagger.internal.Factory;

public final class ABTestManager_Factory implements Factory<ABTestManager> {
  @Override
  public ABTestManager get() {
    return newInstance();
  }

  public static ABTestManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABTestManager newInstance() {
    return new ABTestManager();
  }

  /**
   * The holder class loads on the first create() call, so the one shared factory is built lazily,
   * once.
   */
  private static final class InstanceHolder {
    private static final ABTestManager_Factory INSTANCE = new ABTestManager_Factory();
  }
}
