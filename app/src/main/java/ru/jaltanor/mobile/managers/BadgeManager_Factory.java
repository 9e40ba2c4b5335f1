/*
 * Dagger factory for BadgeManager: create returns one lazily built shared factory through the
 * holder idiom, and each get builds a new manager with the no-argument constructor.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

public final class BadgeManager_Factory implements Factory<BadgeManager> {
  @Override
  public BadgeManager get() {
    return newInstance();
  }

  public static BadgeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgeManager newInstance() {
    return new BadgeManager();
  }

  private static final class InstanceHolder {
    private static final BadgeManager_Factory INSTANCE = new BadgeManager_Factory();
  }
}
