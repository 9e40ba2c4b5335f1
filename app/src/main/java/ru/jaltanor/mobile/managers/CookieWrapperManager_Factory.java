/*
 * Stateless Dagger factory whose get and newInstance each build a new CookieWrapperManager.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

public final class CookieWrapperManager_Factory implements Factory<CookieWrapperManager> {
  @Override
  public CookieWrapperManager get() {
    return newInstance();
  }

  public static CookieWrapperManager_Factory create() {
    // Returns the one shared factory. The holder class is loaded on first use, so the instance is
    // created lazily without locking.
    return InstanceHolder.INSTANCE;
  }

  public static CookieWrapperManager newInstance() {
    return new CookieWrapperManager();
  }

  private static final class InstanceHolder {
    private static final CookieWrapperManager_Factory INSTANCE = new CookieWrapperManager_Factory();
  }
}
