/*
 * Dagger factory for TrafficOverflowHelper: create hands out one shared factory, while get and
 * newInstance build a new helper on every call.
 */
package ru.jaltanor.mobile.utils;

import dagger.internal.Factory;

public final class TrafficOverflowHelper_Factory implements Factory<TrafficOverflowHelper> {
  @Override
  public TrafficOverflowHelper get() {
    return newInstance();
  }

  public static TrafficOverflowHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrafficOverflowHelper newInstance() {
    return new TrafficOverflowHelper();
  }

  /**
   * Holds the shared factory, created on first use.
   */
  private static final class InstanceHolder {
    private static final TrafficOverflowHelper_Factory INSTANCE =
        new TrafficOverflowHelper_Factory();
  }
}
