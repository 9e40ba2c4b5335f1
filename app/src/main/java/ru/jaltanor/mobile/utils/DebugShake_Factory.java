/*
 * Supplies DebugShake objects to Dagger: get and newInstance build a fresh DebugShake on each
 * call, while create hands out one shared factory.
 */
package ru.jaltanor.mobile.utils;

import dagger.internal.Factory;

public final class DebugShake_Factory implements Factory<DebugShake> {
  @Override
  public DebugShake get() {
    return newInstance();
  }

  public static DebugShake_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugShake newInstance() {
    return new DebugShake();
  }

  /**
   * The holder class makes the single factory on the first call to create, with the thread safety
   * of class initialisation.
   */
  private static final class InstanceHolder {
    private static final DebugShake_Factory INSTANCE = new DebugShake_Factory();
  }
}
