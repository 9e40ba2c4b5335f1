/*
 * Stateless Dagger factory whose get and newInstance each build a new FsAdManagerStat.
 */
package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

public final class FsAdManagerStat_Factory implements Factory<FsAdManagerStat> {
  @Override
  public FsAdManagerStat get() {
    return newInstance();
  }

  public static FsAdManagerStat_Factory create() {
    // The nested holder class creates the shared factory lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static FsAdManagerStat newInstance() {
    return new FsAdManagerStat();
  }

  private static final class InstanceHolder {
    private static final FsAdManagerStat_Factory INSTANCE = new FsAdManagerStat_Factory();
  }
}
