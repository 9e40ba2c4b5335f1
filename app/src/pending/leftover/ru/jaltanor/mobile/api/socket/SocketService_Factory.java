/*
 * Factory whose get() builds a new SocketService on every call. create returns one shared factory
 * instance, held in a nested holder class that is loaded on first use.
 */
package ru.jaltanor.mobile.api.socket;

import dagger.internal.Factory;

public final class SocketService_Factory implements Factory<SocketService> {
  @Override
  public SocketService get() {
    return newInstance();
  }

  public static SocketService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocketService newInstance() {
    return new SocketService();
  }

  private static final class InstanceHolder {
    private static final SocketService_Factory INSTANCE = new SocketService_Factory();
  }
}
