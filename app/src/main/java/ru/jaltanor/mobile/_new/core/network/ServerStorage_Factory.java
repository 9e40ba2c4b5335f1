/*
 * Creates ServerStorage objects, which need no dependencies, so one shared factory object serves
 * every caller of create.
 */
package ru.jaltanor.mobile._new.core.network;

import dagger.internal.Factory;

public final class ServerStorage_Factory implements Factory<ServerStorage> {
  @Override
  public ServerStorage get() {
    return newInstance();
  }

  public static ServerStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerStorage newInstance() {
    return new ServerStorage();
  }

  /**
   * This holder class is initialized by the JVM on the first create call, which makes the shared
   * factory lazy and thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ServerStorage_Factory INSTANCE = new ServerStorage_Factory();
  }
}
